package state;

/**
 * Process-wide state the calculator screens share.
 */
public final class AppState {

    /**
     * Angle unit of every {@link expression.ExpressionEvaluator}: true reads and answers trigonometry
     * in degrees, false in radians. One flag for the whole process, so it keeps the value the
     * screen that ran last gave it. It starts in degrees, as the main keypad's angle key shows.
     */
    public static boolean degreeMode = true;

    private AppState() {
    }
}
