package cn.org.dalrifen.solterex.engine.bean;

import java.io.Serializable;

/**
 * A school found by the school search: its id and name.
 */
public class SchoolBean implements Serializable {
    public long id;
    public String name;

    /**
     * The text shown in the search list.
     */
    public String getDisplayName() {
        return name;
    }
}
