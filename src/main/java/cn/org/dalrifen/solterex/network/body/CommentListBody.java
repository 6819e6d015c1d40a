package cn.org.dalrifen.solterex.network.body;

/**
 * @description: 评论列表
 */
public class CommentListBody {
    /**
     * int	是	1文章评论 2直播回顾评论 3视频、音频评论
     */
    private final int type;
    /**
     * 	long	是	typeId 文章评论该id表示文章id
     */
    private final long typeId;

    /**
     * The meaning of typeId depends on type; for type 1, an article comment, it is the article id.
     */
    public CommentListBody(int type, long typeId) {
        this.type = type;
        this.typeId = typeId;
    }

    public int getType() {
        return type;
    }

    public long getTypeId() {
        return typeId;
    }
}
