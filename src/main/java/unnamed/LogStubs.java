/*
 * Static logging hooks that take a message, a tag with a count, or a tag with two or three
 * objects, and do nothing; getErrorCode answers -1 for every code.
 */
package unnamed;

/**
 * No-op logging hooks.
 */
abstract public class LogStubs {

    public static void reset() { }

    public static void logMessage(String message) { }

    public static void logCount(String tag,int count) {
        
    }

    public static void logPair(String tag,Object it1,Object it2) {
        
    }

    public static void logTriple(
        String tag,
        Object it1,
        Object it2,
        Object it3
    ) { }

    public static int getErrorCode(String code) { return -1; }

}
