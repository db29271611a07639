// Stand-in for the in-house ad/mediation SDK's component registry (no file of it is in the project):
// the list of components that the SDK's entry (AppContextHolder.init) registers, and a description of it.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class SdkRegistry {
    public static final SdkRegistry instance = new SdkRegistry();

    private final List<SdkComponent> components = new ArrayList<>();

    public synchronized void register(SdkComponent component) {
        if (!components.contains(component)) {
            components.add(component);
        }
    }

    public synchronized String describe() {
        StringBuilder sb = new StringBuilder();
        for (SdkComponent component : components) {
            if (sb.length() > 0) sb.append(',');
            sb.append(component.getName());
        }
        return sb.toString();
    }
}
