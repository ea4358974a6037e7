package expression;

/**
 * A named value an {@link ExpressionEvaluator} could resolve inside its text. The screens only ever
 * hand over an empty array of them, so the type carries nothing.
 */
public class ExpressionElement {
}
