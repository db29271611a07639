package unnamed

/* Other names under which the ad SDK layer calls ExceptionMessages and AppLogger. */
typealias ExceptionFormatter = ExceptionMessages
typealias ThrowableUtils = ExceptionMessages
typealias ExceptionUtils = ExceptionMessages
typealias AppLog = AppLogger
