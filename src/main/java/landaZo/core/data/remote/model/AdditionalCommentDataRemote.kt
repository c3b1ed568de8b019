/*
 * Wraps the optional labels object that comes with extra comment data.
 */
package landaZo.core.data.remote.model

import com.google.gson.annotations.SerializedName

data class AdditionalCommentDataRemote(
    @SerializedName("labels") val labels: CommentLabelsRemote?
)
