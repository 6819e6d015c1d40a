package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;
import java.util.function.Predicate;

/**
 * Stands in for the app's HTTP backend, which cannot be had: its data, held in memory. Collections of JSON records
 * (in the field names the app's beans read), loaded from a folder of {@code <collection>.json} files, each a JSON
 * array. Every method is synchronized and hands out copies, so handlers on the server's threads and tests share it
 * safely; writes change it for every later read.
 *
 * <p>Tests run in Robolectric's sandbox while this class stays outside it (package {@code backend} is not acquired):
 * the methods for tests take and give JSON text only ({@link #insertJson}, {@link #findJson}, {@link #listJson}).
 */
public final class Store {
    private static final Map<String, List<JsonObject>> collections = new LinkedHashMap<>();

    private Store() {
    }

    /** Replaces the whole store by the {@code *.json} files of {@code folder} (none loaded if it does not exist). */
    static synchronized void load(Path folder) throws IOException {
        collections.clear();
        if (!Files.isDirectory(folder)) {
            return;
        }
        try (DirectoryStream<Path> files = Files.newDirectoryStream(folder, "*.json")) {
            for (Path file : files) {
                String name = file.getFileName().toString().replaceAll("\\.json$", "");
                JsonArray array = JsonParser.parseString(
                        new String(Files.readAllBytes(file), StandardCharsets.UTF_8)).getAsJsonArray();
                List<JsonObject> records = new ArrayList<>();
                for (JsonElement e : array) {
                    records.add(e.getAsJsonObject());
                }
                collections.put(name, records);
            }
        }
    }

    private static List<JsonObject> coll(String name) {
        return collections.computeIfAbsent(name, k -> new ArrayList<>());
    }

    /** Whether the record's field holds the value (numbers compare by value, anything else by its text). */
    public static boolean matches(JsonObject record, String field, Object value) {
        JsonElement e = record.get(field);
        if (e == null || e.isJsonNull()) {
            return value == null;
        }
        if (value == null || !e.isJsonPrimitive()) {
            return false;
        }
        JsonPrimitive p = e.getAsJsonPrimitive();
        if (value instanceof Number && p.isNumber()) {
            return p.getAsDouble() == ((Number) value).doubleValue();
        }
        return p.getAsString().equals(String.valueOf(value));
    }

    /** Whether the record's array field holds the value (each element compared as {@link #matches} does). */
    static boolean contains(JsonObject o, String field, Object value) {
        if (!o.has(field) || !o.get(field).isJsonArray()) {
            return false;
        }
        for (JsonElement e : o.getAsJsonArray(field)) {
            JsonObject holder = new JsonObject();
            holder.add("v", e);
            if (matches(holder, "v", value)) {
                return true;
            }
        }
        return false;
    }

    /** The field as a whole number (a flag as 1 or 0), or {@code otherwise} if it is missing or not a number. */
    static long num(JsonObject o, String field, long otherwise) {
        JsonElement e = o == null ? null : o.get(field);
        if (e == null || e.isJsonNull() || !e.isJsonPrimitive()) {
            return otherwise;
        }
        try {
            return e.getAsJsonPrimitive().isBoolean() ? (e.getAsBoolean() ? 1 : 0) : (long) e.getAsDouble();
        } catch (NumberFormatException ex) {
            return otherwise;
        }
    }

    static long num(JsonObject o, String field) {
        return num(o, field, 0);
    }

    static double dbl(JsonObject o, String field) {
        JsonElement e = o == null ? null : o.get(field);
        return e == null || !e.isJsonPrimitive() || !e.getAsJsonPrimitive().isNumber() ? 0 : e.getAsDouble();
    }

    /** The field as text (an object or array as its JSON), or null if it is missing. */
    static String text(JsonObject o, String field) {
        JsonElement e = o == null ? null : o.get(field);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /** As {@link #text}, but "" where the record or the field is missing. */
    static String textOrEmpty(JsonObject o, String field) {
        String t = text(o, field);
        return t == null ? "" : t;
    }

    /** Whether the field holds a flag that is set: true, "true", or a number (or its text) other than 0. */
    static boolean bool(JsonObject o, String field) {
        JsonElement e = o == null ? null : o.get(field);
        if (e == null || e.isJsonNull() || !e.isJsonPrimitive()) {
            return false;
        }
        return e.getAsJsonPrimitive().isBoolean() ? e.getAsBoolean() : "true".equals(e.getAsString()) || num(o, field) != 0;
    }

    /** The configured server's root ("http://127.0.0.1:<port>/"), ending in "/". */
    static String root() {
        String root = System.getProperty("solterex.server", "http://127.0.0.1/");
        return root.endsWith("/") ? root : root + "/";
    }

    /** A stored file path ("media/guide/801.pdf") as its address on the configured server, "" for none. */
    static String fileUrl(JsonObject o, String field) {
        String path = textOrEmpty(o, field);
        return path.isEmpty() ? "" : root() + path;
    }

    static JsonArray array(List<? extends JsonElement> records) {
        JsonArray out = new JsonArray();
        records.forEach(out::add);
        return out;
    }

    /** Copies of all records of the collection, in stored order. */
    public static synchronized List<JsonObject> all(String collection) {
        return where(collection, r -> true);
    }

    /** Copies of the records that pass the filter, in stored order. */
    public static synchronized List<JsonObject> where(String collection, Predicate<JsonObject> filter) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : coll(collection)) {
            if (filter.test(r)) {
                out.add(r.deepCopy());
            }
        }
        return out;
    }

    /** A copy of the first record whose field holds the value, or null. */
    public static synchronized JsonObject first(String collection, String field, Object value) {
        return first(collection, r -> matches(r, field, value));
    }

    /** A copy of the first record that passes the filter, or null. */
    public static synchronized JsonObject first(String collection, Predicate<JsonObject> filter) {
        for (JsonObject r : coll(collection)) {
            if (filter.test(r)) {
                return r.deepCopy();
            }
        }
        return null;
    }

    /** The number of records that pass the filter. */
    public static synchronized int count(String collection, Predicate<JsonObject> filter) {
        int n = 0;
        for (JsonObject r : coll(collection)) {
            if (filter.test(r)) {
                n++;
            }
        }
        return n;
    }

    /**
     * Adds the record; if it lacks {@code idField}, it gets the next free number (one above the largest in the
     * collection). Returns a copy of what was stored.
     */
    public static synchronized JsonObject insert(String collection, String idField, JsonObject record) {
        JsonObject r = record.deepCopy();
        List<JsonObject> list = coll(collection);
        if (!r.has(idField) || r.get(idField).isJsonNull()) {
            long max = 0;
            for (JsonObject o : list) {
                JsonElement id = o.get(idField);
                if (id != null && id.isJsonPrimitive() && id.getAsJsonPrimitive().isNumber()) {
                    max = Math.max(max, id.getAsLong());
                }
            }
            r.addProperty(idField, max + 1);
        }
        list.add(r);
        return r.deepCopy();
    }

    /** Changes every record whose field holds the value; returns a copy of the first one changed, or null. */
    public static synchronized JsonObject update(String collection, String field, Object value,
            Consumer<JsonObject> change) {
        JsonObject first = null;
        for (JsonObject r : coll(collection)) {
            if (matches(r, field, value)) {
                change.accept(r);
                if (first == null) {
                    first = r.deepCopy();
                }
            }
        }
        return first;
    }

    /** Removes the records that pass the filter; returns how many. */
    public static synchronized int delete(String collection, Predicate<JsonObject> filter) {
        List<JsonObject> list = coll(collection);
        int before = list.size();
        list.removeIf(filter);
        return before - list.size();
    }

    // ---- for tests (JSON text only: they run in Robolectric's sandbox, which has its own Gson) ----

    /** Adds a record given as a JSON object text; {@code idField} is numbered if absent. Returns the stored record. */
    public static String insertJson(String collection, String idField, String json) {
        return insert(collection, idField, JsonParser.parseString(json).getAsJsonObject()).toString();
    }

    /** The first record whose field holds the value (compared as text or number), as JSON text, or null. */
    public static String findJson(String collection, String field, Object value) {
        JsonObject r = first(collection, field, value);
        return r == null ? null : r.toString();
    }

    /** Replaces the whole collection by the records of a JSON array text; returns the collection it had. */
    public static synchronized String replaceJson(String collection, String jsonArray) {
        String old = listJson(collection);
        List<JsonObject> records = new ArrayList<>();
        for (JsonElement e : JsonParser.parseString(jsonArray).getAsJsonArray()) {
            records.add(e.getAsJsonObject());
        }
        collections.put(collection, records);
        return old;
    }

    /** The whole collection as a JSON array text. */
    public static synchronized String listJson(String collection) {
        JsonArray out = new JsonArray();
        for (JsonObject r : coll(collection)) {
            out.add(r.deepCopy());
        }
        return out.toString();
    }
}
