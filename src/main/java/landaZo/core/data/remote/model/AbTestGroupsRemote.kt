package landaZo.core.data.remote.model

import com.google.gson.annotations.SerializedName

/**
 * Gson model of the A/B test groups AdService returns: each test name with the group the user is
 * in.
 */
data class AbTestGroupsRemote(
    @SerializedName("groups") val groups: List<AbTestGroupRemote>?
) {
    /**
     * One entry per test; short_name and group may be missing from the JSON, so both stay
     * nullable.
     */
    data class AbTestGroupRemote(
        @SerializedName("short_name") val testName: String?,
        @SerializedName("group") val group: String?
    )
}
