/*
 * Holds only a private string constant, TYPE_ID, whose value is typeId.
 */
package cn.org.dalrifen.solterex.module.web.call_handler;

import org.jetbrains.annotations.NotNull;

public final class ArticleJsModuleKt {
    @NotNull
    private static final String TYPE_ID = "typeId";
}
