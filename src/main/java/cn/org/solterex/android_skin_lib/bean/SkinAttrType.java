/*
 * Declares one operation: apply a skin value, named by a string, to a view.
 */
package cn.org.solterex.android_skin_lib.bean;

import android.view.View;

/**
 * 描述：实现换肤效果
 */

public abstract class SkinAttrType {
	public  abstract void apply(View view, String attrValueName);
}
