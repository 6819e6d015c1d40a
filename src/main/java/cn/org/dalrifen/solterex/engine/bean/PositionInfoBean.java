/*
 * Tags a list position as header, group or child, with an absolute and a relative position.
 */
package cn.org.dalrifen.solterex.engine.bean;

final public class PositionInfoBean {

    /**
     * Leaves both positions at 0.
     */
    public PositionInfoBean(int type) {
        this.type = type;
    }

    public PositionInfoBean(int type, int absolutePosition, int relativePosition) {
        this.type = type;
        this.absolutePosition = absolutePosition;
        this.relativePosition = relativePosition;
    }

//    定义类型常量
    public static final int TYPE_HEADER = 0;
    public static final int TYPE_GROUP = 1;
    public static final int TYPE_CHILD = 2;
    /**
     * Holds one of the three TYPE_ constants; the constructors do not check it.
     */
    public int type;
    public int absolutePosition;
    public int relativePosition;
}
