/*
 * Any filter option that can supply display text, which may be null.
 */
package cn.org.dalrifen.solterex.search.bean;

import org.jetbrains.annotations.Nullable;

/**
 * 筛选栏目接口
 */
public interface IPopupFilter {

	@Nullable
	String getText();
}
