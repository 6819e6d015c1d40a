package backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import fi.iki.elonen.NanoHTTPD;
import fi.iki.elonen.NanoWSD;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Stands in for the app's HTTP backend, which cannot be had: a loopback server on a free port of 127.0.0.1 that
 * answers the app's Retrofit calls in its wire format and serves its two web sockets ({@code /websocket},
 * {@code /live/websocket}) on the same port. One per JVM: {@link #startOnce()} starts it once and points the app at it
 * by the settings {@code solterex.server} and the three AES keys. Data: {@link Store}, loaded from
 * {@code stubs/backend/data} or the folder of {@code -Dsolterex.data}. Endpoints: the parts' {@code register}.
 */
public final class BackendServer extends NanoWSD {
    private static final Gson GSON = new Gson();
    static final Registry REGISTRY = new Registry();
    private static final List<String> exchanges = new ArrayList<>();
    private static BackendServer server;
    private static String root;

    private BackendServer() {
        super("127.0.0.1", 0);
    }

    /**
     * Starts the server once per JVM and returns the root the app is pointed at. Keys that are not given get 16
     * random characters each. With {@code -Dsolterex.server=…} given, that server is used and none is started.
     */
    public static synchronized String startOnce() {
        if (root != null) {
            return root;
        }
        String given = System.getProperty("solterex.server", "");
        if (!given.isEmpty()) {
            root = given;
            return root;
        }
        for (String key : new String[] {Crypto.NEW, Crypto.STATISTIC, Crypto.LEGACY}) {
            if (System.getProperty(key, "").isEmpty()) {
                System.setProperty(key, randomKey());
            }
        }
        try {
            Store.load(Paths.get(System.getProperty("solterex.data", "stubs/backend/data")));
            AccountApi.register(REGISTRY);
            ContentApi.register(REGISTRY);
            CourseApi.register(REGISTRY);
            DrugLiveApi.register(REGISTRY);
            UgcApi.register(REGISTRY);
            server = new BackendServer();
            // no read timeout: the web sockets stay open between heartbeats; daemon threads end with the JVM
            server.start(0, true);
        } catch (IOException e) {
            throw new IllegalStateException("backend replacement could not start", e);
        }
        root = "http://127.0.0.1:" + server.getListeningPort() + "/";
        System.setProperty("solterex.server", root);
        return root;
    }

    private static String randomKey() {
        String chars = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
        SecureRandom random = new SecureRandom();
        StringBuilder key = new StringBuilder();
        for (int i = 0; i < 16; i++) {
            key.append(chars.charAt(random.nextInt(chars.length())));
        }
        return key.toString();
    }

    /**
     * The exchanges so far whose path is {@code path} (all when null), oldest first, each as JSON text
     * {@code {path, kind, session, version, body, answer:{code, msg, body, time}}}.
     */
    public static List<String> exchanges(String path) {
        synchronized (exchanges) {
            List<String> out = new ArrayList<>();
            for (String e : exchanges) {
                if (path == null || e.startsWith("{\"path\":\"" + path + "\"")) {
                    out.add(e);
                }
            }
            return out;
        }
    }

    @Override
    protected WebSocket openWebSocket(IHTTPSession handshake) {
        return Sockets.open(handshake);
    }

    @Override
    protected Response serveHttp(IHTTPSession session) {
        String path = session.getUri();
        byte[] bytes;
        try {
            bytes = readBody(session);
        } catch (IOException e) {
            return newFixedLengthResponse(Response.Status.BAD_REQUEST, MIME_PLAINTEXT, e.toString());
        }
        Request req = new Request(path, session.getHeaders(), bytes);
        Handler handler = REGISTRY.find(path);
        JsonObject answer = new JsonObject();
        try {
            if (handler == null) {
                throw ApiError.notFound(path);
            }
            Object body = handler.handle(req);
            if (body instanceof Raw) {
                Raw raw = (Raw) body;
                answer.addProperty("code", raw.status);
                answer.addProperty("msg", new String(raw.body, java.nio.charset.StandardCharsets.UTF_8));
                log(req, answer);
                Response response = newFixedLengthResponse(Response.Status.lookup(raw.status), raw.contentType,
                        new java.io.ByteArrayInputStream(raw.body), raw.body.length);
                raw.headers.forEach(response::addHeader);
                return response;
            }
            answer.addProperty("code", 200);
            answer.addProperty("msg", "success");
            answer.add("body", body == null ? JsonNull.INSTANCE
                    : body instanceof JsonElement ? (JsonElement) body : GSON.toJsonTree(body));
        } catch (ApiError e) {
            answer.addProperty("code", e.code);
            answer.addProperty("msg", e.getMessage());
            answer.add("body", JsonNull.INSTANCE);
            if (e.httpStatus != 200) {
                log(req, answer);
                return newFixedLengthResponse(Response.Status.lookup(e.httpStatus), MIME_PLAINTEXT, e.getMessage());
            }
        } catch (Exception e) {
            e.printStackTrace();
            answer.addProperty("code", 500);
            answer.addProperty("msg", String.valueOf(e));
            answer.add("body", JsonNull.INSTANCE);
        }
        answer.addProperty("time", System.currentTimeMillis());
        log(req, answer);
        JsonObject wire = new JsonObject();
        wire.addProperty("data", Crypto.encrypt(answer.toString(), Registry.answerKey(path)));
        return newFixedLengthResponse(Response.Status.OK, "application/json; charset=UTF-8", wire.toString());
    }

    private static void log(Request req, JsonObject answer) {
        JsonObject entry = com.google.gson.JsonParser.parseString(req.toString()).getAsJsonObject();
        entry.add("answer", answer);
        synchronized (exchanges) {
            exchanges.add(entry.toString());
        }
    }

    /** Exactly the body's bytes (the rest of the stream is the next request on a kept-alive connection). */
    private static byte[] readBody(IHTTPSession session) throws IOException {
        Map<String, String> headers = session.getHeaders();
        long length = Long.parseLong(headers.getOrDefault("content-length", "0"));
        InputStream in = session.getInputStream();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        while (length > 0) {
            int n = in.read(buf, 0, (int) Math.min(buf.length, length));
            if (n < 0) {
                break;
            }
            out.write(buf, 0, n);
            length -= n;
        }
        return out.toByteArray();
    }
}
