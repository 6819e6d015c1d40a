/*
 * Immutable holder for a balance result: the remaining points total and the matching gold-point
 * amount, both fixed in the constructor and read through getters.
 */
package cn.org.dalrifen.solterex.mine.task;

import androidx.annotation.Keep;

@Keep
public final class QueryBalanceData {
    private final double points;   //剩余总积分
    private final double worthGoldPoints; //总额对应的金币数

    public QueryBalanceData(double points, double worthGoldPoints) {
        this.points = points;
        this.worthGoldPoints = worthGoldPoints;
    }

    public final double getPoints() {
        return points;
    }

    public final double getWorthGoldPoints() {
        return worthGoldPoints;
    }
}
