/*
 * Holds a sort option name and whether it is selected.
 */
package cn.org.dalrifen.solterex.engine.bean;

public class SaveListSortBean {
    /**
     * Only name is set here; isSelected starts false.
     */
    public SaveListSortBean(String name) {
        this.name = name;
    }
    public String name  ;
    public boolean isSelected ;
}
