/*
 * Subclass of GroupMemberEditActivity that binds its views, hooks up clicks and builds launch
 * intents. onCreate puts this instance's notifier in place, registers itself as listener, runs the
 * parent's onCreate, restores the previous notifier and then sets the act_group_member_edit
 * layout. Each setContentView overload fires the notifier, which calls onViewChanged to look up
 * the title, right button and list views, send clicks to onViewClicked and run initViews.
 * IntentBuilder_ starts the activity from a Context or from either kind of fragment.
 */
package cn.org.dalrifen.solterex.view.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import cn.org.dalrifen.solterex.view.customview.DSTextView;

import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class GroupMemberEditActivity_
  extends GroupMemberEditActivity
  implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener
{

  /**
   * Per-instance notifier with only this activity registered on it, so notifyViewChanged calls
   * back into this object's onViewChanged.
   */
  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
  
  public void onCreate(Bundle savedInstanceState) {
    // Installing this instance's notifier first makes the registration in injectDependencies land
    // on it rather than on whichever notifier was current; the old one is put back once the
    // parent's onCreate returns.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
    injectDependencies(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
    // Called after the parent's onCreate, so view binding and initViews run only once parent setup
    // has finished.
    setContentView(cn.org.dalrifen.solterex.R.layout.act_group_member_edit);
  }
  
  public <T extends View> T internalFindViewById(int id) {
    // Unchecked cast: a mismatched view type fails with ClassCastException at the caller's
    // assignment, not here.
    return (T)findViewById(id);
  }
  
  private void injectDependencies(Bundle savedInstanceState) {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
  }
  
  /**
   * Every setContentView overload notifies, so any later layout change binds the fields again and
   * runs initViews again.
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
  
  public static GroupMemberEditActivity_.IntentBuilder_ intent(Context context) {
    return new GroupMemberEditActivity_.IntentBuilder_(context);
  }
  
  public static GroupMemberEditActivity_.IntentBuilder_ intent(android.app.Fragment fragment) {
    return new GroupMemberEditActivity_.IntentBuilder_(fragment);
  }
  
  public static GroupMemberEditActivity_.IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
    return new GroupMemberEditActivity_.IntentBuilder_(supportFragment);
  }
  
  public void onViewChanged(org.androidannotations.api.view.HasViews hasViews) {
    this.titleView = ((DSTextView) hasViews.internalFindViewById(cn.org.dalrifen.solterex.R.id.tv_title));
    this.rightButton = ((DSTextView) hasViews.internalFindViewById(cn.org.dalrifen.solterex.R.id.tv_right_btn));
    this.recyclerView = ((RecyclerView) hasViews.internalFindViewById(cn.org.dalrifen.solterex.R.id.rv_list));
    // The back view is looked up only to attach a listener and is not kept in a field; it and the
    // right button both go to onViewClicked, which tells them apart by the view passed in.
    View view_bt_back = hasViews.internalFindViewById(cn.org.dalrifen.solterex.R.id.bt_back);
    // The null check lets a layout without this id skip the listener instead of throwing.
    if (rightButton != null) {
      rightButton.setOnClickListener(new View.OnClickListener() {
        
        public void onClick(View view) {
          GroupMemberEditActivity_.this.onViewClicked(view);
        }
        
      });
    }
    if (view_bt_back != null) {
      view_bt_back.setOnClickListener(new View.OnClickListener() {
        
        public void onClick(View view) {
          GroupMemberEditActivity_.this.onViewClicked(view);
        }
        
      });
    }
    // Runs last, after every field is assigned, so initViews can use them.
    this.initViews();
  }
  
  public static class IntentBuilder_
    extends org.androidannotations.api.builder.ActivityIntentBuilder<GroupMemberEditActivity_.IntentBuilder_> {
    
    private android.support.v4.app.Fragment supportFragment_;
    private android.app.Fragment fragment_;
    
    public IntentBuilder_(Context context) {
      super(context, GroupMemberEditActivity_.class);
    }
    
    public IntentBuilder_(android.app.Fragment fragment) {
      // The fragment's host activity serves as the context, so the fragment must be attached when
      // the builder is created.
      super(fragment.getActivity(), GroupMemberEditActivity_.class);
      fragment_ = fragment;
    }
    
    public IntentBuilder_(android.support.v4.app.Fragment fragment) {
      super(fragment.getActivity(), GroupMemberEditActivity_.class);
      supportFragment_ = fragment;
    }
    
    /**
     * Starts from the most specific source: support fragment, then platform fragment, then an
     * Activity context through ActivityCompat; a plain Context has no result channel, so it falls
     * back to startActivity and the request code is dropped.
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
