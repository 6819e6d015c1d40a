/*
 * Masks flags into bits 1 and 2 for PageRequest; flags 3 passes (1, 2).
 */
package cn.org.dalrifen.solterex.network.kt;

public final class PermissionFlags extends PageRequest {

    public PermissionFlags(int flags) {
        super(FlagUtils.maskIfSet(flags, 1), FlagUtils.maskIfSet(flags, 2));
    }
}
