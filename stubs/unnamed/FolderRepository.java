// Stand-in for the folder store of the Launcher3-based launcher ("torritor"), which no registry
// serves: the packages that each home-screen folder holds, by folder name. The launcher is not
// rebuilt, so no folder is ever filled here.
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class FolderRepository {
    private static final Map<String, Set<String>> folders = new LinkedHashMap<>();

    private FolderRepository() {
    }

    /** Takes the package out of every folder, as the launcher does when an app is (re)installed. */
    public static synchronized void removeFromFolders(String packageName) {
        for (Set<String> packages : folders.values()) {
            packages.remove(packageName);
        }
    }
}
