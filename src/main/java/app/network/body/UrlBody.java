/*
 * Request body that holds a nullable URL, marked with RequestBodyMarker, whose value can be
 * replaced after construction through setUrl.
 */
package app.network.body;

import cn.org.dalrifen.solterex.network.kt.RequestBodyMarker;
import org.jetbrains.annotations.Nullable;

public final class UrlBody implements RequestBodyMarker {

    @Nullable
    private String url;

    public UrlBody(@Nullable String url) {
        this.url = url;
    }

    @Nullable
    public final String getUrl() {
        return this.url;
    }

    public final void setUrl(@Nullable String url) {
        this.url = url;
    }

}
