/*
 * Holds one first-level class entry, its int id and nullable name, as mutable properties with
 * getters and setters.
 */
package cn.org.dalrifen.solterex.engine.bean;

import org.jetbrains.annotations.Nullable;

public class TopicLeftListData {
    /**
     * ^left :1 : 一级分类id
     */
    private int classId;
    /**
     * left:1分类名称
     */
    @Nullable
    private String className;

    /**
     * Returns 0 when classId was never set.
     */
    public final int getClassId() {
        return this.classId;
    }

    public final void setClassId(int classId) {
        this.classId = classId;
    }

    @Nullable
    public final String getClassName() {
        return this.className;
    }

    public final void setClassName(@Nullable String className) {
        this.className = className;
    }
}
