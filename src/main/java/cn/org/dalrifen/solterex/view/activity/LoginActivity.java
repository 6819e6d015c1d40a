/*
 * Hosts the login fragment and can prefill a phone number passed in the intent. It also turns the
 * back key into a double-press exit that stops the log server manager before finishing.
 */
package cn.org.dalrifen.solterex.view.activity;

import android.os.SystemClock;
import android.view.KeyEvent;

import cn.org.dalrifen.solterex.DSApplication;
import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.engine.AppEngine;
import cn.org.dalrifen.solterex.engine.ServiceLocator;
import cn.org.dalrifen.solterex.engine.manager.LogServerManager;
import cn.org.dalrifen.solterex.utils.StringUtil;
import cn.org.dalrifen.solterex.utils.ToastUtil;
import cn.org.dalrifen.solterex.view.fragment.LoginFragment;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.FragmentById;

@EActivity(R.layout.activity_login)
public class LoginActivity extends BaseActivity {

  @FragmentById
  LoginFragment loginFragment;

  String phone;
  /**
   * Uptimes of the last two back presses, oldest first.
   */
  long[] keyPressTimes = new long[2];

  @AfterViews
  void init() {
    setSwipeBackEnabled(false);
    // The phone extra is read and stored within the same condition. It is passed to the fragment
    // only when the fragment was found and StringUtil reports the value non-empty.
    if (loginFragment != null &&
        !StringUtil.isEmpty(phone = getIntent().getStringExtra("phone"))) {
      loginFragment.setPhoneNum(phone);
    }
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    if (keyCode == KeyEvent.KEYCODE_BACK) {
      // Shifts the older press out and records the new one. Presses at 5000 and 5600 ms leave
      // [5000, 5600], and since 5000 is within 1000 ms of now the activity exits; presses at 5000
      // and 6500 give 5000 < 5500, so only the toast appears.
      System.arraycopy(keyPressTimes, 1, keyPressTimes, 0,
          this.keyPressTimes.length - 1);
      keyPressTimes[this.keyPressTimes.length - 1] = SystemClock
          .uptimeMillis();
      if (keyPressTimes[0] >= (SystemClock.uptimeMillis() - 1000)) {
        // 在1000毫秒内按下两次back键
        if (DSApplication.LOG_SERVERMANAGER == null) {
          DSApplication.LOG_SERVERMANAGER =
              ServiceLocator.get(LogServerManager.class);
        }
        DSApplication.LOG_SERVERMANAGER.stop();
        finish();
      } else {// 提示:再按一次退出程序
        ToastUtil.show(AppEngine.getInstance().getApplicationContext(), "再按一次退出程序");
      }
    }
    return false;
  }

}
