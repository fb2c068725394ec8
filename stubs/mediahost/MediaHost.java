package mediahost;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;

/**
 * Stand-in for the media host that ApiClient.BASE_URL names: a static file server on 127.0.0.1:8089
 * that serves the sample files under stubs/media-host (the JSON lists and the pictures and videos
 * they link). Point the app at it with the system property media.host=http://127.0.0.1:8089/app/.
 */
public class MediaHost {
    public static final int PORT = 8089;
    public static HttpServer server;

    public static synchronized void start() throws IOException {
        if (server != null) return;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
        server.createContext("/", exchange -> {
            File file = new File("stubs/media-host", exchange.getRequestURI().getPath());
            if (file.isFile()) {
                byte[] bytes = Files.readAllBytes(file.toPath());
                exchange.sendResponseHeaders(200, bytes.length);
                try (OutputStream body = exchange.getResponseBody()) {
                    body.write(bytes);
                }
            } else {
                exchange.sendResponseHeaders(404, -1);
            }
            exchange.close();
        });
        server.start();
    }

    public static void main(String[] args) throws IOException {
        start();
        System.out.println("Media host serving stubs/media-host on http://127.0.0.1:" + PORT + "/");
    }
}
