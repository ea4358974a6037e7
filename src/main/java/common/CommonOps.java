package common;

/**
 * Small static helpers used by Engineer_tank_volume: a boxed sum and a StringBuilder started from
 * two strings.
 */
public final class CommonOps {

    private CommonOps() {
    }

    /**
     * Returns a + b. Both values are unboxed, so a null argument throws NullPointerException.
     */
    public static Double add(Double a, Double b) {
        return a + b;
    }

    /**
     * Returns a new StringBuilder holding first followed by second.
     */
    public static StringBuilder builderWith(String first, String second) {
        return new StringBuilder(first).append(second);
    }
}
