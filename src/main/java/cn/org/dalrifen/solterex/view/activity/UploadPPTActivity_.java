/*
 * Opens the upload screen with four launch values and wires its one button. onCreate copies the
 * intent extras into the base class's fields before the base onCreate runs, and then sets the
 * layout. Setting any content view makes onViewChanged look the views up, hook the scan button to
 * the permission dispatcher and call initViews. Callers build the launching intent through
 * IntentBuilder_, whose setters write the same keys that injectExtras_ reads.
 */
package cn.org.dalrifen.solterex.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.engine.bean.SubjectInfoBean;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * The AndroidAnnotations subclass of UploadPPTActivity: reads the subjectInfo, skippable, scanMode
 * and scanUrl extras, sets act_upload_ppt, binds the views, sends the scan button through the
 * camera permission check and then runs initViews.
 */
public final class UploadPPTActivity_ extends UploadPPTActivity implements HasViews, OnViewChangedListener {
    /**
     * IntentBuilder_ writes these keys and injectExtras_ reads them; renaming only one side would
     * leave the field at its default.
     */
    public static final String SUBJECT_INFO_EXTRA = "subjectInfo";
    public static final String SKIPPABLE_EXTRA = "skippable";
    public static final String SCAN_MODE_EXTRA = "scanMode";
    public static final String SCAN_URL_EXTRA = "scanUrl";
    /**
     * Collects this activity as a view listener during onCreate, and every setContentView overload
     * notifies it.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Our notifier must be the current one while registerOnViewChangedListener runs, or this
        // activity would be registered with whichever notifier was current; the previous one is
        // put back afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Extras are injected before super.onCreate, so the base class's onCreate already sees
        // subjectInfo, skippable, scanMode and scanUrl.
        injectExtras_();
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set last, and that fires onViewChanged, so initViews runs only after the
        // extras are in place and the views are bound.
        setContentView(R.layout.act_upload_ppt);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends View> T internalFindViewById(int id) {
        // The cast is unchecked: a view of another type than the field expects fails with
        // ClassCastException where the result is assigned.
        return (T) findViewById(id);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Every way of setting the content view rebinds the fields and runs initViews again, so a
        // later setContentView repeats that setup on the new hierarchy.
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
    public void onViewChanged(HasViews hasViews) {
        titleBar = hasViews.internalFindViewById(R.id.titleBar);
        hintView = hasViews.internalFindViewById(R.id.hintView);
        scanButton = hasViews.internalFindViewById(R.id.scanButton);
        urlView = hasViews.internalFindViewById(R.id.urlView);
        // A layout without scanButton leaves the field null and no click handler; the other fields
        // may likewise be null when initViews runs.
        if (scanButton != null) {
            scanButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    UploadPPTActivityPermissionsDispatcher.startCameraWithCheck(UploadPPTActivity_.this);
                }
            });
        }
        initViews();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The base class sees the results first; then the request code and grant results go to the
        // same dispatcher the scan button calls.
        UploadPPTActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /** Extras that are absent leave their field as it was. */
    private void injectExtras_() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_ != null) {
            if (extras_.containsKey(SUBJECT_INFO_EXTRA)) {
                subjectInfo = extras_.getParcelable(SUBJECT_INFO_EXTRA);
            }
            if (extras_.containsKey(SKIPPABLE_EXTRA)) {
                // getBoolean is reached only when the key exists, so its false fallback never
                // overrides a field.
                skippable = extras_.getBoolean(SKIPPABLE_EXTRA);
            }
            if (extras_.containsKey(SCAN_MODE_EXTRA)) {
                scanMode = extras_.getBoolean(SCAN_MODE_EXTRA);
            }
            if (extras_.containsKey(SCAN_URL_EXTRA)) {
                scanUrl = extras_.getString(SCAN_URL_EXTRA);
            }
        }
    }

    /** onNewIntent calls setIntent, so the new extras are read before updateContent runs. */
    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Extras are read again after super.setIntent so that getIntent returns the new intent; a
        // key missing from it keeps the value an earlier intent set.
        injectExtras_();
    }

    public static IntentBuilder_ intent(Context context) {
        return new IntentBuilder_(context);
    }

    public static IntentBuilder_ intent(Fragment fragment) {
        return new IntentBuilder_(fragment);
    }

    public static class IntentBuilder_ extends ActivityIntentBuilder<IntentBuilder_> {
        private Fragment fragment_;

        public IntentBuilder_(Context context) {
            super(context, UploadPPTActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // The fragment's activity is the context for building the intent, but starting still
            // goes through the fragment, so onActivityResult reaches the fragment.
            super(fragment.getActivity(), UploadPPTActivity_.class);
            fragment_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // The fragment comes first, then an Activity context with lastOptions; any other
            // context, such as an application context, can only start the activity, so requestCode
            // is dropped there.
            if (fragment_ != null) {
                fragment_.startActivityForResult(intent, requestCode);
            } else if (context instanceof Activity) {
                ActivityCompat.startActivityForResult((Activity) context, intent, requestCode, lastOptions);
            } else {
                context.startActivity(intent, lastOptions);
            }
            return new PostActivityStarter(context);
        }

        /**
         * Each setter stores its value under the key injectExtras_ reads and returns the builder
         * for chaining; subjectInfo is read back with getParcelable.
         */
        public IntentBuilder_ subjectInfo(SubjectInfoBean subjectInfo) {
            return super.extra(SUBJECT_INFO_EXTRA, subjectInfo);
        }

        public IntentBuilder_ skippable(boolean skippable) {
            return super.extra(SKIPPABLE_EXTRA, skippable);
        }

        public IntentBuilder_ scanMode(boolean scanMode) {
            return super.extra(SCAN_MODE_EXTRA, scanMode);
        }

        public IntentBuilder_ scanUrl(String scanUrl) {
            return super.extra(SCAN_URL_EXTRA, scanUrl);
        }
    }
}
