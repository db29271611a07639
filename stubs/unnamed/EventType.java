// Stand-in for BidMachine's rendering SDK (io.bidmachine.rendering), which no registry here
// serves: the kind of ad event that an event record names. No constants: the project files that
// join name none.
package unnamed;

public enum EventType {
}
