package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

/**
 * Stands in for the app's HTTP backend, which cannot be had: one request as a handler sees it, decoded from the
 * app's wire format (network/DecodeRequestBodyConverter):
 * <ul>
 * <li>W: {@code {version, platform, guid, time, uid, session, …, body:{fields}}} (N: the same with body null;
 *     a doubly wrapped TrackRequest is unwrapped once);</li>
 * <li>R: the fields at the top, no common fields (on the second and analytics hosts the session is a header);</li>
 * <li>S: the fields at the top, encrypted with statisticKey.</li>
 * </ul>
 */
public final class Request {
    private final String path;
    private final Map<String, String> headers;
    private final byte[] bytes;
    private final JsonObject raw;
    private final JsonObject common;
    private final JsonObject fields;
    private final char kind;
    /** Set while decoding: the body was encrypted with statisticKey (kind S). */
    private boolean statistic;

    Request(String path, Map<String, String> headers, byte[] bytes) {
        this.path = path;
        this.headers = headers;
        this.bytes = bytes;
        JsonObject plain = decode(bytes);
        this.raw = plain;
        if (plain.has("platform") && plain.has("guid") && plain.has("version")) {
            common = plain;
            JsonElement body = plain.get("body");
            JsonObject b = body != null && body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
            if (b.has("platform") && b.has("guid") && b.get("body") != null && b.get("body").isJsonObject()) {
                JsonObject inner = b.get("body").getAsJsonObject().deepCopy();
                for (Map.Entry<String, JsonElement> e : b.entrySet()) {
                    if (!e.getKey().equals("body") && !inner.has(e.getKey()) && !plain.has(e.getKey())) {
                        inner.add(e.getKey(), e.getValue());
                    }
                }
                b = inner;
            }
            fields = b;
            kind = body == null || body.isJsonNull() ? 'N' : 'W';
        } else {
            common = null;
            fields = plain;
            kind = statistic ? 'S' : 'R';
        }
    }

    private JsonObject decode(byte[] bytes) {
        String text = new String(bytes, StandardCharsets.UTF_8).trim();
        if (text.isEmpty() || !text.startsWith("{")) {
            return new JsonObject();
        }
        JsonObject outer;
        try {
            outer = JsonParser.parseString(text).getAsJsonObject();
        } catch (RuntimeException e) {
            return new JsonObject();
        }
        JsonElement data = outer.get("data");
        if (outer.has("md5") && data != null && data.isJsonPrimitive()) {
            String plain = Crypto.decrypt(data.getAsString(), Crypto.NEW);
            if (plain == null) {
                plain = Crypto.decrypt(data.getAsString(), Crypto.STATISTIC);
                statistic = plain != null;
            }
            if (plain != null) {
                JsonElement e = JsonParser.parseString(plain);
                return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
            }
        }
        // sent plain (the app sends plain JSON when it has no key)
        return outer;
    }

    /** The path as called, e.g. "/gw/app/checkUpdate". */
    public String path() {
        return path;
    }

    /** W, R, N or S (see the class comment). */
    public char kind() {
        return kind;
    }

    /** The request's own fields (W: its body; R/S: the top level). Never null. */
    public JsonObject body() {
        return fields;
    }

    /** The whole decrypted JSON (W/N: with the common fields). */
    public JsonObject raw() {
        return raw;
    }

    /** The raw bytes of the HTTP body (uploads). */
    public byte[] bytes() {
        return bytes;
    }

    /** An HTTP header (names in lower case as received). */
    public String header(String name) {
        return headers.get(name.toLowerCase());
    }

    public boolean has(String field) {
        JsonElement e = fields.get(field);
        return e != null && !e.isJsonNull();
    }

    /** A field as text, or null. */
    public String str(String field) {
        JsonElement e = fields.get(field);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /** A field as a number, or {@code otherwise} when absent or not a number. */
    public long num(String field, long otherwise) {
        try {
            String s = str(field);
            return s == null || s.isEmpty() ? otherwise : (long) Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    /** A common field of a W/N request, else the header of the same name (the second and analytics hosts). */
    public String common(String name) {
        if (common != null) {
            JsonElement e = common.get(name);
            if (e != null && !e.isJsonNull() && !e.getAsString().isEmpty()) {
                return e.getAsString();
            }
        }
        String h = header(name);
        return h == null || h.isEmpty() ? null : h;
    }

    /** The session the request carries (W/N common fields or the session header), or null. */
    public String session() {
        return common("session");
    }

    /** The app version the request carries (common field or header), or null. */
    public String version() {
        return common("version");
    }

    /** The stored user of the session, or null when the request carries none or an unknown one. */
    public JsonObject userOrNull() {
        String session = session();
        return session == null ? null : Store.first("users", "session", session);
    }

    /** The stored user of the session; 999 when the session is missing or unknown. */
    public JsonObject user() {
        JsonObject user = userOrNull();
        if (user == null) {
            throw ApiError.noSession();
        }
        return user;
    }

    /** The uid of the session's user; 999 when the session is missing or unknown. */
    public long uid() {
        return user().get("uid").getAsLong();
    }

    // ---- paging ----

    /** {@code pageNum} of the request, 1 when absent. */
    public int pageNum() {
        return (int) Math.max(1, num("pageNum", 1));
    }

    /** {@code pageSize} of the request, 10 when absent. */
    public int pageSize() {
        return (int) Math.max(1, num("pageSize", 10));
    }

    private JsonArray slice(List<? extends JsonElement> all, int from, int size) {
        JsonArray out = new JsonArray();
        for (int i = Math.max(0, from); i < Math.min(all.size(), from + size); i++) {
            out.add(all.get(i));
        }
        return out;
    }

    /** ListData2 / ListResponse / PageResult: {@code {data, isEnd, pageNum, pageSize, pages, total}} of the page asked. */
    public JsonObject page(List<? extends JsonElement> all) {
        int num = pageNum();
        int size = pageSize();
        JsonObject out = new JsonObject();
        out.add("data", slice(all, (num - 1) * size, size));
        out.addProperty("isEnd", num * size >= all.size());
        out.addProperty("pageNum", num);
        out.addProperty("pageSize", size);
        out.addProperty("pages", (all.size() + size - 1) / size);
        out.addProperty("total", all.size());
        return out;
    }

    /**
     * ListData / BaseBean: {@code {list, isEnd, index, time}}; the page is found by {@code index} (the count of items
     * already shown, as the app sends it back) when present, else by pageNum/pageSize.
     */
    public JsonObject listData(List<? extends JsonElement> all) {
        int size = pageSize();
        int from = has("index") ? (int) num("index", 0) : (pageNum() - 1) * size;
        JsonObject out = new JsonObject();
        out.add("list", slice(all, from, size));
        out.addProperty("isEnd", from + size >= all.size());
        out.addProperty("index", Math.min(all.size(), from + size));
        out.addProperty("time", System.currentTimeMillis());
        return out;
    }

    /** NewBody: {@code {data:[…]}}, all of it. */
    public static JsonObject newBody(List<? extends JsonElement> all) {
        JsonObject out = new JsonObject();
        out.add("data", Store.array(all));
        return out;
    }

    @Override
    public String toString() {
        JsonObject out = new JsonObject();
        out.addProperty("path", path);
        out.addProperty("kind", String.valueOf(kind));
        String session = session();
        out.add("session", session == null ? JsonNull.INSTANCE : new com.google.gson.JsonPrimitive(session));
        String version = version();
        out.add("version", version == null ? JsonNull.INSTANCE : new com.google.gson.JsonPrimitive(version));
        out.add("body", fields);
        return out.toString();
    }
}
