/*
 * Share targets, each pairing a numeric type from 1 to 6 with a display title and a drawable icon.
 */
package cn.org.dalrifen.solterex.engine.enums;

import android.support.annotation.DrawableRes;

import cn.org.dalrifen.solterex.R;

public enum ShareItemBean {

    WECHAT(1,"微信好友", R.drawable.icon_cz_wxhy),
    WEIXINCIRCLE(2,"微信朋友圈", R.drawable.icon_cz_pyq),
    QQ(3, "QQ", R.drawable.icon_cz_qq),
    QQZone(4 , "QQ空间" , R.drawable.icon_cz_kj),
    SEND2STATION(5 , "发送站内" , R.drawable.icon_cz_share),
    COPY(6,"复制链接", R.drawable.icon_cz_copy);

    public String title;
    public int iconRes;
    public int type;

    ShareItemBean(int type , String title, @DrawableRes int res) {
        this.type = type;
        this.title = title;
        this.iconRes = res;
    }
}
