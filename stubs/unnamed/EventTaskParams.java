// Stand-in for BidMachine's rendering SDK (io.bidmachine.rendering), which no registry here
// serves: the parameters of a task that an ad event starts (held by an event record).
package unnamed;

public class EventTaskParams {
}
