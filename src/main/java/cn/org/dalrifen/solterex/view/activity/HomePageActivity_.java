/*
 * Subclass of HomePageActivity that reads the uid extra into pageUserId, binds views, routes
 * clicks to btnClick and builds launch intents. injectDependencies registers the listener on this
 * instance's notifier and loads the extra before the parent's onCreate. Setting activity_homepage
 * then fires onViewChanged, which binds seven views, attaches four click listeners and calls
 * initViews. IntentBuilder_ adds withUid to put the page owner's id into the intent.
 */
package cn.org.dalrifen.solterex.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.org.dalrifen.solterex.view.customview.DSTextView;
import cn.org.dalrifen.solterex.view.customview.LoadMoreRecyclerView;

import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class HomePageActivity_
  extends HomePageActivity
  implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener
{

  /**
   * Extra key shared by loadUidExtra and IntentBuilder_.withUid.
   */
  public static final String UID_EXTRA = "uid";
  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
  
  public void onCreate(Bundle savedInstanceState) {
    // Makes the listener registration land on this instance's notifier; the previous notifier is
    // restored after the parent's onCreate.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
    injectDependencies(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
    // Comes after the parent's onCreate and triggers binding, then initViews.
    setContentView(cn.org.dalrifen.solterex.R.layout.activity_homepage);
  }
  
  public <T extends View> T internalFindViewById(int id) {
    // Unchecked cast, so a wrong view type surfaces as ClassCastException at the assignment.
    return (T)findViewById(id);
  }
  
  private void injectDependencies(Bundle savedInstanceState) {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    // Loading the uid here, before views are bound, means pageUserId is already set when initViews
    // creates the presenter.
    this.loadUidExtra();
  }
  
  /**
   * Each overload notifies, so a later setContentView binds the fields again and reruns initViews.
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
  
  public static HomePageActivity_.IntentBuilder_ intent(Context context) {
    return new HomePageActivity_.IntentBuilder_(context);
  }
  
  public static HomePageActivity_.IntentBuilder_ intent(android.app.Fragment fragment) {
    return new HomePageActivity_.IntentBuilder_(fragment);
  }
  
  public static HomePageActivity_.IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
    return new HomePageActivity_.IntentBuilder_(supportFragment);
  }
  
  public void onViewChanged(org.androidannotations.api.view.HasViews hasViews) {
    this.listView = ((LoadMoreRecyclerView) hasViews.internalFindViewById(cn.org.dalrifen.solterex.R.id.prrv_homepage_list));
    this.backButton = ((ImageView) hasViews.internalFindViewById(cn.org.dalrifen.solterex.R.id.iv_homepage_back2));
    this.deleteFriendButton = ((ImageView) hasViews.internalFindViewById(cn.org.dalrifen.solterex.R.id.iv_homepage_delete_friend2));
    this.titleBar = ((RelativeLayout) hasViews.internalFindViewById(cn.org.dalrifen.solterex.R.id.fl_homepage_title));
    this.nameView = ((DSTextView) hasViews.internalFindViewById(cn.org.dalrifen.solterex.R.id.tv_homepage_bar_name));
    // The overlay container is bound under fl_wait_view, the id btnClick matches for tap-to-retry.
    this.contentContainer = ((FrameLayout) hasViews.internalFindViewById(cn.org.dalrifen.solterex.R.id.fl_wait_view));
    this.sendTrendsButton = ((FloatingActionButton) hasViews.internalFindViewById(cn.org.dalrifen.solterex.R.id.fab_send_trends));
    // Each listener hands the tapped view to btnClick, which switches on its id; null checks skip
    // views the layout lacks.
    if (deleteFriendButton!= null) {
      deleteFriendButton.setOnClickListener(new View.OnClickListener() {
        
        public void onClick(View view) {
          HomePageActivity_.this.btnClick(view);
        }
        
      }
      );
    }
    if (backButton!= null) {
      backButton.setOnClickListener(new View.OnClickListener() {
        
        public void onClick(View view) {
          HomePageActivity_.this.btnClick(view);
        }
        
      }
      );
    }
    if (contentContainer!= null) {
      contentContainer.setOnClickListener(new View.OnClickListener() {
        
        public void onClick(View view) {
          HomePageActivity_.this.btnClick(view);
        }
        
      }
      );
    }
    if (sendTrendsButton!= null) {
      sendTrendsButton.setOnClickListener(new View.OnClickListener() {
        
        public void onClick(View view) {
          HomePageActivity_.this.btnClick(view);
        }
        
      }
      );
    }
    // Runs after all fields are assigned so initViews can use them.
    this.initViews();
  }
  
  private void loadUidExtra() {
    // With no extras or no uid key pageUserId keeps its current value, which is 0 on first
    // creation.
    Bundle extras_ = getIntent().getExtras();
    if (extras_!= null) {
      if (extras_.containsKey(UID_EXTRA)) {
        pageUserId = extras_.getLong(UID_EXTRA);
      }
    }
  }
  
  /**
   * Replacing the intent reloads the uid, but the presenter made in initViews still holds the
   * value it was given.
   */
  public void setIntent(Intent newIntent) {
    super.setIntent(newIntent);
    loadUidExtra();
  }
  
  public static class IntentBuilder_
    extends org.androidannotations.api.builder.ActivityIntentBuilder<HomePageActivity_.IntentBuilder_> {
    
    private android.support.v4.app.Fragment supportFragment_;
    private android.app.Fragment fragment_;
    
    public IntentBuilder_(Context context) {
      super(context, HomePageActivity_.class);
    }
    
    public IntentBuilder_(android.app.Fragment fragment) {
      // The fragment's host activity is used as context, so the fragment must be attached.
      super(fragment.getActivity(), HomePageActivity_.class);
      fragment_ = fragment;
    }
    
    public IntentBuilder_(android.support.v4.app.Fragment fragment) {
      super(fragment.getActivity(), HomePageActivity_.class);
      supportFragment_ = fragment;
    }
    
    /**
     * Picks the support fragment, then the platform fragment, then an Activity context through
     * ActivityCompat; any other context falls back to startActivity and no result comes back.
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
    
    /**
     * withUid(42) stores 42 under the uid key, which loadUidExtra reads back into pageUserId.
     */
    public HomePageActivity_.IntentBuilder_ withUid(long uid) {
      return super.extra(UID_EXTRA, uid);
    }
    
  }
}
