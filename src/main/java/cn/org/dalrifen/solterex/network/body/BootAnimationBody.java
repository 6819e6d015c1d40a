package cn.org.dalrifen.solterex.network.body;

/**
 * @description: 启动动画
 */
public class BootAnimationBody {
    /**
     * 	int	否	物理像素 4/6/8
     */
    private int pixType = 6;
    /**
     * 	long	是	时间戳
     */
    private long timestamp;

    /**
     * Pixel type keeps its default of 6; only the timestamp is supplied per request.
     */
    public BootAnimationBody(long timestamp) {
        this.timestamp = timestamp;
    }
}
