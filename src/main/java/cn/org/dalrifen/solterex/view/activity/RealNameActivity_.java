/*
 * Wraps RealNameActivity so that inflating act_real_name binds its views and click handlers before
 * initViews runs. It also adds a builder for launch intents and a permission gate around
 * takePhoto. onCreate installs this instance's notifier, registers the activity on it, runs the
 * base onCreate and restores the previous notifier, then sets the layout. Each setContentView
 * overload fires the notifier, which calls back onViewChanged. takePhoto and
 * onRequestPermissionsResult share the pendingPermissionRequest flag with the permissions
 * dispatcher.
 */
package cn.org.dalrifen.solterex.view.activity;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.view.customview.DSTextView;
import cn.org.dalrifen.solterex.view.customview.RealNameItemView;

import com.facebook.drawee.view.SimpleDraweeView;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class RealNameActivity_
    extends RealNameActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Per-instance notifier; only listeners registered while it is the installed notifier receive
     * its view-changed callbacks.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registrations made during this onCreate land on onViewChangedNotifier_, and the earlier
        // notifier is active again right after the base onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        registerNotifier(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set only after registration and restore, because inflating here is what
        // triggers onViewChanged; every view field is null before this line.
        setContentView(R.layout.act_real_name);
    }

    @Override
    public<T extends View> T internalFindViewById(int id) {
        // Unchecked cast to whatever type the caller expects. A view of another type fails at the
        // caller's cast, and an id absent from the layout yields null.
        return ((T) findViewById(id));
    }

    private void registerNotifier(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Every overload notifies, so calling setContentView again re-binds all fields and runs
        // initViews again.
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

    public static RealNameActivity_.IntentBuilder_ intent(Context context) {
        return new RealNameActivity_.IntentBuilder_(context);
    }

    public static RealNameActivity_.IntentBuilder_ intent(android.app.Fragment fragment) {
        return new RealNameActivity_.IntentBuilder_(fragment);
    }

    public static RealNameActivity_.IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new RealNameActivity_.IntentBuilder_(supportFragment);
    }

    /**
     * Looks up each view by id and wires its clicks. initViews is called last so it sees bound
     * fields.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
        spinner = ((Spinner) hasViews.internalFindViewById(R.id.sp_choose_type));
        uploadTipView = ((RealNameItemView) hasViews.internalFindViewById(R.id.realName_pic_item));
        frontPicView = ((SimpleDraweeView) hasViews.internalFindViewById(R.id.sdv_add_pic_left));
        backPicView = ((SimpleDraweeView) hasViews.internalFindViewById(R.id.sdv_add_pic_right));
        leftTipText = ((DSTextView) hasViews.internalFindViewById(R.id.tv_img_desc_left));
        rightTipText = ((DSTextView) hasViews.internalFindViewById(R.id.tv_img_desc_right));
        titleText = ((DSTextView) hasViews.internalFindViewById(R.id.tv_title));
        // The submit and back buttons are kept only as locals; they get listeners but no field.
        View _viewById = hasViews.internalFindViewById(R.id.btn_submit);
        View _viewById_1 = hasViews.internalFindViewById(R.id.bt_back);
        // The null checks let a layout without one of these views skip its listener instead of
        // throwing.
        if (frontPicView!= null) {
            frontPicView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    // All four listeners forward to onViewClicked with the clicked view, so that
                    // handler must tell them apart by the view it receives.
                    RealNameActivity_.this.onViewClicked(view);
                }

            }
            );
        }
        if (backPicView!= null) {
            backPicView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    RealNameActivity_.this.onViewClicked(view);
                }

            }
            );
        }
        if (_viewById!= null) {
            _viewById.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    RealNameActivity_.this.onViewClicked(view);
                }

            }
            );
        }
        if (_viewById_1 != null) {
            _viewById_1 .setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    RealNameActivity_.this.onViewClicked(view);
                }

            }
            );
        }
        initViews();
    }

    /**
     * Builds the intent for RealNameActivity_ and remembers which fragment, if any, launched it,
     * so that startForResult can choose the caller.
     */
    public static class IntentBuilder_
        extends ActivityIntentBuilder<RealNameActivity_.IntentBuilder_>
    {

        private Fragment appFragment;
        private android.support.v4.app.Fragment supportFragment;

        public IntentBuilder_(Context context) {
            super(context, RealNameActivity_.class);
        }

        /**
         * The fragment must be attached, since its activity becomes the builder's context.
         */
        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), RealNameActivity_.class);
            appFragment = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), RealNameActivity_.class);
            supportFragment = fragment;
        }

        /**
         * Picks the starter in this order: support fragment, then framework fragment, then
         * Activity context, then any other context. For example, a builder made from an
         * Application context reaches the last branch.
         */
        @Override
        public PostActivityStarter startForResult(int requestCode) {
            if (supportFragment!= null) {
                supportFragment.startActivityForResult(intent, requestCode);
            } else {
                if (appFragment!= null) {
                    appFragment.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        // A non-Activity context cannot receive a result, so this branch starts
                        // the activity without the requestCode.
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            return new PostActivityStarter(context);
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // After the base handling, the dispatcher gets the request code and grant results. The
        // flag is cleared whatever the outcome, so the next takePhoto call goes through the
        // permission check again.
        cn.org.dalrifen.solterex.view.activity.RealNameActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
        this.pendingPermissionRequest = false;
    }

    /**
     * True between a takePhoto call that went to the permission check and the next takePhoto call
     * or permission result.
     */
    private boolean pendingPermissionRequest = false;

    /**
     * Alternates on the flag. The first call sets it and hands off to the dispatcher's permission
     * check. A second call while the flag is still set clears it and runs the base takePhoto. A
     * third call checks permission again.
     */
    @Override
    void takePhoto() {
        if (!pendingPermissionRequest) {
            pendingPermissionRequest = true;
            cn.org.dalrifen.solterex.view.activity.RealNameActivityPermissionsDispatcher.takePhotoWithPermissionCheck(this);
        } else {
            pendingPermissionRequest = false;
            super.takePhoto();
        }
    }

}
