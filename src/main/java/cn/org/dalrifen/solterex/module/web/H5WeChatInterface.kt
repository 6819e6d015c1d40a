/*
 * Adds the share, WeChat binding and image-saving callbacks that the H5 bridge can invoke on the
 * native page.
 */
package cn.org.dalrifen.solterex.module.web

import cn.org.dalrifen.solterex.component.share.ShareUIItemBuilder
import cn.org.dalrifen.solterex.engine.bean.ShareBean
import cn.org.dalrifen.solterex.engine.bean.ShareIconBean

/**
 * All share and binding hooks default to no-ops, but saveImage and saveImageByUrl have no body, so
 * every implementer must supply both.
 */
interface H5WeChatInterface : IH5PosterInterface {
    /**
     * 调起分享
     */
    fun onInvokeShare(shareInfo: ShareBean, platform: Int) {
    }


    /**
     * 修改Native分享面板的渠道
     */
    fun modifySharePlatforms(data: ArrayList<ShareIconBean>?) {
    }

    /**
     * 修改Native分享面板的渠道
     */
    fun modifySharePlatformsCompat530(builder: ShareUIItemBuilder?, data: ArrayList<ShareIconBean>?) {
    }

    /**
     * 绑定微信
     */
    fun onBindWeChat(openId: String?, unionId: String?) {
    }

    /**
     * 设置分享信息
     */
    fun setShareInfo(shareBean: ShareBean) {
    }

    /**
     * 系统分享
     */
    fun share(type: Int) {
    }

    /**
     * 保存图片
     */
    fun saveImage(pathPre: String)

    /**
     * 保存图片
     */
    fun saveImageByUrl(url: String)

}
