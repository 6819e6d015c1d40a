/*
 * Maps skin-able XML attribute names to SkinAttr subclasses and builds configured instances of
 * them by reflection. The inflater factory first calls isSupportedAttr to filter attributes, then
 * calls get to obtain an instance carrying the referenced resource's id, entry name and type name.
 */
package cn.org.solterex.android_skin_lib;

import cn.org.solterex.android_skin_lib.bean.BackgroundAttr;
import cn.org.solterex.android_skin_lib.bean.DrawableTopAttr;
import cn.org.solterex.android_skin_lib.bean.ImageViewSrcAttr;
import cn.org.solterex.android_skin_lib.bean.SkinAttr;
import cn.org.solterex.android_skin_lib.bean.TextColorAttr;

import java.util.HashMap;

public class AttrFactory {

    /**
     * Static and shared by the whole process, so registrations through addSupportAttr affect every
     * later lookup.
     */
    private static final HashMap<String, Class<? extends SkinAttr>> attrMap = new HashMap<>();

    static {
        attrMap.put("background", BackgroundAttr.class);
        attrMap.put("textColor", TextColorAttr.class);
        attrMap.put("src", ImageViewSrcAttr.class);
        attrMap.put("drawableTopCompat", DrawableTopAttr.class);
    }

    @SuppressWarnings("unused")
    public static void addSupportAttr(String attrName, Class<? extends SkinAttr> attrClass) {
        // Registering a name that is already present replaces its class.
        attrMap.put(attrName, attrClass);
    }

    public static SkinAttr get(String attrName, int refResId, String resEntryName, String resTypeName) {
        SkinAttr skinAttr = null;
        try {
            // newInstance needs an accessible no-argument constructor; if instantiation fails the
            // exception is printed and null is returned, so callers check for null.
            skinAttr = attrMap.get(attrName).newInstance();
            if(skinAttr != null){
                skinAttr.attrName = attrName;
                skinAttr.attrValueRefId = refResId;
                skinAttr.attrValueRefName = resEntryName;
                skinAttr.attrValueTypeName = resTypeName;
            }
        } catch (InstantiationException | IllegalAccessException e) {
            e.printStackTrace();
        }
        return skinAttr;
    }

    public static boolean isSupportedAttr(String attrName){
        return attrMap.containsKey(attrName);
    }

}
