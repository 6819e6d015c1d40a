/*
 * Mutable id-and-name pair where classId starts at 0 and className at null. The class is not final
 * and can be subclassed, but its accessors are final.
 */
package app.model;

import org.jetbrains.annotations.Nullable;

public class ClassInfo {
    private int classId;
    @Nullable
    private String className;

    public final int getClassId() {
        return this.classId;
    }

    @Nullable
    public final String getClassName() {
        return this.className;
    }

    public final void setClassId(int classId) {
        this.classId = classId;
    }

    public final void setClassName(@Nullable String className) {
        this.className = className;
    }
}
