/*
 * Holds a text string together with a Float size, both read-only.
 */
package unnamed

class TextWithSize(val text: String, val size: Float)
