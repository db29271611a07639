// Stand-in for the cast check that BidMachine's IAB utilities (com.explorestack.iab.utils), which
// no registry here serves, run on each log listener: the listener type is not known here, so any
// object passes.
package unnamed;

public final class TypeChecks {

    private TypeChecks() {
    }

    public static void check(Object value) {
    }
}
