package unnamed;

/**
 * Handler that sends errors to {@link AdaptiveRenderingLog}.
 */
public interface ErrorLoggingHandler extends ThrowableHandler {
    @Override
    default void handle(Throwable timeError) {
        AdaptiveRenderingLog.logThrowable(timeError);
    }
}
