// Stand-in for the icon host (http://data.iconhost.example/current/icons/icon_<id>.png): a plain
// placeholder PNG for each profile icon id the game data holds; any other id is 404.
package standin;

import com.fasterxml.jackson.databind.JsonNode;
import com.sun.net.httpserver.HttpExchange;

import java.io.File;
import java.io.IOException;
import java.util.HashSet;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class IconHost {
    private static final Pattern ICON = Pattern.compile("/current/icons/icon_(\\d+)\\.png");
    private final Set<String> iconIds = new HashSet<>();

    IconHost() throws IOException {
        JsonNode data = StandInServers.MAPPER.readTree(new File(StandInServers.DATA, "gamedata.json"));
        for (JsonNode summoner : data.get("summoners")) {
            iconIds.add(summoner.at("/info/publicSummonerData/summoner/profileIconId").asText());
        }
    }

    void handle(HttpExchange exchange) throws IOException {
        Matcher m = ICON.matcher(exchange.getRequestURI().getPath());
        if (m.matches() && iconIds.contains(m.group(1))) {
            StaticDataHost.serveFile(exchange, new File(StandInServers.DATA, "icon.png"), "image/png");
        } else {
            StandInServers.notFound(exchange);
        }
    }
}
