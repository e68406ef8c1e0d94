package lib.page.core;

import static org.junit.Assert.assertNotNull;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * A JDK HttpServer on 127.0.0.1 for tests: it answers with the queued replies in order (the last
 * one repeats) and records each request as "uri body".
 */
final class LocalServer implements AutoCloseable {
    final LinkedBlockingQueue<String> received = new LinkedBlockingQueue<>();
    final ConcurrentLinkedQueue<String> replies = new ConcurrentLinkedQueue<>();
    /**
     * Volatile because tests set it while the server thread reads it.
     */
    volatile int status = 200;
    private final HttpServer server;

    LocalServer() throws IOException {
        // Port 0 lets the system choose a free port, and url reads it back.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String in = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            received.add(exchange.getRequestURI() + " " + in);
            // A reply is taken only while others wait behind it, so the last one is repeated. With
            // none queued the body is empty.
            String reply = replies.size() > 1 ? replies.poll() : replies.peek();
            byte[] out = (reply == null ? "" : reply).getBytes(StandardCharsets.UTF_8);
            // A length of -1 tells HttpExchange there is no body; 0 would mean a chunked body.
            exchange.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
            exchange.getResponseBody().write(out);
            exchange.close();
        });
        server.start();
    }

    String url(String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    /** The next request received, waiting up to 10 s. */
    String next() throws InterruptedException {
        String request = received.poll(10, TimeUnit.SECONDS);
        assertNotNull("no request reached the server", request);
        return request;
    }

    @Override
    public void close() {
        // Zero means stop without waiting for exchanges still open.
        server.stop(0);
    }
}
