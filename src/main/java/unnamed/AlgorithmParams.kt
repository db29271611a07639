package unnamed

/** Parameters of a creative-quality check: the ratio at which it flags an image. */
data class AlgorithmParams(val threshold: Float)
