// Stand-in for BidMachine's rendering SDK (io.bidmachine.rendering), which no registry here
// serves: where an ad's media comes from, with its loading type (PRELOAD: loaded before show).
package unnamed;

public abstract class MediaSource {

    public enum Type { PRELOAD }

    private final Type type;

    protected MediaSource(Type type) {
        this.type = type;
    }

    public Type getType() {
        return type;
    }
}
