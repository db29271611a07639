package unnamed

/** A size; [FixedSize] is one of a given number of pixels. */
abstract class SizeSpec
