/*
 * Adds nothing to FixHeightBottomSheetDialog. Both constructors pass their arguments straight
 * through, so peek height, window height and gravity behave exactly as they do in the parent.
 */
package cn.org.dalrifen.solterex.view;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * Bottom sheet dialog of the payment, coupon and reference sheets: the fixed-height sheet
 * (FixHeightBottomSheetDialog) with the peek height, window height and gravity given.
 */
public class PeekBottomSheetDialog extends FixHeightBottomSheetDialog {

    public PeekBottomSheetDialog(@NonNull Context context) {
        super(context);
    }

    public PeekBottomSheetDialog(@NonNull Context context, int peekHeight, int windowHeight, int gravity) {
        super(context, peekHeight, windowHeight, gravity);
    }
}
