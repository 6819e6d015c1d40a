/*
 * Wires LocationChooseActivity to its layout at runtime and offers a builder for starting it.
 * onCreate temporarily makes this instance's notifier current, registers itself, runs the parent's
 * onCreate, restores the previous notifier and only then sets the layout. Every setContentView
 * call notifies the listener, whose onViewChanged looks up the list, title and back button by id
 * and then calls init. IntentBuilder_ wraps an Intent aimed at this class and chooses who launches
 * it for a result.
 */
package cn.org.dalrifen.solterex.view.activity;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.view.customview.DSTextView;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class LocationChooseActivity_ extends LocationChooseActivity
    implements HasViews, OnViewChangedListener {

  /**
   * Holds this activity's view-change listeners; each setContentView overload notifies it after
   * the layout changes.
   */
  private final OnViewChangedNotifier annotationHolder = new OnViewChangedNotifier();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // While this notifier is current, registerOnViewChangedListener in bindAnnotations adds this
    // activity to it. Restoring the previous notifier afterwards keeps other instances'
    // registrations apart.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(annotationHolder);
    bindAnnotations(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
    // Setting the layout here, after super.onCreate, is what triggers onViewChanged and therefore
    // init.
    setContentView(R.layout.activity_location_choose_list);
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
    // An id absent from the layout yields null for these fields; only the back button is
    // null-checked before use.
    locationList = (ListView) hasViews.internalFindViewById(R.id.lv_location_list);
    title = (DSTextView) hasViews.internalFindViewById(R.id.tv_title);
    {
      View view = hasViews.internalFindViewById(R.id.bt_back);
      if (view != null) {
        view.setOnClickListener(new View.OnClickListener() {

          @Override
          public void onClick(View view) {
            onBackClick();
          }
        }
            );
      }
    }
    // init runs after every layout change, not only once, because each setContentView overload
    // notifies.
    init();
  }

  public static class IntentBuilder_
      extends ActivityIntentBuilder<IntentBuilder_> {

    private Fragment fragment;
    private android.support.v4.app.Fragment supportFragment;

    public IntentBuilder_(Context context) {
      super(context, LocationChooseActivity_.class);
    }

    public IntentBuilder_(Fragment fragment) {
      // A fragment-based builder takes the fragment's host activity as its context and remembers
      // the fragment so the result goes back to it; getActivity must not return null here.
      super(fragment.getActivity(), LocationChooseActivity_.class);
      this.fragment = fragment;
    }

    public IntentBuilder_(android.support.v4.app.Fragment fragment) {
      super(fragment.getActivity(), LocationChooseActivity_.class);
      supportFragment = fragment;
    }

    @Override
    public PostActivityStarter startForResult(int requestCode) {
      // Launch precedence is support fragment, then framework fragment, then an Activity context.
      // A plain Context cannot receive a result, so it falls back to startActivity and the request
      // code is dropped.
      if (supportFragment != null) {
        supportFragment.startActivityForResult(intent, requestCode);
      } else {
        if (fragment != null) {
          fragment.startActivityForResult(intent, requestCode, lastOptions);
        } else {
          if (context instanceof Activity) {
            android.support.v4.app.ActivityCompat.startActivityForResult((Activity) context, intent, requestCode, lastOptions);
          } else {
            context.startActivity(intent, lastOptions);
          }
        }
      }
      return new PostActivityStarter(context);
    }
  }
}
