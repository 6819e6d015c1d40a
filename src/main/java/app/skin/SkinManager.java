/*
 * A process-wide singleton that resolves colors, color state lists and drawables, preferring a
 * same-named resource from a loaded skin package over the app's own. init must run first because
 * every other method uses the stored application context. loadSkin builds a Resources object for
 * an APK in the plugin directory on a background thread. On the main thread it then stores the
 * result and notifies the ISkinUpdate observers through updateSkinState. needsSkinUpdate,
 * loadSkinIfNeeded and initDefaultSkin read the saved skin record to decide whether to reload the
 * recorded skin or fall back to the app's own resources.
 */
package app.skin;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.content.ContextCompat;

import java.io.File;
import java.lang.reflect.Method;
import java.util.HashSet;

import app.skin.file.SkinFiles;
import app.skin2.PluginFiles;
import cn.org.solterex.android_skin_lib.ISkinUpdate;

public class SkinManager {
    public Context context;

    private static final String SKIN_PACKAGE_NAME = "cn.org.solterex.skin_v1";
    /**
     * Mutable and static: initDefaultSkin switches it to the app's package, and each completed
     * loadSkin resets it to the constant.
     */
    public static String skinPackageName = SKIN_PACKAGE_NAME;
    public Resources skinResources;
    public boolean isDefaultSkin;

    public volatile static SkinManager instance = null;
    public final HashSet<ISkinUpdate> observers = new HashSet<>();

    /**
     * 懒汉式单例模式（双重检查）
     */
    public static SkinManager getInstance() {
        // Double-checked locking relies on instance being volatile, so another thread never sees a
        // partly built object.
        if (instance == null) {
            synchronized (SkinManager.class) {
                if (instance == null) {
                    instance = new SkinManager();
                }
            }
        }
        return instance;
    }

    public void addObserver(ISkinUpdate observer) {
        // A HashSet ignores an observer equal to one already added.
        observers.add(observer);
    }

    public void removeObserver(ISkinUpdate observer) {
        observers.remove(observer);
    }

    /**
     * 获取颜色值
     */
    public int getColor(int appResId, String skinResId) {
        // 你当前的安装包里面 颜色值拿到
        int colorInt = ContextCompat.getColor(context, appResId);
        // 有皮肤包的情凄
        if (skinResources != null) {
            // The app value is read first even when a skin override exists; the skin value wins
            // only when getIdentifier finds the name, since 0 means not found.
            int identifier = skinResources.getIdentifier(skinResId, "color", skinPackageName);
            if (identifier != 0){
                return skinResources.getColor(identifier);
            }
        }
        return colorInt;
    }

    /**
     * 获取 颜色状态机 ColorStateList
     * 皮肤包中按相同的资源名查找
     */
    public ColorStateList getColorStateList(int appResId, String skinResId) {
        ColorStateList colorStateList = ContextCompat.getColorStateList(context, appResId);
        // 皮肤包的R文件
        if (skinResources != null) {
            int identifier = skinResources.getIdentifier(skinResId, "color", skinPackageName);
            if (identifier != 0) {
                colorStateList = skinResources.getColorStateList(identifier);
            }
        }
        return colorStateList;
    }

    /**
     * 获取 Drawable，皮肤包中有同名资源则优先使用
     */
    public Drawable getDrawable(int appResId, String skinResId) {
        Drawable drawable = ContextCompat.getDrawable(context, appResId);
        if (skinResources != null) {
            int identifier = skinResources.getIdentifier(skinResId, "drawable", skinPackageName);
            if (identifier != 0) {
                drawable = skinResources.getDrawable(identifier, null);
            }
        }
        return drawable;
    }


    public void init(Context context) {
        // Keeps the application context rather than the caller's, so the singleton does not hold
        // an activity.
        this.context = context.getApplicationContext();
    }


    /**
     * AsyncTask 子线程执行耗时操作，可以将结果返回到主线程
     *
     * @param skin 皮肤包名字
     */
    @SuppressLint("StaticFieldLeak")
    public void loadSkin(String skin) {
        new AsyncTask<String, Void, Resources>() {

            @Override
            public Resources doInBackground(String... skins) {
                try {
                    if (skins.length != 1) {
                        return null;
                    }
                    String realSkinPlugin = skins[0];
                    if (TextUtils.isEmpty(realSkinPlugin)) {
                        return null;
                    }
                    // For a skin named blue.apk, the path is the plugin directory, a separator,
                    // then blue.apk; if that file is missing, the task returns null.
                    String skinPackagePath = PluginFiles.getPluginDir(context) + File.separator + realSkinPlugin;
                    Log.i("SkinTag", "skinPackagePath:" + skinPackagePath);
                    File file = new File(skinPackagePath);
                    if (!file.exists()) {
                        return null;
                    }
                    // Any failure in this reflective setup is caught below and yields null, so no
                    // skin package is loaded.
                    AssetManager assetManager = AssetManager.class.newInstance();
                    // addAssetPath 方法是非公开的，我们要反射才行
                    Method addAssetPath = assetManager.getClass().getMethod("addAssetPath", String.class);
                    addAssetPath.invoke(assetManager, skinPackagePath);
                    // 这段代码 是 加载外部 插件 apk的资源
                    Resources appResources = context.getResources();
                    // 参数：AssetManager 能加载外部的资源包，以及手机的分辨率与配置
                    Resources skinResources = new Resources(assetManager, appResources.getDisplayMetrics(), appResources.getConfiguration());
                    SkinFiles.recordSkinName(context,realSkinPlugin); // 此时才能记录皮肤包 名字

                    return skinResources;
                } catch (Exception e) {
                    e.printStackTrace();
                }

                return null;
            }

            @Override
            public void onPostExecute(Resources resources) {
                // Runs on the main thread. A failed load stores null, so the getters fall back to
                // app resources, and state 1 is passed instead of 0.
                SkinManager.this.skinResources = resources;
                skinPackageName = SKIN_PACKAGE_NAME;
                SkinManager.this.updateSkinState(skinResources != null ? 0 : 1);

            }
        }.execute(skin);
    }

    /**
     * app重启之后，按记录的皮肤包重新换肤
     */
    public boolean loadSkinIfNeeded() {
        // The returned flag means a load was started, not finished; observers learn the result
        // later through updateSkinState.
        boolean needsUpdated = needsSkinUpdate();
        if (needsUpdated) {
            // 拿着皮肤包的名字 去换肤
            String skinName = SkinFiles.getSkinName(context);
            loadSkin(skinName);
        }
        return needsUpdated;
    }

    public boolean needsSkinUpdate() {
        // The checks run in order, and the first one that applies returns false: a saved skin, an
        // update not yet due, or an expired skin each block the switch.
        boolean saveSkin = SkinFiles.isSkinSaved(context);
        if (saveSkin) {
            return false;
        }

        // Times are in whole seconds, so 5,250 ms becomes 5.
        boolean updateDue = SkinFiles.isUpdateDue(context, System.currentTimeMillis() / 1000);
        if (!updateDue) {
            return false;
        }
        // 是否过期
        boolean skinExpired = SkinFiles.isSkinExpired(context, System.currentTimeMillis() / 1000);
        if (skinExpired) {
            return false; // 过期
        }

        return true; // 可以进行换肤了
    }

    public final void updateSkinState(int state) {
        // Only state 0 sets isDefaultSkin; states 1 and 2 leave it false.
        isDefaultSkin = state == 0;

        // Every observer is notified for every state, including a failed load.
        for (ISkinUpdate observer : observers) {
            observer.onApplySkin();
        }
    }

    /**
     * 初始化默认皮肤包
     */
    public void initDefaultSkin() {
        boolean saveSkin = SkinFiles.isSkinSaved(context);
        if (!saveSkin) {
            // 删除最后一次使用的皮肤包 存储
            PluginFiles.deletePluginFile(context, SkinFiles.getSkinName(context));
            // 记录默认皮肤
            SkinFiles.saveSkinRecord(context, "skin_default", Integer.MAX_VALUE, 0);

            // Pointing skinResources and skinPackageName at the app itself makes the getters find
            // the same names among the app's own resources.
            skinResources = context.getResources(); // app的资源
            skinPackageName = context.getPackageName(); // app的包名
            updateSkinState(2);
        }
    }

}
