// Starts the stand-ins for the servers the app names by host name (stubs/hosts points those names
// at this machine): the game data web service on 127.0.0.1:8443, and the static data host and the
// icon host, which share 127.0.0.1:80 and tell their requests apart by the Host header.
package standin;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

public final class StandInServers {
    static final File DATA = new File(System.getProperty("standin.data", "stubs/data"));
    static final ObjectMapper MAPPER = new ObjectMapper();
    private static boolean started;

    public static synchronized void start() throws Exception {
        if (started) return;
        try {
            startServers();
        } catch (BindException e) {
            // Another class loader in this JVM (another Robolectric sandbox) started them already.
        }
        started = true;
    }

    private static void startServers() throws Exception {
        GameDataService.start(new InetSocketAddress("127.0.0.1", 8443));
        StaticDataHost staticData = new StaticDataHost();
        IconHost icons = new IconHost();
        HttpServer web = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
        web.createContext("/", exchange -> {
            String host = exchange.getRequestHeaders().getFirst("Host");
            if (host != null && host.startsWith("data.iconhost.example")) icons.handle(exchange);
            else staticData.handle(exchange);
        });
        web.start();
    }

    public static void main(String[] args) throws Exception {
        start();
        System.out.println("stand-in servers are up; stop with Ctrl-C");
    }

    static void send(HttpExchange exchange, int status, byte[] body, String type) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    static void notFound(HttpExchange exchange) throws IOException {
        send(exchange, 404, "not found".getBytes(StandardCharsets.UTF_8), "text/plain");
    }
}
