/*
 * Subclass of ProfileFocusActivity that reads the type extra, binds the list, title, tips and
 * button views, routes clicks to myClick, and offers a fluent IntentBuilder_ for launching it with
 * a type. onCreate swaps in its own OnViewChangedNotifier while it registers itself and loads the
 * extras, so type is set before any view work. The following setContentView call triggers
 * onViewChanged, which fills the view fields and ends with initViews. Any later setContentView
 * call repeats that binding.
 */
package cn.org.dalrifen.solterex.view.activity;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.view.customview.DSTextView;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ProfileFocusActivity_ extends ProfileFocusActivity implements HasViews, OnViewChangedListener {

  public static final String TYPE_EXTRA = "type";
  private final OnViewChangedNotifier viewNotifier = new OnViewChangedNotifier();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // The swap makes the registration in initInjection attach to viewNotifier. The previous
    // notifier is put back after super.onCreate so that later-created components do not register
    // here.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewNotifier);
    initInjection(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
    // This call reaches onViewChanged through the overridden setContentView, even though the old
    // notifier has already been restored.
    setContentView(R.layout.activity_new_profile_focus);
  }

  @Override
  public <T extends View> T internalFindViewById(int id) {
    // Unchecked cast: a mismatched view type fails at the typed assignment in onViewChanged.
    return ((T) findViewById(id));
  }

  private void initInjection(Bundle savedInstanceState) {
    OnViewChangedNotifier.registerOnViewChangedListener(((OnViewChangedListener) this));
    loadExtras();
  }

  @Override
  public void setContentView(int layoutResID) {
    super.setContentView(layoutResID);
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
    // Views are assigned before listeners and initViews. A null lookup for a button skips only
    // that button's listener.
    focusList = ((RecyclerView) hasViews.internalFindViewById(R.id.rv_focus_list));
    backButton = ((ImageButton) hasViews.internalFindViewById(R.id.bt_back));
    titleView = ((DSTextView) hasViews.internalFindViewById(R.id.tv_title));
    tipsView = ((DSTextView) hasViews.internalFindViewById(R.id.tv_tips));
    rightButton = ((DSTextView) hasViews.internalFindViewById(R.id.tv_right_btn));
    // The back button and the right button both go to myClick, which switches on the view id.
    if (backButton!= null) {
      backButton.setOnClickListener(new View.OnClickListener() {


        @Override
        public void onClick(View view) {
          ProfileFocusActivity_.this.myClick(view);
        }

      }
      );
    }
    if (rightButton!= null) {
      rightButton.setOnClickListener(new View.OnClickListener() {


        @Override
        public void onClick(View view) {
          ProfileFocusActivity_.this.myClick(view);
        }

      }
      );
    }
    // initViews reads type, so loadExtras must already have run, which the order in onCreate
    // ensures.
    initViews();
  }

  private void loadExtras() {
    // Only the type key is read. A missing key or a missing bundle leaves the field unchanged.
    Bundle extras_ = getIntent().getExtras();
    if (extras_!= null) {
      if (extras_.containsKey("type")) {
        type = extras_.getString("type");
      }
    }
  }

  @Override
  public void setIntent(Intent newIntent) {
    super.setIntent(newIntent);
    // A new intent updates type, but initViews is not re-run, so the presenter keeps the type it
    // was created with.
    loadExtras();
  }

  public static class IntentBuilder_
      extends ActivityIntentBuilder<IntentBuilder_> {

    private Fragment fragment;
    private android.support.v4.app.Fragment supportFragment;

    public IntentBuilder_(Context context) {
      super(context, ProfileFocusActivity_.class);
    }

    public IntentBuilder_(Fragment fragment) {
      super(fragment.getActivity(), ProfileFocusActivity_.class);
      this.fragment = fragment;
    }

    public IntentBuilder_(android.support.v4.app.Fragment supportFragment) {
      super(supportFragment.getActivity(), ProfileFocusActivity_.class);
      this.supportFragment = supportFragment;
    }


    @Override
    public PostActivityStarter startForResult(int requestCode) {
      // Tries the support fragment, then the platform fragment, then an Activity context. A plain
      // Context starts the activity without any result delivery.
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

    public IntentBuilder_ type(String type) {
      // The cast narrows the builder returned by extra back to this builder type, so calls can
      // chain.
      return ((ProfileFocusActivity_.IntentBuilder_) super.extra("type", type));
    }

  }

}
