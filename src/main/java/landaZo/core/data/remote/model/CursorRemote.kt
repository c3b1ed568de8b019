package landaZo.core.data.remote.model

import com.google.gson.annotations.SerializedName

/**
 * Gson model of a paging cursor: where the next page starts, its size and whether there is one.
 */
data class CursorRemote(
    @SerializedName("offset") val offset: Int,
    @SerializedName("count") val count: Int,
    @SerializedName("has_next") val hasNext: Boolean
)
