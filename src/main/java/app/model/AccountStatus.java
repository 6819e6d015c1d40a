/*
 * Holds one private constant giving code 2 for a disabled account status.
 */
package app.model;

public final class AccountStatus {

    private static final int ACCOUNT_STATUS_DISABLE = 2;

}
