/*
 * Maps the labels configuration JSON through Gson names to the label list, the guideline text and
 * the bounds on how many labels may be selected.
 */
package landaZo.core.domain.model

import com.google.gson.annotations.SerializedName

data class CommentLabelsConfig(@SerializedName("labels") val labelConfigs: List<CommentLabelConfig>,
                               @SerializedName("guideline_text") val guidelineText: String,
                               @SerializedName("max_selected") val maxSelected: Int,
                               @SerializedName("min_selected") val minSelected: Int? = 0)
