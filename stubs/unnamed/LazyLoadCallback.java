// Stand-in for the lazy-page hooks of the Launcher3-based launcher ("torritor"), which no registry
// serves: the stand-in Launcher calls them on the home-bottom page that implements them.
package unnamed;

public interface LazyLoadCallback {
    void onFragmentResume();

    void onFragmentPause();

    /** The page is shown (true) or no longer shown (false) on the home screen. */
    void onVisibleChanged(boolean visible);

    /** The user can see the page (true) or not (false), e.g. while the launcher is covered. */
    void onUserVisibleChanged(boolean visible);
}
