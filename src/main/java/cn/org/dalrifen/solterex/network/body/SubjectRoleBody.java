/*
 * Immutable RequestBody2 for changing one user's role in a subject. It names the studio, the
 * subject, the temporary user id, the target role and whether the change is agreed to.
 */
package cn.org.dalrifen.solterex.network.body;

import cn.org.dalrifen.solterex.network.kt.RequestBody2;

/**
 * @description: 上麦 下麦 相关请求
 */
public final class SubjectRoleBody implements RequestBody2 {
    private final long studioId;
    private final long subjectId;
    private final long tempUid;
    /**
     * The codes come from the trailing comment; the constructor accepts any int, so checking the
     * role is left to the caller.
     */
    private final int role;//身份 0: 参会人员, 1: 演讲人, 2: 主持人
    private final boolean flag;//是否同意

    public SubjectRoleBody(long studioId, long subjectId, long tempUid, int role, boolean flag) {
        this.studioId = studioId;
        this.subjectId = subjectId;
        this.tempUid = tempUid;
        this.role = role;
        this.flag = flag;
    }

    public boolean getFlag() {
        return flag;
    }

    public int getRole() {
        return role;
    }

    public long getStudioId() {
        return studioId;
    }

    public long getSubjectId() {
        return subjectId;
    }

    public long getTempUid() {
        return tempUid;
    }
}
