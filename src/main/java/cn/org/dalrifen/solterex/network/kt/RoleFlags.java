/*
 * Masks flags into bits 1 and 2 for PageRequest; flags 2 passes (0, 2).
 */
package cn.org.dalrifen.solterex.network.kt;

public final class RoleFlags extends PageRequest {

    public RoleFlags(int flags) {
        super(FlagUtils.maskIfSet(flags, 1), FlagUtils.maskIfSet(flags, 2));
    }
}
