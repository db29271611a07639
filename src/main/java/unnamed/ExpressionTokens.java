/*
 * Reports an unexpected character by throwing ExpressionException with "Invalid token 'c'";
 * neither method returns normally.
 */
package unnamed;

import app.torritor.search.algorithms.data.calculator.ExpressionException;

/**
 * Utility methods for expression evaluation.
 */
public abstract class ExpressionTokens {

    public static final void rejectToken(char symbol) {
        throwInvalidToken(symbol);
    }

    public static final void throwInvalidToken(char symbol) {
        throw new ExpressionException("Invalid token '" + symbol + "'");
    }
}
