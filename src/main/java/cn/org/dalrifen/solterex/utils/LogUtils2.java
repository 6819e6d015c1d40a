package cn.org.dalrifen.solterex.utils;

import Pf.c_2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class LogUtils2 {

    @NotNull
    public static final LogUtils2 INSTANCE = new LogUtils2();

    public static final c_2 logger = c_2.f();

    public final void recordObject(@Nullable Object any) {
        if (null == any) {
            return;
        }
        logger.q(any);
    }

    public final void recordIfAbsent(@Nullable Object any) {
        // Records the object only when logger.o reports it absent, so repeated calls do not add it
        // twice.
        if (null != any && !logger.o(any)) {
            logger.v(any);
        }
    }

    public final void removeIfPresent(@Nullable Object any) {
        // Removal only when logger.o reports the object present.
        if (null != any && logger.o(any)) {
            logger.A(any);
        }
    }


}
