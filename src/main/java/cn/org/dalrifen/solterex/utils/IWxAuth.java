/*
 * Authorization callback: implementers must supply onSuccess with three non-null strings; getView
 * defaults to null, and onCancel and onError do nothing.
 */
package cn.org.dalrifen.solterex.utils;

import android.view.View;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface IWxAuth {
  @Nullable
  default View getView() {
    return null;
  }

  void onSuccess(@NotNull String code, @NotNull String rawData, @NotNull String signature);

  default void onCancel() {
  }

  default void onError() {
  }
}
