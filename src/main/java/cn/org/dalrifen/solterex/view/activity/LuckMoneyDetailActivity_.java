/*
 * Fills LuckMoneyDetailActivity's views and its info extra at runtime, and provides a builder for
 * launching it with that extra. onCreate makes annotationHolder current, registers this activity
 * and copies the info extra from the intent before the parent's onCreate, then restores the old
 * notifier and sets the layout. The layout change triggers onViewChanged, which looks up the
 * container, list, title and back button and then calls init. As a result, both the views and info
 * are in place before init fetches data. IntentBuilder_.withInfo stores the bean under INFO_EXTRA,
 * the same key injectExtras reads.
 */
package cn.org.dalrifen.solterex.view.activity;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.engine.bean.LuckMoneyObtainInfoBean;
import cn.org.dalrifen.solterex.view.customview.DSTextView;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class LuckMoneyDetailActivity_ extends LuckMoneyDetailActivity
    implements HasViews, OnViewChangedListener {

  /**
   * Key shared by withInfo when writing and injectExtras when reading; changing it on only one
   * side leaves info null.
   */
  public static final String INFO_EXTRA = "Info";

  private final OnViewChangedNotifier annotationHolder = new OnViewChangedNotifier();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(annotationHolder);
    // Extras are injected here, before super.onCreate and well before init, so fetchPacketDetail
    // already has info.
    bindAnnotations(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
    setContentView(R.layout.act_luck_money_detail);
  }

  @Override
  public <T extends View> T internalFindViewById(int id) {
    return (T) findViewById(id);
  }

  private void bindAnnotations(Bundle savedInstanceState) {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    injectExtras();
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
    // View ids differ from the field names: list is bound from rv_list and title from tv_title,
    // for example.
    container = (FrameLayout) hasViews.internalFindViewById(R.id.fl_container);
    list = (RecyclerView) hasViews.internalFindViewById(R.id.rv_list);
    title = (DSTextView) hasViews.internalFindViewById(R.id.tv_title);
    backButton = (ImageButton) hasViews.internalFindViewById(R.id.bt_back);
    // Only the back button is null-checked; a view absent from the layout leaves its field null.
    if (backButton != null) {
      backButton.setOnClickListener(new View.OnClickListener() {

        @Override
        public void onClick(View view) {
          onBackClick();
        }
      }
          );
    }
    init();
  }

  private void injectExtras() {
    // Without extras, or without the Info key, info keeps its previous value, which is null on
    // first creation.
    Bundle args_ = getIntent().getExtras();
    if (args_ != null) {
      if (args_.containsKey(INFO_EXTRA)) {
        // The bean is read back as a Serializable, matching how withInfo stores it.
        info = (LuckMoneyObtainInfoBean) args_.getSerializable(INFO_EXTRA);
      }
    }
  }

  @Override
  public void setIntent(Intent newIntent) {
    // Re-reading extras keeps info in step with a replaced intent, but no new fetch is started
    // here.
    super.setIntent(newIntent);
    injectExtras();
  }

  public static class IntentBuilder_
      extends ActivityIntentBuilder<IntentBuilder_> {

    private Fragment fragment;
    private android.support.v4.app.Fragment supportFragment;

    public IntentBuilder_(Context context) {
      super(context, LuckMoneyDetailActivity_.class);
    }

    public IntentBuilder_(Fragment fragment) {
      super(fragment.getActivity(), LuckMoneyDetailActivity_.class);
      this.fragment = fragment;
    }

    public IntentBuilder_(android.support.v4.app.Fragment fragment) {
      super(fragment.getActivity(), LuckMoneyDetailActivity_.class);
      supportFragment = fragment;
    }

    public IntentBuilder_ withInfo(LuckMoneyObtainInfoBean info) {
      // Stores the bean under INFO_EXTRA and returns the builder for chaining.
      return super.extra(INFO_EXTRA, info);
    }

    @Override
    public PostActivityStarter startForResult(int requestCode) {
      // Same launch order as the other builders: support fragment, then framework fragment, then
      // Activity context, and otherwise a plain start without a result.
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
