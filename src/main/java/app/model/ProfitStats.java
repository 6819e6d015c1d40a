/*
 * Profit and withdrawal totals plus a withdrawal count, as public ints.
 */
package app.model;

public class ProfitStats {

    public int availableProfit;
    public int withdrawMoney;
    public int grantTotleProfit;
    public int ticketTotalProfit;
    public int withdrawCount;
}
