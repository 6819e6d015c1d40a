/*
 * Immutable request body, typed as RequestBody2, that carries a catalog entry's type and id
 * together with the catalog id, the video type and the video's linked module id. All five values
 * are fixed by the constructor and only read afterwards.
 */
package cn.org.dalrifen.solterex.course.bean;

import cn.org.dalrifen.solterex.network.kt.RequestBody2;

public final class CourseCatalogPvBody implements RequestBody2 {
    private final long classifyId; //课程目录id
    private final int type; //目录的类型
    private final long typeId; //目录id
    private final int videoType; //视频类型
    private final long videoTypeId; //视频关联的模块id

    /**
     * Argument order differs from field order: type and typeId come before classifyId. Since three
     * of the arguments are longs, swapping two of them still compiles but stores the wrong ids.
     */
    public CourseCatalogPvBody(int type, long typeId, long classifyId, int videoType, long videoTypeId) {
        this.type = type;
        this.typeId = typeId;
        this.classifyId = classifyId;
        this.videoType = videoType;
        this.videoTypeId = videoTypeId;
    }

    public final long getClassifyId() {
        return classifyId;
    }

    public final int getType() {
        return type;
    }

    public final long getTypeId() {
        return typeId;
    }

    public final int getVideoType() {
        return videoType;
    }

    public final long getVideoTypeId() {
        return videoTypeId;
    }
}
