// Stand-in for the launcher calculator's error type (Launcher3-based launcher "torritor", which no
// registry serves): an unchecked exception with its message.
package app.torritor.search.algorithms.data.calculator;

public class ExpressionException extends RuntimeException {
    public ExpressionException(String message) {
        super(message);
    }
}
