// Stand-in for the launcher's search result (SearchTargetCompat of the Launcher3-based launcher
// "torritor", which no registry serves): its result type and layout type, under the names that the
// project's files call (g() and e()).
package app.torritor.search.adapter;

public class SearchTargetCompat {
    private final int resultType;
    private final String layoutType;

    public SearchTargetCompat(int resultType, String layoutType) {
        this.resultType = resultType;
        this.layoutType = layoutType;
    }

    /** The result type. */
    public int g() {
        return resultType;
    }

    /** The layout type, for example "empty_divider". */
    public String e() {
        return layoutType;
    }
}
