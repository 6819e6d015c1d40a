/*
 * Describes a column item for display: its id, title, cover, brief, type logo and follower count
 * text, plus a follow state and a separate loading flag that callers can set.
 */
package cn.org.dalrifen.solterex.column.detail;

import cn.org.dalrifen.solterex.home.bean.feed.ColumnTypeData;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface IColumnItemData {

  //专栏id
  long getColumnId();

  //是否关注
  boolean isAttention();

  /**
   * Takes an int while isAttention reports a boolean, so each implementation decides how the int
   * maps to the flag.
   */
  void setAttention(int attention);

  boolean isLoadingAttention();

  void setLoadingAttention(boolean loadingAttention);


  @Nullable
  String getShowTitle();

  @Nullable
  String getCoverUrl();

  /**
   * Unlike the other display getters this is non-null, so implementations must return a string
   * even when there is no count.
   */
  @NotNull
  String getShowFocusNum();//关注人数

  @Nullable
  String getShowBrief();

  @Nullable
  ColumnTypeData getTypeLogo();

}
