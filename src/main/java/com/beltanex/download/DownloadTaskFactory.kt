package com.beltanex.download

import app.download.db.DownloadController
import app.download.db.DownloadListener
import executor.DownloadExecutor
import com.beltanex.download.bean.DownloadLocalBean

object DownloadTaskFactory {
    /**
     * Every controller is a DownloadExecutor reporting to the given listener, normally the owning
     * DownloadTask.
     */
    fun create(bean: DownloadLocalBean, listener: DownloadListener): DownloadController {
        return DownloadExecutor(bean, listener)
    }
}
