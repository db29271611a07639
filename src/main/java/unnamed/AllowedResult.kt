package unnamed

/** A check that passed: the config may be used. */
class AllowedResult : CheckResult(true)
