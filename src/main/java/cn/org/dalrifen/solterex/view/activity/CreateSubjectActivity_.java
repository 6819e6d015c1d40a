/*
 * Builds the subject creation screen on top of CreateSubjectActivity and gives callers an intent
 * builder that starts it. onCreate runs in the same order as the studio screen: the notifier is
 * swapped in, then extras are loaded, super.onCreate runs, the notifier is restored and the
 * act_create_studio_subject layout is set. Setting the layout calls onViewChanged, which binds
 * fourteen views, gives twelve of them click handlers and ends with afterViews. Three extras are
 * passed through the builder: a PPTInfoBean, a SubjectInfoBean and a studio id. A member list
 * comes back through onActivityResult when the request code is 5.
 */
package cn.org.dalrifen.solterex.view.activity;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import cn.org.dalrifen.solterex.engine.bean.PPTInfoBean;
import cn.org.dalrifen.solterex.engine.bean.SubjectInfoBean;
import cn.org.dalrifen.solterex.view.customview.DSButton;
import cn.org.dalrifen.solterex.view.customview.RowView;
import cn.org.dalrifen.solterex.view.customview.TitleBarView;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;

import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CreateSubjectActivity_ extends CreateSubjectActivity implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener {

    /**
     * Each key constant here matches a literal used in loadExtras, in onActivityResult or in the
     * builder setters.
     */
    public final static String M_PPT_INFO_BEAN_EXTRA = "mPPTInfoBean";
    public final static String M_BEAN_EXTRA = "mBean";
    public final static String M_STUDIO_ID_EXTRA = "mStudioId";
    /**
     * Key for the serializable participant list that onActivityResult reads from a returned
     * intent.
     */
    public final static String EXTRA_KEY_EXTRA = "extra_key";
    private final OnViewChangedNotifier viewNotifier = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes this activity's notifier current so that initOnCreate registers with it and not
        // with another screen's.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewNotifier);
        // Called before super.onCreate, so mPPTInfoBean, mBean and mStudioId are already set when
        // the superclass onCreate runs.
        initOnCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Triggers onViewChanged through the overridden setContentView below.
        setContentView(cn.org.dalrifen.solterex.R.layout.act_create_studio_subject);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast: a wrong view type shows up as ClassCastException in onViewChanged, and a
        // missing id gives null.
        return (T)findViewById(id);
    }

    private void initOnCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        loadExtras();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Rebinds every view field and listener each time a layout is set.
        viewNotifier.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewNotifier.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewNotifier.notifyViewChanged(this);
    }

    /**
     * Returns a builder for setPptInfoBean, setSubjectBean and setStudioId before starting the
     * screen.
     */
    public static IntentBuilder_ intent(android.content.Context context) {
        return new IntentBuilder_(context);
    }

    public static IntentBuilder_ intent(android.app.Fragment supportFragment) {
        return new IntentBuilder_(supportFragment);
    }

    public static IntentBuilder_ intent(android.support.v4.app.Fragment fragment) {
        return new IntentBuilder_(fragment);
    }

    @Override
    public void onViewChanged(org.androidannotations.api.view.HasViews hasViews) {
        // Any lookup may return null when the layout lacks the id; each listener is attached only
        // after a null check.
        titleBar = ((cn.org.dalrifen.solterex.view.customview.TitleBarView) hasViews.internalFindViewById(cn.org.dalrifen.solterex.R.id.titleBar));
        rowSubjectTitle = ((RowView) hasViews.internalFindViewById(cn.org.dalrifen.solterex.R.id.row_subject_title));
        rowTopicStartDate = ((RowView) hasViews.internalFindViewById(cn.org.dalrifen.solterex.R.id.row_topic_start_date));
        rowTopicStartTime = ((RowView) hasViews.internalFindViewById(cn.org.dalrifen.solterex.R.id.row_topic_start_time));
        rowTopicType = ((RowView) hasViews.internalFindViewById(cn.org.dalrifen.solterex.R.id.row_topic_type));
        rowChannelType = ((RowView) hasViews.internalFindViewById(cn.org.dalrifen.solterex.R.id.row_channel_type));
        rowTopicGuest = ((RowView) hasViews.internalFindViewById(cn.org.dalrifen.solterex.R.id.row_topic_guest));
        rowTopicIntro = ((RowView) hasViews.internalFindViewById(cn.org.dalrifen.solterex.R.id.row_topic_intro));
        rowSubjectFee = ((RowView) hasViews.internalFindViewById(cn.org.dalrifen.solterex.R.id.row_subject_fee));
        rowSubjectMember = ((RowView) hasViews.internalFindViewById(cn.org.dalrifen.solterex.R.id.row_subject_member));
        rowUploadPpt = ((RowView) hasViews.internalFindViewById(cn.org.dalrifen.solterex.R.id.row_upload_ppt));
        btnCreate = ((DSButton) hasViews.internalFindViewById(cn.org.dalrifen.solterex.R.id.btn_create));
        sdvIcon = ((SimpleDraweeView) hasViews.internalFindViewById(cn.org.dalrifen.solterex.R.id.sdv_icon));
        rlChooseIcon = ((RelativeLayout) hasViews.internalFindViewById(cn.org.dalrifen.solterex.R.id.rl_choose_icon));
        // rowTopicIntro and sdvIcon get no listener here; all other bound views except the title
        // bar get exactly one click handler, each forwarding to its own method.
        if (btnCreate!= null) {
            btnCreate.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    CreateSubjectActivity_.this.onCreateClick();
                }

            }
            );
        }
        if (rowSubjectTitle != null) {
            rowSubjectTitle.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    CreateSubjectActivity_.this.onSubjectTitleClick();
                }

            }
            );
        }
        if (rowTopicStartDate!= null) {
            rowTopicStartDate.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    CreateSubjectActivity_.this.onStartDateClick();
                }

            }
            );
        }
        if (rowTopicStartTime!= null) {
            rowTopicStartTime.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    CreateSubjectActivity_.this.onStartTimeClick();
                }

            }
            );
        }
        if (rlChooseIcon!= null) {
            rlChooseIcon.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    CreateSubjectActivity_.this.onChooseIconClick();
                }

            }
            );
        }
        if (rowSubjectFee!= null) {
            rowSubjectFee.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    CreateSubjectActivity_.this.onSubjectFeeClick();
                }

            }
            );
        }
        if (rowTopicType!= null) {
            rowTopicType.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    CreateSubjectActivity_.this.onTopicTypeClick();
                }

            }
            );
        }
        if (rowChannelType!= null) {
            rowChannelType.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    CreateSubjectActivity_.this.onChannelTypeClick();
                }

            }
            );
        }
        if (rowTopicGuest!= null) {
            rowTopicGuest.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    CreateSubjectActivity_.this.onTopicGuestClick();
                }

            }
            );
        }
        if (rowTopicIntro!= null) {
            rowTopicIntro.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    CreateSubjectActivity_.this.onTopicIntroClick();
                }

            }
            );
        }
        if (rowSubjectMember!= null) {
            rowSubjectMember.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    CreateSubjectActivity_.this.onSubjectMemberClick();
                }

            }
            );
        }
        if (rowUploadPpt!= null) {
            rowUploadPpt.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    CreateSubjectActivity_.this.onUploadPptClick();
                }

            }
            );
        }
        // Runs after every field is bound and every listener attached, so afterViews may use any
        // of them.
        afterViews();
    }

    private void loadExtras() {
        // If extras are missing, all three fields keep their earlier values.
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey("mPPTInfoBean")) {
                mPPTInfoBean = ((PPTInfoBean) extras_.getParcelable("mPPTInfoBean"));
            }
            if (extras_.containsKey("mBean")) {
                mBean = ((SubjectInfoBean) extras_.getParcelable("mBean"));
            }
            // getLong gives a primitive; when the key is absent the field keeps its previous
            // value. For example, setStudioId(42L) writes "mStudioId" = 42, and this line then
            // sets mStudioId to 42.
            if (extras_.containsKey("mStudioId")) {
                mStudioId = extras_.getLong("mStudioId");
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Reloads all three extras so the fields follow an intent set after creation.
        loadExtras();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, android.content.Intent data) {
        // The superclass handler runs first for every request code; only code 5 gets extra
        // handling below.
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 5 :
                Bundle b;
                // A null intent or an intent without extras becomes an empty Bundle, so the lookup
                // below cannot throw; it just yields null.
                b = ((data!= null)?data.getExtras():null);
                if (b == null) {
                    b = new Bundle();
                }
                ArrayList participantList;
                participantList = ((ArrayList) b.getSerializable("extra_key"));
                // Called for every result code, including a cancelled result. participantList is
                // null when nothing came back, so onMemberChooseResult must handle both cases.
                onMemberChooseResult(resultCode, participantList);
                break;
        }
    }

    public static class IntentBuilder_
        extends org.androidannotations.api.builder.ActivityIntentBuilder<IntentBuilder_>
    {

        /**
         * Set only by the android.app.Fragment constructor; it is checked after the
         * support-library fragment field.
         */
        private android.app.Fragment supportFragment;
        private android.support.v4.app.Fragment fragment;

        public IntentBuilder_(android.content.Context context) {
            super(context, CreateSubjectActivity_.class);
        }

        public IntentBuilder_(android.app.Fragment fragment) {
            super(fragment.getActivity(), CreateSubjectActivity_.class);
            supportFragment = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), CreateSubjectActivity_.class);
            this.fragment = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            if (fragment!= null) {
                fragment.startActivityForResult(intent, requestCode);
            } else {
                if (supportFragment!= null) {
                    supportFragment.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        android.support.v4.app.ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        // A context that is not an Activity cannot receive a result, so
                        // requestCode is dropped here and onActivityResult will not run for this
                        // launch.
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            return new PostActivityStarter(context);
        }

        public CreateSubjectActivity_.IntentBuilder_ setPptInfoBean(PPTInfoBean pptInfoBean) {
            return super.extra("mPPTInfoBean", pptInfoBean);
        }

        public CreateSubjectActivity_.IntentBuilder_ setSubjectBean(SubjectInfoBean subjectBean) {
            // Stored under "mBean" and read back as a SubjectInfoBean by loadExtras.
            return super.extra("mBean", subjectBean);
        }

        public CreateSubjectActivity_.IntentBuilder_ setStudioId(long studioId) {
            return super.extra("mStudioId", studioId);
        }

    }

}
