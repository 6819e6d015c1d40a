/*
 * Sets a TextView's text color from the skin as a ColorStateList, so state-dependent colors carry
 * over; other views and non-color attributes are ignored.
 */
package cn.org.solterex.android_skin_lib.bean;

import android.view.View;
import android.widget.TextView;

import cn.org.solterex.android_skin_lib.SkinManager;

/**
 * 描述：TextView颜色改变逻辑
 */

public class TextColorAttr extends SkinAttr {

	@Override
	protected void applyToView(View view) {
		if (view instanceof TextView) {

			TextView tv = (TextView) view;
			if (isColor()) {
				tv.setTextColor(SkinManager.getInstance().getColorStateList(attrValueRefId,attrValueRefName));
			}
		}
	}
}
