/*
 * Holds one comment label read from JSON by Gson and derives two values from its raw strings: an
 * icon image URL built from the icon type and name, and an Android color int.
 */
package landaZo.core.domain.model

import android.graphics.Color
import com.google.gson.annotations.SerializedName

data class CommentLabelConfig(@SerializedName("id") val id: String,
                              @SerializedName("text")val text: String,
                              @SerializedName("color")val color: String,
                              @SerializedName("icon_name")val iconName: String,
                              @SerializedName("icon_type")val iconType: String) {

    val imageUrlString: String get() = "https://images.cdn.example/image/upload/f_png/font-awesome/$iconType-$iconName.png"
	// color holds comma-separated "r, g, b" components
	val colorInt: Int get() {
		// Spaces are removed before splitting, so "255, 0, 10" gives 255, 0 and 10; a non-numeric
		// part throws NumberFormatException and fewer than three parts throws an index error.
		val colors = color.replace(" ", "").split(",").map { Integer.parseInt(it) }
		return Color.rgb(colors[0], colors[1], colors[2])
	}
}
