package cn.org.dalrifen.solterex.engine.bean;

/**
 * ymMoney is a double and status is an integer code.
 */
public class TransationBean {

	public long id; //交易流水ID
	public double ymMoney; 
	public String exReason;
	public long createTime;
	public int status ; //0申请中　1 成功　２失败
	
	public boolean isIOS; //是否是ios补的
}
