/*
 * Drives one custom dialog that gives recording feedback through a state icon, a volume-level
 * image and a label. initDlg inflates the layout and caches its views, and it must run before any
 * show call. showRecordingDlg is the only method that opens the dialog. The other show methods
 * restyle it only while it is visible and otherwise do nothing.
 */
package cn.org.dalrifen.solterex.engine.manager;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.org.dalrifen.solterex.R;

public class RecorderDialogManager {

    private Dialog dialog;
    private ImageView iconView;
    private ImageView levelView;
    private TextView labelView;

    private Context context;

    public RecorderDialogManager(Context context) {
        this.context = context;
    }

    public void initDlg(){

        dialog = new Dialog(context, R.style.Recorder_Dlg);
        View contentView = LayoutInflater.from(context).inflate(R.layout.dlg_recorder, null);
        dialog.setContentView(contentView);

        iconView = (ImageView) contentView.findViewById(R.id.img_icon);
        levelView = (ImageView) contentView.findViewById(R.id.img_level);
        labelView = (TextView) contentView.findViewById(R.id.tv_label);
    }

    public void showRecordingDlg(){
        // Requires initDlg to have run, because dialog is used here before any null check.
        if (!dialog.isShowing()) {
            dialog.show();
        }

        if (dialog != null && dialog.isShowing()) {
            iconView.setVisibility(View.VISIBLE);
            levelView.setVisibility(View.VISIBLE);
            labelView.setVisibility(View.VISIBLE);

            iconView.setImageResource(R.drawable.recorder);
            labelView.setText(R.string.dialog_recording);
        }
    }


    public void showWantCancelDlg(){

        if (dialog != null && dialog.isShowing()) {
            iconView.setVisibility(View.VISIBLE);
            // Hides the level image while the cancel prompt is shown; showRecordingDlg makes it
            // visible again.
            levelView.setVisibility(View.GONE);
            labelView.setVisibility(View.VISIBLE);

            iconView.setImageResource(R.drawable.cancel);
            labelView.setText(R.string.dialog_want_cancel);
        }

    }

    public void showTooShortDlg(){

        if (dialog != null && dialog.isShowing()) {
            iconView.setVisibility(View.VISIBLE);
            levelView.setVisibility(View.GONE);
            labelView.setVisibility(View.VISIBLE);

            iconView.setImageResource(R.drawable.voice_to_short);
            labelView.setText(R.string.dialog_too_short);
        }
    }

    public void showNotFoundSDcard(){

        if (dialog != null && dialog.isShowing()) {
            iconView.setVisibility(View.VISIBLE);
            levelView.setVisibility(View.GONE);
            labelView.setVisibility(View.VISIBLE);

            // Reuses the too-short icon, paired with its own label text.
            iconView.setImageResource(R.drawable.voice_to_short);
            labelView.setText(R.string.dialog_not_found_sdcard);
        }

    }

    public void dismissDlg(){

        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public void updateVoiceLevel(int level){

        // Accepts only levels 1–7 and finds the drawable by name, e.g. level 3 loads v3. Level 0,
        // or 8 and above, leaves the current image unchanged.
        if (level > 0 && level < 8) {
            if (dialog != null && dialog.isShowing()) {

                //通过图片资源的命名来获取图片资源引用
                int resId = context.getResources().getIdentifier("v" + level, "drawable",
                        context.getPackageName());
                levelView.setImageResource(resId);

            }
        }

    }
}
