/*
 * Integer codes that identify native plugins; each config returns one from getPluginCode, e.g.
 * NorreVexConfigAgora returns 1.
 */
package cn.org.dalrifen.solterex.so.impl;

import org.jetbrains.annotations.NotNull;

public final class NorreVexConstant {
    private NorreVexConstant() {}

    @NotNull
    public static final NorreVexConstant INSTANCE = new NorreVexConstant();

    public static final int PLUGIN_CODE_AGORA = 1;

    public static final int PLUGIN_CODE_TX_LIVE = 2;

}
