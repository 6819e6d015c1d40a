/*
 * Pairs one view with all of its skin attributes so that apply re-skins every one of them in list
 * order.
 */
package cn.org.solterex.android_skin_lib.bean;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：有些view中存在多种换肤的效果，需要把这两个效果组装在一起再换
 */

public class SkinView {
	public  View mView;//换肤的view
	public List<SkinAttr> mAttrs = new ArrayList<>();


	//应用换肤属性，修改view
	public void apply (){
		for (SkinAttr skinAttr :mAttrs) {
			skinAttr.applyToView(mView);
		}
	}

	/**
	 * Drops the attributes but keeps mView, so a later apply does nothing.
	 */
	public void clean() {
		mAttrs.clear();
	}

	@Override
	public String toString() {
		return "SkinView{" +
				"mView=" + mView +
				", mAttrs=" + mAttrs +
				'}';
	}
}
