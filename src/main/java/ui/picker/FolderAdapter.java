/*
 * Shows media folders in a RecyclerView, where each row has the folder's first image, its name,
 * its image count and a check mark on the selected row. setFolders replaces the list and redraws
 * it. A row tap records the new selectedIndex and redraws every row so only that row is checked.
 * The tap then passes the folder name and its images to the OnFolderClickListener. selectedIndex
 * starts at 0, so the first folder is checked before any tap.
 */
package ui.picker;

import image.ImageLoader;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.view.customview.wximgpicker.model.LocalFile;
import cn.org.dalrifen.solterex.view.customview.wximgpicker.model.LocalMediaFolder;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

public class FolderAdapter extends RecyclerView.Adapter<FolderAdapter.FolderViewHolder> {

    /**
     * Starts empty, so getItemCount returns 0 before setFolders runs. setFolders stores the
     * caller's list reference itself, not a copy.
     */
    public List<LocalMediaFolder> folders = new ArrayList<>();
    public Context context;
    /**
     * A row index, not a folder identity, so after setFolders with a different list it still
     * points at the same position.
     */
    public int selectedIndex = 0;

    public FolderAdapter(Context context) {
        this.context = context;
    }

    /**
     * Replaces the list and redraws everything. A null list would make getItemCount throw a
     * NullPointerException.
     */
    public void setFolders(List<LocalMediaFolder> folders) {
        this.folders = folders;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(final FolderViewHolder holder, final int position) {
        final LocalMediaFolder folder = folders.get(position);
        ImageLoader.getInstance().display(folder.getFirstImagePath(), holder.imageView, R.drawable.default_image);
        holder.nameView.setText(folder.getName());
        // The count text is built from a format string resource, with the folder's image count as
        // its argument.
        holder.countView.setText(context.getString(R.string.picture_camera_roll_num, folder.getImageNum()));
        // Compares against the position bound now, so a row only changes its check mark when it is
        // rebound.
        holder.checkView.setVisibility(selectedIndex == position ? View.VISIBLE : View.GONE);
        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // With no listener set, a tap neither moves the check mark nor reports anything;
                // only the analytics call runs.
                if (folderClickListener != null) {
                    // Uses the holder's current adapter position instead of the captured position,
                    // because the click listener can outlive later changes to the list. The value
                    // can be RecyclerView.NO_POSITION (-1) while the row is being removed.
                    selectedIndex = holder.getAdapterPosition();
                    // Redraws every row so the old row hides its check mark and the new row shows
                    // it.
                    FolderAdapter.this.notifyDataSetChanged();
                    // The folder is the one captured when the row was bound, not one looked up
                    // again from selectedIndex.
                    folderClickListener.onFolderClick(folder.getName(), folder.getImages());
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @Override
    public FolderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.folder_item, parent, false);
        // Recomputed on every view creation from the same width_8 dimension, so both spacings
        // always hold that one value.
        horizontalSpacing = parent.getResources().getDimensionPixelOffset(R.dimen.width_8);
        verticalSpacing = parent.getResources().getDimensionPixelOffset(R.dimen.width_8);
        return new FolderViewHolder(itemView);
    }

    public class FolderViewHolder extends RecyclerView.ViewHolder {
        public View rootView;
        public ImageView imageView;
        public TextView nameView;
        public TextView countView;
        public ImageView checkView;

        public FolderViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            imageView = (ImageView) itemView.findViewById(R.id.folder_image);
            nameView = (TextView) itemView.findViewById(R.id.folder_name);
            countView = (TextView) itemView.findViewById(R.id.folder_photo_num);
            checkView = (ImageView) itemView.findViewById(R.id.fselect);
        }
    }

    //设置item水平,垂直间距
    public int horizontalSpacing;  // 水平间距
    public int verticalSpacing;  // 垂直间距

    public interface OnFolderClickListener {
        void onFolderClick(String folderName, List<LocalFile> images);
    }

    /**
     * Null until setOnFolderClickListener is called; until then, row taps are ignored apart from
     * tracking.
     */
    public OnFolderClickListener folderClickListener;

    public void setOnFolderClickListener(OnFolderClickListener listener) {
        this.folderClickListener = listener;
    }

    @Override
    public int getItemCount() {
        return folders.size();
    }
}
