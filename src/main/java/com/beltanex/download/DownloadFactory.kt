/*
 * Creates the downloader for a bean and listener; every instance returned is an
 * HttpURLConnectionImpl, so callers depend only on IDownload.
 */
package com.beltanex.download

import com.beltanex.download.base.IDownload
import com.beltanex.download.base.IDownloadListener
import com.beltanex.download.bean.DownloadLocalBean
import com.beltanex.download.impl.HttpURLConnectionImpl

object DownloadFactory {

    fun getDownloadInstance(bean: DownloadLocalBean, listener: IDownloadListener):IDownload{
        return HttpURLConnectionImpl(bean,listener)
    }
}
