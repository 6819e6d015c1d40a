package backend;

import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stands in for the app's HTTP backend, which cannot be had: an answer sent as it is, outside the AES envelope, for
 * the outside services whose own SDK reads plain answers (Qiniu's upload) and for the files the app downloads.
 */
public final class Raw {
    final int status;
    final String contentType;
    final byte[] body;
    final Map<String, String> headers = new LinkedHashMap<>();

    public Raw(int status, String contentType, String body) {
        this(status, contentType, body.getBytes(StandardCharsets.UTF_8));
    }

    public Raw(int status, String contentType, byte[] body) {
        this.status = status;
        this.contentType = contentType;
        this.body = body;
    }

    public Raw header(String name, String value) {
        headers.put(name, value);
        return this;
    }
}
