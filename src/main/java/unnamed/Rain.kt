/*
 * Gson maps the JSON field "1h" into h, and the constructor default is 0.0.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class Rain(@SerializedName("1h") val h: Double = 0.0)
