/*
 * Holds one shared string constant that serves as a parameter key.
 */
package cn.org.dalrifen.solterex.ksbd.question;

import org.jetbrains.annotations.NotNull;

public final class DrugSummary {
    @NotNull
    public static final String PARAM_KEY = "k1";
}
