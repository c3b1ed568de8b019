/*
 * Maps a JSON object with an is_subscriber flag, for parsing with Gson.
 */
package landaZo.core.data.remote.model

import com.google.gson.annotations.SerializedName

internal data class SSODataRemote(
    @SerializedName("is_subscriber")
    val isSubscriber: Boolean
)
