/*
 * Holds an action event, its viewability measurement and metrics behind getters;
 * @JvmSuppressWildcards keeps Java signatures as plain Collection<ViewabilityMetric>.
 */
package unnamed

class ViewabilityEvent(
  private val actionEvent: ActionEvent,
  private val viewabilityMeasurement: ViewabilityMeasurement,
  private val metrics: Collection<@JvmSuppressWildcards ViewabilityMetric>,
) {

  fun getViewabilityMeasurement(): ViewabilityMeasurement = viewabilityMeasurement

  fun getActionEvent(): ActionEvent = actionEvent

  fun getMetrics(): Collection<@JvmSuppressWildcards ViewabilityMetric> = metrics

}
