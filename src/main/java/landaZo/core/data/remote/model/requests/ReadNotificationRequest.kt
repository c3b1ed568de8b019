/*
 * Gson paging body that takes offset and count as required values with no defaults.
 */
package landaZo.core.data.remote.model.requests

import com.google.gson.annotations.SerializedName

internal data class ReadNotificationRequest(
    @SerializedName("offset") val offset: Int,
    @SerializedName("count") val count: Int
)
