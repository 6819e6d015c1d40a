/*
 * Shows AlertDialogs in one custom style through a chain of overloads that all end in the
 * seven-argument showCommonDialog, which fills in defaults for the title, button labels and
 * listener. One shared click handler dismisses the dialog, then passes the pressed button and the
 * caller's params object to an optional typed listener. Two abstract adapters let callers
 * implement only the button they care about.
 */
package cn.org.dalrifen.solterex.engine.manager;

import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;

import cn.org.dalrifen.solterex.R;

public class CommonDialogManager {

    /**
     * Shows only a positive button with the default label and no listener, so a click just
     * dismisses the dialog.
     */
    public static void showPositiveDialog(@NonNull Context context,
                                          String msg) {

        showCommonDialog(context, null, msg,"确定",
                null, null, null);
    }

    /**
     * Passes a null negative label, so this dialog has only the positive button, and only
     * onPositiveClicked can fire.
     */
    public static <T> void showCommonDialog(@NonNull Context context,
                                                     String message,
                                                     OnCommonDialogClickListener<T> listener,
                                                     T params) {

        showCommonDialog(context, null, message,"确定",
                null, listener, params);
    }

    /**
     * Supplies the default negative label, so both buttons appear and either one reaches the
     * listener.
     */
    public static <T> void showCommonDialog(@NonNull Context context,
                                                     String title,
                                                     String message,
                                                     OnCommonDialogClickListener<T> listener,
                                                     T params) {

        showCommonDialog(context, title, message,"确定",
                "取消", listener, params);
    }

    public static <T> void showCommonDialog(@NonNull Context context,
                                            String message,
                                            String positiveText,
                                            String negativeText,
                                            OnCommonDialogClickListener<T> listener,
                                            T params){

        showCommonDialog(context, null, message,positiveText,
                negativeText, listener, params);
    }

    public static <T> void showCommonDialog(@NonNull Context context,
                                            String title,
                                            String message,
                                            String positiveText,
                                            String negativeText,
                                            final OnCommonDialogClickListener<T> listener,
                                            final T params){

        // Serves both buttons, and the which code picks the callback. Dismiss runs before the
        // listener; with a null listener a click only closes the dialog.
        DialogInterface.OnClickListener clickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                if (listener != null) {
                    if (which == DialogInterface.BUTTON_POSITIVE){
                        listener.onPositiveClicked(dialog, params);
                    }else if (which == DialogInterface.BUTTON_NEGATIVE){
                        listener.onNegaTiveClicked(dialog, params);
                    }
                }
            }
        };

        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.AlertDialogCustom_Destructive)
                .setMessage(message)
                .setPositiveButton(positiveText, clickListener);

        // A null or empty title or negative text is skipped, which leaves out the title bar or the
        // second button.
        if (!TextUtils.isEmpty(title)){
            builder.setTitle(title);
        }

        if (!TextUtils.isEmpty(negativeText)){
            builder.setNegativeButton(negativeText, clickListener);
        }

        builder.show();
    }

    public interface OnCommonDialogClickListener<T>{
        void onPositiveClicked(DialogInterface dialog, T params);
        void onNegaTiveClicked(DialogInterface dialog, T params);
    }

    /**
     * Adapter whose negative callback is empty, so subclasses implement only onPositiveClicked;
     * the other adapter does the reverse.
     */
    public static abstract class OnPositiveClickListener<T> implements OnCommonDialogClickListener<T>{

        @Override
        public void onNegaTiveClicked(DialogInterface dialog, T params) {

        }
    }

    public static abstract class OnNegaTiveClickListener<T> implements OnCommonDialogClickListener<T>{

        @Override
        public void onPositiveClicked(DialogInterface dialog, T params) {

        }
    }
}
