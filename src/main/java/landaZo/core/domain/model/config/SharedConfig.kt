/*
 * Gson-deserialized shared settings: a flag for whether comment labels are on, and label
 * configurations keyed by string under "comment_labels".
 */
package landaZo.core.domain.model.config

import com.google.gson.annotations.SerializedName
import landaZo.core.domain.model.CommentLabelsConfig

data class SharedConfig(
    @SerializedName("enable_comment_labels") val commentLabelsEnabled: Boolean,
    @SerializedName("comment_labels") val commentLabelsConfig: Map<String, CommentLabelsConfig>
)
