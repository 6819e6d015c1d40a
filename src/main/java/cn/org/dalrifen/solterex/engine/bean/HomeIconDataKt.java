package cn.org.dalrifen.solterex.engine.bean;

import org.jetbrains.annotations.NotNull;

public final class HomeIconDataKt {
    /**
     * Path fragment held as a private constant.
     */
    @NotNull
    private static final String AI_H5 = "/ai-h5/";
}
