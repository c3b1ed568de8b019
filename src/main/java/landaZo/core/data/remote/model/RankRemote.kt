/*
 * Gson model holding three integer rank fields; no range is checked, so any value from the payload
 * is kept.
 */
package landaZo.core.data.remote.model

import com.google.gson.annotations.SerializedName

data class RankRemote(
        @SerializedName("ranked_by_current_user") val rankedByCurrentUser: Int,
        @SerializedName("ranks_down") val ranksDown: Int,
        @SerializedName("ranks_up") val ranksUp: Int
)
