package unnamed

/** An ad error of the mediation SDK, as its bidding listeners hand it on: a [MediationError]. */
typealias AdError = MediationError
