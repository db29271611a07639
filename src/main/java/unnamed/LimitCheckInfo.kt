package unnamed

/** A load that a limit stops ([RateLimiter]): the error's message and code, or a message alone. */
class LimitCheckInfo(message: String, code: Int = 0) : CheckResult(false, message, code) {
    constructor(error: MediationError) : this(error.message, error.code)
}

/** A load that the limits let go ahead. */
class LimitCheckPassed(message: String) : CheckResult(true, message)
