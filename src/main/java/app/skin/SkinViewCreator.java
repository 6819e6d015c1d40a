package app.skin;

import android.content.Context;
import android.util.AttributeSet;
import android.view.InflateException;
import android.view.View;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Map;

public class SkinViewCreator {
    /**
     * 不带包名的标签 依次尝试的包名前缀
     */
    public static final String[] sClassPrefixList = {
            "android.widget.",
            "android.view.",
            "android.webkit.",
    };

    /**
     * 用于反射创建 View 的构造函数签名。
     */
    public static final Class<?>[] mConstructorSignature = new Class[]{Context.class, AttributeSet.class};

    // 存储 控件 与 构造方法 的容器 等待后续 查询缓存
    public static final Map<String, Constructor<? extends View>> sConstructorMap =
            new HashMap<>();

    /**
     * 用于反射创建 View 的构造函数参数。
     */
    public static final Object[] mConstructorArgs = new Object[2];

    /**
     * 通过反射创建 View 实例。
     *
     * @param viewContext  视图的上下文。
     * @param name         视图的名称。
     * @param prefix       视图的包名前缀。
     * @return 创建的 View 实例，如果创建失败则返回 null。
     */
    public static View createView(Context viewContext, String name, String prefix)
            throws ClassNotFoundException, InflateException {
        // 先查构造函数缓存
        Constructor<? extends View> constructor = sConstructorMap.get(name);
        try {
            // A class that fails to load is never cached, so it is retried on every call.
            if (null == constructor) {
                // 如果没有缓存 就反射拿到构造方法 然后去存起来
                Class clazz = viewContext.getClassLoader().loadClass(prefix != null ? (prefix + name) : name);
                constructor = clazz.asSubclass(View.class).getConstructor(mConstructorSignature);
                sConstructorMap.put(name, constructor);
            }
            constructor.setAccessible(true);
            // 得到构造方法 创建VIEW
            return constructor.newInstance(mConstructorArgs);
        } catch (Exception e) {
            // 错一个 也不能影响后续的其他View加载
        }
        return null;
    }

    // 根据标签名 反射创建 View
    public static View createViewFromTag(Context context, String name, AttributeSet attrs) {
        // 如果是 view 标签 真正的类名在 class 属性中
        if (name.equals("view")) {
            // A <view class="..."> tag takes its real class name from the unqualified class
            // attribute.
            name = attrs.getAttributeValue(null, "class");
        }
        try {
            mConstructorArgs[0] = context;
            mConstructorArgs[1] = attrs;

            // 1.不带包名的  2.带全路径的
            if (-1 == name.indexOf('.')) {
                for (int i = 0; i < sClassPrefixList.length; i++) {
                    View view = createView(context, name, sClassPrefixList[i]);
                    if (view != null) {
                        return view;
                    }
                }
                return null;
            } else {
                // 既然全路径已经提供了 我们反射一下 创建一个View就可以了
                return createView(context, name, null);
            }
        } catch (Exception e) {
            return null;
        } finally { // 重置参数 避免持有上一个View的 context 与 attrs
            // Cleared in finally so the slots do not keep the last context and attributes alive.
            mConstructorArgs[0] = null;
            mConstructorArgs[1] = null;
        }
    }
}
