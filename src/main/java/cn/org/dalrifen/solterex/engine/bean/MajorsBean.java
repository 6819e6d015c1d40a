/*
 * A mutable id and name pair with a getter and setter each. id reads 0 and name reads null until
 * set.
 */
package cn.org.dalrifen.solterex.engine.bean;

import java.io.Serializable;

/**
 * A major (field of study) the user can choose.
 */
public class MajorsBean implements Serializable {
    private long id;
    private String name;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
