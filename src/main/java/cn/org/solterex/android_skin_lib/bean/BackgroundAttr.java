/*
 * Re-skins a view's background as a color or a drawable, whichever the attribute refers to; any
 * other kind leaves the view unchanged.
 */
package cn.org.solterex.android_skin_lib.bean;

import android.view.View;

import cn.org.solterex.android_skin_lib.SkinManager;

/**
 * 描述：换背景逻辑
 */

public class BackgroundAttr extends SkinAttr {

	@Override
	protected void applyToView(View view) {
		if (isColor()) {
			view.setBackgroundColor(SkinManager.getInstance().getColor(attrValueRefId,attrValueRefName));
		} else if (isDrawable()){
			view.setBackgroundDrawable(SkinManager.getInstance().getDrawable(attrValueRefId,attrValueRefName));
		}
	}

}
