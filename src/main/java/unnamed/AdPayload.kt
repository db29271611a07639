package unnamed

/** What an ad's MAX extras are set from: its ad unit, its keyword and whether its status is counted. */
class AdPayload(val adUnitId: String, val keyword: String, val status: Status) {
    class Status(val isCountable: Boolean)
}
