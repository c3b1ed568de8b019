package landaZo.core.domain.model

import android.graphics.drawable.Drawable

/**
 * The "powered by" logo and its text.
 */
data class Logo(
    val logoIcon: Drawable?,
    val poweredByText: String
)
