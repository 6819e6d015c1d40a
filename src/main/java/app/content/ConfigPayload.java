/*
 * Mutable holder pairing a domain string with a Gson JsonObject of data. Both start null and the
 * setters replace them wholesale, so callers must null-check either getter.
 */
package app.content;

import com.google.gson.JsonObject;

import org.jetbrains.annotations.Nullable;

public final class ConfigPayload {
    @Nullable
    private JsonObject data;
    @Nullable
    private String domain;

    @Nullable
    public final JsonObject getData() {
        return data;
    }

    @Nullable
    public final String getDomain() {
        return domain;
    }

    public final void setData(@Nullable JsonObject jsonObject) {
        data = jsonObject;
    }

    public final void setDomain(@Nullable String domain) {
        this.domain = domain;
    }
}
