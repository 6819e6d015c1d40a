/*
 * Data record for one account amount entry, all public int fields.
 */
package app.model;

public class AmountRecord {

    public int account;
    public int payTime;
    public int type;
    public int patAmount;
}
