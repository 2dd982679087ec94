package stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the two outside hosts the app talks to, which cannot be reached here: the
 * speed-test host (speedtest.example) and the app's back end (api.peaswalk.example). It listens on
 * this machine and is set as the JVM's HTTP proxy, so the app's own URLs reach it unchanged.
 * It records every request it serves.
 */
public final class StubServer {
    /** Size of the speed-test download. */
    public static final int DOWNLOAD_BYTES = 3 * 512 * 1024;

    private static StubServer instance;

    /** One request as it arrived. */
    public static final class Received {
        public final String path;
        public final long length;
        public final String body;

        Received(String path, long length, String body) {
            this.path = path;
            this.length = length;
            this.body = body;
        }
    }

    private final HttpServer server;
    private final List<Received> received = new CopyOnWriteArrayList<>();

    private StubServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/api/network/network_speed", exchange -> {
            read(exchange, true);
            String host = exchange.getRequestHeaders().getFirst("Host");
            respond(exchange, "{\"data\":\"http://" + host + "/download/speedtest.bin\"}");
        });
        server.createContext("/download/", this::download);
        server.createContext("/api/network/upload_file", exchange -> {
            read(exchange, false);
            respond(exchange, "{\"code\":0}");
        });
        server.createContext("/", exchange -> {
            read(exchange, true);
            respond(exchange, "{\"code\":0,\"msg\":\"ok\"}");
        });
        server.start();
    }

    /** Starts the server once and points the JVM's HTTP proxy at it. */
    public static synchronized StubServer startAsProxy() throws IOException {
        if (instance == null) {
            instance = new StubServer();
        }
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(instance.server.getAddress().getPort()));
        return instance;
    }

    /** The requests that reached [path] so far. */
    public List<Received> received(String path) {
        List<Received> matching = new CopyOnWriteArrayList<>();
        for (Received request : received) {
            if (request.path.equals(path)) {
                matching.add(request);
            }
        }
        return matching;
    }

    public void clear() {
        received.clear();
    }

    private void read(HttpExchange exchange, boolean keepText) throws IOException {
        ByteArrayOutputStream text = new ByteArrayOutputStream();
        long length = 0;
        byte[] buffer = new byte[8192];
        try (InputStream in = exchange.getRequestBody()) {
            for (int n; (n = in.read(buffer)) != -1; ) {
                length += n;
                if (keepText) {
                    text.write(buffer, 0, n);
                }
            }
        }
        received.add(new Received(exchange.getRequestURI().getPath(), length, text.toString(StandardCharsets.UTF_8)));
    }

    /**
     * Sends the download; the last byte follows a short pause, so a client that reports its speed
     * at most every 100 ms still sees the whole body.
     */
    private void download(HttpExchange exchange) throws IOException {
        read(exchange, false);
        exchange.sendResponseHeaders(200, DOWNLOAD_BYTES);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(new byte[DOWNLOAD_BYTES - 1]);
            out.flush();
            Thread.sleep(300);
            out.write(0);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    private static void respond(HttpExchange exchange, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
