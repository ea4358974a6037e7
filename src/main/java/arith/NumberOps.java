package arith;

/** Two-number steps of the rcc and loan-compare formulas. */
public final class NumberOps {

    private NumberOps() {
    }

    /** a + b. */
    public static Double add(Double a, double b) {
        return a + b;
    }

    /** a - b: (power, 1.0) gives power - 1, the growth factor of an installment. */
    public static Double subtractDoubles(Double a, double b) {
        return a - b;
    }
}
