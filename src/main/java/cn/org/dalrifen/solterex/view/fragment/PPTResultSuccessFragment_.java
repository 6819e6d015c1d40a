/*
 * Adds to PPTResultSuccessFragment the argument loading, view binding, click wiring and
 * camera-permission routing its annotations call for. onCreate copies pptInfo and isFromCreate out
 * of the arguments. onViewCreated fires the notifier, and onViewChanged binds the list and the
 * enter button, attaches the click listeners, then calls setupViews to fill them. A re-upload
 * click passes twice through onReUploadClicked: first to start the check in
 * PPTResultSuccessFragmentPermissionsDispatcher, then, on the dispatcher's call back, to run the
 * action.
 */
package cn.org.dalrifen.solterex.view.fragment;

import android.os.Bundle;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.engine.bean.PPTInfoBean;
import cn.org.dalrifen.solterex.view.customview.DSButton;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PPTResultSuccessFragment_
    extends PPTResultSuccessFragment
    implements HasViews, OnViewChangedListener
{

    /**
     * Keys read by loadArguments; the builder setters repeat the same literals, so both must
     * change together.
     */
    public final static String M_PPT_INFO_BEAN_ARG = "mPPTInfoBean";
    public final static String M_IS_FROM_CREATE_ARG = "mIsFromCreate";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;

    /**
     * The notifier swap lasts only for init_, making the static registration attach this fragment
     * to its own notifier. Arguments are loaded before super.onCreate.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public<T extends View> T internalFindViewById(int id) {
        if (contentView_ == null) {
            return null;
        }
        return ((T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.layout_ppt_result_success, container, false);
        }
        return contentView_;
    }

    /**
     * Releases the root and the two bound views once the superclass is done; they are bound again
     * on the next view creation.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
        recyclerView = null;
        enterButton = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        loadArguments();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static PPTResultSuccessFragment_.FragmentBuilder_ builder() {
        return new PPTResultSuccessFragment_.FragmentBuilder_();
    }

    /**
     * enterButton is bound to tv_enter_subject, the same id the base class wires for entering the
     * subject, so one view carries both the label and the click. setupViews runs last because it
     * dereferences recyclerView and enterButton.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
        recyclerView = ((RecyclerView) hasViews.internalFindViewById(R.id.ppt_list));
        enterButton = ((DSButton) hasViews.internalFindViewById(R.id.tv_enter_subject));
        View reUploadView = hasViews.internalFindViewById(R.id.tv_re_upload);
        if (reUploadView != null) {
            reUploadView.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    PPTResultSuccessFragment_.this.onReUploadClicked();
                }

            });
        }
        if (enterButton != null) {
            enterButton.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    PPTResultSuccessFragment_.this.onEnterSubjectClicked();
                }

            });
        }
        setupViews();
    }

    /**
     * Absent keys leave the fields as they were; with no Bundle at all, pptInfo stays null.
     */
    private void loadArguments() {
        Bundle args_ = getArguments();
        if (args_!= null) {
            if (args_.containsKey(M_PPT_INFO_BEAN_ARG)) {
                pptInfo = ((PPTInfoBean) args_.getParcelable(M_PPT_INFO_BEAN_ARG));
            }
            if (args_.containsKey(M_IS_FROM_CREATE_ARG)) {
                isFromCreate = args_.getBoolean(M_IS_FROM_CREATE_ARG);
            }
        }
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<PPTResultSuccessFragment_.FragmentBuilder_, PPTResultSuccessFragment>
    {


        @Override
        public PPTResultSuccessFragment build() {
            PPTResultSuccessFragment_ fragment_ = new PPTResultSuccessFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public PPTResultSuccessFragment_.FragmentBuilder_ pptInfo(PPTInfoBean pptInfo) {
            args.putParcelable("mPPTInfoBean", pptInfo);
            return this;
        }

        public PPTResultSuccessFragment_.FragmentBuilder_ isFromCreate(boolean isFromCreate) {
            args.putBoolean("mIsFromCreate", isFromCreate);
            return this;
        }

    }

    /**
     * The flag is cleared after the dispatcher has run, covering grant, denial and unrelated
     * request codes alike, so a later click starts a new check.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PPTResultSuccessFragmentPermissionsDispatcher.onPermissionResult(this, requestCode, grantResults);
        requestPermissions_ = false;
    }

    /**
     * Example with the permission already granted: the click sees false, sets true and calls the
     * dispatcher, which calls onReUploadClicked at once. That call sees true, sets false and runs
     * the base action, so listener.reupload runs once.
     */
    private boolean requestPermissions_;

    // The first call runs the permission check; the dispatcher's call back in runs the action.
    @Override
    public void onReUploadClicked() {
        if (!requestPermissions_) {
            requestPermissions_ = true;
            PPTResultSuccessFragmentPermissionsDispatcher.showReUploadWithCheck(this);
        } else {
            requestPermissions_ = false;
            super.onReUploadClicked();
        }
    }

}
