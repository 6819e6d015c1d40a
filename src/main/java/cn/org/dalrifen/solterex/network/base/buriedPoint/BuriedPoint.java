/*
 * Event attributes that can only be created through BuriedPoint.Builder, because the constructor
 * is private. A new Builder starts eleven int attributes at -1, while signSource and listSort
 * start at 0 and isFromRecommend at false. Each setter returns the builder for chaining, and build
 * copies all fourteen values into a new BuriedPoint. For example, new
 * Builder().contentType(3).build() gives contentType 3, the other ten int attributes -1, and
 * signSource and listSort 0.
 */
package cn.org.dalrifen.solterex.network.base.buriedPoint;

public class BuriedPoint {
    /**
     * These -1 initializers are always overwritten, because the only constructor assigns every
     * field from a Builder.
     */
    public int contentType = -1;  //内容类型
    public int channelSource = -1; //频道来源
    public int browseSource = -1; //浏览来源
    public int shareEntrance = -1; //分享入口
    public int shareChannel = -1; //分享渠道类型
    public int leaveType = -1; //个人中心页面点击类型
    public int contentLabel = -1; //标签id
    public int tabName = -1; //频道名
    public int leaveTabType = -1; //用户在tab上点击类型
    public int payChannel = -1; //支付渠道
    public int readOperType = -1; //阅读类型操作
    public int signSource; //签到来源
    public boolean isFromRecommend; //是否来自推荐
    public int listSort; //列表位置 0 开始

    /**
     * Values are copied as primitives, so changing the builder after build() leaves earlier
     * results unchanged, and one builder can produce several instances.
     */
    private BuriedPoint(Builder builder) {
        contentType = builder.contentType;
        channelSource = builder.channelSource;
        browseSource = builder.browseSource;
        shareEntrance = builder.shareEntrance;
        shareChannel = builder.shareChannel;
        leaveType = builder.leaveType;
        contentLabel = builder.contentLabel;
        tabName = builder.tabName;
        leaveTabType = builder.leaveTabType;
        payChannel = builder.payChannel;
        readOperType = builder.readOperType;
        isFromRecommend = builder.isFromRecommend;
        signSource = builder.signSource;
        listSort = builder.listSort;
    }

    public static final class Builder {
        private int contentType;
        private int channelSource;
        private int browseSource;
        private int shareEntrance;
        private int shareChannel;
        private int leaveType;
        private int contentLabel;
        private int tabName;
        private int leaveTabType;
        private int payChannel;
        private int readOperType;
        /**
         * Unlike the eleven int fields set to -1 in the constructor below, signSource and listSort
         * keep Java's default of 0.
         */
        private int signSource;
        private boolean isFromRecommend;
        private int listSort;

        public Builder() {
            contentType = -1;
            channelSource = -1;
            browseSource = -1;
            shareEntrance = -1;
            shareChannel = -1;
            leaveType = -1;
            contentLabel = -1;
            tabName = -1;
            leaveTabType = -1;
            payChannel = -1;
            readOperType = -1;
        }

        public Builder browseSource(int val) {
            browseSource = val;
            return this;
        }

        /**
         * Each call returns a new instance whose fields stay public and mutable.
         */
        public BuriedPoint build() {
            return new BuriedPoint(this);
        }

        public Builder channelSource(int val) {
            channelSource = val;
            return this;
        }

        public Builder contentLabel(int val) {
            contentLabel = val;
            return this;
        }

        public Builder contentType(int val) {
            contentType = val;
            return this;
        }

        public Builder isFromRecommend(boolean val) {
            isFromRecommend = val;
            return this;
        }

        public Builder leaveTabType(int val) {
            leaveTabType = val;
            return this;
        }

        public Builder leaveType(int val) {
            leaveType = val;
            return this;
        }

        public Builder listSort(int val) {
            listSort = val;
            return this;
        }

        public Builder payChannel(int val) {
            payChannel = val;
            return this;
        }

        public Builder readOperType(int val) {
            readOperType = val;
            return this;
        }

        public Builder shareChannel(int val) {
            shareChannel = val;
            return this;
        }

        public Builder shareEntrance(int val) {
            shareEntrance = val;
            return this;
        }

        public Builder signSource(int val) {
            signSource = val;
            return this;
        }

        public Builder tabName(int val) {
            tabName = val;
            return this;
        }
    }
}
