/*
 * Wraps one AdSource in a read-only property for passing around.
 */
package unnamed

class SourceHolder(val source: AdSource)
