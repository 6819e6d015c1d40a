/*
 * Wraps one nullable result string, read and written through its getter and setter.
 */
package cn.org.dalrifen.solterex.engine.bean;

import org.jetbrains.annotations.Nullable;

/**
 * result : Redis本地数据查询结果
 */
public final class RedisCrudResultBean {

    /**
     * Stays null until setResult is called, so callers must handle null.
     */
    @Nullable
    private String result;


    @Nullable
    public final String getResult() {
        return this.result;
    }

    public final void setResult(@Nullable String result) {
        this.result = result;
    }

}
