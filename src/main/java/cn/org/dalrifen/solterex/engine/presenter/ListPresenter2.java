/*
 * Contract for a list loader that fetches one page starting at an index.
 */
package cn.org.dalrifen.solterex.engine.presenter;

/**
 * A list presenter that fetches a page starting at the given index.
 */
public interface ListPresenter2 {
    void fetchData(int start);
}
