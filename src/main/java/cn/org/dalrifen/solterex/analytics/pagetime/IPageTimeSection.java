/*
 * Exposes the preceding PageTimeSection, which may be null.
 */
package cn.org.dalrifen.solterex.analytics.pagetime;

import org.jetbrains.annotations.Nullable;

public interface IPageTimeSection {

    @Nullable
    PageTimeSection getPreSection();
}
