package app.listeners;

/**
 * Interest of one compounding month in the deposit schedules of fina_loan and fina_loan_compare:
 * the grown amount less the opening balance and the month's deposit.
 */
public final class LoanMath {

    private LoanMath() {
    }

    /** Returns grown - balance - deposit. */
    public static Double subtractSum(Double balance, double deposit, double grown) {
        return grown - balance - deposit;
    }
}
