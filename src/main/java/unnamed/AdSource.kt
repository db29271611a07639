package unnamed

/** A source of ads (a network or the mediation itself), as a [SourceHolder] holds it. */
interface AdSource
