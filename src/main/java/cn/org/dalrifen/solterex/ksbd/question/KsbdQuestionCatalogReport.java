/*
 * Stateless singleton that sends one analytics event. questionCatalogClick reads the event name
 * and the parameter key from string resources. It then passes AnalyticsManager.trackObj a
 * one-entry map from that key to the given catalog name.
 */
package cn.org.dalrifen.solterex.ksbd.question;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.component.analytics.AnalyticsManager;
import cn.org.dalrifen.solterex.utils.StringUtil;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 问答目录点击埋点
 */
public final class KsbdQuestionCatalogReport {

    @NotNull
    public static final KsbdQuestionCatalogReport INSTANCE = new KsbdQuestionCatalogReport();

    private KsbdQuestionCatalogReport() {
    }

    public final void questionCatalogClick(@Nullable String catalogName) {
        // The catalog name is passed in unchecked, so a null name becomes a null map value.
        AnalyticsManager.trackObj(StringUtil.getString(R.string.v1_ysz_questionCatalogClick), MapsKt.mapOf(TuplesKt.to(StringUtil.getString(R.string.v1_catalogName), catalogName)));
    }
}
