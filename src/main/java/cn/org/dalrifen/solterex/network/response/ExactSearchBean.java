/*
 * Pairs a domain string with data kept as a raw Gson JsonObject tree. This class fixes no shape
 * for data, so readers must walk the tree themselves.
 */
package cn.org.dalrifen.solterex.network.response;

import com.google.gson.JsonObject;

import org.jetbrains.annotations.Nullable;

public final class ExactSearchBean {
    /**
     * Nullable; the getter returns this same JsonObject, so edits made through it change this
     * bean.
     */
    @Nullable
    private JsonObject data;
    @Nullable
    private String domain;

    @Nullable
    public final JsonObject getData() {
        return this.data;
    }

    @Nullable
    public final String getDomain() {
        return this.domain;
    }

    public final void setData(@Nullable JsonObject data) {
        this.data = data;
    }

    public final void setDomain(@Nullable String domain) {
        this.domain = domain;
    }
}
