/*
 * Acts as the inflater factory for one activity. Each tag goes first to the AppCompat delegate,
 * and only tags marked with the skin namespace enable attribute are tracked. For those tags,
 * collectSkinAttrs turns registered resource-backed attributes, plus textColor and background
 * taken from a style, into SkinAttr objects held in a SkinViewHolder keyed by view. applySkin
 * replays every holder. removeSkin undoes each holder and empties the map, so nothing is tracked
 * again until new views are inflated.
 */
package app.skin;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.skin.attr.SkinAttr;
import app.skin.attr.SkinViewHolder;

public class SkinLayoutInflater implements LayoutInflater.Factory2 {
    public static final String TAG = "SkinLayoutInflaterFacto";
    /**
     * Weak, so the factory does not keep the activity alive; get() must still return the activity
     * whenever onCreateView runs.
     */
    public WeakReference<AppCompatActivity> activityRef;

    // 收集界面中 VIEW的那些属性需要换肤（属性+值），存储所有需要换肤的View
    public final Map<View, SkinViewHolder> skinViews = new HashMap<>();

    public SkinLayoutInflater(AppCompatActivity activity) {
        this.activityRef = new WeakReference<>(activity);
    }

    public void applySkin() {
        if (skinViews.isEmpty()){
            return;
        }
        for (View view : skinViews.keySet()) {
            if (view == null){
                continue;
            }
            SkinViewHolder skinViewHolder = skinViews.get(view);
            skinViewHolder.apply();
        }
    }

    public void removeSkin() {
        for (View view : skinViews.keySet()) {
            if (view == null){
                continue;
            }
            SkinViewHolder skinViewHolder = skinViews.get(view);
            skinViewHolder.remove();
        }

        // Clearing after the loop drops every tracked view, so a later applySkin does nothing.
        skinViews.clear();
    }

    @Override
    public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
        // skin 命名空间下的 enable 属性为 true，说明开发者想给它换肤
        boolean isSkinEnable = attrs.getAttributeBooleanValue("http://schemas.android.com/android/skin", "enable", false);

        // 先交给 AppCompat 创建
        View view = activityRef.get().getDelegate().createView(parent, name, context, attrs);

        // An untracked tag returns whatever the delegate made, even null, which lets the inflater
        // fall back to its own creation.
        if (!isSkinEnable){
            // 不需要换肤
            return view;
        }
        // 当前的标签需要换肤 我自己创建 view
        if (view == null){
            // The delegate returns null for tags it does not handle; the reflective creator then
            // tries a bare name with the android.widget, view and webkit prefixes, or uses a
            // dotted name as given.
            view = SkinViewCreator.createViewFromTag(context, name, attrs);
        }

        if (view == null){
            // 确实创建不了
            return view;
        }

        collectSkinAttrs(context, attrs, view);


        return view;
    }

    public final void collectSkinAttrs(Context context, AttributeSet attrs, View view) {
        // 存储 属性们
        List<SkinAttr> viewAttrs = new ArrayList<>();

        int attrCount = attrs.getAttributeCount();
        for (int i = 0; i < attrCount; i++) {
            // 属性名称
            String attrName = attrs.getAttributeName(i);
            // 属性值
            String attrValue = attrs.getAttributeValue(i);

            if ("style".equals(attrName)){
                //    <TextView
                //    style="@style/MyStyleForTextView"
                //    <style name="MyStyleForTextView">
                //    <item name="android:textColor">#ff0000</item>
                //    <item name="android:background">@color/colorPrimaryDark</item>
                //    </style>
                // 属性名称就是：style 属性值(@style/MyStyleForTextView)，取出其中的 textColor 与 background
                attrValue = attrValue.substring(attrValue.indexOf("/") + 1);
                // Cutting at the first slash turns @style/MyStyleForTextView into
                // MyStyleForTextView, which is looked up by name; a value with no slash, such as
                // @123, stays whole and its digits after @ are parsed as id 123.
                int styleId = attrValue.startsWith("@") ? Integer.parseInt(attrValue.substring(1))
                        : context.getResources().getIdentifier(attrValue, "style", context.getPackageName());

                int[] attr = {android.R.attr.textColor, android.R.attr.background};
                TypedArray ta = context.getTheme().obtainStyledAttributes(styleId, attr);

                // Indexes 0 and 1 follow the order of the attr array above; -1 marks an attribute
                // the style does not set.
                int textColorId = ta.getResourceId(0, -1);
                int backgroundId = ta.getResourceId(1, -1);

                if (textColorId != -1){
                    SkinAttr skinAttr = SkinAttrRegistry.createAttr("textColor", textColorId,
                            context.getResources().getResourceEntryName(textColorId),
                            context.getResources().getResourceTypeName(textColorId));
                    if (skinAttr != null){
                        viewAttrs.add(skinAttr);
                    }
                }
                if (backgroundId != -1){
                    SkinAttr skinAttr = SkinAttrRegistry.createAttr("background", backgroundId,
                            context.getResources().getResourceEntryName(backgroundId),
                            context.getResources().getResourceTypeName(backgroundId));
                    if (skinAttr != null){
                        viewAttrs.add(skinAttr);
                    }
                }

                ta.recycle();
            }else if (SkinAttrRegistry.hasAttr(attrName) && attrValue.startsWith("@")){
                try {
                    // 属性值为 "@资源id"
                    int resId = Integer.parseInt(attrValue.substring(1));
                    // A value of @0 gives id 0, which names no resource, so the attribute is
                    // skipped.
                    if (resId == 0){
                        // 属性值为0的过滤掉
                        continue;
                    }

                    // ---------- 满足条件的属性们，全部都要注册进来 ----------
                    SkinAttr skinAttr = SkinAttrRegistry.createAttr(attrName, resId,
                            context.getResources().getResourceEntryName(resId),
                            context.getResources().getResourceTypeName(resId));
                    // The entry and type names travel with the id because SkinManager's getters
                    // look skin resources up by name, not by id.
                    if (skinAttr != null){
                        viewAttrs.add(skinAttr);
                    }
                }catch (NumberFormatException exception){
                    // If the text after @ is not a decimal number, it is logged and skipped, and
                    // the loop goes on to the next attribute.
                    Log.e(TAG, exception.toString());
                }

            }
        }

        // 只要它有属性收集 就需要换肤
        if (viewAttrs.size() != 0){
            SkinViewHolder skinViewHolder = new SkinViewHolder();
            skinViewHolder.view = view;
            skinViewHolder.attrs = viewAttrs;

            // Only views with at least one collected attribute are tracked; a second put for the
            // same view replaces its holder.
            skinViews.put(view, skinViewHolder);
            // 当前已经需要换肤，则立即应用
            SkinManager skinManager = SkinManager.getInstance();
            boolean needsSkinUpdate = skinManager.needsSkinUpdate();
            // Views inflated after a skin switch is due get the skin at once instead of waiting
            // for the next applySkin.
            if (needsSkinUpdate){
                skinViewHolder.apply();
            }
        }

    }


    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        // Returning null from the older factory method lets LayoutInflater use its default view
        // creation.
        return null;
    }
}
