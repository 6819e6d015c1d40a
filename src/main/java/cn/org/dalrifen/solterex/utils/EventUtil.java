/*
 * Wraps the default EventBus in one shared instance and ignores null events and null subscribers.
 */
package cn.org.dalrifen.solterex.utils;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class EventUtil {

    @NotNull
    public static final EventUtil INSTANCE = new EventUtil();
    private static final EventBus eventBus = EventBus.getDefault();

    private EventUtil() {
    }

    public final void post(@Nullable Object event) {
        if (event == null) return;
        eventBus.post(event);
    }

    public final void register(@Nullable Object subscriber) {
        if (subscriber == null) return;
        // EventBus throws when a subscriber registers twice, so a repeated register call returns
        // here instead.
        if (eventBus.isRegistered(subscriber)) return;
        eventBus.register(subscriber);
    }

    public final void unregister(@Nullable Object subscriber) {
        if (subscriber == null) return;
        if (!eventBus.isRegistered(subscriber)) return;
        eventBus.unregister(subscriber);
    }
}
