/*
 * Tells whether impression data equals ImpressionData.DEFAULT, compared with == (equals) and not
 * by identity.
 */
package unnamed

object ValueChecks {

    @JvmStatic
    fun isDefaultState(data: ImpressionData?): Boolean {
        return data == ImpressionData.DEFAULT
    }
}
