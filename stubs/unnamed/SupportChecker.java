// Stand-in for the user-model SDK's support check (no file of it is in the project): fills can always
// be recorded.
package unnamed;

public final class SupportChecker {
    private SupportChecker() {}

    public static boolean isSupported() {
        return true;
    }
}
