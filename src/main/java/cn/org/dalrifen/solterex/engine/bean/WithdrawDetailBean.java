/*
 * Plain record of one withdrawal: its apply time, status and three money amounts held as floats.
 */
package cn.org.dalrifen.solterex.engine.bean;

public class WithdrawDetailBean {

	 public long applyTime;
	 public int status ; //0:已申请　１：转交财政 2：已发放 -1：拒绝
	 public float takeoffMoney;
	 public float actualMoney;
	 public float withdrawMoney;
}
