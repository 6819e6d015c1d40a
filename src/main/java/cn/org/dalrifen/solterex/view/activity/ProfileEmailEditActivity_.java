/*
 * Extends ProfileEmailEditActivity to bind its views, click handlers and launch extras through the
 * AndroidAnnotations HasViews and OnViewChangedNotifier mechanism, and offers a fluent
 * IntentBuilder_ for starting it. In onCreate the activity registers itself with its own notifier
 * and reads the extras before the superclass runs. setContentView then fires onViewChanged, which
 * looks up the views, attaches btnClick to the three buttons and finally calls initViews. The five
 * key constants are shared by the builder setters, which write the extras, and loadExtras, which
 * reads them back into the superclass fields.
 */
package cn.org.dalrifen.solterex.view.activity;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.view.customview.EmailAutoCompleteTextView;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ProfileEmailEditActivity_ extends ProfileEmailEditActivity implements HasViews, OnViewChangedListener {

  public static final String EDIT_PROP_EXTRA = "修改属性";
  public static final String EDIT_VALUE_EXTRA = "请填写个人信息";
  public static final String EDIT_TITLE_EXTRA = "修改个人资料";
  public static final String EDIT_HINT_EXTRA = "请输入";
  public static final String EDIT_LEN_EXTRA = "输入字符长度";
  private final OnViewChangedNotifier viewNotifier = new OnViewChangedNotifier();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // The static replaceNotifier swap makes the registration inside initInjection attach this
    // activity to viewNotifier. The previous notifier is restored after super.onCreate, so views
    // or components created later are not registered here.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewNotifier);
    initInjection(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
    // The layout is set after the old notifier is restored, yet it still reaches onViewChanged,
    // because the overridden setContentView notifies viewNotifier directly.
    setContentView(R.layout.activity_profile_email_edit);
  }

  @Override
  public <T extends View> T internalFindViewById(int id) {
    // Unchecked cast: if a view's real type differs, the ClassCastException surfaces at the typed
    // assignment in onViewChanged, not here.
    return ((T) findViewById(id));
  }

  private void initInjection(Bundle savedInstanceState) {
    OnViewChangedNotifier.registerOnViewChangedListener(((OnViewChangedListener) this));
    loadExtras();
  }

  @Override
  public void setContentView(int layoutResID) {
    super.setContentView(layoutResID);
    // Every setContentView overload notifies, so calling any of them again repeats the view
    // lookup, rebinds the listeners and runs initViews again.
    viewNotifier.notifyViewChanged(((HasViews) this));
  }

  @Override
  public void setContentView(View view, ViewGroup.LayoutParams params) {
    super.setContentView(view, params);
    viewNotifier.notifyViewChanged(((HasViews) this));
  }

  @Override
  public void setContentView(View view) {
    super.setContentView(view);
    viewNotifier.notifyViewChanged(((HasViews) this));
  }

  public static IntentBuilder_ intent(Context context) {
    return new IntentBuilder_(context);
  }

  public static IntentBuilder_ intent(Fragment fragment) {
    return new IntentBuilder_(fragment);
  }

  public static IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
    return new IntentBuilder_(supportFragment);
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    // Fields are filled before listeners are attached and before initViews, so initViews can rely
    // on them. An id missing from the layout gives null, and that button's listener is skipped.
    titleView = ((TextView) hasViews.internalFindViewById(R.id.tv_title));
    saveButton = ((Button) hasViews.internalFindViewById(R.id.bt_save));
    cleanButton = ((Button) hasViews.internalFindViewById(R.id.bt_back));
    emailInput = ((EmailAutoCompleteTextView) hasViews.internalFindViewById(R.id.ac_email));
    View view_bt_clean = hasViews.internalFindViewById(R.id.bt_clean);
    if (view_bt_clean!= null) {
      view_bt_clean.setOnClickListener(new View.OnClickListener() {


        @Override
        public void onClick(View view) {
          ProfileEmailEditActivity_.this.btnClick(view);
        }

      }
      );
    }
    if (saveButton!= null) {
      saveButton.setOnClickListener(new View.OnClickListener() {


        @Override
        public void onClick(View view) {
          ProfileEmailEditActivity_.this.btnClick(view);
        }

      }
      );
    }
    if (cleanButton!= null) {
      cleanButton.setOnClickListener(new View.OnClickListener() {


        @Override
        public void onClick(View view) {
          ProfileEmailEditActivity_.this.btnClick(view);
        }

      }
      );
    }
    // Runs last, when the extras (read in onCreate) and the views are both in place.
    initViews();
  }

  private void loadExtras() {
    // A key absent from the bundle leaves the field's current value. maxLength is read with
    // getInt, so it must be stored as an int, which the maxLength builder setter does.
    Bundle extras_ = getIntent().getExtras();
    if (extras_!= null) {
      if (extras_.containsKey("修改属性")) {
        propName = extras_.getString("修改属性");
      }
      if (extras_.containsKey("请填写个人信息")) {
        originalValue = extras_.getString("请填写个人信息");
      }
      if (extras_.containsKey("修改个人资料")) {
        pageTitle = extras_.getString("修改个人资料");
      }
      if (extras_.containsKey("请输入")) {
        hintText = extras_.getString("请输入");
      }
      if (extras_.containsKey("输入字符长度")) {
        maxLength = extras_.getInt("输入字符长度");
      }
    }
  }

  @Override
  public void setIntent(Intent newIntent) {
    super.setIntent(newIntent);
    // Re-reading the extras keeps the fields in step with a replacement intent. Views are not
    // rebound and initViews is not re-run here.
    loadExtras();
  }

  public static class IntentBuilder_
      extends ActivityIntentBuilder<IntentBuilder_> {

    private Fragment fragment;
    private android.support.v4.app.Fragment supportFragment;

    public IntentBuilder_(Context context) {
      super(context, ProfileEmailEditActivity_.class);
    }

    public IntentBuilder_(Fragment fragment) {
      super(fragment.getActivity(), ProfileEmailEditActivity_.class);
      this.fragment = fragment;
    }

    public IntentBuilder_(android.support.v4.app.Fragment supportFragment) {
      super(supportFragment.getActivity(), ProfileEmailEditActivity_.class);
      this.supportFragment = supportFragment;
    }

    @Override
    public PostActivityStarter startForResult(int requestCode) {
      // Launch preference is support fragment, then platform fragment, then an Activity context
      // via ActivityCompat. A non-Activity context can only start the activity, so no result comes
      // back. For example, a builder made from an application context with startForResult(5) opens
      // the screen, but no onActivityResult with code 5 follows.
      if (supportFragment!= null) {
        supportFragment.startActivityForResult(intent, requestCode);
      } else {
        if (fragment!= null) {
          fragment.startActivityForResult(intent, requestCode, lastOptions);
        } else {
          if (context instanceof Activity) {
            Activity activity = ((Activity) context);
            android.support.v4.app.ActivityCompat.startActivityForResult(activity, intent, requestCode, lastOptions);
          } else {
            context.startActivity(intent, lastOptions);
          }
        }
      }
      return new PostActivityStarter(context);
    }

    /**
     * Each setter stores under the same key that loadExtras reads. prop, value, title and hint
     * store strings; maxLength stores an int.
     */
    public IntentBuilder_ prop(String prop) {
      return super.extra("修改属性", prop);
    }

    public IntentBuilder_ value(String value) {
      return super.extra("请填写个人信息", value);
    }

    public IntentBuilder_ title(String title) {
      return super.extra("修改个人资料", title);
    }

    public IntentBuilder_ hint(String hint) {
      return super.extra("请输入", hint);
    }

    public IntentBuilder_ maxLength(int maxLength) {
      return super.extra("输入字符长度", maxLength);
    }

  }

}
