/*
 * Holds one payment record. The constructor takes uid, userName and head before payTime and money,
 * which differs from the field order.
 */
package cn.org.dalrifen.solterex.engine.bean;

public class TicketProfitDetailBean {

	public long uid;
	public long payTime;
	public long money;
	public String userName;
	public String head;

	public TicketProfitDetailBean(long uid, String userName, String head, long payTime, long money) {
		this.uid = uid;
		this.userName = userName;
		this.head = head;
		this.payTime = payTime;
		this.money = money;
	}
}
