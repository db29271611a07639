package unnamed

/** Whether a load may go ahead; when not, why (message and code of the mediation error). */
open class CheckResult(val passed: Boolean, val errorMessage: String = "", val errorCode: Int = 0)
