/*
 * Category entry holding an int id and a display name.
 */
package cn.org.dalrifen.solterex.engine.bean;

public class GroupCategoryBean {
    /**
     * id : 1
     * name : 完善资料
     */

    public int id;
    public String name;
}
