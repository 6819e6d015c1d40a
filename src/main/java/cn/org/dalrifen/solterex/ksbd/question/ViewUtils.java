/*
 * Holds two int constants, one for enabled and zero for disabled.
 */
package cn.org.dalrifen.solterex.ksbd.question;

public final class ViewUtils {

    public static final int ENABLED = 1;
    public static final int DISABLED = 0;
}
