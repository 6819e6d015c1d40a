/*
 * Callbacks that report each stage of one download, each receiving the shared bean in its current
 * state. Every method has an empty default body, so an implementer overrides only the events it
 * needs.
 */
package com.beltanex.download.base

import com.beltanex.download.bean.DownloadLocalBean

interface IDownloadListener {

    /** 开始下载 */
    fun onStart(bean: DownloadLocalBean) {}

    /** 下载取消 */
    fun onCancel(bean: DownloadLocalBean) {}

    /** 下载暂停 */
    fun onPause(bean: DownloadLocalBean) {}

    /** 获取资源大小成功 */
    fun getLengthSuccess(bean: DownloadLocalBean) {}

    /** 创建了本地缓存文件 */
    fun createCacheFile(bean: DownloadLocalBean) {}

    /** 下载进度更新 */
    fun onDownloading(bean: DownloadLocalBean) {}

    /** 下载失败 */
    fun onFail(bean: DownloadLocalBean, code: Int, msg: String?) {}

    /** 下载完成 */
    fun onSuccess(bean: DownloadLocalBean) {}
}
