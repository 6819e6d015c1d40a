/*
 * Generic pairing of a directory name with its item list, both nullable and fixed at construction.
 */
package cn.org.dalrifen.solterex.ugc.video;

import java.util.List;

import org.jetbrains.annotations.Nullable;

final public class ShowMediaDirBean<T> {
	@Nullable
	private final String name;
	@Nullable
	private final List<T> list;

	/**
	 * Keeps the given list reference itself rather than a copy.
	 */
	public ShowMediaDirBean(@Nullable String name, @Nullable List<T> list) {
		this.name = name;
		this.list = list;
	}

	@Nullable
	public final List<T> getList() {
		return list;
	}

	@Nullable
	public final String getName() {
		return name;
	}
}
