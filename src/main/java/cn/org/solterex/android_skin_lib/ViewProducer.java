/*
 * Creates views from layout tag names by reflection when the AppCompat delegate returns none,
 * following the inflater's usual lookup order. createViewFromTag resolves the class name and
 * prefixes, createViewByName loads and instantiates the class through a cached (Context,
 * AttributeSet) constructor, and both report failure as null.
 */
package cn.org.solterex.android_skin_lib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.InflateException;
import android.view.View;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Map;

public class ViewProducer {

    /**
     * Shared argument array, filled before each creation and emptied in the finally block so that
     * it keeps no Context or AttributeSet between calls.
     */
    private static final Object[] constructorArgs = new Object[2];
    /**
     * Caches constructors by tag name so repeated tags skip class loading.
     */
    private static final Map<String, Constructor<? extends View>> constructorCache = new HashMap<>();
    private static final Class<?>[] constructorSignature = new Class[]{Context.class, AttributeSet.class};

    private static final String[] widgetPackages = {
            "android.widget.", "android.view.", "android.webkit.",
    };

    private static View createViewByName(Context ctx, String name, String prefix) throws ClassNotFoundException, InflateException {
        Constructor<? extends View> constructor = constructorCache.get(name);
        try {
            if (constructor == null) {
                // Prefix plus name: 'TextView' with 'android.widget.' loads
                // android.widget.TextView, and asSubclass fails for non-View classes, which ends
                // in null.
                Class<? extends View> clazz = ctx.getClassLoader().loadClass(prefix != null ? (prefix + name) : name).asSubclass(View.class);

                constructor = clazz.getConstructor(constructorSignature);
                constructorCache.put(name, constructor);
            }
            constructor.setAccessible(true);
            // Any loading, lookup or construction error is swallowed and becomes null.
            return constructor.newInstance(constructorArgs);
        } catch (Exception e) {
            // 无法创建时返回null
        }
        return null;
    }

    static View createViewFromTag(Context context, String name, AttributeSet attrs) {
        if (name.equals("view")) {
            // A 'view' tag names its real class in the 'class' attribute.
            name = attrs.getAttributeValue(null, "class");
        }
        try {
            constructorArgs[0] = context;
            constructorArgs[1] = attrs;
            // Unqualified names try each package prefix in order and return the first success;
            // names containing a dot, and names that no prefix matched, are loaded exactly as
            // given.
            if (-1 == name.indexOf('.')) {
                for (int i = 0; i < widgetPackages.length; i++) {
                    View view = createViewByName(context, name, widgetPackages[i]);
                    if (view != null) {
                        return view;
                    }
                }
            }
            return createViewByName(context, name, null);
        } catch (Exception e) {
            return null;
        } finally {
            constructorArgs[0] = null;
            constructorArgs[1] = null;
        }
    }
}
