/*
 * Gson model for a typing total read from the "Overall" key.
 */
package landaZo.core.data.remote.model.realtime

import com.google.gson.annotations.SerializedName

internal data class RealtimeTypingCount(@SerializedName("Overall") val count: Int)
