/*
 * Hooks view inflation for an AppCompat activity so that views marked skin-enabled in layout XML
 * have their supported attributes recorded and, when a skin is active, restyled. onCreateView
 * builds each view, collectSkinAttrs turns its attributes into SkinAttr records kept in skinViews,
 * and applySkin or clean later walk that map. It asks SkinManager whether a skin should be applied
 * at the moment each view is inflated.
 */
package cn.org.solterex.android_skin_lib;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import cn.org.solterex.android_skin_lib.bean.SkinAttr;
import cn.org.solterex.android_skin_lib.bean.SkinView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SkinLayoutInflaterFactory implements LayoutInflater.Factory2 {
    private static final String TAG = "SkinLayoutInflaterFacto";
    //记录换肤的View对应的属性集合
    private final Map<View, SkinView> skinViews = new HashMap<>();
    /**
     * Held weakly so the factory does not keep the activity alive; the activity's AppCompat
     * delegate is what creates views.
     */
    private WeakReference<AppCompatActivity> activityRef;

    public SkinLayoutInflaterFactory(AppCompatActivity activity) {
        activityRef = new WeakReference<>(activity);
    }

    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        // Returning null from the parent-less overload lets the inflater fall back to its own
        // creation path.
        return null;
    }

    @Override
    public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
        //支持换肤的属性命名空间
        boolean isSkinEnable = attrs.getAttributeBooleanValue("http://schemas.android.com/android/skin", "enable", false);
        AppCompatActivity compatActivity = activityRef.get();
        // The AppCompat delegate is asked first so its usual widget substitutions still happen;
        // for views not marked skin-enabled its result is returned as-is.
        View view = compatActivity.getDelegate().createView(parent, name, context, attrs);
        if (isSkinEnable) {
            if (view == null) {
                // Only skin-enabled views get the reflective fallback; for the others a null
                // result leaves creation to the inflater.
                view = ViewProducer.createViewFromTag(context, name, attrs);
            }
            if (view == null) {
                // Returning null hands creation back to the inflater, and no attributes are
                // recorded for the view.
                return null;
            }
            collectSkinAttrs(context, attrs, view);
        }
        return view;
    }

    private void collectSkinAttrs(Context context, AttributeSet attrs, View view) {
        List<SkinAttr> skinAttrs = new ArrayList<>();
        //只有当View支持换肤时，设置了属性才有效
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            String attrName = attrs.getAttributeName(i);
            // Compiled layouts report resource references as '@' plus the decimal id, for example
            // '@2131034112', and the parsing below relies on that form.
            String attrValue = attrs.getAttributeValue(i);
            // style
            if ("style".equals(attrName)) {
                // For '@style/Title' this keeps 'Title', which is resolved by name below; for
                // '@2131755300' there is no slash, so indexOf gives -1, the substring starts at 0,
                // and the '@' form is parsed as an id.
                String styleName = attrValue.substring(attrValue.indexOf("/") + 1);
                // 根据styleName 获取 styleId
                int styleId = styleName.startsWith("@") ? Integer.parseInt(styleName.substring(1))
                        : context.getResources().getIdentifier(styleName, "style", context.getPackageName());
                int[] themeStyleItems = new int[]{android.R.attr.textColor, android.R.attr.background};
                TypedArray typedArray = context.getTheme().obtainStyledAttributes(styleId, themeStyleItems);
                // -1 is returned when the style does not define the item, so only colors and
                // backgrounds the style actually defines produce SkinAttr records.
                int textColorId = typedArray.getResourceId(0, -1);
                int backgroundId = typedArray.getResourceId(1, -1);

                // 不为-1，说明获取到属性
                if (textColorId != -1) {
                    SkinAttr skinAttr = AttrFactory.get("textColor",
                            textColorId,
                            context.getResources().getResourceEntryName(textColorId),
                            context.getResources().getResourceTypeName(textColorId));
                    if (skinAttr != null) {
                        skinAttrs.add(skinAttr);
                    }
                }
                if (backgroundId != -1) {
                    SkinAttr skinAttr = AttrFactory.get("background",
                            backgroundId,
                            context.getResources().getResourceEntryName(backgroundId),
                            context.getResources().getResourceTypeName(backgroundId));
                    if (skinAttr != null) {
                        skinAttrs.add(skinAttr);
                    }
                }

                // 记得回收
                typedArray.recycle();
            } else {
                // 仅处理 AttrFactory 支持的属性
                if (!AttrFactory.isSupportedAttr(attrName)) continue;

                // 目前仅允许 @xxxx 这样传，如android:background="@color/ic_launcher"
                // ?attr/selectableItemBackground等方式不支持
                if (attrValue.startsWith("@")) {
                    try {
                        int refId = Integer.parseInt(attrValue.substring(1));
                        // A resource id of 0 is never valid, so it is skipped before the name
                        // lookups, which would fail on it.
                        if (refId == 0) continue;

                        SkinAttr skinAttr = AttrFactory.get(attrName,
                                refId,
                                context.getResources().getResourceEntryName(refId),
                                context.getResources().getResourceTypeName(refId));
                        if (skinAttr != null) {
                            skinAttrs.add(skinAttr);
                        }
                    } catch (NumberFormatException e) {
                        // A non-numeric value after '@' is logged and that attribute is ignored
                        // while the loop continues.
                        Log.e(TAG, e.toString());
                    }
                }
            }
        }
        //至少有一个支持换肤的属性
        if (skinAttrs.size() != 0) {
            SkinView skinView = new SkinView();
            skinView.mView = view;
            skinView.mAttrs = skinAttrs;
            // Views without any supported attribute are never stored, so applySkin and clean only
            // touch views that can change.
            skinViews.put(view, skinView);
            //判断是否需要换肤
            if (SkinManager.getInstance().needApplySkin()) {
                // Applying at inflation time means views created after a skin became active show
                // it without waiting for applySkin.
                skinView.apply();
            }
        }
    }

    public void applySkin() {
        if (skinViews.isEmpty()) {
            return;
        }
        for (View view : skinViews.keySet()) {
            if (view == null) {
                continue;
            }
            SkinView skinView = skinViews.get(view);
            // Each stored record re-applies its attributes, so calling this after SkinManager
            // notifies a change restyles every recorded view.
            skinView.apply();
        }
    }

    public void clean() {
        for (View view : skinViews.keySet()) {
            if (view == null) {
                continue;
            }
            SkinView skinView = skinViews.get(view);
            skinView.clean();
        }
        // Clearing drops the strong references to the views held as map keys; afterwards applySkin
        // does nothing until new views are inflated.
        skinViews.clear();
    }
}
