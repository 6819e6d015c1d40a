/*
 * id and name are protected, so subclasses can use them directly; other code goes through the
 * getter and setter pairs. id reads 0 until set.
 */
package cn.org.dalrifen.solterex.engine.bean;

import java.io.Serializable;

/**
 * An entry with an id and a name (e.g. a city of the province list).
 */
public class NameIDBean implements Serializable {
    protected int id;
    protected String name;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
