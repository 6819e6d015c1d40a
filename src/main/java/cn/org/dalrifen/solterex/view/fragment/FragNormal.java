/*
 * Calls the subclass's loadData the first time onHiddenChanged reports the fragment as shown, then
 * never again for that instance.
 */
package cn.org.dalrifen.solterex.view.fragment;

import cn.org.dalrifen.solterex.view.BaseFragment;

public abstract class FragNormal extends BaseFragment {
    private boolean initialized = false;

    @Override
    public void onHiddenChanged(boolean hidden) {
        if (!hidden && !initialized) {
            loadData();
            initialized = true;
        }
    }

    protected abstract void loadData();
}
