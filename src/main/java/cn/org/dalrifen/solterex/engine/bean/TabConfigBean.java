/*
 * Holds the bottom tab config, exposing webUrl through getUrl only when showH5Tab is true.
 */
package cn.org.dalrifen.solterex.engine.bean;

import org.jetbrains.annotations.Nullable;

/**
 * 底部tab数据类
 */
public final class TabConfigBean {

    private boolean showH5Tab;
    @Nullable
    private String webUrl;

    /**
     * Returns null when showH5Tab is false, even if webUrl is set.
     */
    @Nullable
    public final String getUrl() {
        return this.showH5Tab ? this.webUrl : null;
    }

}
