/*
 * Stands in for the app's backend server (the PHP server behind ServerConst.getBaseUrl()): a small
 * HTTP/1.1 server on 127.0.0.1 that answers the client's calls from its own state (Store, seeded
 * from stubserver/seed.json) through Api, and serves the images and pages its answers name.
 * Its JSON answers are gzipped when the request accepts gzip, as a web server does.
 *
 * It is written on a plain ServerSocket rather than com.sun.net.httpserver because that server
 * rewrites header names ("Set-cookie"), while the client looks its cookies up as "Set-Cookie",
 * case-sensitively (SendVerifyCodePresenter, LoginPresenter).
 */
package stubserver;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.GZIPOutputStream;

public final class BackendServer {

    private final ServerSocket socket;
    private final Store store = new Store();
    private final List<String> targets = new CopyOnWriteArrayList<>();
    private final ExecutorService workers = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "stubserver-worker");
        t.setDaemon(true);
        return t;
    });
    private Thread acceptor;

    private BackendServer(int port) throws IOException {
        socket = new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
    }

    /** Binds 127.0.0.1 on the port (0 = any free port) and starts answering. */
    public static BackendServer start(int port) {
        try {
            BackendServer server = new BackendServer(port);
            server.acceptor = new Thread(server::acceptLoop, "stubserver");
            server.acceptor.setDaemon(true);
            server.acceptor.start();
            return server;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int getPort() {
        return socket.getLocalPort();
    }

    public String getBaseUrl() {
        return "http://127.0.0.1:" + getPort();
    }

    public void stop() {
        try {
            socket.close();
        } catch (IOException ignored) {
            // already closed
        }
        workers.shutdownNow();
    }

    /** For tests only: the latest SMS code sent to the phone, or null. */
    public String lastSmsCode(String phone) {
        synchronized (store) {
            Store.Code code = store.codes.get(phone);
            return code == null ? null : code.code;
        }
    }

    /** For tests only: the target (path and query) of every request, as an access log keeps them. */
    public List<String> requestTargets() {
        return targets;
    }

    public static void main(String[] args) throws InterruptedException {
        BackendServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Backend server stand-in at " + server.getBaseUrl());
        server.acceptor.join();
    }

    private void acceptLoop() {
        while (!socket.isClosed()) {
            try {
                Socket client = socket.accept();
                workers.execute(() -> serve(client));
            } catch (IOException e) {
                // closed by stop()
            }
        }
    }

    /** One request per connection: reads it, answers it, closes. */
    private void serve(Socket client) {
        try (Socket c = client) {
            c.setSoTimeout(30000);
            InputStream in = new BufferedInputStream(c.getInputStream());
            String line = readLine(in);
            if (line == null || line.isEmpty()) {
                return;
            }
            String[] parts = line.split(" ");
            String target = parts.length > 1 ? parts[1] : "/";
            Request req = new Request(target);
            targets.add(target);
            for (String h = readLine(in); h != null && !h.isEmpty(); h = readLine(in)) {
                int i = h.indexOf(':');
                if (i > 0) {
                    req.headers.computeIfAbsent(h.substring(0, i).trim(), k -> new ArrayList<>()).add(h.substring(i + 1).trim());
                }
            }
            String length = req.header("Content-Length");
            req.body = new byte[length == null ? 0 : Integer.parseInt(length)];
            new DataInputStream(in).readFully(req.body);
            if (String.valueOf(req.header("Content-Type")).startsWith("application/x-www-form-urlencoded")) {
                Request.pairs(new String(req.body, StandardCharsets.ISO_8859_1), req.form);
            }
            Response res = new Api(store, getPort(), req).handle();
            write(c.getOutputStream(), res, res.type.startsWith("application/json")
                    && String.valueOf(req.header("Accept-Encoding")).contains("gzip"));
        } catch (IOException | RuntimeException e) {
            // the client went away or sent something unreadable
        }
    }

    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        int b;
        while ((b = in.read()) != -1 && b != '\n') {
            if (b != '\r') {
                line.write(b);
            }
        }
        return b == -1 && line.size() == 0 ? null : new String(line.toByteArray(), StandardCharsets.ISO_8859_1);
    }

    private static void write(OutputStream out, Response res, boolean gzip) throws IOException {
        byte[] body = res.body;
        if (gzip) {
            ByteArrayOutputStream packed = new ByteArrayOutputStream();
            try (GZIPOutputStream zip = new GZIPOutputStream(packed)) {
                zip.write(body);
            }
            body = packed.toByteArray();
        }
        StringBuilder head = new StringBuilder("HTTP/1.1 ").append(res.status).append(res.status == 200 ? " OK" : " Error").append("\r\n");
        head.append("Content-Type: ").append(res.type).append("\r\n");
        head.append(gzip ? "Content-Encoding: gzip\r\n" : "").append("Content-Length: ").append(body.length).append("\r\n");
        for (String cookie : res.cookies) {
            head.append("Set-Cookie: ").append(cookie).append("\r\n");
        }
        head.append("Connection: close\r\n\r\n");
        out.write(head.toString().getBytes(StandardCharsets.ISO_8859_1));
        out.write(body);
        out.flush();
    }

    /**
     * A parsed request: path, decoded query, decoded form body, headers (any case), cookies of every
     * Cookie line.
     */
    static final class Request {
        final String path;
        final Map<String, String> query = new HashMap<>();
        final Map<String, String> form = new HashMap<>();
        final Map<String, List<String>> headers = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        byte[] body;

        Request(String target) {
            int q = target.indexOf('?');
            path = q < 0 ? target : target.substring(0, q);
            if (q >= 0) {
                pairs(target.substring(q + 1), query);
            }
        }

        /** Adds the decoded name=value pairs of a query or form body to the map. */
        static void pairs(String pairs, Map<String, String> to) {
            for (String pair : pairs.split("&")) {
                int e = pair.indexOf('=');
                if (e > 0) {
                    to.put(decode(pair.substring(0, e)), decode(pair.substring(e + 1)));
                }
            }
        }

        String header(String name) {
            List<String> values = headers.get(name);
            return values == null ? null : values.get(0);
        }

        String cookie(String name) {
            for (String line : headers.getOrDefault("Cookie", new ArrayList<>())) {
                for (String pair : line.split(";")) {
                    int e = pair.indexOf('=');
                    if (e > 0 && pair.substring(0, e).trim().equals(name)) {
                        return pair.substring(e + 1).trim();
                    }
                }
            }
            return null;
        }

        private static String decode(String s) {
            try {
                return URLDecoder.decode(s, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** An answer: status, content type, body and the cookies to set. */
    static final class Response {
        final int status;
        final String type;
        final byte[] body;
        final List<String> cookies = new ArrayList<>();

        Response(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }
    }
}
