// Stand-in for BidMachine's rendering SDK model (io.bidmachine.rendering), which no registry here serves, under
// the names that AdScreenConfig and AdRequestConfig2 give it: the parameters of an ad's screens. Types only
// where nothing reads a member.
package unnamed

/** An ad element (a view of the ad or a control) of a screen. */
interface AdElementParams

/** A method that a screen's elements may call. */
interface AdMethodParams

/** A task that an animation or custom event starts. */
interface ActionTaskParams

/** A group of element states that a screen's flow switches between. */
interface AdFlowInfo

/** The task that an ad event starts: the rendering SDK's event task ([EventTaskParams]). */
typealias AdEventTaskParams = EventTaskParams

/** The tasks that an event of one source starts. */
class AdEventParams(
    val source: String,
    val eventType: EventType,
    val eventTaskParamsList: List<AdEventTaskParams>,
)

/** How the ad's viewability is tracked. */
interface ViewabilityTrackerParams

/** When the ad counts as visible; the default when the ad names none. */
class VisibilityParams {
    companion object {
        fun createDefault() = VisibilityParams()
    }
}

/** The ad's own settings. */
interface AdSettings

/** The ad's media settings. */
interface MediaConfig

object CacheTypeDefaults {
    /** An ad's creative is loaded in full unless it says otherwise. */
    fun defaultCacheType(): LoadMode = LoadMode.FullLoad
}
