package app.device

import cn.org.dalrifen.solterex.network.base.ListData

/**
 * 列表数据体：list 可为空，另有 time、index 与 isEnd（与 ListData 相同）
 */
open class BaseBean<T> : ListData<T>()
