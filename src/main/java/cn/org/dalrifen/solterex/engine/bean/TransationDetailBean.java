/*
 * Plain record of one transaction: its time, user, status, point count, info, money and order
 * number.
 */
package cn.org.dalrifen.solterex.engine.bean;

public class TransationDetailBean {

	public long createTime;
	public long uid;
	public String name;
	public int status; //交易状态,1:正常;2:无效
	public int point; //豆豆数
	public String info; // 对象信息
	public int money; //本次报酬
	public double ymMoney;
	public String orderNumber;
}
