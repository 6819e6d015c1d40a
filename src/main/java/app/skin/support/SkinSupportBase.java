/*
 * Both values are set once in the constructor and read directly through the public final fields;
 * nothing here checks them for null.
 */
package app.skin.support;

/**
 * Names one skin package: the path of its apk file and the package name its resources are
 * looked up under.
 */
public abstract class SkinSupportBase {
    public final String apkPath;
    public final String pkgName;

    public SkinSupportBase(String apkPath, String pkgName) {
        this.apkPath = apkPath;
        this.pkgName = pkgName;
    }
}
