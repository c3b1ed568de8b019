/*
 * Carries shared config: a switch for comment labels plus the label settings, keyed by string,
 * read from JSON.
 */
package landaZo.core.data.remote.model.config

import com.google.gson.annotations.SerializedName
import landaZo.core.data.remote.model.CommentLabelsConfigRemote

internal data class SharedConfigRemote(
    @SerializedName("enable_comment_labels") val commentLabelsEnabled: Boolean,
    @SerializedName("comment_labels") val commentLabelsConfig: Map<String,
        CommentLabelsConfigRemote>
)
