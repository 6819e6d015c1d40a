/*
 * Launches and sets up the screen that shows a PPT upload result. Callers build the launch intent
 * with IntentBuilder_, which stores a subject bean, a PPT bean and a from-create flag as extras.
 * onCreate copies those extras into the superclass fields before the superclass onCreate runs,
 * then sets the layout. Setting any content view notifies this activity, so onViewChanged binds
 * the container frame and then calls afterViews.
 */
package cn.org.dalrifen.solterex.view.activity;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.engine.bean.PPTInfoBean;
import cn.org.dalrifen.solterex.engine.bean.SubjectInfoBean;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class UploadPPTResultActivity_
  extends UploadPPTResultActivity
  implements HasViews, OnViewChangedListener
{
  public static final String M_IS_FROM_CREATE_EXTRA = "mIsFromCreate";
  public static final String M_PPT_INFO_BEAN_EXTRA = "mPPTInfoBean";
  public static final String M_SUBJECT_INFO_BEAN_EXTRA = "mSubjectInfoBean";
  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    // The instance's own notifier is made current only while init_ and super.onCreate run, so the
    // registration inside init_ attaches this activity to that notifier; the previous notifier is
    // put back right after.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
    init_(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
    // This call fires onViewChanged through the overridden setContentView, and it comes after
    // super.onCreate, so afterViews sees fields already filled from the extras.
    setContentView(R.layout.act_upload_ppt_result);
  }

  @Override
  @SuppressWarnings("unchecked")
  public <T extends View> T internalFindViewById(int id) {return (T)findViewById(id);}

  private void init_(Bundle savedInstanceState)
  {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    loadExtras();
  }

  @Override
  public void setContentView(int layoutResID){super.setContentView(layoutResID);this.onViewChangedNotifier_.notifyViewChanged(this);}

  @Override
  public void setContentView(View view, ViewGroup.LayoutParams params) {super.setContentView(view, params);this.onViewChangedNotifier_.notifyViewChanged(this);}

  @Override
  public void setContentView(View view){super.setContentView(view);this.onViewChangedNotifier_.notifyViewChanged(this);}

  public static IntentBuilder_ intent(Context context){return new IntentBuilder_(context);}

  public static IntentBuilder_ intent(Fragment fragment){return new IntentBuilder_(fragment);}

  public static IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment){return new IntentBuilder_(supportFragment);}

  @Override
  public void onViewChanged(HasViews hasViews){this.container = ((FrameLayout)hasViews.internalFindViewById(R.id.fl_container));afterViews();}

  private void loadExtras()
  {
    // With no extras bundle all three fields keep their current values; each key is checked on its
    // own, so an intent that carries only some of the extras sets only those fields.
    Bundle extras = getIntent().getExtras();
    if (extras != null) {
      if (extras.containsKey("mSubjectInfoBean"))
        this.subjectInfo = ((SubjectInfoBean)extras.getParcelable("mSubjectInfoBean"));
      if (extras.containsKey("mPPTInfoBean"))
        this.pptInfo = ((PPTInfoBean)extras.getParcelable("mPPTInfoBean"));
      if (extras.containsKey("mIsFromCreate"))
        this.fromCreate = extras.getBoolean("mIsFromCreate");
    }
  }

  @Override
  public void setIntent(Intent intent)
  {
    super.setIntent(intent);
    // Extras are read again for every new intent, so the fields follow the latest one; keys absent
    // from it leave the older values in place.
    loadExtras();
  }

  public static class IntentBuilder_ extends ActivityIntentBuilder<IntentBuilder_>
  {
    private Fragment fragment;
    private android.support.v4.app.Fragment supportFragment;

    public IntentBuilder_(Context context)
    {
      super(context, UploadPPTResultActivity_.class);
    }

    public IntentBuilder_(Fragment fragment)
    {
      super(fragment.getActivity(), UploadPPTResultActivity_.class);
      this.fragment = fragment;
    }

    public IntentBuilder_(android.support.v4.app.Fragment supportFragment)
    {
      super(supportFragment.getActivity(), UploadPPTResultActivity_.class);
      this.supportFragment = supportFragment;
    }

    /**
     * The launcher is chosen in a fixed order: support fragment, platform fragment, Activity
     * context, then any other Context. The support fragment path leaves out lastOptions, and the
     * plain Context path calls startActivity, so requestCode is dropped there and no result comes
     * back.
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
      return new PostActivityStarter(context);
    }

    public IntentBuilder_ subjectInfo(SubjectInfoBean subjectInfo)
    {
      // Keys written here must match those read in loadExtras and the *_EXTRA constants; a key
      // that differs would leave the field unset on the receiving side.
      return super.extra("mSubjectInfoBean", subjectInfo);
    }

    public IntentBuilder_ pptInfo(PPTInfoBean pptInfo)
    {
      return super.extra("mPPTInfoBean", pptInfo);
    }

    public IntentBuilder_ fromCreate(boolean fromCreate)
    {
      return super.extra("mIsFromCreate", fromCreate);
    }
  }
}
