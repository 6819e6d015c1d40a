/*
 * Integer codes for badge types and display styles. Each type code keeps its group in the high
 * bits and a sub-index in the low 24 bits. For example, GROUP_ONE_SUB2 is 0x1000002, which is
 * GROUP_ONE plus 2, so clearing the low 24 bits of a sub code gives its group code.
 */
package cn.org.dalrifen.solterex.component.badge;

import org.jetbrains.annotations.NotNull;

public final class BadgeConstants {

    public static final int NONE = 0x0;

    public static final int GROUP_ONE = 0x1000000;
    public static final int GROUP_TWO = 0x2000000;
    public static final int GROUP_THREE = 0x3000000 ;

    public static final int GROUP_ONE_SUB1 = 0x1000001;
    public static final int GROUP_ONE_SUB2 = 0x1000002;
    public static final int GROUP_ONE_SUB3 = 0x1000003;

    public static final int GROUP_TWO_SUB1 = 0x2000001;
    public static final int GROUP_THREE_SUB1 = 0x3000001;

    /**
     * Style codes are the small values 1 to 3 and do not overlap any of the type codes above.
     */
    public static final int STYLE_DOT = 1;

    public static final int STYLE_NUMBER = 2;

    public static final int STYLE_NEW = 3;

    @NotNull
    public static final BadgeConstants INSTANCE = new BadgeConstants();
    
}
