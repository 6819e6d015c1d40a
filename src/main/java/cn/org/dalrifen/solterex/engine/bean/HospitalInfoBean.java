/*
 * IAreaBean implementation in which hspid serves as the item id and name as the item name. getType
 * always returns 5, the value of typeHospital.
 */
package cn.org.dalrifen.solterex.engine.bean;

import org.jetbrains.annotations.NotNull;

public class HospitalInfoBean implements IAreaBean {

    public int hspid;

    public String name;

    public int getItemId() {
        return this.hspid;
    }

    @NotNull
    public String getItemName() {
        return this.name;
    }

    public int getType() {
        return 5;
    }
}
