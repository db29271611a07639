// Stand-in for BidMachine's rendering SDK (io.bidmachine.rendering), which no registry here serves: the type
// of a task that an ad event starts. RequestPermission asks the server which of the event's other tasks
// may run (AdEventDispatcher, RenderingPermissionRequest).
package unnamed

enum class EventTaskType { RequestPermission }
