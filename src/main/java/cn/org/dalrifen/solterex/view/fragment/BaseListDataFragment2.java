/*
 * Specialises the list fragment for items that need no conversion. transformList hands back the
 * list it receives, cast to List<T>, or null for null.
 */
package cn.org.dalrifen.solterex.view.fragment;

import cn.org.dalrifen.solterex.network.kt.IResponseList;

import java.util.List;

import org.jetbrains.annotations.Nullable;

public abstract class BaseListDataFragment2<T, K extends IResponseList<T>> extends BaseListDataFragment<T, T, K> {
   @Nullable
   public List<T> transformList(@Nullable List<? extends T> orgList) {
      return (List<T>) orgList;
   }
}
