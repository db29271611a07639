// Stand-in for an analytics library's config type (no file of it is in the project): AnalyticsTracker2.init
// hands one to AnalyticsImpl, which reads none of it.
package unnamed;

public class AnalyticsConfig {
}
