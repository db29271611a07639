package unnamed

/** The JSON keys of an ad slot's settings ([TabInfo.parse]). */
object Labels {
    const val metaKey = "meta"
    const val bodyKey = "body"
    const val tagKey = "tag"
    const val titleKey = "title"
    const val subtitleKey = "subtitle"
    const val iconUrlKey = "icon_url"
    const val activeIconUrlKey = "active_icon_url"
    const val badgeCountKey = "badge_count"
    const val textKey = "text"
    const val ctaTextKey = "cta_text"
    const val ctaSubtextKey = "cta_subtext"
    const val linkKey = "link"
    const val extraKey = "extra"
    const val extraSecondaryKey = "extra_secondary"
    const val itemsKey = "items"
    const val styleKey = "style"

    /** The keys of a request's params that the event layer reads, and the labels of the account's stats. */
    const val networkNameKey = "network_name"
    const val networkIdKey = "network_id"
    const val sourceKey = "source"
    const val itemIdKey = "item_id"
    const val itemTypeKey = "item_type"
    const val accountIdLabel = "account_id"
    const val accountTokenLabel = "account_token"

    /** The keys of a request's params. */
    object Keys {
        const val placementIdKey = "placement_id"
        const val unitIdKey = "unit_id"
        const val appIdKey = "app_id"
        const val eventNameKey = "event_name"
    }
}
