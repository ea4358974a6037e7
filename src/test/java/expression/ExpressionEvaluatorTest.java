/*
 * Checks how ExpressionEvaluator turns typed text into a double: operator precedence and signs,
 * the keypad's own symbols and functions, angle units set by the static AppState.degreeMode flag,
 * and NaN for text it cannot read. Each check builds a fresh evaluator, and the after-hook sets
 * degrees back so a test that switches to radians leaves no shared state for the next.
 */
package expression;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;

import state.AppState;

/** The arithmetic every calculator screen hands its typed expression to. */
public class ExpressionEvaluatorTest {

    private static double eval(String text) {
        return new ExpressionEvaluator(text).evaluate();
    }

    @After
    public void degrees() {
        AppState.degreeMode = true;
    }

    @Test
    public void precedenceAndSigns() {
        assertEquals(21.0, eval("3+4*5-2"), 1e-12);
        assertEquals(9.0, eval("12/4*3"), 1e-12);
        assertEquals(8.0, eval("5--3"), 1e-12);
        // Power binds tighter than the leading minus: -(2^2) = -4, not 4.
        assertEquals(-4.0, eval("-2^2"), 1e-12);
        // Power groups to the right: 2^(3^2) = 2^9 = 512, where (2^3)^2 would give 64.
        assertEquals(512.0, eval("2^3^2"), 1e-12);
        assertEquals(14.0, eval("2(3+4)"), 1e-12);
        assertEquals(120.0, eval("5!"), 1e-12);
        assertEquals(0.5, eval("50%"), 1e-12);
    }

    @Test
    public void keypadSymbolsAndFunctions() {
        assertEquals(6.0, eval("8÷4×3"), 1e-12);
        assertEquals(-1.0, eval("2−3"), 1e-12);
        assertEquals(Math.PI * 2, eval("2π"), 1e-12);
        assertEquals(3.0, eval("√9"), 1e-12);
        assertEquals(2.0, eval("log(100)"), 1e-12);
        assertEquals(1.0451637801174927, eval("li(2)"), 1e-12);
        assertEquals(1.5E-7 * 2, eval("1.5E-7*2"), 1e-20);
    }

    @Test
    public void inverseHyperbolicSineOfALargeNegative() {
        // sinh⁻¹(−100000000) = −ln(2·10⁸): x and the root must not cancel to 0 (−Infinity)
        assertEquals(-19.11382792451231, eval("asinh(−100000000)"), 1e-9);
    }

    @Test
    public void angleModeFollowsTheFlag() {
        AppState.degreeMode = false;
        assertEquals(Math.sin(30), eval("sin(30)"), 1e-12);
        AppState.degreeMode = true;
        assertEquals(0.5, eval("sin(30)"), 1e-12);
        // A delta of 0: degree mode must give exactly 1 and -1 here, not a value off by rounding.
        assertEquals(1.0, eval("tan(45)"), 0.0);
        assertEquals(-1.0, eval("tan(135)"), 0.0);
        assertEquals(60.0, eval("acos(0.5)"), 1e-9);
    }

    @Test
    public void unreadableTextIsNaN() {
        assertTrue(Double.isNaN(eval("3+")));
        assertTrue(Double.isNaN(eval("(2")));
        assertTrue(Double.isNaN(eval("sqrt(-1)")));
        assertTrue(Double.isNaN(eval("")));
    }
}
