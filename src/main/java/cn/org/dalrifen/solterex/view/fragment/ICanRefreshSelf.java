/*
 * Declares a no-argument refreshSelf call and a boolean setter, setRefreshSelf.
 */
package cn.org.dalrifen.solterex.view.fragment;

public interface ICanRefreshSelf {
    void refreshSelf();
    void setRefreshSelf(boolean refresh);
}
