/*
 * Holds an H5 tab switch and its URL; there are no setters here.
 */
package app.model;

import org.jetbrains.annotations.Nullable;

public final class H5TabConfig {
    private boolean showH5Tab;
    @Nullable
    private String webUrl;

    @Nullable
    public final String getWebUrl() {
        // Returns null whenever showH5Tab is false, even if webUrl is set.
        return this.showH5Tab ? this.webUrl : null;
    }
}
