package app.math;

/** Sums of the rcc, triangle and loan-compare formulas. */
public final class BoxedMath {

    private BoxedMath() {
    }

    /** a + b. */
    public static Double add(Double a, double b) {
        return a + b;
    }

    /** a + b. */
    public static Double addDoubles(Double a, double b) {
        return a + b;
    }

    /** a + b. */
    public static Double addBoxedDoubles(Double a, double b) {
        return a + b;
    }
}
