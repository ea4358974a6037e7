package arith;

/** Two-number steps of the rcc, tank, triangle and volume formulas; a division takes its divisor first. */
public final class DoubleOps {

    private DoubleOps() {
    }

    /** a + b. */
    public static Double add(Double a, double b) {
        return a + b;
    }

    /** a * b. */
    public static double multiply(Double a, double b) {
        return a * b;
    }

    /** b / a: the first argument is the divisor, (4.0, 10) gives 2.5. */
    public static Double divide(Double a, double b) {
        return b / a;
    }
}
