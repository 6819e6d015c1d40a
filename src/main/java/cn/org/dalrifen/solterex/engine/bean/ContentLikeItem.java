/*
 * Only selectState has a setter. id and name can be filled only through reflection, such as a JSON
 * parser, and are read through their getters.
 */
package cn.org.dalrifen.solterex.engine.bean;

/**
 * A content interest the user can pick; selectState 1 is picked, 0 not.
 */
public class ContentLikeItem {
    private long id;
    private String name;
    private int selectState;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getSelectState() {
        return selectState;
    }

    public void setSelectState(int selectState) {
        this.selectState = selectState;
    }
}
