/*
 * Holds the single reference string that a share link reply carries.
 */
package landaZo.core.data.remote.model.responses

data class ShareLinkResponse(
    val reference: String
)
