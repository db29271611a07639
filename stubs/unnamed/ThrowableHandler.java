// Stand-in piece of BidMachine's rendering SDK (io.bidmachine.rendering), which no registry here
// serves: the handler that is given a caught throwable.
package unnamed;

public interface ThrowableHandler {
    void handle(Throwable throwable);
}
