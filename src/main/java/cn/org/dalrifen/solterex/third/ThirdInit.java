/*
 * Tracks a three-step init state so that initialization starts only once, and counts as ready only
 * after privacy consent and completed init.
 */
package cn.org.dalrifen.solterex.third;


import app.privacy.PrivacyManager;
public final class ThirdInit {
  // 0: not started, 1: initializing, 2: initialized
  private int initState = 0;

  public final boolean isInited() {
    return initState == 2;
  }

  public final boolean isReady() {
    return PrivacyManager.isAgreed() && isInited();
  }

  /**
   * Jumps straight to 2, even if setIniting was never called.
   */
  public final void setInited() {
    initState = 2;
  }

  /**
   * Returns true only for a caller that finds state 0, which it moves to 1; later calls return
   * false.
   */
  public final boolean setIniting() {
    boolean iniView = initState == 0;
    if (iniView) {
      initState = 1;
    }
    return iniView;
  }
}
