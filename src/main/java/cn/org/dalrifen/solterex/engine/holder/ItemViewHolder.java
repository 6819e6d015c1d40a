/*
 * Wraps view lookups by id, so item binders can set state, text colours, movement methods and
 * images in one call each. Every helper finds its view through getView and then casts it to the
 * type the call needs, so an id of the wrong view type throws ClassCastException. The image
 * helpers either go through FrescoUtils to decode at a reduced size, or set the URI on the
 * SimpleDraweeView directly.
 */
package cn.org.dalrifen.solterex.engine.holder;

import android.content.res.ColorStateList;
import android.net.Uri;
import android.text.TextUtils;
import android.text.method.MovementMethod;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

import cn.org.dalrifen.solterex.utils.FrescoUtils;
import cn.org.dalrifen.solterex.view.adapter.BaseListAdapter;

/**
 * The list holder of the single-layout list adapters, with the image (Fresco) and view-state
 * helpers their item binders use. Image sizes are the FrescoUtils.SIZE_* types.
 */
public class ItemViewHolder extends BaseListHolder {

    public ItemViewHolder(View itemView, String clickTag, String longClickTag,
                          BaseListAdapter.BaseListItemClickListener listener) {
        super(itemView, clickTag, longClickTag, listener);
    }

    /**
     * The single lookup point that all the helpers below share.
     */
    public View getView(int viewId) {
        return findViewById(viewId);
    }

    public void setSelected(int viewId, boolean selected) {
        getView(viewId).setSelected(selected);
    }

    /**
     * Selects the whole item.
     */
    public void setSelected(boolean selected) {
        itemView.setSelected(selected);
    }

    public void setActivated(int viewId, boolean activated) {
        getView(viewId).setActivated(activated);
    }

    public void setBackgroundRes(int viewId, int res) {
        getView(viewId).setBackgroundResource(res);
    }

    /**
     * The same padding on all four sides, in pixels.
     */
    public void setPadding(int viewId, int padding) {
        getView(viewId).setPadding(padding, padding, padding, padding);
    }

    /**
     * Takes a ColorStateList, so the colour can follow state changes such as selected or pressed.
     */
    public void setTextColorList(int viewId, ColorStateList colors) {
        ((TextView) getView(viewId)).setTextColor(colors);
    }

    public void setLinkMovementMethod(int viewId, MovementMethod method) {
        ((TextView) getView(viewId)).setMovementMethod(method);
    }

    /**
     * Loads url into the SimpleDraweeView, compressed to the FrescoUtils size type.
     */
    public void setImageUrl(int viewId, String url, int sizeType) {
        SimpleDraweeView view = (SimpleDraweeView) getView(viewId);
        // A null or empty url clears the image, so a reused row does not keep the last item's
        // picture. The cast picks the Uri overload of setImageURI.
        if (TextUtils.isEmpty(url)) {
            view.setImageURI((Uri) null);
            return;
        }
        FrescoUtils.showImageWithCompress(view, url, sizeType);
    }

    /**
     * Loads url at the view's own size.
     */
    public void setImageUrl(int viewId, String url) {
        SimpleDraweeView view = (SimpleDraweeView) getView(viewId);
        // Unlike the overload above, this one does no compression: Fresco decodes the picture at
        // its default size.
        view.setImageURI(TextUtils.isEmpty(url) ? null : Uri.parse(url));
    }

    /**
     * setImage and the String form of setImageUri are both aliases of setImageUrl with a size
     * type.
     */
    public void setImage(int viewId, String url, int sizeType) {
        setImageUrl(viewId, url, sizeType);
    }

    public void setImageUri(int viewId, String url, int sizeType) {
        setImageUrl(viewId, url, sizeType);
    }

    public void setImageUri(int viewId, Uri uri, int sizeType) {
        // The Uri overloads skip the empty check and pass the Uri to FrescoUtils unchanged.
        FrescoUtils.showImageWithCompress((SimpleDraweeView) getView(viewId), uri, sizeType);
    }

    /**
     * Loads uri resized to width x height pixels.
     */
    public void setImageUri(int viewId, Uri uri, int width, int height) {
        FrescoUtils.showImageWithCompress((SimpleDraweeView) getView(viewId), uri, width, height);
    }
}
