/*
 * Immutable event carrying one int id, fixed at construction.
 */
package cn.org.dalrifen.solterex.search.bean;

/**
 * 关闭搜索Activity
 */
public final class CloseSearchEvent {

	private final int id;

	public CloseSearchEvent(final int id) {
		this.id = id;
	}

	public final int getId() {
		return id;
	}
}
