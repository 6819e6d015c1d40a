/*
 * Holds process-wide compliance switches in one lazily created instance, with chainable setters
 * and an init that passes the context to PrefsCache.
 */
package compliance.util;

import android.content.Context;

import app.cache2.PrefsCache;

/**
 * Compliance 配置管理类
 * 用于控制 compliance 模块的行为
 */
public class ComplianceConfig {

    public static volatile ComplianceConfig instance;

    // 默认关闭调试
    public boolean debugEnabled = false;

    // 默认开启缓存
    public boolean cacheEnabled = true;

    public static ComplianceConfig getInstance() {
        // Double-checked locking with the volatile field makes sure only one instance is created
        // when several threads race.
        if (instance == null) {
            synchronized (ComplianceConfig.class) {
                if (instance == null) {
                    instance = new ComplianceConfig();
                }
            }
        }
        return instance;
    }

    public ComplianceConfig init(Context context) {
        PrefsCache.init(context);
        return this;
    }

    /**
     * The Boolean argument is unboxed, so passing null throws NullPointerException.
     */
    public ComplianceConfig setCacheEnabled(Boolean isCache) {
        cacheEnabled = isCache;
        return this;
    }
    public ComplianceConfig setDebugEnabled(Boolean isDebug) {
        debugEnabled = isDebug;
        return this;
    }

}
