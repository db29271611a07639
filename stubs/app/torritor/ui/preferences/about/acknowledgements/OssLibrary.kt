// Stand-in for the launcher's OssLibrary (app.torritor, not rebuilt): an open-source library of the
// acknowledgements list (name, Maven group and artifact), read from JSON by its own serializer (the
// build has no serialization compiler plugin); a library without a name is "Unknown".
package app.torritor.ui.preferences.about.acknowledgements

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonEncoder
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

data class OssLibrary(val name: String, val groupId: String, val artifactId: String) {
    companion object {
        fun serializer(): KSerializer<OssLibrary> = OssLibrarySerializer
    }
}

private object OssLibrarySerializer : KSerializer<OssLibrary> {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("OssLibrary") {
        element<String>("name")
        element<String>("groupId")
        element<String>("artifactId")
    }

    override fun deserialize(decoder: Decoder): OssLibrary {
        val fields = (decoder as JsonDecoder).decodeJsonElement().jsonObject
        fun field(key: String): String? = fields[key]?.jsonPrimitive?.contentOrNull
        return OssLibrary(field("name") ?: "Unknown", field("groupId") ?: "", field("artifactId") ?: "")
    }

    override fun serialize(encoder: Encoder, value: OssLibrary) {
        (encoder as JsonEncoder).encodeJsonElement(buildJsonObject {
            put("name", value.name)
            put("groupId", value.groupId)
            put("artifactId", value.artifactId)
        })
    }
}
