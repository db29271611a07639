// Stand-in for the in-house SDK's screen helper type (no file of it is in the project): AppResourceUtils'
// getDimenPixelSize takes one as its receiver and calls none of its members.
package unnamed;

public final class ScreenMetrics {
}
