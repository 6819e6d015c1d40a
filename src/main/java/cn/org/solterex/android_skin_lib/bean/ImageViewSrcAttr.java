/*
 * Replaces an ImageView's image from the skin, using a drawable directly or wrapping a color in a
 * ColorDrawable.
 */
package cn.org.solterex.android_skin_lib.bean;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import cn.org.solterex.android_skin_lib.SkinManager;

/**
 * 描述：ImageView资源引用逻辑
 */

public class ImageViewSrcAttr extends SkinAttr {

	@Override
	protected void applyToView(View view) {
		// Views that are not ImageView, and attributes that are neither drawable nor color, leave
		// the view untouched.
		if (view instanceof ImageView) {
			ImageView iv = (ImageView) view;
			if (isDrawable()) {
				Drawable drawable = SkinManager.getInstance().getDrawable(attrValueRefId, attrValueRefName);
				iv.setImageDrawable(drawable);
			} else if (isColor()){
				iv.setImageDrawable(new ColorDrawable(SkinManager.getInstance().getColor(attrValueRefId,attrValueRefName)));
			}
		}

	}

}
