/*
 * Holds a nullable sub-department name and returns it from getPinyinString, overriding that
 * PinyinTitle member.
 */
package cn.org.dalrifen.solterex.engine.bean;

import cn.org.dalrifen.solterex.user.bean.PinyinTitle;

import org.jetbrains.annotations.Nullable;

public final class SubDepartmentData extends PinyinTitle {
    @Nullable
    private String name;

    @Nullable
    public final String getName() {
        return this.name;
    }

    public final void setName(@Nullable String name) {
        this.name = name;
    }

    /**
     * Returns the raw name, so a null name yields a null pinyin string.
     */
    @Override
    @Nullable
    public String getPinyinString() {
        return this.name;
    }
}
