/*
 * Public pair of a points amount and its reward info text.
 */
package app.model;

public class PointsReward {

    public int points;
    public String rewardInfo;
}
