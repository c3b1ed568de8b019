package landaZo.core.data.remote.model

import com.google.gson.annotations.SerializedName

/**
 * Extra data sent with a new comment: the name it is posted under.
 */
data class MetaData(
    @SerializedName("display_name") val displayName: String?
)
