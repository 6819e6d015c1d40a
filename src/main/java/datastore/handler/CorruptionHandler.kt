/*
 * Bridges a plain, non-suspending lambda to DataStore's suspending corruption callback, so the
 * lambda itself cannot call suspend functions.
 */
package datastore.handler

import androidx.datastore.core.CorruptionException

/**
 * 文件损坏时，由 produceNewData 生成替代数据
 */
class CorruptionHandler<T> (
    private val produceNewData: (ex: CorruptionException) -> T
) : androidx.datastore.core.CorruptionHandler<T> {

    override suspend fun handleCorruption(ex: CorruptionException): T =
        produceNewData(ex)
}
