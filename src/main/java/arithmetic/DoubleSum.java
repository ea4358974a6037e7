package arithmetic;

/**
 * Boxed sum used by Engineer_tank_volume's capacity formulas.
 */
public final class DoubleSum {

    private DoubleSum() {
    }

    /**
     * Returns a + b. Both values are unboxed, so a null argument throws NullPointerException.
     */
    public static Double sum(Double a, Double b) {
        return a + b;
    }
}
