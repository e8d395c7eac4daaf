// Stand-in for the app maker's content server (can't be had): lists and serves the placeholder images in stubs/server/files.
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public final class ContentServer {
    // Relative to the working directory: run from the project root.
    public static final File ROOT = new File("stubs/server/files");
    static final Map<Integer, ContentServer> running = new HashMap<>();
    public final HttpServer http;
    public final int port;

    ContentServer(HttpServer http, int port) {
        this.http = http;
        this.port = port;
    }

    // Starts a server on 127.0.0.1:port, or returns the one this process already runs there.
    public static synchronized ContentServer start(int port) throws IOException {
        if (running.containsKey(port))
            return running.get(port);
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", ContentServer::answer);
        http.start();
        ContentServer server = new ContentServer(http, port);
        running.put(port, server);
        return server;
    }

    public synchronized void stop() {
        http.stop(0);
        running.remove(port);
    }

    // /templates, /stickers, /textures (any method): {"data":[{"url":...}]} of the files in that folder;
    // /files/<dir>/<name>: the file's bytes; anything else: 404.
    static void answer(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        File file = new File(ROOT, path.startsWith("/files/") ? path.substring(7) : "?");
        byte[] body = "not found".getBytes(StandardCharsets.UTF_8);
        int status = 200;
        if (path.matches("/(templates|stickers|textures)")) {
            File[] files = new File(ROOT, path).listFiles();
            Arrays.sort(files);
            StringBuilder json = new StringBuilder();
            for (File f : files)
                json.append(json.length() == 0 ? "" : ",").append("{\"url\":\"http://localhost:")
                        .append(exchange.getLocalAddress().getPort()).append("/files").append(path).append('/')
                        .append(f.getName()).append("\"}");
            body = ("{\"data\":[" + json + "]}").getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
        } else if (file.isFile()) {
            body = Files.readAllBytes(file.toPath());
            exchange.getResponseHeaders().set("Content-Type", "image/png");
        } else
            status = 404;
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
