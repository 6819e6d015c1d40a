/*
 * Extends the master list screen: it loads the studio id and the selected masters from the launch
 * extras, binds the title bar and list, and wires the create-master view to its click handler. It
 * also routes results from child screens back to the parent's handlers. onCreate installs this
 * instance's notifier, init_ registers the listener and reads the extras, super.onCreate runs, and
 * the previous notifier is restored. Setting the layout then fires onViewChanged, which ends with
 * initViews. IntentBuilder_ launches the screen with the same extra keys.
 */
package cn.org.dalrifen.solterex.view.activity;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.engine.bean.MasterInfoBean;
import cn.org.dalrifen.solterex.view.customview.BaseTitleView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MasterListActivity_ extends MasterListActivity implements HasViews, OnViewChangedListener {

    public static final String SELECT_MASTER_LIST_EXTRA = "selectMasterList";
    /**
     * This key names the MasterInfoBean read from a request-code-2 result in onActivityResult, not
     * a launch extra.
     */
    public static final String KEY_EXTRA = "key";
    public static final String M_STUDIO_ID_EXTRA = "mStudioId";
    /**
     * Holds the listener registered in init_ and fires onViewChanged after each setContentView.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public static MasterListActivity_.IntentBuilder_ intent(Context context) {
        return new MasterListActivity_.IntentBuilder_(context);
    }

    private void init_(Bundle bundle) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        this._handleIntent(this.getIntent());
    }

    /**
     * Copies only the keys that are present. The selected list is assigned as returned from the
     * bundle, so an intent without the key leaves the previous list in place.
     */
    private void _handleIntent(Intent intent) {
        Bundle extras = intent.getExtras();
        if (extras != null) {
            if (extras.containsKey("mStudioId")) {
                this.mStudioId = extras.getLong("mStudioId");
            }

            if (extras.containsKey("selectMasterList")) {
                this.selectMasterList = extras.getParcelableArrayList("selectMasterList");
            }
        }

    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return this.findViewById(id);
    }

    /**
     * The parent sees every result first. Request codes other than 1 and 2 then fall through
     * unhandled.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch(requestCode) {
            case 1:
                this.onCreateMasterResult(resultCode);
                break;
            case 2:
                Bundle bundle;
                // A null data intent or missing extras becomes an empty bundle, so the lookup
                // yields null instead of throwing. For example, code 2 with no data calls
                // onMasterDetailResult(resultCode, null).
                if (data != null && data.getExtras() != null) {
                    bundle = data.getExtras();
                } else {
                    bundle = new Bundle();
                }

                MasterInfoBean result = bundle.getParcelable("key");
                this.onMasterDetailResult(resultCode, result);
        }

    }

    /**
     * The notifier is swapped before init_ so registration targets this instance, and restored
     * after super.onCreate. The layout is set last, which fires onViewChanged once the extras are
     * loaded.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
        this.init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        this.setContentView(R.layout.act_master_list);
    }

    /**
     * titleBar and masterListView are assigned without null checks. Only the create-master view
     * gets a listener, and only if it exists; it is looked up as a plain View, so any view type
     * works.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
        this.titleBar = (BaseTitleView) hasViews.internalFindViewById(R.id.titlebar_select_master);
        this.masterListView = (RecyclerView) hasViews.internalFindViewById(R.id.rv_master_list);
        View textCreateMaster = hasViews.internalFindViewById(R.id.tv_create_master);
        if (textCreateMaster != null) {
            textCreateMaster.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View view) {
                    MasterListActivity_.this.onCreateMasterClick();
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
        }

        // Called after binding and listener setup, so initViews can rely on the fields above.
        this.initViews();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        this.onViewChangedNotifier_.notifyViewChanged(this);
    }

    /**
     * Reloads the extras from the new intent; absent keys keep their earlier values.
     */
    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        this._handleIntent(newIntent);
    }

    public static MasterListActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new MasterListActivity_.IntentBuilder_(fragment);
    }

    public static MasterListActivity_.IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment) {
        return new MasterListActivity_.IntentBuilder_(supportFragment);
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
     * At most one fragment field is set, chosen by the constructor. The mStudioId and
     * selectMasterList setters chain on this builder.
     */
    public static class IntentBuilder_ extends ActivityIntentBuilder<MasterListActivity_.IntentBuilder_> {
        private Fragment fragment;
        private androidx.fragment.app.Fragment supportFragment;

        public IntentBuilder_(Context context) {
            super(context, MasterListActivity_.class);
        }

        public IntentBuilder_ mStudioId(long mStudioId) {
            return super.extra("mStudioId", mStudioId);
        }

        public IntentBuilder_ selectMasterList(ArrayList<MasterInfoBean> selectMasterList) {
            return super.extra("selectMasterList", selectMasterList);
        }

        /**
         * Launch priority is support fragment, platform fragment, Activity context, and otherwise
         * a plain startActivity with no result. The support-fragment path omits lastOptions.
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
         * Uses the fragment's host activity as the context, which is null for a detached fragment.
         */
        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), MasterListActivity_.class);
            this.fragment = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), MasterListActivity_.class);
            this.supportFragment = fragment;
        }
    }
}
