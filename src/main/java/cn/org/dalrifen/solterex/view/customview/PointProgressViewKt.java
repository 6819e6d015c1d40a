/*
 * Holds chapter-point pixel sizes converted from dp; the drawn radius is half of the 12 dp
 * diameter minus a 4 dp gap on each side.
 */
package cn.org.dalrifen.solterex.view.customview;

import cn.org.dalrifen.solterex.expansion.CommonExtentionKt;

public final class PointProgressViewKt {
    // 章节点直径
    static final int pointSize = CommonExtentionKt.getDp(12);

    // 章节点之间的间隔
    static final int pointPadding = CommonExtentionKt.getDp(4);

    // 去掉两侧间隔后的点半径
    static final float pointRadius = (pointSize - (pointPadding << 1)) / 2f;
}
