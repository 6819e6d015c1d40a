/*
 * Adds extras reading, view binding, a text watcher and an intent builder to the subject-info
 * editing screen. IntentBuilder_ stores mContent and mType as extras. readExtras copies them into
 * fields during onCreate, before the parent's onCreate, and again whenever setIntent replaces the
 * intent. onCreate then sets act_edit_subject_info, and each setContentView overload fires
 * onViewChanged. That binds the views, passes each edit of et_content to onContentTextChanged and
 * finally calls initViews.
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
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.view.customview.BaseTitleTextView;
import cn.org.dalrifen.solterex.view.customview.DSTextView;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class EditSubjectInfoActivity_
    extends EditSubjectInfoActivity
    implements HasViews, OnViewChangedListener
{

    public final static String M_CONTENT_EXTRA = "mContent";
    public final static String M_TYPE_EXTRA = "mType";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public static IntentBuilder_ intent(Context context) {
        return new IntentBuilder_(context);
    }

    public static IntentBuilder_ intent(Fragment fragment) {
        return new IntentBuilder_(fragment);
    }

    public static IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment) {
        return new IntentBuilder_(supportFragment);
    }

    private void registerAndInit(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        readExtras();
    }

    /**
     * A missing key leaves its field unchanged, so a new intent without mType keeps the earlier
     * value instead of resetting it.
     */
    private void readExtras() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey(M_TYPE_EXTRA)) {
                mType = extras_.getInt(M_TYPE_EXTRA);
            }
            if (extras_.containsKey(M_CONTENT_EXTRA)) {
                mContent = extras_.getString(M_CONTENT_EXTRA);
            }
        }
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // The notification follows super.setContentView so lookups see the new layout; each call
        // rebinds the fields and adds another text watcher.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setIntent(Intent newIntent) {
        // Only the fields follow the new intent; views are not rebound and initViews is not rerun
        // here.
        super.setIntent(newIntent);
        readExtras();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Extras are read before super.onCreate, so the parent's onCreate already sees mType and
        // mContent.
        registerAndInit(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Set after the notifier is restored; the instance notifier still holds this activity, so
        // onViewChanged fires.
        setContentView(R.layout.act_edit_subject_info);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        titleBar = ((BaseTitleTextView) hasViews.internalFindViewById(R.id.titleBar));
        etContent = ((EditText) hasViews.internalFindViewById(R.id.et_content));
        tvTxtNum = ((DSTextView) hasViews.internalFindViewById(R.id.tv_txt_num));
        // et_content is fetched again as a TextView so the watcher can pass that widget to
        // onContentTextChanged; final lets the anonymous class capture it.
        final TextView contentView_ = ((TextView) hasViews.internalFindViewById(R.id.et_content));
        if (contentView_!= null) {
            contentView_.addTextChangedListener(new TextWatcher() {


                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Only afterTextChanged forwards, and it passes the full Editable, so the
                    // handler sees the finished text after every change.
                    EditSubjectInfoActivity_.this.onContentTextChanged(s, contentView_);
                }

            });
        }
        // initViews runs last, after all fields and the watcher are in place.
        initViews();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<IntentBuilder_>
    {

        private Fragment fragment_;
        private androidx.fragment.app.Fragment supportFragment_;

        public IntentBuilder_(Context context) {
            super(context, EditSubjectInfoActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), EditSubjectInfoActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), EditSubjectInfoActivity_.class);
            supportFragment_ = fragment;
        }

        /**
         * Each setter stores its value under the constant that readExtras checks; a value left
         * unset leaves the target field as the parent set it.
         */
        public IntentBuilder_ mContent(String mContent) {
            return super.extra(M_CONTENT_EXTRA, mContent);
        }

        public IntentBuilder_ mType(int mType) {
            return super.extra(M_TYPE_EXTRA, mType);
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Checks the AndroidX fragment first, then the platform fragment, then an Activity
            // context; a plain Context falls back to startActivity, and requestCode is then lost.
            if (supportFragment_!= null) {
                supportFragment_.startActivityForResult(intent, requestCode);
            } else {
                if (fragment_!= null) {
                    fragment_.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            return new PostActivityStarter(context);
        }

    }

}
