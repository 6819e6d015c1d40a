/*
 * Reward entry: nickname, head image URL, user id, money amount and pay time.
 */
package app.model;

public class RewardRecord {

    public String headUrl;
    public int money;
    public String nickName;
    public long payTime;
    public long uid;
}
