/*
 * A CheckResult fixed to false that carries an error message and a code.
 */
package unnamed

class StringFlagConfig ( error : String = "", code : Int = 0 ) : CheckResult( false, error, code ) {
    constructor(mediationError: MediationError) : this(mediationError.message, mediationError.code)
}
