// Stand-in for the user-model SDK's consent switch (no file of it is in the project): StorageCleaner
// turns it on for a debug config; nothing else reads it.
package unnamed;

public final class ConsentHelper {
    private static boolean enabled;

    private ConsentHelper() {}

    public static void setEnabled(boolean on) {
        enabled = on;
    }
}
