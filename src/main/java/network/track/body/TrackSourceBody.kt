package network.track.body

class TrackSourceBody(
    //站内普通医家课程 1  站内名医课程2  社区课程3 社区推荐页课程 4 我的听课 5
    // 大家都在听 站内普通名医课程6  直播课程 7 回放课程 8 H5 房间9
    //社区圈子推荐 10 社区课程推荐 11 社区中心课程推荐 12
    //站内直播课 列表跳转必传      21
    var placeSource: Int = 1,
    ) {
    /**
     * Defaults to 0 until set after construction; it is not a constructor argument.
     */
    var fromUid = 0L
    /**
     * Fixed at -100 and private, so callers cannot change it.
     */
    private val sourceLocation = -100

}
