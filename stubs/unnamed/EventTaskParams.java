// Stand-in for BidMachine's rendering SDK (io.bidmachine.rendering), which no registry here
// serves: the parameters of a task that an ad event starts (held by an event record): the task's
// type and the state group it belongs to (null when none).
package unnamed;

public class EventTaskParams {
    private final EventTaskType type;
    private final String stateGroup;

    public EventTaskParams() {
        this(null, null);
    }

    public EventTaskParams(EventTaskType type, String stateGroup) {
        this.type = type;
        this.stateGroup = stateGroup;
    }

    public EventTaskType type() {
        return type;
    }

    public String stateGroup() {
        return stateGroup;
    }
}
