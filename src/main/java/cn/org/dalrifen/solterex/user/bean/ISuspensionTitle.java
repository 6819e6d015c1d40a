/*
 * Implementers supply a non-null suspension title string.
 */
package cn.org.dalrifen.solterex.user.bean;

import org.jetbrains.annotations.NotNull;

public interface ISuspensionTitle {

    @NotNull
    String getSuspensionTitle();
}
