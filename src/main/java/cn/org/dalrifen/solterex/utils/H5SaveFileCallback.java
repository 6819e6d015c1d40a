/*
 * Declares one method through which a web-page file save reports its non-null result.
 */
package cn.org.dalrifen.solterex.utils;

import cn.org.dalrifen.solterex.module.web.call_handler.H5SaveFileResult;

import org.jetbrains.annotations.NotNull;

public interface H5SaveFileCallback {

    void onSaveFileResult(@NotNull H5SaveFileResult result);
}
