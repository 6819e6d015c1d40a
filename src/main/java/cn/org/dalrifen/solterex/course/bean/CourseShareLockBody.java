/*
 * Request body for a course share-lock call, marked with the network RequestBody interface. It
 * carries parentId, type, typeId and vdoType, all required by the constructor and each replaceable
 * through its setter. None of the values is range-checked, so zero or negative ids are stored as
 * given.
 */
package cn.org.dalrifen.solterex.course.bean;

import cn.org.dalrifen.solterex.network.kt.RequestBody;

public final class CourseShareLockBody implements RequestBody {
  private long parentId;
  private int type;
  private long typeId;
  private int vdoType;

  public CourseShareLockBody(long parentId, int type, long typeId, int vdoType) {
    this.parentId = parentId;
    this.type = type;
    this.typeId = typeId;
    this.vdoType = vdoType;
  }

  public final long getParentId() {
    return this.parentId;
  }

  public final int getType() {
    return this.type;
  }

  public final long getTypeId() {
    return this.typeId;
  }

  public final int getVdoType() {
    return this.vdoType;
  }

  public final void setParentId(long parentId) {
    this.parentId = parentId;
  }

  public final void setType(int type) {
    this.type = type;
  }

  public final void setTypeId(long typeId) {
    this.typeId = typeId;
  }

  public final void setVdoType(int vdoType) {
    this.vdoType = vdoType;
  }
}
