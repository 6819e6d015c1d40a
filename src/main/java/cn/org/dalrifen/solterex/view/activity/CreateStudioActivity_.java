/*
 * Builds the studio creation screen on top of CreateStudioActivity, and gives callers an intent
 * builder that starts it. In onCreate, this activity's notifier is made current while the incoming
 * StudioInfoBean extra is read and super.onCreate runs. Then the act_create_studio layout is set.
 * Every setContentView overload fires the notifier, which calls onViewChanged. That method binds
 * the title bar, both text fields, the button, the icon view and the icon row, attaches click and
 * text listeners, and finally calls afterViews. IntentBuilder_ puts the bean under the
 * "mStudioBean" key, and loadStudioBean reads it back under the same key.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.engine.bean.StudioInfoBean;
import cn.org.dalrifen.solterex.view.customview.DSButton;
import cn.org.dalrifen.solterex.view.customview.TitleBarView;

import com.facebook.drawee.view.SimpleDraweeView;

import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CreateStudioActivity_ extends CreateStudioActivity implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener {

    /**
     * Same key as the literal used in loadStudioBean and setStudioBean; if these strings differ,
     * the bean is written but never read.
     */
    public static final String M_STUDIO_BEAN_EXTRA = "mStudioBean";
    /**
     * Owned by this activity; it holds the listeners registered during onCreate and notifies them
     * whenever a content view is set.
     */
    private final OnViewChangedNotifier viewNotifier = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes viewNotifier the current static notifier so the registration in initOnCreate, and
        // any made during super.onCreate, attach to this activity; the previous notifier is kept
        // for restoring.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewNotifier);
        // Runs before super.onCreate so mStudioBean is already filled when the superclass onCreate
        // runs.
        initOnCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Restores the earlier notifier so later registrations elsewhere do not land on this
        // activity.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Called after the restore; because of the override below, this leads straight into
        // onViewChanged and so into view binding and afterViews.
        setContentView(R.layout.act_create_studio);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The cast is unchecked, so a view of the wrong type fails with ClassCastException at the
        // caller's cast, and a missing id returns null.
        return (T) findViewById(id);
    }

    private void initOnCreate(Bundle savedInstanceState) {
        // Adds this activity to whichever notifier is current, which here is viewNotifier because
        // onCreate swapped it in first.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        loadStudioBean();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each content change rebinds all view fields, so fields always point into the latest
        // layout.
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
     * Returns a builder; chain setStudioBean and then start or startForResult to launch the
     * screen.
     */
    public static IntentBuilder_ intent(Context context) {
        return new IntentBuilder_(context);
    }

    public static IntentBuilder_ intent(Fragment supportFragment) {
        return new IntentBuilder_(supportFragment);
    }

    public static IntentBuilder_ intent(android.support.v4.app.Fragment fragment) {
        return new IntentBuilder_(fragment);
    }

    @Override
    public void onViewChanged(org.androidannotations.api.view.HasViews hasViews) {
        // Each lookup may return null when the layout lacks that id, so the listener blocks below
        // check for null first.
        titleBar = ((TitleBarView) hasViews.internalFindViewById(R.id.titleBar));
        etStudioName = ((EditText) hasViews.internalFindViewById(R.id.et_studio_name));
        etStudioIntro = ((EditText) hasViews.internalFindViewById(R.id.et_studio_intro));
        btnCreate = ((DSButton) hasViews.internalFindViewById(R.id.btn_create));
        sdvIcon = ((SimpleDraweeView) hasViews.internalFindViewById(R.id.sdv_icon));
        rlChooseIcon = ((RelativeLayout) hasViews.internalFindViewById(R.id.rl_choose_icon));
        if (rlChooseIcon != null) {
            rlChooseIcon.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    CreateStudioActivity_.this.onChooseIconClick();
                }

            }
            );
        }
        if (btnCreate != null) {
            btnCreate.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    CreateStudioActivity_.this.onCreateClick();
                }

            }
            );
        }
        // The same id as etStudioName, looked up again as a final TextView so the anonymous
        // watcher can pass it on; afterStudioTextChanged gets the view and can tell the name field
        // from the intro field.
        final TextView nameView = ((TextView) hasViews.internalFindViewById(R.id.et_studio_name));
        if (nameView!= null) {
            nameView.addTextChangedListener(new TextWatcher() {


                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Fires once per edit, after the text has changed, with the full current
                    // content.
                    CreateStudioActivity_.this.afterStudioTextChanged(nameView, s);
                }

            }
            );
        }
        final TextView introView = ((TextView) hasViews.internalFindViewById(R.id.et_studio_intro));
        if (introView!= null) {
            introView.addTextChangedListener(new TextWatcher() {


                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    CreateStudioActivity_.this.afterStudioTextChanged(introView, s);
                }

            }
            );
        }
        // Comes last, so afterViews sees every field bound and every listener attached.
        afterViews();
    }

    private void loadStudioBean() {
        // If there are no extras or the key is absent, mStudioBean is left unchanged rather than
        // cleared.
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey("mStudioBean")) {
                mStudioBean = ((StudioInfoBean) extras_.getParcelable("mStudioBean"));
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        // Keeps mStudioBean in step when a new intent replaces the current one.
        super.setIntent(newIntent);
        loadStudioBean();
    }

    public static class IntentBuilder_
        extends org.androidannotations.api.builder.ActivityIntentBuilder<IntentBuilder_>
    {

        /**
         * Holds the platform fragment; only the constructor taking android.app.Fragment sets it.
         * Exactly one launch source, this field, the field below or the context, is picked in
         * startForResult.
         */
        private Fragment supportFragment;
        private android.support.v4.app.Fragment fragment;

        public IntentBuilder_(Context context) {
            super(context, CreateStudioActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), CreateStudioActivity_.class);
            supportFragment = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), CreateStudioActivity_.class);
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
                        // A context that is not an Activity cannot receive a result, so this
                        // branch starts the activity plainly and ignores requestCode.
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            return new PostActivityStarter(context);
        }

        public CreateStudioActivity_.IntentBuilder_ setStudioBean(StudioInfoBean studioBean) {
            // Stores the bean as a Parcelable extra, which loadStudioBean later reads with
            // getParcelable.
            return super.extra("mStudioBean", studioBean);
        }

    }

}
