/*
 * Callback for a recording: onError receives one of the two error codes, and onComplete receives
 * the recorded file.
 */
package cn.org.dalrifen.solterex.utils.voice;

import java.io.File;

import org.jetbrains.annotations.NotNull;

public interface RecordVoiceCallback {

  /**
   * Holder repeating the same two error codes, reached through the COMPANION singleton.
   */
  public final static class Companion {
    final static Companion instance = new Companion();
    public final static int ERROR_CODE_PERMISSION = 1;
    public final static int ERROR_CODE_CREATE_RECORD_FILE_FAIL = 0;

    private Companion() {
    }
  }

  public final static int ERROR_CODE_CREATE_RECORD_FILE_FAIL = 0;
  public final static int ERROR_CODE_PERMISSION = 1;

  /**
   * 录制失败
   */
  void onError(int errorCode);
  /**
   * 录制完成，返回录音文件
   */
  void onComplete(@NotNull File file);

  @NotNull
  final static Companion COMPANION = Companion.instance;
}
