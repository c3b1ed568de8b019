/*
 * Reads the JSON labels field into nullable CommentLabels.
 */
package landaZo.core.domain.model

import com.google.gson.annotations.SerializedName

data class AdditionalCommentData(@SerializedName("labels") val labels: CommentLabels?)
