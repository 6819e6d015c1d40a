/*
 * Immutable holder that pairs a list of class items with a router path, both fixed at construction
 * but possibly null. The list is stored by reference, so changes made to it elsewhere stay visible
 * here.
 */
package cn.org.dalrifen.solterex.ksbd.question;

import androidx.annotation.Keep;

import java.util.List;

import org.jetbrains.annotations.Nullable;

@Keep
public final class ClassesListData {
    @Nullable
    private final List<KsbdContainQuestionClassItemData> list;

    @Nullable
    private final String routerUrl;

    public ClassesListData(@Nullable List<KsbdContainQuestionClassItemData> list, @Nullable String routerUrl) {
        this.list = list;
        this.routerUrl = routerUrl;
    }

    @Nullable
    public final List<KsbdContainQuestionClassItemData> getList() {
        return this.list;
    }

    @Nullable
    public final String getRouterUrl() {
        return this.routerUrl;
    }
}
