package landaZo.core.utils

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type
import landaZo.core.domain.model.LandaZoConnect
import landaZo.core.domain.model.LandaZoConnectFactory

/**
 * Reads a login network back from JSON: either its name as a string, or the object a plain Gson
 * writes for it, whose "type" holds the name. A network with no connect object reads as null.
 */
class LandaZoConnectDeserializer : JsonDeserializer<LandaZoConnect> {
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): LandaZoConnect? {
        // A string primitive is read as is. A number or boolean primitive is read as its text. An
        // array, or an object without a primitive "type", gives no name and reads as null.
        val name = when {
            json.isJsonPrimitive -> json.asString
            json.isJsonObject -> json.asJsonObject.get(TYPE)?.takeIf { it.isJsonPrimitive }?.asString
            else -> null
        }
        return name?.let { LandaZoConnectFactory.getConnectNetwork(it) }
    }

    companion object {
        private const val TYPE = "type"
    }
}
