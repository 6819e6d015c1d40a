/*
 * Replaces a TextView's top compound drawable with the skin's drawable; other views and
 * non-drawable attributes are ignored.
 */
package cn.org.solterex.android_skin_lib.bean;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import cn.org.solterex.android_skin_lib.SkinManager;

/**
 * 描述：修改上面的图片
 */

public class DrawableTopAttr extends SkinAttr {


	@Override
	protected void applyToView(View view) {
		if (view instanceof TextView) {
			TextView tv = (TextView) view ;
			if (isDrawable()) {
				Drawable drawableTop = SkinManager.getInstance().getDrawable(attrValueRefId, attrValueRefName);
				// Passing null for left, right and bottom clears any drawables already on those
				// sides.
				tv.setCompoundDrawablesWithIntrinsicBounds(null,drawableTop,null, null);
			}

		}
	}
}
