package unnamed

import io.ktor.http.HeaderValueParam

/**
 * Header Value
 * 例如: Accept: text/html; q=1.0
 * [value] 即 `text/html`
 * [params] 即 `q=1.0`
 */
data class HeaderValue(val value: String, val params: List<HeaderValueParam>) {
    /**
     * Find first param named "q" and confirm it's in [0, 1], otherwise 1.0
     */
    val quality: Double = params
        .find { it.name == "q" }
        ?.value
        ?.toDoubleOrNull()
        ?.takeIf { it in 0.0..1.0 }
        ?: 1.0
}
