/*
 * Callback that receives a non-null H5SaveFileResult through onPdfSaveResult.
 */
package cn.org.dalrifen.solterex.utils;

import cn.org.dalrifen.solterex.module.web.call_handler.H5SaveFileResult;

import org.jetbrains.annotations.NotNull;

public interface ISavePdfResult {
    void onPdfSaveResult(@NotNull H5SaveFileResult result);
}
