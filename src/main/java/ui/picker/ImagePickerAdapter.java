/*
 * Grid adapter for picking local images, with an optional camera tile at position 0 that shifts
 * every image position by one. The selection lives in selectedFiles and is matched by file path.
 * toggleSelection adds or removes a file, enforces maxCount, restyles the cell and notifies the
 * OnSelectListener. mode 2 hides the checkbox, and in that mode or when selectable is set, item
 * taps go to preview. Otherwise item taps toggle the selection. The camera tile refuses to open
 * once maxCount files are selected.
 */
package ui.picker;

import android.content.Context;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.utils.ImageLoaderKt;
import cn.org.dalrifen.solterex.utils.ToastUtils;
import cn.org.dalrifen.solterex.view.customview.wximgpicker.model.LocalFile;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ImagePickerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type for the camera tile, used only at position 0 when showCamera is true.
     */
    public static final int TYPE_ADD = 1;
    /**
     * View type for every image cell.
     */
    public static final int TYPE_ITEM = 2;

    /**
     * One third of the screen width in pixels, for example 1080 gives 360. It is passed as both
     * the target width and the target height when each thumbnail is loaded.
     */
    public final int itemSize;
    public boolean showCamera = true;
    public boolean selectable = true;
    /**
     * Only the value 2 is handled specially: it hides the checkbox and sends item taps to preview.
     */
    public int mode;

    public List<LocalFile> images = new ArrayList<>();
    /**
     * Entries are compared by path, not by object identity, so an equal file object loaded again
     * still counts as selected.
     */
    public List<LocalFile> selectedFiles = new ArrayList<>();
    public Context context;
    /**
     * Upper bound on selectedFiles. At 0, both the camera tile and any new selection are refused
     * with a toast.
     */
    public int maxCount;

    public ImagePickerAdapter(Context context, int maxCount, int mode, boolean showCamera, boolean selectable) {
        this.context = context;
        this.mode = mode;
        this.maxCount = maxCount;
        this.showCamera = showCamera;
        this.selectable = selectable;
        itemSize = context.getResources().getDisplayMetrics().widthPixels / 3;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The camera tile only gets a click listener and no image.
        if (getItemViewType(position) == TYPE_ADD) {
            ((CameraViewHolder) holder).itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // Blocks the camera when the selection is full. For example, with maxCount 9
                    // and 9 files selected, the max-count toast shows and onCameraClick is not
                    // called.
                    if (selectedFiles.size() >= maxCount) {
                        ToastUtils.showText(context, context.getString(R.string.picture_message_max_num, maxCount));
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        // Tracks the click before returning, so both branches report it.
                        return;
                    }
                    if (listener != null) {
                        listener.onCameraClick();
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            return;
        }

        final ImageViewHolder imageHolder = (ImageViewHolder) holder;
        // Skips the camera tile: with showCamera set, position 3 reads images[2].
        final LocalFile localFile = images.get(showCamera ? position - 1 : position);
        // Decodes the file at itemSize by itemSize, center-cropped to fill the cell.
        ImageLoaderKt.loadImage(imageHolder.imageView, new File(localFile.getPath()), null, 0, 0,
                itemSize, itemSize, 0, false, ImageView.ScaleType.CENTER_CROP,
                2131231486, 2131231486, 0, 0);
        // mode 2 shows no checkbox
        if (mode == 2) {
            imageHolder.checkBox.setVisibility(View.GONE);
        }
        // State is rebuilt from selectedFiles on every bind, because holders are recycled and
        // would otherwise keep the previous row's checkbox state and tint.
        boolean selected = isSelected(localFile);
        setItemSelected(imageHolder, selected);
        if (selectable) {
            imageHolder.checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    toggleSelection(imageHolder, localFile);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
        imageHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Precedence reads as (mode != 2 && !selectable) || listener == null. With no
                // listener the tap always toggles. With a listener, the tap previews when mode is
                // 2 or selectable is true.
                if (mode != 2 && !selectable || listener == null) {
                    toggleSelection(imageHolder, localFile);
                } else {
                    // Passes the data index, not the adapter position, so the index matches
                    // images.
                    listener.onPreview(localFile, showCamera ? position - 1 : position);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_ADD) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_camera, parent, false);
            return new CameraViewHolder(itemView);
        } else {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.picker_item_image, parent, false);
            return new ImageViewHolder(itemView);
        }
    }

    /**
     * Replaces the list reference and redraws. selectedFiles is left as is, so selections carry
     * over by path.
     */
    public void setImages(List<LocalFile> images) {
        this.images = images;
        notifyDataSetChanged();
    }

    /**
     * Unlike setImages, this also reports the new selection to the listener after redrawing.
     */
    public void setSelectedFiles(List<LocalFile> selectedFiles) {
        this.selectedFiles = selectedFiles;
        notifyDataSetChanged();
        if (listener != null) {
            listener.onSelectionChanged(this.selectedFiles);
        }
    }

    /**
     * Add or remove is decided by the checkbox's selected flag, not by a lookup in selectedFiles,
     * so the state shown in the cell drives the change.
     */
    public final void toggleSelection(ImageViewHolder imageHolder, LocalFile localFile) {
        boolean selected = imageHolder.checkBox.isSelected();
        // Only additions are capped. At 9 of 9, deselecting still works, but selecting another
        // file shows the toast and changes nothing.
        if (selectedFiles.size() >= maxCount && !selected) {
            ToastUtils.showText(context, context.getString(R.string.picture_message_max_num, maxCount));
            return;
        }
        if (selected) {
            // Removes the first entry with the same path. Breaking right after the removal keeps
            // the for-each iterator from throwing ConcurrentModificationException.
            for (LocalFile file : selectedFiles) {
                if (file.getPath().equals(localFile.getPath())) {
                    selectedFiles.remove(file);
                    break;
                }
            }
        } else {
            // No duplicate check here; the unselected checkbox flag is what keeps the same path
            // from being added twice.
            selectedFiles.add(localFile);
        }
        // Flips the checkbox flag and the tint so the next tap takes the other branch.
        setItemSelected(imageHolder, !selected);
        if (listener != null) {
            listener.onSelectionChanged(selectedFiles);
        }
    }

    public List<LocalFile> getImages() {
        return images;
    }

    public List<LocalFile> getSelectedFiles() {
        return selectedFiles;
    }

    /**
     * Linear scan by path, run once per bound image cell.
     */
    public boolean isSelected(LocalFile localFile) {
        for (LocalFile file : selectedFiles) {
            if (file.getPath().equals(localFile.getPath())) {
                return true;
            }
        }
        return false;
    }

    /**
     * The checkbox flag and the overlay tint are kept together here, because toggleSelection reads
     * that flag back as the selection state.
     */
    public void setItemSelected(ImageViewHolder holder, boolean isSelected) {
        holder.checkBox.setSelected(isSelected);
        if (isSelected) {
            // SRC_ATOP tints only the drawn image pixels with the overlay colour.
            holder.imageView.setColorFilter(context.getResources().getColor(R.color.image_overlay_true), PorterDuff.Mode.SRC_ATOP);
        } else {
            holder.imageView.setColorFilter(context.getResources().getColor(R.color.image_overlay_false), PorterDuff.Mode.SRC_ATOP);
        }
    }

    public OnSelectListener listener;

    public void setListener(OnSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // One extra slot for the camera tile when it is shown.
        return showCamera ? images.size() + 1 : images.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (showCamera) {
            return position == 0 ? TYPE_ADD : TYPE_ITEM;
        }
        return TYPE_ITEM;
    }

    /**
     * Callbacks for selection changes, previews and camera taps. Each call site checks for null
     * before using the listener.
     */
    public interface OnSelectListener {
        void onSelectionChanged(List<LocalFile> selectedFiles);

        void onPreview(LocalFile localFile, int position);

        void onCameraClick();
    }

    public static class CameraViewHolder extends RecyclerView.ViewHolder {

        /**
         * Holds the same view as the inherited itemView field.
         */
        public View itemView;

        public CameraViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
        }
    }

    public static class ImageViewHolder extends RecyclerView.ViewHolder {

        public View itemView;
        public ImageView imageView;
        /**
         * An ImageView whose selected flag stores the cell's selection state.
         */
        public ImageView checkBox;

        public ImageViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            imageView = (ImageView) itemView.findViewById(R.id.image_view);
            checkBox = (ImageView) itemView.findViewById(R.id.checkmark);
        }
    }
}
