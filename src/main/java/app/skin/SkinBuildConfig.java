/*
 * Constant build values: an application id, a build type and a false debug flag.
 */
package app.skin;

public final class SkinBuildConfig {
    public static final String APPLICATION_ID = "cn.org.solterex.android_skin_lib";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
}
