/*
 * Wraps Settings.Secure.getString with a per-name cache in CacheApiUtil. With caching on, a name
 * is read from the system once and later calls get the cached value; any exception yields an empty
 * string.
 */
package cn.org.dalrifen.compliancelib.delegate;

import android.content.ContentResolver;
import android.provider.Settings;

import cn.org.dalrifen.compliancelib.ComplianceEngine;
import cn.org.dalrifen.compliancelib.annotation.AsmMethodReplace;
import cn.org.dalrifen.compliancelib.cache.CacheApiUtil;
import cn.org.dalrifen.compliancelib.log.L;

public class SettingsSystemDelegate extends BaseDelegate {

	@AsmMethodReplace(oriAccess = 184, oriClass = Settings.Secure.class)

	public static String getString(ContentResolver resolver, String name) {
		try {

			if (!ComplianceEngine.getInstance().isCacheApi) {
				return Settings.Secure.getString(resolver, name);
			}

			//如果有缓存，直接返回缓存
			String cache = CacheApiUtil.getCacheApi(name, null);
			if (cache != null) {
				return cache;
			}
			String value = null;
			//如果没有缓存，从系统里获取一次，并且保存到缓存里
			value = Settings.Secure.getString(resolver, name);
			// Null is stored as an empty string, so the cache lookup above finds a non-null value
			// next time and the system is not queried again.
			if (value == null) {
				value = "";
			}
			CacheApiUtil.putCacheApi(name, value);
			return value;
		} catch (Exception e) {

			L.INSTANCE.d("exception = " + e.getMessage());
			return "";
		}
	}
}
