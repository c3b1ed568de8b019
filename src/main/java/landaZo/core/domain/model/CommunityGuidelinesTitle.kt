/*
 * Gson reads the "value" JSON field into the html string.
 */
package landaZo.core.domain.model

import com.google.gson.annotations.SerializedName

data class CommunityGuidelinesTitle(@SerializedName("value")val html: String)
