package cn.org.dalrifen.solterex.engine.bean;

import org.jetbrains.annotations.NotNull;

public final class HomeIconDataKt {
    /**
     * Path fragment of the AI ask web page (HomeIconData.isYimiAiAsk).
     */
    @NotNull
    static final String AI_H5 = "/ai-h5/";
}
