// Stand-in for the in-house ad SDK's plain event (no file of it is in the project): an AnalyticsEvent of a
// name and a type code (its site id), as AdCacheManager.createEvent builds it.
package unnamed

class Event(name: String, type: Int) : AnalyticsEvent(name, type)
