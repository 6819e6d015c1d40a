/*
 * Process-wide singleton that holds the currently loaded skin resources and answers color,
 * color-list and drawable lookups by resource name, falling back to the app's own resources.
 * loadSkin builds a Resources object for a skin package file on a background task, then on the
 * main thread stores it and notifies every attached ISkinUpdate. restoreDefaultTheme deletes the
 * custom skin and points lookups back at the app itself. init must be called first, since every
 * other method reads the stored context.
 */
package cn.org.solterex.android_skin_lib;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.content.ContextCompat;

import cn.org.solterex.android_skin_lib.constant.SkinConfig;
import cn.org.solterex.android_skin_lib.utils.SkinFileUtils;

import java.io.File;
import java.lang.reflect.Method;
import java.util.HashSet;

public class SkinManager {
    /**
     * volatile lets the double-checked lazy initialization in getInstance publish a fully
     * constructed object.
     */
    private static volatile SkinManager instance;
    /**
     * Listeners are held strongly in a HashSet, so each attach needs a matching detach; attaching
     * the same listener twice keeps a single entry.
     */
    private final HashSet<ISkinUpdate> updateListeners = new HashSet<>();
    /**
     * True only after a load that produced skin resources; it is rewritten on every dispatch.
     */
    public boolean isUseSkin;
    private Context context;
    /**
     * null means no skin is loaded, and every getter then returns the app's own resource.
     */
    private Resources skinResources;
    private static final String SKIN_PACKAGE_NAME = "cn.org.solterex.skin_v1";
    /**
     * Package searched by getIdentifier; restoreDefaultTheme switches it to the app's package and
     * each finished load sets it back to the constant.
     */
    private static String skinPackageName = SKIN_PACKAGE_NAME;

    /**
     * 懒汉式单例模式
     */
    private SkinManager() {
    }

    public static SkinManager getInstance() {
        if (instance == null) {
            synchronized (SkinManager.class) {
                if (instance == null) {
                    instance = new SkinManager();
                }
            }
        }
        return instance;
    }

    public void attach(ISkinUpdate listener) {
        updateListeners.add(listener);
    }

    public void detach(ISkinUpdate listener) {
        updateListeners.remove(listener);
    }

    /**
     * 分发换肤的结果
     *
     * @param result 0.apply 1.skin resources is null 2.default
     */
    private void dispatchSkinUpdate(int result) {
        // Listeners are notified for every result code, so they should read isUseSkin or the
        // getters rather than assume a skin was applied.
        isUseSkin = (result == SkinConfig.SKIN_CHANGE_STATUS_SUCCESS);
        for (ISkinUpdate listener : updateListeners) {
            listener.onApplySkin();
        }
    }

    /**
     * 获取colorId
     *
     * @param appResId    主体的颜色
     * @param skinResName 皮肤的颜色名
     */
    public int getColor(int appResId, String skinResName) {
        //当前app的默认颜色
        int color = ContextCompat.getColor(context, appResId);
        //皮肤包的资源管理器
        if (skinResources == null) {
            return color;
        }
        //获取皮肤包里的颜色colorId
        int skinPackageResId = skinResources.getIdentifier(skinResName, "color", skinPackageName);
        // getIdentifier returns 0 when the skin lacks the name; for example, a skin without a
        // 'primary' color leaves the app's color in place.
        if (skinPackageResId != 0) {
            color = skinResources.getColor(skinPackageResId);
        }
        return color;
    }

    /**
     * 获取状态选择器
     *
     * @param appResId    主体的颜色
     * @param skinResName 皮肤的颜色名
     * @return 状态选择器
     */
    public ColorStateList getColorStateList(int appResId, String skinResName) {
        // 当前皮肤app的主题颜色
        ColorStateList colorStateList = ContextCompat.getColorStateList(context, appResId);

        // 如果没有从皮肤apk内获取到资源，则直接返回默认的，防止空指针异常
        if (skinResources == null) {
            return colorStateList;
        }

        // 获取皮肤包里的资源
        int skinPackageResId = skinResources.getIdentifier(skinResName, "color", skinPackageName);
        if (skinPackageResId != 0) {
            colorStateList = skinResources.getColorStateList(skinPackageResId);
        }
        return colorStateList;
    }

    /**
     * 获取皮肤的drawable
     *
     * @param appResId    app的drawable
     * @param skinResName 皮肤的NAME
     */
    public Drawable getDrawable(int appResId, String skinResName) {
        //当前app的默认drawable
        Drawable drawable = ContextCompat.getDrawable(context, appResId);
        //皮肤包的资源管理器
        if (skinResources == null) {
            return drawable;
        }
        //获取皮肤包里的drawable id
        int skinAppResId = skinResources.getIdentifier(skinResName, "drawable", skinPackageName);
        if (skinAppResId != 0) {
            // Chooses the getDrawable overload by SDK level, passing a null theme to the newer
            // one.
            if (Build.VERSION.SDK_INT < 22) {
                drawable = skinResources.getDrawable(skinAppResId);
            } else {
                drawable = skinResources.getDrawable(skinAppResId, null);
            }
        }
        return drawable;
    }

    public void init(Context mContext) {
        // The application context is kept so the singleton does not retain an activity.
        context = mContext.getApplicationContext();
    }

    @SuppressLint("StaticFieldLeak")
    public void loadSkin(String skinName) {
        //异步任务获取皮肤资源文件
        new AsyncTask<String, Void, Resources>() {
            @Override
            protected Resources doInBackground(String... params) {
                try {
                    // A missing name, a missing file or any exception below yields null, which
                    // onPostExecute reports as a failed load.
                    if (params.length != 1) {
                        return null;
                    }
                    String skinName = params[0];
                    if (TextUtils.isEmpty(skinName)) {
                        return null;
                    }
                    String skinPackagePath = SkinFileUtils.getSkinDir(context) + File.separator + skinName;
                    Log.i("SkinTag", "skinPackagePath:" + skinPackagePath);
                    if (!new File(skinPackagePath).exists()) {
                        return null;
                    }
                    //用来加载assets目录或apk文件中的资源
                    AssetManager assetManager = AssetManager.class.newInstance();

                    // addAssetsPath(String path)
                    Method addAssetPathMethod = assetManager.getClass().getMethod("addAssetPath", String.class);
                    // Once the path is added, the Resources built from this AssetManager use the
                    // host's display metrics and configuration so skin values resolve for the same
                    // screen; the skin name is saved only if all of this succeeds.
                    addAssetPathMethod.invoke(assetManager, skinPackagePath);
                    // 宿主程序的Resource
                    Resources superRes = context.getResources();
                    // 专门用于添加额外资源后，创建Resource对象
                    Resources skinResource = new Resources(assetManager, superRes.getDisplayMetrics(), superRes.getConfiguration());
                    //将资源包的名字保存
                    SkinConfig.saveSkinName(context, skinName);
                    return skinResource;
                } catch (Exception e) {
                    e.printStackTrace();
                    return null;
                }
            }

            //如果资源包不存在，或者出现异常为null
            @Override
            protected void onPostExecute(Resources resources) {
                // Runs on the main thread, so the new resources are swapped in and listeners
                // notified there.
                skinResources = resources;
                skinPackageName = SKIN_PACKAGE_NAME;
                //0.使用皮肤 1.皮肤失败，回到默认皮肤 2.恢复默认皮肤
                dispatchSkinUpdate(skinResources != null ? SkinConfig.SKIN_CHANGE_STATUS_SUCCESS : SkinConfig.SKIN_CHANGE_STATUS_FAIL);
            }
        }.execute(skinName);//执行异步任务
    }

    public boolean loadSkinIfNeed() {
        // 获取皮肤包路径
        boolean needApplySkin = needApplySkin();
        if (needApplySkin) {
            // Reloads the saved skin name; the return value only says that a load was started,
            // because loading finishes asynchronously.
            loadSkin(SkinConfig.getCustomSkinName(context));
        }
        return needApplySkin;
    }

    /**
     * Timestamps are passed in seconds; a skin applies only when it is not the default, is online
     * and is not expired at that moment.
     */
    public boolean needApplySkin() {
        // 是否是默认皮肤，若是，则返回false
        if (SkinConfig.isDefaultSkin(context)) return false;
        // 不在线，则返回false
        if (!SkinConfig.isOnline(context, System.currentTimeMillis() / 1000)) return false;
        // 在线 && 未过期，返回true
        return !SkinConfig.isExpire(context, System.currentTimeMillis() / 1000);
    }

    public void restoreDefaultTheme() {
        //判断是不是默认的主题
        if (!SkinConfig.isDefaultSkin(context)) {
            //清除自定义皮肤文件
            SkinFileUtils.clear(context, SkinConfig.getCustomSkinName(context));
            // 更新数据缓存
            SkinConfig.saveSkinInfo(context, "skin_default", Integer.MAX_VALUE, 0);
            // Pointing lookups at the app's own resources and package makes every getter resolve
            // names against the app itself.
            skinResources = context.getResources();
            skinPackageName = context.getPackageName();
            dispatchSkinUpdate(SkinConfig.SKIN_CHANGE_STATUS_RESTORE);
        }
    }

}
