package expression;

import java.util.ArrayList;
import java.util.List;

import state.AppState;

/**
 * Evaluates the text the calculator keypads and the tool screens build, such as "12/4*3",
 * "5--3", "sqrt(2.5E-4)", "0.5*3*4*sin(30)" or "acos(0.5)".
 *
 * <p>Precedence, lowest first: + and -; * and / (a number or ")" directly before "(", a function or
 * a constant multiplies); unary + and -; ^ (right to left, so -2^2 is -4 and 2^3^2 is 512); the
 * postfix ! (factorial) and % (divides by 100). The keypad signs ×, ÷, −, π and √ are read as *, /,
 * -, pi and sqrt. Numbers may carry an exponent as Double.toString writes it ("1.5E-7").
 *
 * <p>Functions: sin cos tan cot sec csc, asin acos atan (also arcsin arccos arctan), sinh cosh tanh,
 * asinh acosh atanh (also arsinh arcosh artanh), sqrt, cbrt, ln, log (one argument: base 10; two:
 * log(base, x)), lg, log10, log2, exp, abs. Constants: pi, e.
 *
 * <p>Angles follow the process-wide flag {@link AppState#degreeMode}: when it is set, the sin, cos
 * and tan family read degrees and the inverse functions answer in degrees; otherwise radians.
 *
 * <p>Text that cannot be read gives Double.NaN, as does a function outside its domain (sqrt(-1)).
 */
public class ExpressionEvaluator {

    private final String text;

    /** The elements stand for user-defined arguments; the screens always pass none. */
    public ExpressionEvaluator(String expression, ExpressionElement... elements) {
        this.text = expression;
    }

    /** Parses and computes the expression; NaN when the text is not a complete expression. */
    public double evaluate() {
        if (text == null) {
            return Double.NaN;
        }
        try {
            Parser parser = new Parser(normalise(text), AppState.degreeMode);
            double value = parser.parseExpression();
            if (!parser.atEnd()) {
                return Double.NaN;
            }
            return value;
        } catch (IllegalArgumentException e) {
            return Double.NaN;
        }
    }

    /** Same as {@link #evaluate()}; the screens call it under both names. */
    public double calculate() {
        return evaluate();
    }

    private static String normalise(String s) {
        StringBuilder sb = new StringBuilder(s.length());
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            switch (c) {
                case '×':
                    sb.append('*');
                    break;
                case '÷':
                    sb.append('/');
                    break;
                case '−':
                case '–':
                    sb.append('-');
                    break;
                case 'π':
                    sb.append("pi");
                    break;
                case '√':
                    sb.append("sqrt");
                    break;
                default:
                    if (!Character.isWhitespace(c)) {
                        sb.append(c);
                    }
            }
        }
        return sb.toString();
    }

    /** Recursive-descent reader over the normalised text. */
    private static final class Parser {
        private final String s;
        private final boolean degrees;
        private int pos;

        Parser(String s, boolean degrees) {
            this.s = s;
            this.degrees = degrees;
        }

        boolean atEnd() {
            return pos >= s.length();
        }

        private char peek() {
            return pos < s.length() ? s.charAt(pos) : '\0';
        }

        private IllegalArgumentException error() {
            return new IllegalArgumentException("Cannot read \"" + s + "\" at " + pos);
        }

        double parseExpression() {
            double value = parseTerm();
            while (true) {
                char c = peek();
                if (c == '+') {
                    pos++;
                    value += parseTerm();
                } else if (c == '-') {
                    pos++;
                    value -= parseTerm();
                } else {
                    return value;
                }
            }
        }

        private double parseTerm() {
            double value = parseUnary();
            while (true) {
                char c = peek();
                if (c == '*') {
                    pos++;
                    value *= parseUnary();
                } else if (c == '/') {
                    pos++;
                    value /= parseUnary();
                } else if (c == '(' || Character.isLetter(c) || (Character.isDigit(c) && pos > 0
                        && (s.charAt(pos - 1) == ')' || s.charAt(pos - 1) == '!' || s.charAt(pos - 1) == '%'))) {
                    // Implicit product: 2(3), 2pi, (1)(2), 3!2
                    value *= parseUnary();
                } else {
                    return value;
                }
            }
        }

        private double parseUnary() {
            char c = peek();
            if (c == '-') {
                pos++;
                return -parseUnary();
            }
            if (c == '+') {
                pos++;
                return parseUnary();
            }
            return parsePower();
        }

        private double parsePower() {
            double base = parsePostfix();
            if (peek() == '^') {
                pos++;
                double exponent = parseUnary();
                return Math.pow(base, exponent);
            }
            return base;
        }

        private double parsePostfix() {
            double value = parsePrimary();
            while (true) {
                char c = peek();
                if (c == '!') {
                    pos++;
                    value = factorial(value);
                } else if (c == '%') {
                    pos++;
                    value = value / 100.0;
                } else {
                    return value;
                }
            }
        }

        private double parsePrimary() {
            char c = peek();
            if (c == '(') {
                pos++;
                double value = parseExpression();
                expect(')');
                return value;
            }
            if (Character.isDigit(c) || c == '.') {
                return parseNumber();
            }
            if (Character.isLetter(c)) {
                int start = pos;
                while (Character.isLetter(peek())) {
                    pos++;
                }
                // Digits belong to the name only in log2( and log10(; in "sqrt9" they are the operand.
                int end = pos;
                while (Character.isDigit(peek())) {
                    pos++;
                }
                if (peek() != '(' || !isFunction(s.substring(start, pos))) {
                    pos = end;
                }
                String name = s.substring(start, pos);
                if (peek() == '(') {
                    return callFunction(name);
                }
                // A name that is not followed by "(" is a constant, or a function applied to the
                // following operand as in "sqrt9" or "√9".
                if (name.equals("pi")) {
                    return Math.PI;
                }
                if (name.equals("e")) {
                    return Math.E;
                }
                if (isFunction(name) && (Character.isDigit(peek()) || peek() == '.')) {
                    return apply(name, new double[]{parsePostfix()});
                }
                throw error();
            }
            throw error();
        }

        private double parseNumber() {
            int start = pos;
            while (Character.isDigit(peek()) || peek() == '.') {
                pos++;
            }
            if (peek() == 'E' || peek() == 'e') {
                int save = pos;
                pos++;
                if (peek() == '+' || peek() == '-') {
                    pos++;
                }
                if (Character.isDigit(peek())) {
                    while (Character.isDigit(peek())) {
                        pos++;
                    }
                } else {
                    // Not an exponent: "2e" is 2 times the constant e.
                    pos = save;
                }
            }
            String number = s.substring(start, pos);
            try {
                return Double.parseDouble(number);
            } catch (NumberFormatException e) {
                throw error();
            }
        }

        private void expect(char c) {
            if (peek() != c) {
                throw error();
            }
            pos++;
        }

        private double callFunction(String name) {
            expect('(');
            List<Double> args = new ArrayList<>();
            args.add(parseExpression());
            while (peek() == ',') {
                pos++;
                args.add(parseExpression());
            }
            expect(')');
            double[] values = new double[args.size()];
            for (int i = 0; i < values.length; i++) {
                values[i] = args.get(i);
            }
            return apply(name, values);
        }

        private boolean isFunction(String name) {
            try {
                apply(name, new double[]{0});
                return true;
            } catch (IllegalArgumentException e) {
                return false;
            }
        }

        private double apply(String name, double[] a) {
            double x = a[0];
            if (a.length == 2 && (name.equals("log") || name.equals("logb"))) {
                // log(base, value)
                return Math.log(a[1]) / Math.log(a[0]);
            }
            if (a.length != 1) {
                throw error();
            }
            switch (name) {
                case "sin":
                    return sinOf(x);
                case "cos":
                    return cosOf(x);
                case "tan":
                    if (degrees && x % 45.0 == 0.0 && (x / 45.0) % 2 != 0.0) {
                        return ((x / 45.0) % 4 + 4) % 4 == 1.0 ? 1.0 : -1.0;
                    }
                    return sinOf(x) / cosOf(x);
                case "cot":
                case "ctg":
                    return cosOf(x) / sinOf(x);
                case "sec":
                    return 1.0 / cosOf(x);
                case "csc":
                case "cosec":
                    return 1.0 / sinOf(x);
                case "asin":
                case "arcsin":
                    return angleOut(Math.asin(x));
                case "acos":
                case "arccos":
                    return angleOut(Math.acos(x));
                case "atan":
                case "arctan":
                case "arctg":
                    return angleOut(Math.atan(x));
                case "sinh":
                    return Math.sinh(x);
                case "cosh":
                    return Math.cosh(x);
                case "tanh":
                    return Math.tanh(x);
                case "asinh":
                case "arsinh":
                    return Math.copySign(Math.log(Math.abs(x) + Math.sqrt(x * x + 1.0)), x);
                case "acosh":
                case "arcosh":
                    return Math.log(x + Math.sqrt(x * x - 1.0));
                case "atanh":
                case "artanh":
                    return 0.5 * Math.log((1.0 + x) / (1.0 - x));
                case "sqrt":
                    return Math.sqrt(x);
                case "cbrt":
                    return Math.cbrt(x);
                case "ln":
                    return Math.log(x);
                case "log":
                case "lg":
                case "log10":
                    return Math.log10(x);
                case "log2":
                    return Math.log(x) / Math.log(2.0);
                case "li": {
                    // logarithmic integral: Euler's constant + ln|ln x| + the sum of (ln x)^n / (n n!)
                    double lnX = Math.log(x);
                    double term = 1.0;
                    double sum = 0.0;
                    for (int n = 1; n < 1000 && term != 0.0; n++) {
                        term *= lnX / n;
                        sum += term / n;
                    }
                    return 0.5772156649015329 + Math.log(Math.abs(lnX)) + sum;
                }
                case "exp":
                    return Math.exp(x);
                case "abs":
                    return Math.abs(x);
                default:
                    throw error();
            }
        }

        private double toRadians(double x) {
            return degrees ? Math.toRadians(x) : x;
        }

        private double angleOut(double radians) {
            return degrees ? Math.toDegrees(radians) : radians;
        }

        /**
         * In degrees, whole multiples of 90 give exact 0, 1 or -1 instead of rounding noise, and the
         * sine of 30, 150, 210 and 330 (and their turns) gives exact 0.5 or -0.5.
         */
        private double sinOf(double x) {
            if (degrees && x % 90.0 == 0.0) {
                int quarter = (int) (((x / 90.0) % 4 + 4) % 4);
                return new double[]{0.0, 1.0, 0.0, -1.0}[quarter];
            }
            if (degrees && x % 30.0 == 0.0 && (x / 30.0) % 2 != 0.0 && (x / 30.0) % 3 != 0.0) {
                return (x % 360.0 + 360.0) % 360.0 < 180.0 ? 0.5 : -0.5;
            }
            return Math.sin(toRadians(x));
        }

        private double cosOf(double x) {
            if (degrees && x % 90.0 == 0.0) {
                int quarter = (int) (((x / 90.0) % 4 + 4) % 4);
                return new double[]{1.0, 0.0, -1.0, 0.0}[quarter];
            }
            return Math.cos(toRadians(x));
        }

        private static double factorial(double n) {
            if (n < 0 || n != Math.floor(n)) {
                return Double.NaN;
            }
            double result = 1.0;
            for (int i = 2; i <= n; i++) {
                result *= i;
                if (Double.isInfinite(result)) {
                    return result;
                }
            }
            return result;
        }
    }
}
