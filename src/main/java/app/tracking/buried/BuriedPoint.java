/*
 * Holds a set of event attributes, built through the nested Builder. Builder setters chain, and
 * build copies the builder's current values into a new BuriedPoint through the static getters.
 * Eleven int attributes default to -1, while isFromRecommend defaults to false and signSource and
 * listSort default to 0. The fields stay public and mutable after building.
 */
package app.tracking.buried;

public class BuriedPoint {

    /**
     * These initializers are always overwritten, because the only constructor copies every field
     * from the builder; the defaults that take effect are the ones in Builder.
     */
    public int contentType = -1;
    public int channelSource = -1;
    public int browseSource = -1;
    public int shareEntrance = -1;
    public int shareChannel = -1;
    public int leaveType = -1;
    public int contentLabel = -1;
    public int tabName = -1;
    public int leaveTabType = -1;
    public int payChannel = -1;
    public int readOperType = -1;
    /**
     * Unlike the -1 fields above, these three start at false and 0, both here and in Builder.
     */
    public boolean isFromRecommend;
    public int signSource;
    public int listSort;

    /**
     * Copies all fourteen values; a null builder throws NullPointerException at the first getter.
     */
    public BuriedPoint(final Builder builder) {
        this.contentType = Builder.getContentType(builder);
        this.channelSource = Builder.getChannelSource(builder);
        this.browseSource = Builder.getBrowseSource(builder);
        this.shareEntrance = Builder.getShareEntrance(builder);
        this.shareChannel = Builder.getShareChannel(builder);
        this.leaveType = Builder.getLeaveType(builder);
        this.contentLabel = Builder.getContentLabel(builder);
        this.tabName = Builder.getTabName(builder);
        this.leaveTabType = Builder.getLeaveTabType(builder);
        this.payChannel = Builder.getPayChannel(builder);
        this.readOperType = Builder.getReadOperType(builder);
        this.isFromRecommend = Builder.isFromRecommend(builder);
        this.signSource = Builder.getSignSource(builder);
        this.listSort = Builder.getListSort(builder);
    }

    /**
     * A mutable builder that can be reused. Each build takes a snapshot, so later setter calls do
     * not change points already built. Example: new Builder().setContentType(3).build() gives
     * contentType 3, channelSource -1, signSource 0 and isFromRecommend false.
     */
    public static final class Builder {

        /**
         * Default of -1 applies to every int field up to readOperType.
         */
        private int contentType = -1;
        private int channelSource = -1;
        private int browseSource = -1;
        private int shareEntrance = -1;
        private int shareChannel = -1;
        private int leaveType = -1;
        private int contentLabel = -1;
        private int tabName = -1;
        private int leaveTabType = -1;
        private int payChannel = -1;
        private int readOperType = -1;
        /**
         * No initializer, so these start at false, 0 and 0.
         */
        private boolean isFromRecommend;
        private int signSource;
        private int listSort;

        /**
         * The static accessors take the builder as an argument; the BuriedPoint constructor uses
         * them to read the private fields.
         */
        public static int getContentType(final Builder builder) {
            return builder.contentType;
        }

        public static int getChannelSource(final Builder builder) {
            return builder.channelSource;
        }

        public static int getReadOperType(final Builder builder) {
            return builder.readOperType;
        }

        public static boolean isFromRecommend(final Builder builder) {
            return builder.isFromRecommend;
        }

        public static int getSignSource(final Builder builder) {
            return builder.signSource;
        }

        public static int getListSort(final Builder builder) {
            return builder.listSort;
        }

        public static int getBrowseSource(final Builder builder) {
            return builder.browseSource;
        }

        public static int getShareEntrance(final Builder builder) {
            return builder.shareEntrance;
        }

        public static int getShareChannel(final Builder builder) {
            return builder.shareChannel;
        }

        public static int getLeaveType(final Builder builder) {
            return builder.leaveType;
        }

        public static int getContentLabel(final Builder builder) {
            return builder.contentLabel;
        }

        public static int getTabName(final Builder builder) {
            return builder.tabName;
        }

        public static int getLeaveTabType(final Builder builder) {
            return builder.leaveTabType;
        }

        public static int getPayChannel(final Builder builder) {
            return builder.payChannel;
        }

        /**
         * Each setter stores its value unchanged with no range check and returns this, so calls
         * chain in any order; setting a field twice keeps the last value.
         */
        public Builder setShareEntrance(final int shareEntrance) {
            this.shareEntrance = shareEntrance;
            return this;
        }

        public Builder setSignSource(final int signSource) {
            this.signSource = signSource;
            return this;
        }

        public Builder setTabName(final int tabName) {
            this.tabName = tabName;
            return this;
        }

        public Builder setBrowseSource(final int browseSource) {
            this.browseSource = browseSource;
            return this;
        }

        /**
         * Each call creates a new BuriedPoint from the builder's current state, so two calls give
         * two separate objects with equal values.
         */
        public BuriedPoint build() {
            return new BuriedPoint(this);
        }

        public Builder setChannelSource(final int channelSource) {
            this.channelSource = channelSource;
            return this;
        }

        public Builder setContentLabel(final int contentLabel) {
            this.contentLabel = contentLabel;
            return this;
        }

        public Builder setContentType(final int contentType) {
            this.contentType = contentType;
            return this;
        }

        public Builder setFromRecommend(final boolean isFromRecommend) {
            this.isFromRecommend = isFromRecommend;
            return this;
        }

        public Builder setLeaveTabType(final int leaveTabType) {
            this.leaveTabType = leaveTabType;
            return this;
        }

        public Builder setLeaveType(final int leaveType) {
            this.leaveType = leaveType;
            return this;
        }

        public Builder setListSort(final int listSort) {
            this.listSort = listSort;
            return this;
        }

        public Builder setPayChannel(final int payChannel) {
            this.payChannel = payChannel;
            return this;
        }

        public Builder setReadOperType(final int readOperType) {
            this.readOperType = readOperType;
            return this;
        }

        public Builder setShareChannel(final int shareChannel) {
            this.shareChannel = shareChannel;
            return this;
        }
    }
}
