package cn.org.dalrifen.solterex.utils;

import org.greenrobot.eventbus.EventBus;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class LogUtils2 {

    @NotNull
    public static final LogUtils2 INSTANCE = new LogUtils2();

    public static final EventBus logger = EventBus.getDefault();

    public final void recordObject(@Nullable Object any) {
        if (null == any) {
            return;
        }
        logger.post(any);
    }

    public final void recordIfAbsent(@Nullable Object any) {
        // Records the object only when logger.isRegistered reports it absent, so repeated calls do not add it
        // twice.
        if (null != any && !logger.isRegistered(any)) {
            logger.register(any);
        }
    }

    public final void removeIfPresent(@Nullable Object any) {
        // Removal only when logger.isRegistered reports the object present.
        if (null != any && logger.isRegistered(any)) {
            logger.unregister(any);
        }
    }


}
