/*
 * Final subclass marked UnstableApi that only passes an APK path and package name to
 * SkinSupportBase.
 */
package app.skin.base;

import androidx.media3.common.util.UnstableApi;

import app.skin.support.SkinSupportBase;

@UnstableApi
public final class SkinBaseView extends SkinSupportBase {

    public SkinBaseView(String apkPath, String pkgName) {
        super(apkPath,pkgName);
    }
}
