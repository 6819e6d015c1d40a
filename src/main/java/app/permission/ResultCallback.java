package app.permission;

import org.jetbrains.annotations.NotNull;

/**
 * Implementations receive a PermissionResult listener through setListener and expose start and
 * stop.
 */
public interface ResultCallback {
  /**
   * 启动调用
   */
  public void start();

  /**
   * 注册监听器
   *
   * @param listener 监听器
   */
  void setListener(@NotNull PermissionResult listener);

  void stop();

}
