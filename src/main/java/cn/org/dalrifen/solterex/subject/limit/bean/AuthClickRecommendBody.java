/*
 * Immutable request body with an id, a recommend type and a recommend type id, set once in the
 * constructor and read only through getters.
 */
package cn.org.dalrifen.solterex.subject.limit.bean;

import cn.org.dalrifen.solterex.network.kt.RequestBody2;

/**
 * Implementing RequestBody2 lets it be passed wherever that type is expected.
 */
public final class AuthClickRecommendBody implements RequestBody2 {

  private final long id;
  private final int recommendType;
  private final long recommendTypeId;

  public AuthClickRecommendBody(long id, int recommendType, long recommendTypeId) {
    this.id = id;
    this.recommendType = recommendType;
    this.recommendTypeId = recommendTypeId;
  }

  public final long getId() {
    return id;
  }

  public final int getRecommendType() {
    return recommendType;
  }

  public final long getRecommendTypeId() {
    return recommendTypeId;
  }
}
