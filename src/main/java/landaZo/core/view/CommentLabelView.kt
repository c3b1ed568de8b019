/*
 * A rounded label chip with text and an icon loaded through Glide, coloured from one label colour.
 * configureCommentLabel must be called first: it stores the id, colour, state and theme, then
 * renders. Before that call, labelId is uninitialised and rendering does nothing. setIsSelected
 * switches between the two writing states, and configureUIAccordingToState redraws the background,
 * text colour and icon tint, building a new GradientDrawable each time.
 */
package landaZo.core.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.ColorInt

import com.bumptech.glide.Glide

import landaZo.common.options.theme.LandaZoThemeParams
import landaZo.core.R

class CommentLabelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Reading this before configureCommentLabel throws UninitializedPropertyAccessException.
     */
    lateinit var labelId: String
        private set
    private var themeParams: LandaZoThemeParams? = null
    /**
     * Stays null until configured, and rendering is skipped while this or color is null.
     */
    private var state: State? = null

    @ColorInt
    private var color: Int? = null

    enum class State {
        WRITING_IDLE,
        WRITING_SELECTED,
        READING
    }

    class Params(
        var id: String,
        var text: String,
        @ColorInt
        var color: Int,
        var iconUrl: String
    )

    init {
        inflate(context, R.layout.landazo_core_layout_comment_label, this)
    }

    /**
     * The default is READING, which fixes the look; pass a writing state if setIsSelected should
     * have any effect.
     */
    fun configureCommentLabel(params: Params, themeParams: LandaZoThemeParams, initialState: State = State.READING) {
        this.labelId = params.id
        this.color = params.color
        this.state = initialState
        this.themeParams = themeParams
        findViewById<TextView>(R.id.landazo_core_tv_label).text = params.text
        loadImage(params.iconUrl)
        configureUIAccordingToState()
    }

    fun setIsSelected(isSelected: Boolean) {
        // READING labels ignore this call, so a label never leaves READING through it.
        if (state != State.READING) {
            state = if (isSelected) State.WRITING_SELECTED else State.WRITING_IDLE
            configureUIAccordingToState()
        }
    }

    private fun loadImage(imageUrlString: String) {
        Glide.with(context)
                .load(imageUrlString)
                .into(findViewById<ImageView>(R.id.landazo_core_iv_label))
    }

    private fun configureUIAccordingToState() {
        // With no theme params, the label uses the light-mode colours.
        val isDarkModeEnabled = themeParams?.isDarkModeEnabled(context) ?: false
        if (state != null && color != null) {
            val color = color!!
            if (state === State.READING) {
                // The alpha becomes 51 or 25 (255 × 0.1 = 25.5, truncated) and fades the whole
                // fill, while the text and icon stay at full label colour.
                val alpha = if (isDarkModeEnabled) 0.2 else 0.1
                setRoundedDrawable(color, (255 * alpha).toInt())
                findViewById<TextView>(R.id.landazo_core_tv_label).setTextColor(color)
                findViewById<ImageView>(R.id.landazo_core_iv_label).setColorFilter(color)
            } else if (state === State.WRITING_IDLE) {
                // The fill is the theme's darkened colour in dark mode and white otherwise, and
                // the label colour is used for the border.
                val backgroundColor = if (isDarkModeEnabled && themeParams != null) themeParams!!.darkenColor else Color.WHITE
                setRoundedDrawable(backgroundColor, borderColor = color)
                findViewById<TextView>(R.id.landazo_core_tv_label).setTextColor(color)
                findViewById<ImageView>(R.id.landazo_core_iv_label).setColorFilter(color)
            } else if (state === State.WRITING_SELECTED) {
                // 255 × 0.7 = 178.5 truncates to 178, giving a mostly opaque fill under white text
                // and icon.
                setRoundedDrawable(color, (255 * 0.7).toInt())
                findViewById<TextView>(R.id.landazo_core_tv_label).setTextColor(Color.WHITE)
                findViewById<ImageView>(R.id.landazo_core_iv_label).setColorFilter(Color.WHITE)
            }
        }
    }

    private fun setRoundedDrawable(@ColorInt backgroundColor: Int, alpha: Int? = null, @ColorInt borderColor: Int? = null) {
        // Radius and stroke are in dp and are scaled by density; at density 2.5 that gives a 7.5px
        // corner and a 2px stroke after truncation.
        val radius = 3f
        val strokeWidth = 1f
        val density = resources.displayMetrics.density
        val drawable = GradientDrawable()
        drawable.cornerRadius = radius * density
        drawable.setColor(backgroundColor)

        // Without an alpha, the drawable stays fully opaque.
        if (alpha != null) {
            drawable.alpha = alpha
        }
        borderColor?.let {
            drawable.setStroke((strokeWidth * density).toInt(), borderColor)
        }
        background = drawable
    }
}
