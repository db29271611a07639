/*
 * Converts parameter collections between raw and URL-encoded forms. appendStringValues
 * percent-encodes names and values, and appendParameters decodes them. The build functions run
 * these into a fresh ParametersBuilder.
 */
package unnamed

import io.ktor.http.Parameters
import io.ktor.http.ParametersBuilder
import io.ktor.http.decodeURLQueryComponent
import io.ktor.http.encodeURLParameter
import io.ktor.util.StringValues
import io.ktor.util.StringValuesBuilder

fun appendStringParameters(target: StringValuesBuilder, source: StringValues) {
    appendStringValues(target, source)
}

fun appendParameters(target: StringValuesBuilder, source: StringValuesBuilder) {
    for (key in source.names()) {
        // A name with no values gets an empty list, so the name is still appended.
        val values = source.getAll(key) ?: emptyList()
        target.appendAll(
            key.decodeURLQueryComponent(),
            values.map { it.decodeURLQueryComponent(plusIsSpace = true) }
        )
    }
}

fun appendStringValues(target: StringValuesBuilder, source: StringValues) {
    for (key in source.names()) {
        val values = source.getAll(key) ?: emptyList()
        target.appendAll(
            key.encodeURLParameter(),
            values.map { it.encodeURLParameter(spaceToPlus = true) }
        )
    }
}

fun buildParameters(parameters: StringValuesBuilder): Parameters {
    val builder = ParametersBuilder()
    appendParameters(builder, parameters)
    return builder.build()
}

fun buildStringParameters(parameters: StringValues): ParametersBuilder {
    val builder = ParametersBuilder()
    appendStringValues(builder, parameters)
    // Returns the builder itself, not built Parameters, so callers can append more before
    // building.
    return builder
}
