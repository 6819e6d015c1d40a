/*
 * Extends the master detail screen: it reads the launch extras, binds the layout's views to the
 * parent's fields, and wires clicks and text edits to the parent's handlers. onCreate swaps in
 * this instance's notifier so that init_ registers the activity as its view listener and loads the
 * extras. It then runs super.onCreate, puts the previous notifier back and sets the layout. Every
 * setContentView overload fires onViewChanged, which looks up the views, attaches listeners and
 * ends with initViews. IntentBuilder_ writes the same extra keys this class reads and starts the
 * screen from a support fragment, a platform fragment or a context.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.engine.bean.MasterInfoBean;
import cn.org.dalrifen.solterex.view.customview.BaseTitleTextView;
import cn.org.dalrifen.solterex.view.customview.DSButton;
import cn.org.dalrifen.solterex.view.customview.RowView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MasterDetailActivity_ extends MasterDetailActivity implements HasViews, OnViewChangedListener {

    /**
     * These are the keys IntentBuilder_ writes and _handleIntent reads. The reader uses string
     * literals, so those literals must keep matching these values.
     */
    public static final String M_MASTER_INFO_BEAN_EXTRA = "mMasterInfoBean";
    public static final String M_STUDIO_ID_EXTRA = "mStudioId";
    /**
     * Holds the listener that init_ registers and calls onViewChanged each time content is set.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    // Set while the permissions dispatcher re-enters requestPermissionThenProceed, so the second call reaches super
    private boolean permissionCheckPending;

    /**
     * Builder bound to a plain context. startForResult uses the Activity launch path only when
     * that context is an Activity; otherwise it falls back to startActivity, which returns no
     * result.
     */
    public static MasterDetailActivity_.IntentBuilder_ intent(Context context) {
        return new MasterDetailActivity_.IntentBuilder_(context);
    }

    /**
     * Must run while onCreate has onViewChangedNotifier_ installed, so the registration lands on
     * this instance's notifier. The bundle argument is never read.
     */
    private void init_(Bundle bundle) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        this._handleIntent(this.getIntent());
    }

    /**
     * Only keys present in the bundle are copied, so a missing key leaves its field as it was, and
     * an intent with no extras changes nothing.
     */
    private void _handleIntent(Intent intent) {
        Bundle extras = intent.getExtras();
        if (extras != null) {
            if (extras.containsKey("mStudioId")) {
                // getLong returns 0 when the stored value is not a long, so callers must put a
                // long, as IntentBuilder_.mStudioId does.
                this.mStudioId = extras.getLong("mStudioId");
            }

            if (extras.containsKey("mMasterInfoBean")) {
                // The cast throws ClassCastException if a Parcelable of another type was stored
                // under this key.
                this.mMasterInfoBean = (MasterInfoBean) extras.getParcelable("mMasterInfoBean");
            }
        }

    }

    /**
     * The first call sets the flag and defers to the permissions dispatcher. A later call made
     * while the flag is set clears it and runs the parent's body. Trace: flag false goes to the
     * dispatcher with flag true; the next call sees true, resets it to false and reaches super.
     */
    @Override
    void requestPermissionThenProceed() {
        if (!this.permissionCheckPending) {
            this.permissionCheckPending = true;
            MasterDetailActivityPermissionsDispatcher.requestPermissionThenProceedWithPermissionCheck(this);
        } else {
            this.permissionCheckPending = false;
            super.requestPermissionThenProceed();
        }

    }

    /**
     * Used by onViewChanged for every lookup. findViewById returns null when the id is not in the
     * current content view, which is why the listener wiring below checks for null.
     */
    @Override
    public <T extends View> T internalFindViewById(int id) {
        return this.findViewById(id);
    }

    /**
     * The order matters. The notifier is swapped in before init_ so the registration goes to this
     * instance, and it is restored after super.onCreate so the shared static notifier is left as
     * it was. The layout is set last, so onViewChanged runs after the extras are loaded.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
        this.init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        this.setContentView(R.layout.act_master_detail);
    }

    /**
     * Clearing the flag after the dispatcher sees the result stops a stale flag from sending the
     * next requestPermissionThenProceed call straight to super without a permission check.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        MasterDetailActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
        this.permissionCheckPending = false;
    }

    /**
     * Fields are assigned even when the lookup returns null, but listeners are attached only to
     * views that exist. A layout missing one of these ids therefore leaves that field null here
     * without throwing.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
        this.titleBar = (BaseTitleTextView) hasViews.internalFindViewById(R.id.titlebar_select_master);
        this.iconView = (ImageView) hasViews.internalFindViewById(R.id.sdv_icon);
        this.chooseIconLayout = (RelativeLayout) hasViews.internalFindViewById(R.id.rl_choose_icon);
        this.departmentRow = (RowView) hasViews.internalFindViewById(R.id.rowDepartment);
        this.hospitalRow = (RowView) hasViews.internalFindViewById(R.id.row_master_hospital);
        this.introEdit = (EditText) hasViews.internalFindViewById(R.id.et_master_intro);
        this.nameEdit = (EditText) hasViews.internalFindViewById(R.id.et_master_name);
        this.titleEdit = (EditText) hasViews.internalFindViewById(R.id.et_master_title);
        this.createButton = (DSButton) hasViews.internalFindViewById(R.id.btn_create);
        if (this.hospitalRow != null) {
            // Each click listener runs the parent's handler first and then reports the click to
            // the analytics tracker.
            this.hospitalRow.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View view) {
                    MasterDetailActivity_.this.onHospitalRowClick();
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
        }

        if (this.departmentRow != null) {
            this.departmentRow.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View view) {
                    MasterDetailActivity_.this.onDepartmentRowClick();
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
        }

        if (this.createButton != null) {
            this.createButton.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View view) {
                    MasterDetailActivity_.this.onCreateButtonClick();
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
        }

        // The name field is looked up again as a TextView. Only afterTextChanged forwards to the
        // parent, once per edit; the other two callbacks are empty.
        TextView textView = (TextView) hasViews.internalFindViewById(R.id.et_master_name);
        if (textView != null) {
            textView.addTextChangedListener(new TextWatcher() {
                @Override
                public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                }

                @Override
                public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
                }

                @Override
                public void afterTextChanged(Editable editable) {
                    MasterDetailActivity_.this.onNameChanged();
                }
            });
        }

        // Same wiring as the name field, forwarding title edits to onTitleChanged.
        TextView textView2 = (TextView) hasViews.internalFindViewById(R.id.et_master_title);
        if (textView2 != null) {
            textView2.addTextChangedListener(new TextWatcher() {
                @Override
                public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                }

                @Override
                public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
                }

                @Override
                public void afterTextChanged(Editable editable) {
                    MasterDetailActivity_.this.onTitleChanged();
                }
            });
        }

        // Same wiring again, forwarding intro edits to onIntroChanged.
        TextView textView3 = (TextView) hasViews.internalFindViewById(R.id.et_master_intro);
        if (textView3 != null) {
            textView3.addTextChangedListener(new TextWatcher() {
                @Override
                public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                }

                @Override
                public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
                }

                @Override
                public void afterTextChanged(Editable editable) {
                    MasterDetailActivity_.this.onIntroChanged();
                }
            });
        }

        // Runs last, so initViews sees every field bound and every listener attached above.
        this.initViews();
    }

    /**
     * Each content-view overload notifies only after the parent has set the content, so the
     * lookups in onViewChanged find the new views.
     */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        this.onViewChangedNotifier_.notifyViewChanged(this);
    }

    /**
     * Re-reads the extras from the replacement intent. Keys absent from it keep the values read
     * from the earlier intent.
     */
    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        this._handleIntent(newIntent);
    }

    /**
     * Builder for launching from a platform fragment. startForResult routes through that fragment
     * with the options last set on the builder.
     */
    public static MasterDetailActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new MasterDetailActivity_.IntentBuilder_(fragment);
    }

    /**
     * Builder for launching from a support fragment. startForResult routes through it and does not
     * pass lastOptions.
     */
    public static MasterDetailActivity_.IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment) {
        return new MasterDetailActivity_.IntentBuilder_(supportFragment);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        this.onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        this.onViewChangedNotifier_.notifyViewChanged(this);
    }

    /**
     * Only the constructor used sets one of the two fragment fields, so at most one is non-null.
     * The extra setters return this builder for chaining.
     */
    public static class IntentBuilder_ extends ActivityIntentBuilder<MasterDetailActivity_.IntentBuilder_> {
        private androidx.fragment.app.Fragment supportFragment;
        private Fragment fragment;

        public IntentBuilder_(Context context) {
            super(context, MasterDetailActivity_.class);
        }

        public IntentBuilder_ mMasterInfoBean(MasterInfoBean mMasterInfoBean) {
            return super.extra("mMasterInfoBean", mMasterInfoBean);
        }

        public IntentBuilder_ mStudioId(long mStudioId) {
            return super.extra("mStudioId", mStudioId);
        }

        /**
         * Chooses the launcher in priority order: support fragment, then platform fragment, then
         * an Activity context, and otherwise plain startActivity, which delivers no result. Only
         * the support-fragment branch drops lastOptions.
         */
        @Override
        public PostActivityStarter startForResult(int requestCode) {
            if (this.supportFragment != null) {
                this.supportFragment.startActivityForResult(this.intent, requestCode);
            } else if (this.fragment != null) {
                this.fragment.startActivityForResult(this.intent, requestCode, this.lastOptions);
            } else if (this.context instanceof Activity) {
                ActivityCompat.startActivityForResult((Activity) this.context, this.intent, requestCode, this.lastOptions);
            } else {
                this.context.startActivity(this.intent, this.lastOptions);
            }

            return new PostActivityStarter(this.context);
        }

        /**
         * The context is the fragment's host activity, which is null while the fragment is
         * detached, so build this only from an attached fragment.
         */
        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), MasterDetailActivity_.class);
            this.supportFragment = fragment;
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), MasterDetailActivity_.class);
            this.fragment = fragment;
        }
    }
}
