/*
 * Holds plain public fields that are filled in from outside and read by subclasses in applyToView.
 * isColor and isDrawable classify the resource by its type name.
 */
package cn.org.solterex.android_skin_lib.bean;

import android.view.View;

/**
 * One skinnable attribute of a view (filled by AttrFactory.get): the attribute name, the app's
 * resource id it refers to, and that resource's entry name and type name ("color", "drawable",
 * ...), by which the same resource is looked up in the skin package.
 */
public abstract class SkinAttr {
	public String attrName;
	public int attrValueRefId;
	public String attrValueRefName;
	public String attrValueTypeName;

	public boolean isColor() {
		return "color".equals(attrValueTypeName);
	}

	public boolean isDrawable() {
		// mipmap counts as a drawable. Both checks compare exactly, so a null or differently cased
		// type name matches neither.
		return "drawable".equals(attrValueTypeName) || "mipmap".equals(attrValueTypeName);
	}

	/**
	 * Sets the skin's value of this attribute on the view.
	 */
	protected abstract void applyToView(View view);

	@Override
	public String toString() {
		return "SkinAttr{" +
				"attrName='" + attrName + '\'' +
				", attrValueRefId=" + attrValueRefId +
				", attrValueRefName='" + attrValueRefName + '\'' +
				", attrValueTypeName='" + attrValueTypeName + '\'' +
				'}';
	}
}
