/*
 * Singleton holder for the shared parameter key string "typeId"; the private constructor leaves
 * INSTANCE as its only instance.
 */
package cn.org.dalrifen.solterex.common;

import org.jetbrains.annotations.NotNull;

/* 参数常量 */

public final class ParamsConstant {
  @NotNull
  public static final String EXTRA_TYPE_ID = "typeId";//资讯id
  @NotNull
  public static final ParamsConstant INSTANCE = new ParamsConstant();

  private ParamsConstant() {
  }

}
