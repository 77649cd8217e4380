// Stand-in for the static data host (http://data.staticdata.example/): the current data version as
// text at /version; for that version, per locale, champions, items and summoner spells JSON (a
// locale without its own file gets en_US's), the images, and md5 lists ("<file> <md5>" a line)
// computed from the images it serves. Paths are taken as they come, with any leading slashes.
package standin;

import com.sun.net.httpserver.HttpExchange;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.Arrays;

final class StaticDataHost {
    private final File root = new File(StandInServers.DATA, "static");

    void handle(HttpExchange exchange) throws IOException {
        // A path that starts with a double slash reads as an authority and a path; join them again.
        URI uri = exchange.getRequestURI();
        String path = (uri.getAuthority() == null ? "" : uri.getAuthority()) + uri.getPath();
        String[] parts = path.replaceAll("^/+", "").split("/");
        String version = new String(Files.readAllBytes(new File(root, "version").toPath()), StandardCharsets.UTF_8).trim();
        if (parts.length == 1 && parts[0].equals("version")) {
            StandInServers.send(exchange, 200, version.getBytes(StandardCharsets.UTF_8), "text/plain");
        } else if (parts.length == 4 && parts[0].equals(version) && parts[3].endsWith(".json")) {
            File json = new File(new File(root, parts[1]), parts[3]);
            if (!json.isFile()) json = new File(new File(root, "en_US"), parts[3]);
            serveFile(exchange, json, "application/json");
        } else if (parts.length == 3 && parts[0].equals(version) && parts[2].equals("md5")) {
            serveMd5List(exchange, new File(new File(root, "images"), parts[1]));
        } else if (parts.length == 3 && parts[0].equals(version)) {
            serveFile(exchange, new File(new File(new File(root, "images"), parts[1]), parts[2]), "image/png");
        } else {
            StandInServers.notFound(exchange);
        }
    }

    private void serveMd5List(HttpExchange exchange, File dir) throws IOException {
        File[] images = dir.listFiles();
        if (images == null) {
            StandInServers.notFound(exchange);
            return;
        }
        Arrays.sort(images);
        StringBuilder list = new StringBuilder();
        for (File image : images) {
            list.append(image.getName()).append(' ').append(md5Hex(image)).append('\n');
        }
        StandInServers.send(exchange, 200, list.toString().getBytes(StandardCharsets.UTF_8), "text/plain");
    }

    private static String md5Hex(File file) throws IOException {
        try (InputStream in = Files.newInputStream(file.toPath())) {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            StringBuilder hex = new StringBuilder();
            for (byte b : md5.digest(in.readAllBytes())) hex.append(String.format("%02x", b));
            return hex.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IOException(e);
        }
    }

    static void serveFile(HttpExchange exchange, File file, String type) throws IOException {
        if (file.isFile()) StandInServers.send(exchange, 200, Files.readAllBytes(file.toPath()), type);
        else StandInServers.notFound(exchange);
    }
}
