// Stand-in for the PAP platform's server (not rebuilt): prints each action POSTed to it and
// answers 200. Run it with the port of the manifest's PAP_REPORT_URL.
package papserver;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

public class PapPlatformServer {
    public final BlockingQueue<String> actions = new LinkedBlockingQueue<>();
    private final HttpServer server;

    public PapPlatformServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> {
            String action = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            System.out.println("PAP action: " + action);
            actions.add(action);
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        new PapPlatformServer(Integer.parseInt(args[0]));
    }
}
