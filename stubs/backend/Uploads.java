/*
 * Tokens and form uploads are answered from the Store tables alone, with looser checks than
 * Qiniu's storage makes.
 */
package backend;

import com.google.gson.JsonObject;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stands in for the app's HTTP backend and Qiniu's storage, which cannot be had: upload tokens and the form upload of
 * the Qiniu SDK (POST multipart {@code token, key, file} to the upload host, answered {@code {hash, key}}). With
 * solterex.server set, the app's upload code points the SDK's zone at this server's root. Tokens are kept in
 * {@code upload_tokens}, files in {@code uploads} under their key ({@code data} is the file in Base64).
 */
final class Uploads {
    static final String PATH = "/";
    private static final SecureRandom RANDOM = new SecureRandom();
    /** The kinds of token the app asks for (QiniuTokenBean / TokenInfo) and the bucket of each. */
    private static final String[][] KINDS = {{"imgToken", "image"}, {"voiceToken", "voice"}, {"pdfToken", "pdf"},
        {"pptToken", "ppt"}, {"ugcVoice", "ugcvoice"}};

    private Uploads() {
    }

    /** One token per kind, valid for an hour, in the form the SDK parses: access key, sign, put policy. */
    static JsonObject tokens(JsonObject user) {
        long deadline = System.currentTimeMillis() / 1000 + 3600;
        JsonObject out = new JsonObject();
        for (String[] kind : KINDS) {
            JsonObject policy = new JsonObject();
            policy.addProperty("scope", kind[1]);
            policy.addProperty("deadline", deadline);
            // The middle part of the token is random hex rather than an HMAC of the encoded
            // policy, as in Qiniu's tokens, so a token is accepted only because it is found in
            // upload_tokens.
            String token = "backend:" + Long.toHexString(RANDOM.nextLong()) + ":" + Base64.getUrlEncoder()
                    .encodeToString(policy.toString().getBytes(StandardCharsets.UTF_8));
            JsonObject record = new JsonObject();
            record.addProperty("token", token);
            record.addProperty("bucket", kind[1]);
            record.addProperty("uid", user == null ? 0 : user.get("uid").getAsLong());
            record.addProperty("deadline", deadline);
            Store.insert("upload_tokens", "id", record);
            out.addProperty(kind[0], token);
        }
        out.addProperty("expireTime", deadline);
        return out;
    }

    /** The form upload: the token must be one handed out and not expired; the file is kept under its key. */
    static Raw upload(Request req) {
        Map<String, byte[]> form = multipart(req.header("content-type"), req.bytes());
        String token = form.containsKey("token") ? new String(form.get("token"), StandardCharsets.UTF_8) : null;
        JsonObject issued = token == null ? null : Store.first("upload_tokens", "token", token);
        if (issued == null || issued.get("deadline").getAsLong() < System.currentTimeMillis() / 1000) {
            return new Raw(401, "application/json", "{\"error\":\"bad token\"}")
                    .header("X-Reqid", Long.toHexString(RANDOM.nextLong()));
        }
        byte[] file = form.getOrDefault("file", new byte[0]);
        String key = form.containsKey("key") ? new String(form.get("key"), StandardCharsets.UTF_8)
                : Crypto.md5(Base64.getEncoder().encodeToString(file));
        JsonObject record = new JsonObject();
        record.addProperty("key", key);
        record.add("bucket", issued.get("bucket"));
        record.add("uid", issued.get("uid"));
        record.addProperty("size", file.length);
        record.addProperty("data", Base64.getEncoder().encodeToString(file));
        // An upload to a key that already exists always replaces the old record here, whereas
        // Qiniu by default refuses to overwrite a key with different content unless the put
        // policy's scope names that key.
        Store.delete("uploads", u -> Store.matches(u, "key", key));
        Store.insert("uploads", "id", record);
        JsonObject out = new JsonObject();
        out.addProperty("key", key);
        // The hash is the MD5 of the file's Base64 text, not Qiniu's SHA-1-based etag of the
        // bytes; the same MD5 names the file when no key is sent.
        out.addProperty("hash", Crypto.md5(record.get("data").getAsString()));
        return new Raw(200, "application/json", out.toString()).header("X-Reqid", Long.toHexString(RANDOM.nextLong()));
    }

    /** The parts of a multipart/form-data body by name. */
    static Map<String, byte[]> multipart(String contentType, byte[] body) {
        Map<String, byte[]> parts = new LinkedHashMap<>();
        int b = contentType == null ? -1 : contentType.indexOf("boundary=");
        if (b < 0) {
            return parts;
        }
        byte[] boundary = ("--" + contentType.substring(b + 9).replace("\"", "").trim())
                .getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, boundary, 0);
        while (pos >= 0) {
            int start = pos + boundary.length + 2;
            int next = indexOf(body, boundary, start);
            if (next < 0 || start >= body.length) {
                break;
            }
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headerEnd < 0 || headerEnd > next) {
                break;
            }
            String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
            int n = headers.indexOf("name=\"");
            if (n >= 0) {
                String name = headers.substring(n + 6, headers.indexOf('"', n + 6));
                int from = headerEnd + 4;
                int to = Math.max(from, next - 2);
                byte[] value = new byte[to - from];
                System.arraycopy(body, from, value, 0, value.length);
                parts.put(name, value);
            }
            pos = next;
        }
        return parts;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
