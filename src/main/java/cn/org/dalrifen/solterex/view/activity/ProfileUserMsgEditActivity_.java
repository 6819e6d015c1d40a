/*
 * Wraps the profile-edit screen so its inherited fields are filled before the base class runs.
 * onCreate registers this activity with its own view-change notifier, copies intent extras into
 * the fields, lets the base onCreate run, then inflates the layout. Each setContentView override
 * fires the notifier, which calls onViewChanged to look up views, attach the click and text
 * listeners and finally call initViews. The nested IntentBuilder_ writes the same extra keys that
 * injectExtras_ reads, and starts the screen from a context or a fragment.
 */
package cn.org.dalrifen.solterex.view.activity;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.view.customview.BaseTitleView;
import cn.org.dalrifen.solterex.view.customview.DSTextView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ProfileUserMsgEditActivity_
  extends ProfileUserMsgEditActivity
  implements HasViews, OnViewChangedListener
{
  /**
   * injectExtras_ and IntentBuilder_ repeat these literal keys instead of using the constants, so
   * changing a constant alone would break the match with what is written and read.
   */
  public static final String EDIT_HINT_EXTRA = "请输入";
  public static final String EDIT_LEN_EXTRA = "输入字符长度";
  public static final String EDIT_PROP_EXTRA = "修改属性";
  public static final String EDIT_TITLE_EXTRA = "修改个人资料";
  public static final String EDIT_VALUE_EXTRA = "请填写个人信息";
  public static final String HINT_TIPS_EXTRA = "HINT_TIPS";
  public static final String MIN_EDIT_LEN_EXTRA = "最小字符长度";
  public static final String TITLE_EXTRA = "titleName";
  /**
   * Per-instance notifier: onCreate makes it current only long enough for init_ to register on it,
   * and every setContentView override fires it.
   */
  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  /**
   * Must run while onViewChangedNotifier_ is current, because registerOnViewChangedListener
   * attaches to whichever notifier is current; paramBundle is not used.
   */
  private void init_(Bundle paramBundle)
  {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    injectExtras_();
  }

  private void injectExtras_()
  {
    Bundle localBundle = getIntent().getExtras();
    if (localBundle != null)
    {
      // A field is overwritten only when its key is present, so a missing key keeps the field's
      // existing value; for the two int keys, containsKey keeps getInt's default of 0 from
      // replacing it.
      if (localBundle.containsKey("修改属性"))
        this.editProp = localBundle.getString("修改属性");
      if (localBundle.containsKey("请填写个人信息"))
        this.editValue = localBundle.getString("请填写个人信息");
      if (localBundle.containsKey("修改个人资料"))
        this.editTitle = localBundle.getString("修改个人资料");
      if (localBundle.containsKey("请输入"))
        this.editHint = localBundle.getString("请输入");
      if (localBundle.containsKey("HINT_TIPS"))
        this.hintTips = localBundle.getString("HINT_TIPS");
      if (localBundle.containsKey("输入字符长度"))
        this.editLen = localBundle.getInt("输入字符长度");
      if (localBundle.containsKey("最小字符长度"))
        this.minEditLen = localBundle.getInt("最小字符长度");
      if (localBundle.containsKey("titleName"))
        this.title = localBundle.getString("titleName");
    }
  }

  public static IntentBuilder_ intent(Context paramContext)
  {
    return new IntentBuilder_(paramContext);
  }

  @Override
  public <T extends View> T internalFindViewById(int paramInt)
  {
    return findViewById(paramInt);
  }

  @Override
  public void onCreate(Bundle paramBundle)
  {
    // Keep the previous notifier so it can be put back once super.onCreate returns, and later
    // registrations do not land on this activity's notifier.
    OnViewChangedNotifier localOnViewChangedNotifier = OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
    // Extras are injected before super.onCreate so the base onCreate already sees editProp,
    // editLen and the rest, though no view is bound yet.
    init_(paramBundle);
    super.onCreate(paramBundle);
    OnViewChangedNotifier.replaceNotifier(localOnViewChangedNotifier);
    // Inflating goes through the overridden setContentView, which fires onViewChanged; view fields
    // are therefore null throughout the base onCreate.
    setContentView(R.layout.activity_profile_usermsg_edit);
  }

  @Override
  public void onViewChanged(HasViews paramHasViews)
  {
    this.titleBar = ((BaseTitleView)paramHasViews.internalFindViewById(R.id.title_bar));
    this.editText = ((EditText)paramHasViews.internalFindViewById(R.id.et_edit));
    this.clearView = ((ImageView)paramHasViews.internalFindViewById(R.id.img_clear));
    this.hintView = ((DSTextView)paramHasViews.internalFindViewById(R.id.tv_hint));
    this.saveButton = ((TextView)paramHasViews.internalFindViewById(R.id.btn_save));
    this.changeNumView = ((TextView)paramHasViews.internalFindViewById(R.id.tv_change_num));
    // findViewById returns null for an id absent from the layout, hence the checks. Clear and save
    // both hand the clicked view to btnClick, which must tell them apart; the analytics click is
    // recorded only after btnClick returns normally.
    if (this.clearView != null)
      this.clearView.setOnClickListener(new View.OnClickListener()
      {
        @Override
        @SensorsDataInstrumented
        public void onClick(View paramView)
        {
          ProfileUserMsgEditActivity_.this.btnClick(paramView);
          SensorsDataAutoTrackHelper.trackViewOnClick(paramView);
        }
      });
    if (this.saveButton != null)
      this.saveButton.setOnClickListener(new View.OnClickListener()
      {
        @Override
        @SensorsDataInstrumented
        public void onClick(View paramView)
        {
          ProfileUserMsgEditActivity_.this.btnClick(paramView);
          SensorsDataAutoTrackHelper.trackViewOnClick(paramView);
        }
      });
    // et_edit is looked up again only to attach the watcher; afterTextChanged forwards the final
    // Editable to et_edit on every edit, and the other two callbacks do nothing.
    TextView localTextView = (TextView)paramHasViews.internalFindViewById(R.id.et_edit);
    if (localTextView != null)
      localTextView.addTextChangedListener(new TextWatcher()
      {
        @Override
        public void afterTextChanged(Editable paramEditable)
        {
          ProfileUserMsgEditActivity_.this.et_edit(paramEditable);
        }

        @Override
        public void beforeTextChanged(CharSequence paramCharSequence, int paramInt1, int paramInt2, int paramInt3)
        {
        }

        @Override
        public void onTextChanged(CharSequence paramCharSequence, int paramInt1, int paramInt2, int paramInt3)
        {
        }
      });
    initViews();
  }

  @Override
  public void setContentView(int paramInt)
  {
    super.setContentView(paramInt);
    this.onViewChangedNotifier_.notifyViewChanged(this);
  }

  @Override
  public void setIntent(Intent paramIntent)
  {
    // A later intent refreshes the fields, but views are not rebound and initViews does not run
    // again.
    super.setIntent(paramIntent);
    injectExtras_();
  }

  public static IntentBuilder_ intent(Fragment paramFragment)
  {
    return new IntentBuilder_(paramFragment);
  }

  public static IntentBuilder_ intent(androidx.fragment.app.Fragment paramFragment)
  {
    return new IntentBuilder_(paramFragment);
  }

  @Override
  public void setContentView(View paramView, ViewGroup.LayoutParams paramLayoutParams)
  {
    super.setContentView(paramView, paramLayoutParams);
    this.onViewChangedNotifier_.notifyViewChanged(this);
  }

  @Override
  public void setContentView(View paramView)
  {
    super.setContentView(paramView);
    this.onViewChangedNotifier_.notifyViewChanged(this);
  }

  /**
   * Each setter stores one extra and returns the builder for chaining; the fragment constructors
   * use the fragment's activity as context and keep the fragment to launch through.
   */
  public static class IntentBuilder_ extends ActivityIntentBuilder<IntentBuilder_>
  {
    private Fragment fragment_;
    private androidx.fragment.app.Fragment supportFragment_;

    public IntentBuilder_(Context paramContext)
    {
      super(paramContext, ProfileUserMsgEditActivity_.class);
    }

    public IntentBuilder_(android.app.Fragment paramFragment)
    {
      super(paramFragment.getActivity(), ProfileUserMsgEditActivity_.class);
      this.fragment_ = paramFragment;
    }

    public IntentBuilder_(androidx.fragment.app.Fragment paramFragment)
    {
      super(paramFragment.getActivity(), ProfileUserMsgEditActivity_.class);
      this.supportFragment_ = paramFragment;
    }

    public IntentBuilder_ editHint(String paramString)
    {
      return super.extra("请输入", paramString);
    }

    public IntentBuilder_ editLen(int paramInt)
    {
      return super.extra("输入字符长度", paramInt);
    }

    public IntentBuilder_ editProp(String paramString)
    {
      return super.extra("修改属性", paramString);
    }

    public IntentBuilder_ editTitle(String paramString)
    {
      return super.extra("修改个人资料", paramString);
    }

    public IntentBuilder_ editValue(String paramString)
    {
      return super.extra("请填写个人信息", paramString);
    }

    public IntentBuilder_ hintTips(String paramString)
    {
      return super.extra("HINT_TIPS", paramString);
    }

    public IntentBuilder_ minEditLen(int paramInt)
    {
      return super.extra("最小字符长度", paramInt);
    }

    @Override
    public PostActivityStarter startForResult(int paramInt)
    {
      // Launcher priority: support fragment, platform fragment, Activity context, then plain
      // context. The support-fragment call passes no options, and the last branch drops the
      // request code; for example, a builder made from a non-Activity context with code 5 starts
      // the screen, but code 5 never reaches onActivityResult.
      if (this.supportFragment_ != null)
      {
        this.supportFragment_.startActivityForResult(this.intent, paramInt);
      }
      else if (this.fragment_ != null)
      {
        this.fragment_.startActivityForResult(this.intent, paramInt, this.lastOptions);
      }
      else if ((this.context instanceof Activity))
      {
        Activity localActivity = (Activity)this.context;
        ActivityCompat.startActivityForResult(localActivity, this.intent, paramInt, this.lastOptions);
      }
      else
      {
        this.context.startActivity(this.intent, this.lastOptions);
      }
      return new PostActivityStarter(this.context);
    }

    public IntentBuilder_ title(String paramString)
    {
      return super.extra("titleName", paramString);
    }
  }
}
