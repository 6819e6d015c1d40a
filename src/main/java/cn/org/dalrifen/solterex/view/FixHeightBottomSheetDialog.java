/*
 * Bottom sheet dialog that, each time it starts, configures the sheet container around its content
 * view: behavior, peek height, gravity, transparent background and window height. The
 * setContentView overrides record the content view, which must be set before onStart or setup is
 * skipped. The four-argument constructor supplies fixed heights and gravity; the others leave them
 * at 0 and -1, so the peek height is measured from the content and gravity falls back to top
 * centre.
 */
package cn.org.dalrifen.solterex.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import cn.org.dalrifen.solterex.R;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public class FixHeightBottomSheetDialog extends BottomSheetDialog {
    protected BottomSheetBehavior bottomSheetBehavior;
    public View mContentView;
    private int peekHeight;
    private int windowHeight;
    private int gravity = -1;
    private boolean addStateCallback = true;

    public FixHeightBottomSheetDialog(@NonNull Context context) {
        super(context);
    }

    public FixHeightBottomSheetDialog(@NonNull Context context, int peekHeight, int windowHeight, int gravity) {
        this(context);
        this.windowHeight = windowHeight;
        this.peekHeight = peekHeight;
        this.gravity = gravity;
    }

    public FixHeightBottomSheetDialog(@NonNull Context context, boolean addStateCallback) {
        super(context);
        this.addStateCallback = addStateCallback;
    }


    public FixHeightBottomSheetDialog(@NonNull Context context, boolean addStateCallback, boolean addStyle) {
        // With addStyle false, theme 0 is passed and BottomSheetDialog resolves its default theme.
        super(context, addStyle ? R.style.myBottomSheetDialogTheme : 0);
        this.addStateCallback = addStateCallback;
    }


    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        mContentView = view;
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        mContentView = view;
    }

    @Override
    protected void onStart() {
        super.onStart();
        setupBottomSheet();
    }


    private void setupBottomSheet() {
        if(mContentView == null) return;

        View parent = (View) mContentView.getParent();
        // The behavior is read from the content view's parent, the container the dialog wraps
        // content in.
        bottomSheetBehavior = BottomSheetBehavior.from(parent);
        if(!addStateCallback) {
            // The snap-back callback is attached only when addStateCallback is false; with the
            // default true, no callback is set here.
            bottomSheetBehavior.setBottomSheetCallback(stateCallback);
        }
        if (peekHeight == 0) {
            // measure(0, 0) passes unspecified specs, so the peek height becomes the content's
            // natural height; once computed, it is reused on later starts.
            mContentView.measure(0, 0);
            peekHeight = mContentView.getMeasuredHeight();
        }
        bottomSheetBehavior.setPeekHeight(peekHeight);

        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) parent.getLayoutParams();
        if(gravity != -1) {
                layoutParams.gravity = gravity;
        }else{
            layoutParams.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
        }
        parent.setLayoutParams(layoutParams);
        parent.setBackgroundColor(getContext().getResources().getColor(R.color.transparent));
        // Width -1 is MATCH_PARENT; a windowHeight of 0 leaves the window layout as it is.
        if(windowHeight > 0) {
            Window wm = this.getWindow();
            if(wm != null)
            wm.setLayout(-1, windowHeight);
        }
    }

    // Snaps the sheet back to collapsed as soon as a drag starts.
    private BottomSheetBehavior.BottomSheetCallback stateCallback = new BottomSheetBehavior.BottomSheetCallback() {


        @Override
        public void onStateChanged(@NonNull View view, int state) {
            if(state == BottomSheetBehavior.STATE_DRAGGING && bottomSheetBehavior != null){
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            }
        }

        @Override
        public void onSlide(@NonNull View view, float v) {

        }
    };

}
