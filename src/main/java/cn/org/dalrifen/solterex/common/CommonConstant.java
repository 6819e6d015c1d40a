/*
 * Holds app-wide integer codes for yes/no, sex, skin update status and anonymity, an invalid-long
 * sentinel, and the device's Android ID. The Android ID is read from Settings.Secure only on the
 * first getAndroidId call, and the lazy holder keeps that value for every later call.
 * DSApplication.mCtx must be set before that first call.
 */
package cn.org.dalrifen.solterex.common;

import android.annotation.SuppressLint;
import android.provider.Settings;

import cn.org.dalrifen.solterex.DSApplication;

import kotlin.Lazy;
import kotlin.LazyKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@SuppressLint("HardwareIds")
public final class CommonConstant {

  public static final int YES = 1;
  public static final int NO = 0;

  public static final int SEX_MALE = 0;
  public static final int SEX_FEMALE = 1;

  public static final int SEX_UNKNOW = -1;

  /**
   * 皮肤更新状态 0下线  1更新 2已是最新
   */
  public static final int SKIN_UPDATE_STATUS_OFFLINE = 0;
  public static final int SKIN_UPDATE_STATUS_ONLINE = 1;
  public static final int SKIN_UPDATE_STATUS_SAME = 2;


  //匿名
  public static final int ANONYMOUS_STATUS_ANONYMOUS = 1;
  //半匿名
  public static final int ANONYMOUS_STATUS_DEFAULT = 2;
  /**
   * Shares the value 2 with ANONYMOUS_STATUS_DEFAULT, so a check against either constant matches
   * the same status.
   */
  public static final int ANONYMOUS_STATUS_HALF = 2;
  //实名
  public static final int ANONYMOUS_STATUS_REAL = 3;

  public static final long INVALID_LONG = -1L;

  @NotNull
  public static final CommonConstant INSTANCE = new CommonConstant();

  @NotNull
  private static final Lazy androidIdLazy = LazyKt.lazy(() -> {
    //noinspection HardwareIds
    return Settings.Secure.getString(DSApplication.mCtx.getContentResolver(),
        Settings.Secure.ANDROID_ID);
  });

  private CommonConstant() {
  }

  /**
   * Can return null, because Settings.Secure.getString returns null when no value is stored.
   */
  @Nullable
  public final String getAndroidId() {
    return (String) androidIdLazy.getValue();
  }


}
