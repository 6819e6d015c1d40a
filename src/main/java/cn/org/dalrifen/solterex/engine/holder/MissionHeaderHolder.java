/*
 * Shows how many missions are done, once as "num/total" text and once on a progress bar whose
 * maximum is the total.
 */
package cn.org.dalrifen.solterex.engine.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.view.customview.DSTextView;

/**
 * Header of the mission list (item_mission_header): how many of the missions are done, as
 * "num/total" and as a progress bar.
 */
public class MissionHeaderHolder extends RecyclerView.ViewHolder {
    private DSTextView progressText;
    private ProgressBar progressBar;

    public MissionHeaderHolder(View itemView) {
        super(itemView);
        progressText = (DSTextView) itemView.findViewById(R.id.tv_mission_progress);
        progressBar = (ProgressBar) itemView.findViewById(R.id.pb_mission_progress);
    }

    public void bindProgress(int num, int total) {
        progressText.setText(num + "/" + total);
        // The maximum is set before the progress because ProgressBar clamps progress to its
        // current maximum; 7 of 10 would be cut down if the old maximum were 5. A total of 0 gives
        // "0/0" and an empty bar.
        progressBar.setMax(total);
        progressBar.setProgress(num);
    }
}
