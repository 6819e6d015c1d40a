package cn.org.dalrifen.solterex.ksbd.question;

import analytics.EventTracker;

import cn.org.dalrifen.solterex.utils.AppTextUtils;

import java.util.Map;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class QuestionMessenger {
    /** Reports an event named by a string resource, with the given value as its single parameter. */
    public final void showMessage(@Nullable String value) {
        String eventName = AppTextUtils.getStringById(2131757329);
        // The value may be null and is passed unchanged as the single parameter.
        Map<String, Object> params = MapsKt.mapOf(TuplesKt.to(AppTextUtils.getStringById(2131757158), (Object) value));
        EventTracker.sendConvertedEvent(eventName, params);
    }

    /**
     * A shared instance; the class keeps no state, so one instance serves all callers.
     */
    @NotNull
    public static final QuestionMessenger instance = new QuestionMessenger();
}
