/*
 * Public-field pair of a reminder text and an int payFee.
 */
package app.model;

/**
 * 支付提醒
 */

public class PayRemind {

    public String remind;
    public int payFee;
}
