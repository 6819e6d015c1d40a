/*
 * Subclass of HelpActivity that binds its annotated views, attaches click handlers and builds
 * launch intents. onCreate keeps this instance's notifier in place while the parent's onCreate
 * runs, then sets act_help_base. That call and every other setContentView fire the notifier into
 * onViewChanged, which fills the five view fields, routes back taps to onBackClicked and
 * right-button taps to onFeedbackClicked, and finally calls setupViews. IntentBuilder_ starts the
 * activity from a Context or a fragment.
 */
package cn.org.dalrifen.solterex.view.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;

import cn.org.dalrifen.solterex.view.customview.DSTextView;
import cn.org.dalrifen.solterex.view.customview.DSWebView;

import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class HelpActivity_
  extends HelpActivity
  implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener
{

  /**
   * Per-instance notifier; only this activity is registered on it, so notifying it reaches this
   * object's onViewChanged.
   */
  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
  
  public void onCreate(Bundle savedInstanceState) {
    // Swapping in this instance's notifier makes registerOnViewChangedListener attach to it; the
    // previous notifier is restored right after the parent's onCreate.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
    injectDependencies(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
    // Must come after the parent's onCreate; it triggers binding and then setupViews, which
    // dereferences webView and titleView and would throw if their ids were missing from the
    // layout.
    setContentView(cn.org.dalrifen.solterex.R.layout.act_help_base);
  }
  
  public <T extends View> T internalFindViewById(int id) {
    // Unchecked cast, so a wrong view type shows up as ClassCastException where the result is
    // assigned.
    return (T)findViewById(id);
  }
  
  private void injectDependencies(Bundle savedInstanceState) {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
  }
  
  /**
   * Each overload notifies, so any later setContentView binds the fields again and runs setupViews
   * again, reloading the page.
   */
  public void setContentView(int layoutResID) {
    super.setContentView(layoutResID);
    this.onViewChangedNotifier_.notifyViewChanged(this);
  }
  
  public void setContentView(View view, ViewGroup.LayoutParams params) {
    super.setContentView(view, params);
    this.onViewChangedNotifier_.notifyViewChanged(this);
  }
  
  public void setContentView(View view) {
    super.setContentView(view);
    this.onViewChangedNotifier_.notifyViewChanged(this);
  }
  
  public static HelpActivity_.IntentBuilder_ intent(Context context) {
    return new HelpActivity_.IntentBuilder_(context);
  }
  
  public static HelpActivity_.IntentBuilder_ intent(android.app.Fragment fragment) {
    return new HelpActivity_.IntentBuilder_(fragment);
  }
  
  public static HelpActivity_.IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
    return new HelpActivity_.IntentBuilder_(supportFragment);
  }
  
  public void onViewChanged(org.androidannotations.api.view.HasViews hasViews) {
    this.titleView = ((DSTextView) hasViews.internalFindViewById(cn.org.dalrifen.solterex.R.id.tv_title));
    this.rightButton = ((DSTextView) hasViews.internalFindViewById(cn.org.dalrifen.solterex.R.id.tv_right_btn));
    this.feedbackButton = ((Button) hasViews.internalFindViewById(cn.org.dalrifen.solterex.R.id.bt_feedback));
    this.backButton = ((ImageButton) hasViews.internalFindViewById(cn.org.dalrifen.solterex.R.id.bt_back));
    this.webView = ((DSWebView) hasViews.internalFindViewById(cn.org.dalrifen.solterex.R.id.wv_view));
    // Each listener is attached only if the lookup found the view, so a layout lacking the id
    // simply has no handler.
    if (backButton!= null) {
      backButton.setOnClickListener(new View.OnClickListener() {
        
        public void onClick(View view) {
          HelpActivity_.this.onBackClicked();
        }
        
      }
      );
    }
    if (rightButton!= null) {
      rightButton.setOnClickListener(new View.OnClickListener() {
        
        public void onClick(View view) {
          HelpActivity_.this.onFeedbackClicked();
        }
        
      }
      );
    }
    // Called after every field is assigned so setupViews can use them.
    this.setupViews();
  }
  
  public static class IntentBuilder_
    extends org.androidannotations.api.builder.ActivityIntentBuilder<HelpActivity_.IntentBuilder_> {
    
    private android.support.v4.app.Fragment supportFragment_;
    private android.app.Fragment fragment_;
    
    public IntentBuilder_(Context context) {
      super(context, HelpActivity_.class);
    }
    
    public IntentBuilder_(android.app.Fragment fragment) {
      // The fragment's host activity becomes the context, so the fragment must be attached when
      // this runs.
      super(fragment.getActivity(), HelpActivity_.class);
      fragment_ = fragment;
    }
    
    public IntentBuilder_(android.support.v4.app.Fragment fragment) {
      super(fragment.getActivity(), HelpActivity_.class);
      supportFragment_ = fragment;
    }
    
    /**
     * Tries the support fragment, then the platform fragment, then an Activity context through
     * ActivityCompat; a non-Activity context can't receive results, so startActivity is used and
     * requestCode is ignored.
     */
    @Override
    public PostActivityStarter startForResult(int requestCode) {
      if (supportFragment_!= null) {
        supportFragment_.startActivityForResult(intent, requestCode);
      } else {
        if (fragment_!= null) {
          fragment_.startActivityForResult(intent, requestCode, lastOptions);
        } else {
          if (context instanceof Activity) {
            android.support.v4.app.ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
          } else {
            context.startActivity(intent, lastOptions);
          }
        }
      }
      return new PostActivityStarter(context);
    }
  }
}
