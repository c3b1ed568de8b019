package landaZo.core.domain.model.config

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.annotations.SerializedName
import landaZo.core.domain.model.AbTestVersions
import landaZo.core.domain.model.LandaZoConnect
import landaZo.core.utils.LandaZoConnectDeserializer

/**
 * A data class representing the configuration settings for an application.
 *
 * This class holds various configuration settings that might be used across the application.
 * It includes configuration for initialization, conversation, real-time updates,
 * mobile SDK specifics, shared configurations, A/B testing versions, and the last fetch time.
 *
 * @property init The initialization settings for the application.
 * @property conversationConfig Settings related to the conversation feature.
 * @property realtimeConfig Configuration for real-time data interactions.
 * @property mobileSdk Settings specific to the mobile SDK.
 * @property shared Configurations shared across different parts of the application.
 * @property abTestVersions Versions of A/B testing.
 * @property lastRefreshedTime The timestamp of the previous fetch.
 */
data class Config(
    @SerializedName("init") val init: Init? = null,
    @SerializedName("conversation") val conversationConfig: ConversationConfig? = null,
    @SerializedName("realtime") val realtimeConfig: RealtimeConfig? = null,
    @SerializedName("mobile-sdk") val mobileSdk: MobileSdk? = null,
    @SerializedName("shared") val shared: SharedConfig? = null,
    @SerializedName("ab_test_config") val abTestVersions: AbTestVersions? = null,
    @SerializedName("previous_fetch_time") val lastRefreshedTime: Long
) {
    /**
     * Converts the [Config] instance to a JSON string.
     *
     * This function uses Gson to convert the current instance of [Config] into a JSON-formatted string.
     *
     * @return A JSON string representation of the [Config] instance.
     */
    fun toJson(): String = Gson().toJson(this)

    /**
     * Parsing needs a Gson with a custom adapter for LandaZoConnect, while serialization uses a
     * plain Gson. The round trip through toJson and fromJson relies on the default LandaZoConnect
     * output being readable by that adapter.
     */
    companion object {
        /**
         * Creates a [Config] instance from a JSON string.
         *
         * This method uses a customized Gson instance configured with a `LandaZoConnectDeserializer`
         * to handle custom deserialization of `LandaZoConnect` objects. It parses the provided JSON string
         * into a [Config] object.
         *
         * @param jsonConfig The JSON string representing the configuration data.
         * @return A [Config] instance deserialized from the JSON string.
         */
        fun fromJson(jsonConfig: String): Config {
            // A new Gson is built on every call. A malformed string makes fromJson throw rather
            // than return null.
            val gsonDeserializer = GsonBuilder()
                .registerTypeAdapter(LandaZoConnect::class.java, LandaZoConnectDeserializer())
                .create()
            // Gson ignores Kotlin defaults and non-null types, so absent sections stay null. An
            // absent previous_fetch_time becomes 0 even though lastRefreshedTime is non-null.
            return gsonDeserializer.fromJson(jsonConfig, Config::class.java)
        }
    }
}
