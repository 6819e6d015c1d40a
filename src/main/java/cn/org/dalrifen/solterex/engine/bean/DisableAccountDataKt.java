/*
 * Keeps a private constant of 2, the same status value DisableAccountData checks.
 */
package cn.org.dalrifen.solterex.engine.bean;

public final class DisableAccountDataKt {
    private static final int ACCOUNT_STATUS_DISABLE = 2;
}
