/*
 * Adds to PPTResultErrorFragment the view inflation, click wiring and runtime-permission handling
 * that its annotations call for. onCreate registers the fragment with its own notifier,
 * onViewCreated fires it, and onViewChanged attaches click listeners to the two buttons. A
 * re-upload click enters onReUploadClicked, which routes through
 * PPTResultErrorFragmentPermissionsDispatcher. The requestPermissions_ flag tells the user's click
 * apart from the dispatcher's call back in.
 */
package cn.org.dalrifen.solterex.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;

import cn.org.dalrifen.solterex.R;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PPTResultErrorFragment_
    extends PPTResultErrorFragment
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;

    /**
     * Swaps in this fragment's notifier only for the duration of init_, so the static registration
     * lands on it, then restores the previous one.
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

    /**
     * Inflates layout_ppt_result_error, without attaching it to the container, only when the
     * superclass returns no view.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.layout_ppt_result_error, container, false);
        }
        return contentView_;
    }

    /**
     * Clears the root view so internalFindViewById returns null until the next onCreateView.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static PPTResultErrorFragment_.FragmentBuilder_ builder() {
        return new PPTResultErrorFragment_.FragmentBuilder_();
    }

    /**
     * Each listener is attached only if its view exists in the layout; a missing id is skipped
     * silently.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
        View reUploadView = hasViews.internalFindViewById(R.id.tv_re_upload);
        View enterSubjectView = hasViews.internalFindViewById(R.id.tv_enter_subject);
        if (reUploadView != null) {
            reUploadView.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    PPTResultErrorFragment_.this.onReUploadClicked();
                }

            });
        }
        if (enterSubjectView != null) {
            enterSubjectView.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    PPTResultErrorFragment_.this.onEnterSubjectClicked();
                }

            });
        }
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<PPTResultErrorFragment_.FragmentBuilder_, PPTResultErrorFragment>
    {


        @Override
        public PPTResultErrorFragment build() {
            PPTResultErrorFragment_ fragment_ = new PPTResultErrorFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

    /**
     * Forwards every result to the dispatcher, which acts only on its camera code. It then clears
     * the flag, so the next click starts a fresh check whether the request was granted, denied or
     * carried another code.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PPTResultErrorFragmentPermissionsDispatcher.onPermissionResult(this, requestCode, grantResults);
        requestPermissions_ = false;
    }

    /**
     * Example with permission not yet held: a click sets the flag to true and the dispatcher asks
     * the system. On grant, the dispatcher calls onReUploadClicked again, which sees true, resets
     * the flag and runs the superclass action. When permission is already held, that second call
     * happens inside the first.
     */
    private boolean requestPermissions_;

    // The first call runs the permission check; the dispatcher's call back in runs the action.
    @Override
    public void onReUploadClicked() {
        if (!requestPermissions_) {
            requestPermissions_ = true;
            PPTResultErrorFragmentPermissionsDispatcher.showCameraWithCheck(this);
        } else {
            requestPermissions_ = false;
            super.onReUploadClicked();
        }
    }

}
