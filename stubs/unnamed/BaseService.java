// Stand-in for the in-house SDK's base of its optional-SDK wrappers (no file of it is in the project):
// a wrapper counts as loaded once its constructor has reached the wrapped SDK's classes; until then it is
// disabled and has no identifier of its own ("").
package unnamed;

public abstract class BaseService {
    private boolean sdkLoaded;

    protected void setSdkLoaded(boolean loaded) {
        sdkLoaded = loaded;
    }

    protected void setRunning(boolean running) {
        sdkLoaded = running;
    }

    public boolean isDisabled() {
        return !sdkLoaded;
    }

    public String identifier() {
        return "";
    }
}
