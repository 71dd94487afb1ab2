// Replacement for the file host's download address (https://drive.google.com/uc?export=download&id=ID),
// which can't be reached here: an HTTP server on 127.0.0.1 that serves the files of one folder by id.
package server;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class DocumentServer {
    /**
     * Answers GET /uc?export=download&id=ID with the file named ID in folder, and 404 for an id that
     * it doesn't hold. In a JSON document, {server} stands for this server's address.
     */
    public static HttpServer start(File folder) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        String address = "http://127.0.0.1:" + server.getAddress().getPort();
        server.createContext("/uc", exchange -> {
            String id = "";
            for (String pair : String.valueOf(exchange.getRequestURI().getQuery()).split("&")) {
                if (pair.startsWith("id=")) {
                    id = pair.substring(3);
                }
            }
            File file = new File(folder, new File(id).getName());
            if (id.isEmpty() || !file.isFile()) {
                exchange.sendResponseHeaders(404, -1);
                exchange.close();
                return;
            }
            byte[] body = Files.readAllBytes(file.toPath());
            // Only the first byte decides, so a JSON file opening with whitespace is sent
            // unchanged, while the file host's download address never rewrites bytes.
            if (body.length > 0 && body[0] == '{') {
                body = new String(body, StandardCharsets.UTF_8).replace("{server}", address).getBytes(StandardCharsets.UTF_8);
                exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            }
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        return server;
    }
}
