/*
 * Keeps the server configuration URL in one static field, first read from the app_server_config
 * string resource when the class loads. setUrl replaces the value for every later getUrl caller.
 * init has an empty body, but calling it still triggers that class loading.
 */
package cn.org.dalrifen.solterex.engine.init;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.utils.AppTextUtils;

import kotlin.jvm.JvmStatic;

import org.jetbrains.annotations.NotNull;

/**
 * Description:用于维护服务端链接
 */
public final class ServerUrlHolder {

    @NotNull
    public static final ServerUrlHolder INSTANCE = new ServerUrlHolder();

    public static String url = AppTextUtils.getStringById(R.string.app_server_config);

    public static final String getUrl() {
        return url;
    }

    @JvmStatic
    public static void init() {
    }

    public static final void setUrl(String url) {
        ServerUrlHolder.url = url;
    }

}
