/*
 * Sets up the user profile screen and connects its views to the superclass. The screen reads no
 * extras. onCreate registers this activity on its own view-change notifier, runs the superclass
 * onCreate, then sets the base user-info layout. That layout call triggers onViewChanged, which
 * stores twenty views in fields, looks up two more layouts, sends clicks from seventeen of them to
 * one shared handler, and calls afterViews. Callers launch the screen through IntentBuilder_,
 * which only sets the target class and chooses how to start it.
 */
package cn.org.dalrifen.solterex.view.activity;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import cn.org.dalrifen.solterex.view.customview.DSTextView;
import cn.org.dalrifen.solterex.view.customview.ProfileTxtItemView;

import com.facebook.drawee.view.SimpleDraweeView;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class UserInfoActivity_
  extends UserInfoActivity
  implements HasViews, OnViewChangedListener
{
  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    // The instance's notifier is made current only around init_ and super.onCreate, so the
    // registration inside init_ goes to this activity's own notifier; the earlier notifier is
    // restored before the layout is set.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
    init_(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
    // Setting the layout here is what runs onViewChanged, so every view field stays null until
    // this line, including during super.onCreate.
    setContentView(cn.org.dalrifen.solterex.R.layout.act_user_info_base);
  }

  /**
   * The generic cast checks nothing at run time; a view of the wrong type fails with
   * ClassCastException at the caller's cast or assignment instead.
   */
  @Override
  @SuppressWarnings("unchecked")
  public <T extends View> T internalFindViewById(int id) {return (T)findViewById(id);}

  /**
   * Registration goes to whichever notifier is current at the time of the call, so this must run
   * only while onCreate has installed the instance's own notifier.
   */
  private void init_(Bundle savedInstanceState) {OnViewChangedNotifier.registerOnViewChangedListener(this);}

  /**
   * Each overload notifies after the superclass has set the content, so any later content change
   * rebinds every field and runs afterViews again.
   */
  @Override
  public void setContentView(int layoutResID){super.setContentView(layoutResID);this.onViewChangedNotifier_.notifyViewChanged(this);}

  @Override
  public void setContentView(View view, ViewGroup.LayoutParams params) {super.setContentView(view, params);this.onViewChangedNotifier_.notifyViewChanged(this);}

  @Override
  public void setContentView(View view){super.setContentView(view);this.onViewChangedNotifier_.notifyViewChanged(this);}

  public static IntentBuilder_ intent(Context context){return new IntentBuilder_(context);}

  /**
   * The fragment overloads take their context from the fragment's activity, so the fragment must
   * already be attached when the builder is created.
   */
  public static IntentBuilder_ intent(Fragment fragment){return new IntentBuilder_(fragment);}

  public static IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment){return new IntentBuilder_(supportFragment);}

  @Override
  public void onViewChanged(HasViews hasViews)
  {
    // A lookup returns null when the layout has no view with that id, and the field is then left
    // null; the checks below skip such views instead of failing.
    this.backButton = ((ImageButton)hasViews.internalFindViewById(cn.org.dalrifen.solterex.R.id.bt_back));
    this.titleView = ((DSTextView)hasViews.internalFindViewById(cn.org.dalrifen.solterex.R.id.tv_title));
    this.headPhotoView = ((SimpleDraweeView)hasViews.internalFindViewById(cn.org.dalrifen.solterex.R.id.iv_head_photo));
    this.nickNameItem = ((ProfileTxtItemView)hasViews.internalFindViewById(cn.org.dalrifen.solterex.R.id.item_nickName));
    this.goodAtItem = ((ProfileTxtItemView)hasViews.internalFindViewById(cn.org.dalrifen.solterex.R.id.item_good_at));
    this.realNameIcon = ((ImageView)hasViews.internalFindViewById(cn.org.dalrifen.solterex.R.id.iv_real_name));
    this.failReasonView = ((DSTextView)hasViews.internalFindViewById(cn.org.dalrifen.solterex.R.id.tv_profile_fail_reason));
    this.identityItem = ((ProfileTxtItemView)hasViews.internalFindViewById(cn.org.dalrifen.solterex.R.id.item_identity));
    this.nameItem = ((ProfileTxtItemView)hasViews.internalFindViewById(cn.org.dalrifen.solterex.R.id.item_name));
    this.sexItem = ((ProfileTxtItemView)hasViews.internalFindViewById(cn.org.dalrifen.solterex.R.id.item_sex));
    this.educationItem = ((ProfileTxtItemView)hasViews.internalFindViewById(cn.org.dalrifen.solterex.R.id.item_education));
    this.birthItem = ((ProfileTxtItemView)hasViews.internalFindViewById(cn.org.dalrifen.solterex.R.id.item_birth));
    this.hospitalItem = ((ProfileTxtItemView)hasViews.internalFindViewById(cn.org.dalrifen.solterex.R.id.item_hospital));
    this.departmentItem = ((ProfileTxtItemView)hasViews.internalFindViewById(cn.org.dalrifen.solterex.R.id.item_department));
    this.userTitleItem = ((ProfileTxtItemView)hasViews.internalFindViewById(cn.org.dalrifen.solterex.R.id.item_user_title));
    this.userMajorItem = ((ProfileTxtItemView)hasViews.internalFindViewById(cn.org.dalrifen.solterex.R.id.item_user_major));
    this.phoneItem = ((ProfileTxtItemView)hasViews.internalFindViewById(cn.org.dalrifen.solterex.R.id.item_phone));
    this.emailItem = ((ProfileTxtItemView)hasViews.internalFindViewById(cn.org.dalrifen.solterex.R.id.item_email));
    // The field encounterItem is bound to the id item_encounce as spelled in the layout resources;
    // changing either name alone breaks the lookup.
    this.encounterItem = ((ProfileTxtItemView)hasViews.internalFindViewById(cn.org.dalrifen.solterex.R.id.item_encounce));
    this.goodsAddressItem = ((ProfileTxtItemView)hasViews.internalFindViewById(cn.org.dalrifen.solterex.R.id.item_goods_address));
    // These two layouts are kept only as locals because they are needed just to receive clicks,
    // not to be read later.
    View headPhotoLayout = hasViews.internalFindViewById(cn.org.dalrifen.solterex.R.id.rl_head_photo);
    View realNameLayout = hasViews.internalFindViewById(cn.org.dalrifen.solterex.R.id.rl_real_name);
    // All seventeen listeners forward to the same onViewsClicked, which has to tell the source
    // apart by the view passed in. titleView, headPhotoView, realNameIcon, failReasonView and
    // phoneItem are bound but get no listener.
    if (this.backButton != null)
      this.backButton.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {UserInfoActivity_.this.onViewsClicked(view);}
      });
    if (this.nickNameItem != null)
      this.nickNameItem.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {UserInfoActivity_.this.onViewsClicked(view);}
      });
    if (this.nameItem != null)
      this.nameItem.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {UserInfoActivity_.this.onViewsClicked(view);}
      });
    // headPhotoLayout, not the SimpleDraweeView inside it, takes the click, so the whole photo row
    // responds.
    if (headPhotoLayout != null)
      headPhotoLayout.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {UserInfoActivity_.this.onViewsClicked(view);}
      });
    if (this.sexItem != null)
      this.sexItem.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {UserInfoActivity_.this.onViewsClicked(view);}
      });
    if (this.hospitalItem != null)
      this.hospitalItem.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {UserInfoActivity_.this.onViewsClicked(view);}
      });
    if (this.departmentItem != null)
      this.departmentItem.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {UserInfoActivity_.this.onViewsClicked(view);}
      });
    if (this.userTitleItem != null)
      this.userTitleItem.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {UserInfoActivity_.this.onViewsClicked(view);}
      });
    // In the same way the real-name row layout takes the click rather than realNameIcon.
    if (realNameLayout != null)
      realNameLayout.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {UserInfoActivity_.this.onViewsClicked(view);}
      });
    if (this.emailItem != null)
      this.emailItem.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {UserInfoActivity_.this.onViewsClicked(view);}
      });
    if (this.userMajorItem != null)
      this.userMajorItem.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {UserInfoActivity_.this.onViewsClicked(view);}
      });
    if (this.identityItem != null)
      this.identityItem.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {UserInfoActivity_.this.onViewsClicked(view);}
      });
    if (this.educationItem != null)
      this.educationItem.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {UserInfoActivity_.this.onViewsClicked(view);}
      });
    if (this.birthItem != null)
      this.birthItem.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {UserInfoActivity_.this.onViewsClicked(view);}
      });
    if (this.goodAtItem != null)
      this.goodAtItem.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {UserInfoActivity_.this.onViewsClicked(view);}
      });
    if (this.encounterItem != null)
      this.encounterItem.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {UserInfoActivity_.this.onViewsClicked(view);}
      });
    if (this.goodsAddressItem != null)
      this.goodsAddressItem.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {UserInfoActivity_.this.onViewsClicked(view);}
      });
    // afterViews runs last, after every field is bound and every listener attached, so it may read
    // any of them, though a field can still be null if its id is absent.
    afterViews();
  }

  public static class IntentBuilder_ extends ActivityIntentBuilder<IntentBuilder_>
  {
    private Fragment fragment;
    private android.support.v4.app.Fragment supportFragment;

    public IntentBuilder_(Context context)
    {
      super(context, UserInfoActivity_.class);
    }

    public IntentBuilder_(Fragment fragment)
    {
      super(fragment.getActivity(), UserInfoActivity_.class);
      this.fragment = fragment;
    }

    public IntentBuilder_(android.support.v4.app.Fragment supportFragment)
    {
      super(supportFragment.getActivity(), UserInfoActivity_.class);
      this.supportFragment = supportFragment;
    }

    /**
     * Launch order is support fragment, platform fragment, Activity context, then plain Context.
     * Only the platform fragment and Activity paths pass lastOptions along with requestCode. In
     * the last path requestCode is unused, since startActivity returns no result.
     */
    @Override
    public PostActivityStarter startForResult(int requestCode)
    {
      if (this.supportFragment != null)
      {
        this.supportFragment.startActivityForResult(this.intent, requestCode);
      }
      else if (this.fragment != null)
      {
        this.fragment.startActivityForResult(this.intent, requestCode, this.lastOptions);
      }
      else if ((context instanceof Activity))
      {
        ActivityCompat.startActivityForResult((Activity)context, this.intent, requestCode, this.lastOptions);
      }
      else
      {
        context.startActivity(this.intent, this.lastOptions);
      }
      // The returned starter wraps the builder's context, which for the fragment constructors is
      // the fragment's activity.
      return new PostActivityStarter(context);
    }
  }
}
