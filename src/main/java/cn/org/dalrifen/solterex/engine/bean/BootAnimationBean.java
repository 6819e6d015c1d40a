/*
 * Describes the splash screen state: a status code, a countdown and the details of one launch
 * item. The class and its nested InfoBean are Serializable, so the whole graph can be written with
 * Java serialization.
 */
package cn.org.dalrifen.solterex.engine.bean;

import java.io.Serializable;

public class BootAnimationBean implements Serializable {

    /**
     * 离线,上线
     */
    public static final int STATUS_OFFLINE = 0;

    public static final int STATUS_ONLINE = 1;

    public static final int STATUS_SAME = 2;

    public int status;

    public int countdown;

    public InfoBean info;

    /**
     * 启动页详细信息
     */
    public static class InfoBean implements Serializable {
        /**
         * A fixed serialVersionUID keeps previously serialized InfoBean data readable while its
         * fields stay compatible. The outer class declares none, so Java derives its ID from the
         * class structure.
         */
        public static final long serialVersionUID = -949411020194914121L;
        public long advertsId;
        public long typeId;
        public int subjectType;
        public int contentType;
        public String title;
        public String coverUrl;
        public long timestamp;
        public int countdown;
        public String target; //外链

        public String linkTitle; //外链 标题
        public String linkUrl; //外链 地址
        public String shareUrl;
        public String shareImg;
        public String shareTitle;
        public String shareBrief;
        public String routerUrl;
    }
}
