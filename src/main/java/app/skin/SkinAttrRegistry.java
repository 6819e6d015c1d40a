/*
 * Maps attribute names to SkinAttr subclasses and builds instances from that map. The static block
 * preloads four names, registerAttr adds or replaces entries, and hasAttr lets callers skip names
 * that are not registered. createAttr instantiates the mapped class by reflection and fills in the
 * resource id plus its entry and type names.
 */
package app.skin;

import java.util.HashMap;

import app.skin.attr.BackgroundAttr;
import app.skin.attr.DrawableTopCompatAttr;
import app.skin.attr.SkinAttr;
import app.skin.attr.SrcAttr;
import app.skin.attr.TextColorAttr;

public class SkinAttrRegistry {
    // 注册 存储 属性
    public static final HashMap<String, Class<? extends SkinAttr>> attrClasses = new HashMap<>();

    // 静态代码块中 注册属性们
    static {
        attrClasses.put("background", BackgroundAttr.class);
        attrClasses.put("textColor", TextColorAttr.class);
        attrClasses.put("src", SrcAttr.class);
        attrClasses.put("drawableTopCompat", DrawableTopCompatAttr.class);
    }

    /**
     * 暴露出去的 APi，对外工作开放出可以让使用者注册 属性们
     */
    public static void registerAttr(String attrName, Class<? extends SkinAttr> clazz) {
        attrClasses.put(attrName, clazz);
    }

    /**
     * 创建 属性们 匹配 属性值 与 值类型
     */
    public static SkinAttr createAttr(String attrName, int attrValue, String entryName, String typeName) {
        Class<? extends SkinAttr> clazz = null;
        SkinAttr attr = null;
        try {
            clazz = attrClasses.get(attrName);
            // The class needs a public no-argument constructor; if newInstance throws either
            // caught exception, attr stays null and the method returns null.
            attr = clazz.newInstance();
        } catch (InstantiationException | IllegalAccessException e) {
            e.printStackTrace();
        }

        if (attr == null) {
            return null;
        }

        attr.attrName = attrName;
        attr.resId = attrValue;
        attr.entryName = entryName;
        attr.typeName = typeName;

        return attr;
    }

    /**
     * 判断 是否存在之前注册 属性 的key
     * 用于过滤我们不需要处理的 属性
     */
    public static boolean hasAttr(String attrName) {
        return attrClasses.containsKey(attrName);
    }
}
