package stubs.faq;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

/**
 * Stand-in for a device on the LAN that the de.cyrazo.faq discovery finds. It listens on UDP port
 * 19375 (every local address, shared with other listeners), answers each whoisthere with a hello
 * naming itself (at the searcher's address, as it runs on the same machine) and the URL of its
 * status document, and serves that XML over HTTP on 127.0.0.1. setState changes the state and the
 * hello's unique id, so a searcher loads the status again.
 */
public class FaqResponder implements AutoCloseable {
    public static final int PORT = 19375;

    private final String type;
    private final String id;
    private final DatagramSocket socket;
    private final HttpServer http;
    private volatile String state;
    private volatile int revision;

    public FaqResponder(String type, String id, String state) throws IOException {
        this.type = type;
        this.id = id;
        this.state = state;
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/status.xml", exchange -> {
            byte[] xml = ("<status><type>" + type + "</type><state>" + this.state + "</state></status>").getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "text/xml");
            exchange.sendResponseHeaders(200, xml.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(xml);
            }
        });
        http.start();
        socket = new DatagramSocket(null);
        socket.setReuseAddress(true);
        socket.bind(new InetSocketAddress(PORT));
        Thread thread = new Thread(this::answer, "faq responder");
        thread.setDaemon(true);
        thread.start();
    }

    public void setState(String state) {
        this.state = state;
        revision++;
    }

    private void answer() {
        byte[] buf = new byte[1500];
        while (!socket.isClosed()) {
            DatagramPacket request = new DatagramPacket(buf, buf.length);
            try {
                socket.receive(request);
                // whoisthere, the searcher's address and netmask, ...
                String[] fields = new String(request.getData(), 0, request.getLength(), StandardCharsets.UTF_8).split("\0", -1);
                if (fields.length < 3 || !fields[0].equals("whoisthere")) continue;
                String url = "http://127.0.0.1:" + http.getAddress().getPort() + "/status.xml";
                byte[] hello = String.join("\0", "hello", type, id, fields[1], fields[2], url, id + "-" + revision, "")
                        .getBytes(StandardCharsets.UTF_8);
                socket.send(new DatagramPacket(hello, hello.length, request.getSocketAddress()));
            } catch (IOException e) {
                return;
            }
        }
    }

    @Override
    public void close() {
        socket.close();
        http.stop(0);
    }
}
