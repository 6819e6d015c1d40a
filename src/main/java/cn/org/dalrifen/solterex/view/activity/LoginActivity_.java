/*
 * Binds LoginActivity to its layout and login fragment at runtime and provides an intent builder
 * for launching it. onCreate makes annotationHolder the current notifier so bindAnnotations can
 * register this activity, runs the parent's onCreate, restores the old notifier and then sets the
 * layout. Each setContentView overload notifies annotationHolder. Its callback fills loginFragment
 * from the support fragment manager and then runs init, so init sees the fragment already looked
 * up.
 */
package cn.org.dalrifen.solterex.view.activity;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.view.fragment.LoginFragment;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class LoginActivity_ extends LoginActivity
    implements HasViews, OnViewChangedListener {

  private final OnViewChangedNotifier annotationHolder = new OnViewChangedNotifier();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // The swap must wrap bindAnnotations, because registration goes to whichever notifier is
    // current; the previous notifier is restored after super.onCreate.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(annotationHolder);
    bindAnnotations(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
    // Called after the notifier is restored, yet it still reaches annotationHolder, which already
    // holds this activity as its listener.
    setContentView(R.layout.activity_login);
  }

  @Override
  public <T extends View> T internalFindViewById(int id) {
    return (T) findViewById(id);
  }

  private void bindAnnotations(Bundle savedInstanceState) {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
  }

  @Override
  public void setContentView(int layoutResID) {
    super.setContentView(layoutResID);
    annotationHolder.notifyViewChanged(this);
  }

  @Override
  public void setContentView(View view, ViewGroup.LayoutParams params) {
    super.setContentView(view, params);
    annotationHolder.notifyViewChanged(this);
  }

  @Override
  public void setContentView(View view) {
    super.setContentView(view);
    annotationHolder.notifyViewChanged(this);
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
    // The fragment is looked up by id; if none is attached under fg_login the field becomes null,
    // which init tolerates.
    loginFragment = ((LoginFragment) findFragment(R.id.fg_login));
    init();
  }

  private androidx.fragment.app.Fragment findFragment(int id) {
    // Returns null when no fragment with that id is attached.
    return getSupportFragmentManager().findFragmentById(id);
  }

  public static class IntentBuilder_
      extends ActivityIntentBuilder<IntentBuilder_> {

    private Fragment fragment;
    private android.support.v4.app.Fragment supportFragment;

    public IntentBuilder_(Context context) {
      super(context, LoginActivity_.class);
    }

    public IntentBuilder_(Fragment fragment) {
      super(fragment.getActivity(), LoginActivity_.class);
      this.fragment = fragment;
    }

    public IntentBuilder_(android.support.v4.app.Fragment fragment) {
      super(fragment.getActivity(), LoginActivity_.class);
      supportFragment = fragment;
    }

    @Override
    public PostActivityStarter startForResult(int requestCode) {
      if (supportFragment != null) {
        // A support fragment takes priority; its call passes no launch options, unlike the
        // framework-fragment and activity branches.
        supportFragment.startActivityForResult(intent, requestCode);
      } else {
        if (fragment != null) {
          fragment.startActivityForResult(intent, requestCode, lastOptions);
        } else {
          if (context instanceof Activity) {
            android.support.v4.app.ActivityCompat.startActivityForResult((Activity) context, intent, requestCode, lastOptions);
          } else {
            // A non-Activity context cannot receive a result, so the request code is ignored and
            // the activity is simply started.
            context.startActivity(intent, lastOptions);
          }
        }
      }
      return new PostActivityStarter(context);
    }
  }
}
