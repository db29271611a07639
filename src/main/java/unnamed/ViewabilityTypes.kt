package unnamed

/** An action on an ad (impression, click) that a [ViewabilityEvent] reports. */
interface ActionEvent

/** The viewability measurement (its session) that a [ViewabilityEvent] belongs to. */
interface ViewabilityMeasurement

/** One viewability metric (share visible, time on screen) of a [ViewabilityEvent]. */
interface ViewabilityMetric
