/*
 * Implementers override getPosterInfo to pass data to H5; the default returns a non-null empty
 * string.
 */
package cn.org.dalrifen.solterex.module.web;

import org.jetbrains.annotations.NotNull;

/**
 * @brief 海报生成相关的接口
 */
public interface IH5PosterInterface {
    /**
     * @brief 获取海报中所需要的信息。H5生成海报时，传递给本地所需要的数据。
     */
    @NotNull
    default String getPosterInfo() {
        return "";
    }
}
