// Stand-in for the user-model SDK's package registry (no file of it is in the project): the package
// names that StorageCleaner.initialize registers.
package unnamed;

import java.util.LinkedHashSet;
import java.util.Set;

public final class PackageRegistry {
    private static final Set<String> packages = new LinkedHashSet<>();

    private PackageRegistry() {}

    public static synchronized void register(String packageName) {
        packages.add(packageName);
    }
}
