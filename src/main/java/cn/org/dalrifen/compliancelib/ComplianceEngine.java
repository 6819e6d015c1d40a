/*
 * Keeps process-wide switches in one lazily built instance, and its setters return that instance
 * so calls can be chained. SettingsSystemDelegate reads isCacheApi on each lookup.
 */
package cn.org.dalrifen.compliancelib;

import android.content.Context;

import cn.org.dalrifen.compliancelib.cache.CacheApiUtil;

public class ComplianceEngine {

	public boolean isDebug = false;
	public boolean isCacheApi = true;


	/**
	 * Volatile, so the unlocked null check in getInstance sees a fully built instance.
	 */
	private volatile static ComplianceEngine instance = null;

	public static ComplianceEngine getInstance() {

		if (instance == null) {
			synchronized (ComplianceEngine.class) {
				if (instance == null) {
					instance = new ComplianceEngine();
				}
			}
		}
		return instance;
	}

	public ComplianceEngine init(Context context) {
		CacheApiUtil.init(context);
		return this;
	}

	public ComplianceEngine setCache (Boolean isCache) {

		isCacheApi = isCache;
		return this;
	}
	public ComplianceEngine setDebug (Boolean debug) {
		this.isDebug = debug;
		return this;
	}

}
