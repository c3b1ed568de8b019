/*
 * Maps the JSON keys "+" and "-" to integer like and dislike tallies for one comment id.
 */
package landaZo.core.data.remote.model

import com.google.gson.annotations.SerializedName

data class RankInfo(
    @SerializedName("+") val likesCount: Int,
    @SerializedName("-") val dislikesCount: Int,
    @SerializedName("id") val commentId: String
)
