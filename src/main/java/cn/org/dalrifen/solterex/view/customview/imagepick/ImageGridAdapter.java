/*
 * Backs a photo-picking grid in which at most one image can be selected at a time. getView binds
 * each ImageItem to a recycled cell and asks the BitmapCache to load its thumbnail. It also
 * installs a click listener that flips the item's isSelected flag, updates selectedCount and
 * selectedMap, and reports the new count through TextCallback. A click that would select a second
 * image instead sends message 0 to the handler given at construction. Bitmaps arrive through
 * imageCallback, which shows one only if the view's tag still matches.
 */
package cn.org.dalrifen.solterex.view.customview.imagepick;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.org.dalrifen.solterex.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 *
 * @ClassName: ImageGridAdapter
 * @Description: 显示选择指定图片的视图GridView适配器
 */
public class ImageGridAdapter extends BaseAdapter {
    final String tag = getClass().getSimpleName();

    /**
     * Shared with the caller: getView reads it, and the click listeners change the items'
     * isSelected flags in place.
     */
    List<ImageItem> imageItems;
    BitmapCache bitmapCache;
    Activity activity;
    /**
     * Paths of the selected images, each stored as both key and value, added and removed together
     * with changes to selectedCount.
     */
    Map<String, String> selectedMap = new HashMap<>();
    /**
     * Changed only by the click listener, whose check against 1 limits selection to a single item.
     */
    private int selectedCount = 0;
    /**
     * Receives an empty message with what 0 when the user tries to select past the limit.
     */
    private Handler handler;

    public ImageGridAdapter(Activity act, List<ImageItem> list, Handler handler) {
        activity = act;
        imageItems = list;
        bitmapCache = new BitmapCache();
        this.handler = handler;
    }

    @Override
    public int getCount() {
        // A null list shows an empty grid.
        return imageItems != null ? imageItems.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    class Holder {
        private ImageView imageView;
        private ImageView selectIcon;
        private TextView textView;
    }

    /**
     * Told the new selectedCount after every select or deselect done by a click.
     */
    public interface TextCallback {
        void onSelectedCountChanged(int selectedCount);
    }

    private TextCallback textCallback = null;

    public void setTextCallback(TextCallback listener) {
        textCallback = listener;
    }

    @Override
    public View getView(
            final int position, View convertView, ViewGroup parent) {
        final Holder holder;
        // Each new cell is inflated once and its child views are cached in a Holder stored as the
        // view's tag, so recycled cells skip the lookups.
        if (convertView == null) {
            holder = new Holder();
            convertView = View.inflate(activity, R.layout.item_image_grid, null);
            holder.imageView = (ImageView) convertView.findViewById(R.id.image);
            holder.selectIcon = (ImageView) convertView.findViewById(R.id.isselected);
            holder.textView = (TextView) convertView.findViewById(R.id.item_image_grid_text);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        final ImageItem item = imageItems.get(position);
        // The path tag lets imageCallback reject a bitmap that finishes loading after this view
        // has been rebound to another item.
        holder.imageView.setTag(item.imagePath);
        bitmapCache.displayBmp(holder.imageView, item.thumbnailPath, item.imagePath, imageCallback);
        // Both branches must set the icon and the background, because a recycled view still shows
        // the previous item's state.
        if (item.isSelected) {
            holder.selectIcon.setImageResource(R.drawable.icon_data_select);
            holder.textView.setBackgroundResource(R.drawable.bgd_relatly_line);
        } else {
            // These two calls undo the selected look set in the branch above.
            holder.selectIcon.setImageResource(-1);
            holder.textView.setBackgroundColor(0x00000000);
        }

        holder.imageView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                String path = imageItems.get(position).imagePath;
                // With nothing selected, a click toggles the item. With one selected, only that
                // item can be toggled off, and a click on any other is rejected. Example: tap A
                // (count 1), tap B (handler gets message 0, B stays unselected), tap A again (A
                // cleared, count 0).
                if (selectedCount < 1) {
                    item.isSelected = !item.isSelected;
                    if (item.isSelected) {
                        holder.selectIcon.setImageResource(R.drawable.icon_data_select);
                        holder.textView.setBackgroundResource(R.drawable.bgd_relatly_line);
                        selectedCount++;
                        if (textCallback != null) {
                            textCallback.onSelectedCountChanged(selectedCount);
                        }
                        selectedMap.put(path, path);
                    } else if (!item.isSelected) {
                        holder.selectIcon.setImageResource(-1);
                        holder.textView.setBackgroundColor(0x00000000);
                        selectedCount--;
                        if (textCallback != null) {
                            textCallback.onSelectedCountChanged(selectedCount);
                        }
                        selectedMap.remove(path);
                    }
                } else {
                    if (item.isSelected) {
                        item.isSelected = !item.isSelected;
                        holder.selectIcon.setImageResource(-1);
                        holder.textView.setBackgroundColor(0x00000000);
                        selectedCount--;
                        if (textCallback != null) {
                            textCallback.onSelectedCountChanged(selectedCount);
                        }
                        selectedMap.remove(path);
                    } else {
                        // selection limit reached
                        Message.obtain(handler, 0).sendToTarget();
                    }
                }
            }
        });
        return convertView;
    }

    /**
     * Runs when BitmapCache finishes a load. It compares the first extra argument with the view's
     * tag and shows the bitmap only on a match; otherwise it logs and drops it.
     */
    BitmapCache.ImageCallback imageCallback = new BitmapCache.ImageCallback() {
        @Override
        public void onImageLoaded(ImageView imageView, Bitmap bitmap,
                                  Object... params) {

            if (imageView != null && bitmap != null) {
                String url = (String) params[0];
                // A mismatch means the view was rebound to another image while this load was in
                // flight.
                if (url != null && url.equals((String) imageView.getTag())) {
                    imageView.setImageBitmap(bitmap);
                } else {
                    Log.e(tag, "callback, bmp not match");
                }
            } else {

                Log.e(tag, "callback, bmp null");
            }
        }
    };

}
