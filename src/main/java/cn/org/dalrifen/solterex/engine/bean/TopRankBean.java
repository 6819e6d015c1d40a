/*
 * Serves as one row of a ranking list, where type picks header, bar, default or empty layout and
 * getItemType reports it. Data rows use the public no-arg constructor with TYPE_DEFAULT;
 * layout-only rows come from the three static factories.
 */
package cn.org.dalrifen.solterex.engine.bean;

import cn.org.dalrifen.solterex.engine.holder.MultiItemEntity;

import com.google.gson.annotations.Expose;

/**
 * fixme 异变的bean，巨坑，记得适时重构
 */
public class TopRankBean implements MultiItemEntity {

    public static final int TYPE_HEADER = 1;
    public static final int TYPE_BAR = 2;
    public static final int TYPE_DEFAULT = 3;
    public static final int TYPE_EMPTY = 4;

    public long uid;//用户id
    public long duration;//用户时长
    public String headUrl;//头像
    public String nickName;//昵称
    @Expose
    public int type = TYPE_DEFAULT;//条目类型

    /**
     * Delegates to the private constructor, so type is TYPE_DEFAULT both here and in the field
     * initializer.
     */
    public TopRankBean() {
        this(TYPE_DEFAULT);
    }

    /**
     * Returns the stored type as this row's MultiItemEntity item type.
     */
    @Override
    public int getItemType() {
        return type;
    }

    public static TopRankBean newHeaderBean() {
        return new TopRankBean(TYPE_HEADER);
    }

    public static TopRankBean newBarBean() {
        return new TopRankBean(TYPE_BAR);
    }

    public static TopRankBean newEmptyBean() {
        return new TopRankBean(TYPE_EMPTY);
    }

    private TopRankBean(int type){
        this.type = type;
    }
}
