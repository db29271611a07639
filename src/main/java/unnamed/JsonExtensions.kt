package unnamed

import com.google.gson.Gson

/** This object as JSON text (Gson), as the weather cache stores answers. */
fun Any.toJson(): String = Gson().toJson(this)
