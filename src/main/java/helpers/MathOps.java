package helpers;

/**
 * Boxed product and quotient used by Engineer_tank_volume's end-cap formulas.
 */
public final class MathOps {

    private MathOps() {
    }

    /**
     * Returns a times b.
     */
    public static Double multiply(Double a, double b) {
        return a * b;
    }

    /**
     * Returns dividend / divisor; the divisor comes first. A zero divisor gives Infinity or NaN.
     */
    public static Double divideInto(Double divisor, Double dividend) {
        return dividend / divisor;
    }
}
