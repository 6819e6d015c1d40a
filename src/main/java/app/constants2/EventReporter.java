/*
 * Builds one analytics payload per call and sends it through EventTracker.sendConvertedEvent. The
 * event name and every map key are read from the application's string resources, reached through
 * AppEngine. eventType always goes in; subType and content are added only when non-null.
 */
package app.constants2;

import android.content.res.Resources;

import analytics.EventTracker;
import cn.org.dalrifen.solterex.engine.AppEngine;

import java.util.HashMap;
import java.util.Map;

import kotlin.jvm.JvmStatic;

import org.jetbrains.annotations.Nullable;

/**
 * 统计事件上报工具
 */
public final class EventReporter {

    private EventReporter() {}

    public static final EventReporter INSTANCE = new EventReporter();

    /**
     * reportEvent does not check eventType against these values, so any int is passed through as
     * given.
     */
    public static final int EVENT_TYPE_SEARCH = 1;
    public static final int EVENT_TYPE_CLICK = 2;
    public static final int EVENT_TYPE_SHOW = 3;
    public static final int EVENT_TYPE_COMPLETE = 4;
    public static final int EVENT_TYPE_PLAY = 5;
    public static final int EVENT_TYPE_OTHER = 6;

    public static final int SUB_TYPE_START = 1;
    public static final int SUB_TYPE_CONTINUE = 2;
    public static final int SUB_TYPE_END = 3;
    public static final int SUB_TYPE_PROGRESS = 4;

    /**
     * 上报事件
     *
     * @param eventType 事件类型
     * @param subType   子事件类型（可选；null 时不上报该字段）
     * @param content   内容（可选；null 时不上报该字段）
     */
    @JvmStatic
    public static void reportEvent(
            final int eventType,
            @Nullable final Integer subType,
            @Nullable final String content
    ) {
        // AppEngine must already hold an application before the first call. Resources are looked
        // up again on every call.
        final Resources resources = AppEngine.getInstance().getApplication().getResources();
        // Each call gets a fresh map, so calls share no payload state.
        final Map<String, Object> data = new HashMap<String, Object>();

        data.put(resources.getString(2131757356), Integer.valueOf(eventType));
        if (null != subType) {
            data.put(resources.getString(2131757354), subType);
        }
        if (null != content) {
            data.put(resources.getString(2131757355), content);
        }
        EventTracker.sendConvertedEvent(resources.getString(2131757396), data);
    }
}
