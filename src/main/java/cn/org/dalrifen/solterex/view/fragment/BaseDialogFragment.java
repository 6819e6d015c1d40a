package cn.org.dalrifen.solterex.view.fragment;

import android.content.DialogInterface;

import androidx.annotation.NonNull;

/**
 * The app's base dialog fragment (cn.org.dalrifen.solterex.view.BaseDialogFragment) with a
 * listener told when the dialog has been dismissed.
 */
public abstract class BaseDialogFragment extends cn.org.dalrifen.solterex.view.BaseDialogFragment {

    public interface OnDismissListener {
        void onDismiss();
    }

    private OnDismissListener onDismissListener;

    public void setOnDismissListener(OnDismissListener listener) {
        this.onDismissListener = listener;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (onDismissListener != null) {
            onDismissListener.onDismiss();
        }
    }
}
