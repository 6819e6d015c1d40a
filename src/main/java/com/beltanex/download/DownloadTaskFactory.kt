package com.beltanex.download

import com.beltanex.download.base.IDownload
import com.beltanex.download.base.IDownloadListener

import com.beltanex.download.bean.DownloadLocalBean

object DownloadTaskFactory {
    /**
     * Every controller is an HttpURLConnectionImpl reporting to the given listener, normally the owning
     * DownloadTask.
     */
    fun create(bean: DownloadLocalBean, listener: IDownloadListener): IDownload {
        return DownloadFactory.getDownloadInstance(bean, listener)
    }
}
