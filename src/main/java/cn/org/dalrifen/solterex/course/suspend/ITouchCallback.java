/*
 * Receives touch input: clicks, x/y move offsets, and scale start, progress and end.
 */
package cn.org.dalrifen.solterex.course.suspend;

public interface ITouchCallback {
    void click();

    /**
     * 移动
     */
    void move(float xMove, float yMove);

    /**
     * 缩放过程
     */
    void onScale(float scale);

    /**
     * 缩放开始
     */
    void onScaleStart();

    /**
     * 缩放结束
     */
    void onScaleEnd();
}
