/*
 * Collects the six GMT date fields one at a time and assembles them into a Ktor GMTDate.
 */
package unnamed

import io.ktor.util.date.GMTDate
import io.ktor.util.date.Month

class GmtDateBuilder {
    var seconds: Int? = null
    var minutes: Int? = null
    var hours: Int? = null
    var dayOfMonth: Int? = null
    var month: Month? = null
    var year: Int? = null

    /**
     * Every field must be set before calling this, because any field still null makes its !! throw
     * a NullPointerException.
     */
    fun build(): GMTDate {
        return GMTDate(
            seconds!!,
            minutes!!,
            hours!!,
            dayOfMonth!!,
            month!!,
            year!!
        )
    }
}
