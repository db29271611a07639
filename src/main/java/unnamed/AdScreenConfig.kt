/*
 * Collects the parts of one ad screen through a chained builder and turns them into an
 * AdScreenConfig keyed by adId. Ads, controls and method parameters are appended in call order.
 * Event tasks are grouped first by source name and then by EventType. Custom and animation task
 * maps are merged key by key, so a later put replaces an earlier list for the same EventType2.
 * build passes the builder's own collections to the constructor, so anything added to the builder
 * after build still shows up in the returned config.
 */
package unnamed

import java.util.EnumMap

class AdScreenConfig(val adId: Int, val layout: SlotSpec?, val backgroundColor: Int?, val adsList: List<AdElementParams>, val controlsList: List<AdElementParams>, val methodParamsList: List<AdMethodParams>, val sourceEventTypeMap: Map<String, EnumMap<EventType, MutableList<AdEventTaskParams>>>, val customParams: Map<EventType2, List<ActionTaskParams>>, val animationParams: Map<EventType2, List<ActionTaskParams>>, val stateGroups: MutableList<AdFlowInfo>) {
    /**
     * Returns null when no addEvent call with a non-empty task list named this source, so callers
     * must handle a missing source.
     */
    fun getEventTypes(sourceName: String): EnumMap<EventType, MutableList<AdEventTaskParams>>? {
        return sourceEventTypeMap[sourceName]
    }

    class Builder(private val adId: Int) {
        private var layout: SlotSpec? = null
        private val mediaConfig = mutableListOf<AdElementParams>()
        private val bannerViewConfig = mutableListOf<AdElementParams>()
        private val inputFields = mutableListOf<AdMethodParams>()
        /**
         * Two-level index: source name first, then an EnumMap per source whose keys iterate in
         * EventType declaration order.
         */
        private val eventTypes: HashMap<String, EnumMap<EventType, MutableList<AdEventTaskParams>>> = HashMap()
        /**
         * Filled by putAnimationParams and handed to the config as animationParams. As an EnumMap
         * it rejects a null key and iterates in EventType2 order, unlike the HashMap that backs
         * customParams.
         */
        private val metricThresholds: MutableMap<EventType2, List<ActionTaskParams>> = EnumMap(EventType2::class.java)
        private val customParams: MutableMap<EventType2, List<ActionTaskParams>> = HashMap()
        private val flowIntegrations = mutableListOf<AdFlowInfo>()
        /**
         * -0x1000000 is 0xFF000000 as a signed Int, the ARGB value for opaque black, and it
         * applies when setBackgroundColor is never called.
         */
        private var backgroundColor: Int = -0x1000000

        fun build(): AdScreenConfig {
            return AdScreenConfig(adId, layout, backgroundColor, mediaConfig, bannerViewConfig, inputFields, eventTypes, customParams, metricThresholds, flowIntegrations)
        }

        fun setLayout(layout: SlotSpec?): Builder {
            this.layout = layout
            return this
        }

        fun setBackgroundColor(color: Int): Builder {
            this.backgroundColor = color
            return this
        }

        fun addAd(adElementParams: AdElementParams): Builder {
            mediaConfig.add(adElementParams)
            return this
        }

        fun addControl(adElementParams: AdElementParams): Builder {
            bannerViewConfig.add(adElementParams)
            return this
        }

        fun addMethodParam(methodParams: AdMethodParams): Builder {
            inputFields.add(methodParams)
            return this
        }

        fun addEvent(eventParams: AdEventParams): Builder {
            val tasks = eventParams.eventTaskParamsList
            // An event with no tasks is dropped before any map entry is made, so the index never
            // holds empty lists. Tasks for a repeated source and type are appended: adding [a] and
            // then [b] for the same source and type yields [a, b].
            if (!tasks.isEmpty()) {
                val source = eventParams.source
                var eventsForSource = eventTypes[source]
                if (eventsForSource == null) {
                    eventsForSource = EnumMap(EventType::class.java)
                    eventTypes[source] = eventsForSource
                }
                val eventType = eventParams.eventType
                var tasksList = eventsForSource[eventType]
                if (tasksList == null) {
                    tasksList = ArrayList()
                    eventsForSource[eventType] = tasksList
                }
                tasksList.addAll(tasks)
            }

            return this
        }

        /**
         * putAll replaces and does not merge: a second call with a key already present drops the
         * earlier list for that key.
         */
        fun putCustomParams(params: Map<EventType2, List<ActionTaskParams>>): Builder {
            customParams.putAll(params)
            return this
        }

        fun putAnimationParams(analytics: Map<EventType2, List<ActionTaskParams>>): Builder {
            metricThresholds.putAll(analytics)
            return this
        }

        fun addStateGroups(states: List<AdFlowInfo>): Builder {
            flowIntegrations.addAll(states)
            return this
        }
    }
}
