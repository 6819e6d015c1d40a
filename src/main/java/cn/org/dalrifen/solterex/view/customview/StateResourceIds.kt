package cn.org.dalrifen.solterex.view.customview

import androidx.annotation.LayoutRes

/**
 * The layouts [PageStateLayout] shows for its states. The defaults are the error, loading and
 * empty layouts StatefulFragment uses; without a success layout no content view is inflated.
 */
class StateResourceIds(
    @LayoutRes var successLayoutId: Int? = null,
    @LayoutRes var failLayoutId: Int = 2131493357,
    @LayoutRes var loadingLayoutId: Int = 2131493037,
    @LayoutRes var emptyLayoutId: Int = 2131493355
)
