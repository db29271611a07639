package unnamed;

/**
 * Work a fragment runs once, delayMillis after its view is created (see BaseFragment).
 */
public interface DelayedTask {
    long getDelayMillis();

    void execute();
}
