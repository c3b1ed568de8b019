/*
 * Response mapping string keys to ConversationCounters, read from the JSON object named counts.
 */
package landaZo.core.data.remote.model.responses

import com.google.gson.annotations.SerializedName

import landaZo.common.model.ConversationCounters

data class ConversationCountersResponse(
    @SerializedName("counts")
    val counts: Map<String, ConversationCounters>
)
