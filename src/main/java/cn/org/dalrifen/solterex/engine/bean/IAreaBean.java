/*
 * Contract for entries in a shared selection list: each gives an int id, a display name and a type
 * code. Codes 1 to 5 are declared both here and in Companion.
 */
package cn.org.dalrifen.solterex.engine.bean;

import org.jetbrains.annotations.NotNull;

/**
 * <p>
 * 描述：选择地区 和 选择公会 共用的集合
 */

public interface IAreaBean {
    @NotNull
    Companion COMPANION = Companion.INSTANCE;
    int typeProvince = 1;
    int typeCity = 2;
    int typeDistrict = 3;
    int typeSchool = 4;
    int typeHospital = 5;
    int getItemId();

    @NotNull
    String getItemName();

    //遍历类型
    int getType();

    /**
     * Repeats the same five codes; its single INSTANCE is exposed as COMPANION.
     */
    final class Companion {
        public static final int typeProvince = 1;
        public static final int typeCity = 2;
        public static final int typeDistrict = 3;
        public static final int typeSchool = 4;
        public static final int typeHospital = 5;

        static final Companion INSTANCE = new Companion();

        private Companion() {}
    }
}
