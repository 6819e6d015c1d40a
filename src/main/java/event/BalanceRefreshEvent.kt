package event

/** The user's balance or points may have changed and should be loaded again. */
class BalanceRefreshEvent @JvmOverloads constructor(val type: Int = 0, val amount: Int = 0)
