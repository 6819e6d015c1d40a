/*
 * Implementers supply getType, getName and getItemId. getItemName comes by default from getName,
 * so the picker shows the entry's name.
 */
package cn.org.dalrifen.solterex.engine.bean;

import org.jetbrains.annotations.NotNull;

/**
 * One entry of the location picker: a province (type 1), city (2) or district (3); an IAreaBean
 * whose item name is its name.
 */
public interface ListItem extends IAreaBean {
    int getType();

    /**
     * Declared NotNull, a promise that getItemName passes on.
     */
    @NotNull
    String getName();

    @NotNull
    @Override
    default String getItemName() {
        return getName();
    }

    /**
     * The server id of the entry (pvcid, ctyid or dstid).
     */
    int getItemId();
}
