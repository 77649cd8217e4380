// Stand-in for the game data web service (https://ws.gamedata.example:8443/GameDataService/jaxrs/)
// over HTTPS with the self-signed key pair in stubs/gamedata.p12, whose certificate the app ships
// as res/raw/mystore. It answers by look-up in stubs/data/gamedata.json, in the JSON the app's DTOs
// bind; an unknown name, id or game gets 404, which the app's fetches take as a failure.
package standin;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

final class GameDataService {
    private static final String BASE = "/GameDataService/jaxrs/";
    private static final char[] PASSWORD = "standin".toCharArray();
    private final JsonNode data;

    private GameDataService() throws IOException {
        data = StandInServers.MAPPER.readTree(new File(StandInServers.DATA, "gamedata.json"));
    }

    static void start(InetSocketAddress address) throws Exception {
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(new File(StandInServers.DATA.getParentFile(), "gamedata.p12"))) {
            keyStore.load(in, PASSWORD);
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(keyStore, PASSWORD);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(keys.getKeyManagers(), null, null);
        HttpsServer server = HttpsServer.create(address, 0);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        GameDataService service = new GameDataService();
        server.createContext(BASE, service::handle);
        server.start();
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
        String region = query.get("region");
        Object answer;
        switch (exchange.getRequestURI().getPath().substring(BASE.length())) {
            case "summoner/stats":
                JsonNode summoner = findSummoner(region, query.get("summoner_name"));
                answer = summoner == null ? null : summoner.get("info");
                break;
            case "summoner/get_names":
                answer = names(region, query.get("summoner_ids"));
                break;
            case "summoner/realtime":
                answer = liveGame(region, query.get("summoner_name"));
                break;
            case "spectator/game_meta_data":
                answer = gameMetaData(query.get("game_id"));
                break;
            case "status/servers":
                answer = serverStatuses();
                break;
            default:
                answer = null;
        }
        if (answer == null) {
            StandInServers.notFound(exchange);
        } else if (answer instanceof String) {
            StandInServers.send(exchange, 200, ((String) answer).getBytes(StandardCharsets.UTF_8), "text/plain");
        } else {
            StandInServers.send(exchange, 200, StandInServers.MAPPER.writeValueAsBytes(answer), "application/json");
        }
    }

    private static Map<String, String> query(String rawQuery) {
        Map<String, String> query = new HashMap<>();
        for (String pair : rawQuery == null ? new String[0] : rawQuery.split("&")) {
            String[] kv = pair.split("=", 2);
            query.put(kv[0], kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
        return query;
    }

    /** Names are matched without spaces or periods and without regard to case, as the app sends them. */
    private static String normalize(String name) {
        return name == null ? null : name.replace(" ", "").replace(".", "").toLowerCase();
    }

    private JsonNode findSummoner(String region, String name) {
        for (JsonNode summoner : data.get("summoners")) {
            String known = summoner.at("/info/publicSummonerData/summoner/name").asText();
            if (summoner.get("region").asText().equals(region) && normalize(known).equals(normalize(name))) return summoner;
        }
        return null;
    }

    private String names(String region, String ids) {
        if (ids == null) return null;
        List<String> names = new ArrayList<>();
        for (String id : ids.split(",")) {
            String name = data.at("/players/" + region + "/" + id).asText(null);
            for (JsonNode summoner : data.get("summoners")) {
                JsonNode known = summoner.at("/info/publicSummonerData/summoner");
                if (summoner.get("region").asText().equals(region) && known.get("sumId").asText().equals(id)) {
                    name = known.get("name").asText();
                }
            }
            if (name == null) return null;
            names.add(name);
        }
        return String.join(",", names);
    }

    private JsonNode liveGame(String region, String name) {
        for (JsonNode game : data.get("games")) {
            if (!game.get("region").asText().equals(region)) continue;
            JsonNode lifecycle = game.get("lifecycle").deepCopy();
            boolean playing = false;
            long queued = System.currentTimeMillis() - game.get("queuedSecondsAgo").asLong() * 1000;
            for (String team : new String[]{"TeamOne", "TeamTwo"}) {
                for (JsonNode participant : lifecycle.get("Game").get(team)) {
                    playing |= normalize(participant.get("SummonerName").asText()).equals(normalize(name));
                    ((ObjectNode) participant).put("TimeAddedToQueue", queued);
                }
            }
            if (playing) return lifecycle;
        }
        return null;
    }

    private JsonNode gameMetaData(String gameId) {
        for (JsonNode game : data.get("games")) {
            if (game.at("/lifecycle/Game/Id").asText().equals(gameId)) {
                return StandInServers.MAPPER.createObjectNode().put("interestScore", game.get("interestScore").asInt());
            }
        }
        return null;
    }

    private JsonNode serverStatuses() {
        ArrayNode statuses = StandInServers.MAPPER.createArrayNode();
        for (JsonNode server : data.get("servers")) {
            statuses.addObject()
                    .put("name", server.get("name").asText())
                    .put("online", server.get("online").asBoolean())
                    .put("time", System.currentTimeMillis() - server.get("minutesAgo").asLong() * 60000);
        }
        return statuses;
    }
}
