/*
 * Holds the label choices, the guideline text and the maximum and minimum selection counts; Gson
 * skips the constructor here, so an absent min_selected is null, not 0.
 */
package landaZo.core.data.remote.model

import com.google.gson.annotations.SerializedName

data class CommentLabelsConfigRemote(
    @SerializedName("labels") val labelConfigs: List<CommentLabelConfigRemote>,
    @SerializedName("guideline_text") val guidelineText: String,
    @SerializedName("max_selected") val maxSelected: Int,
    @SerializedName("min_selected") val minSelected: Int? = 0,
)
