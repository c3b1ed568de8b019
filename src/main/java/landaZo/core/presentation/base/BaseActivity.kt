package landaZo.core.presentation.base

import android.content.Context
import android.os.Bundle
import android.view.MenuItem
import android.widget.ImageView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar

import landaZo.common.options.theme.LandaZoThemeParams
import landaZo.core.R
import landaZo.core.domain.appenum.ToolbarType
import landaZo.core.presentation.behavior.MessageBehavior
import landaZo.core.presentation.behavior.MessageBehaviorImpl
import landaZo.core.utils.getThemeId

/**
 * Base class for fullscreen activities.
 * To use it, create a layout for your new screen and refer to its ToolbarType in getToolbarType().
 *
 * BaseActivity already has app theme applied as well as read intent extras.
 * Make sure to use [themeParams] to apply theme to all UI components.
 *
 * The default behavior for onCreate:
 *
 * 1. If a positive resId is passed as constructor parameter - just inflate View
 *
 */
internal abstract class BaseActivity(private val resId: Int, private val messages: MessageBehavior = MessageBehaviorImpl()) : AppCompatActivity(), MessageBehavior {

    /**
     * Override this method to provide your custom back imageView id.
     */
    protected open val backImageViewId: Int
        get() = R.id.ivBack

    var themeParams: LandaZoThemeParams = LandaZoThemeParams.DEFAULT_THEME_PARAMS
        protected set

    protected open var ivBack: ImageView? = null
    protected open var toolbar: Toolbar? = null

    protected abstract val toolbarType: ToolbarType

    /**
     * Override this method to provide your custom toolbar id.
     */
    protected open val toolbarId: Int
        get() = R.id.landazo_toolbar

    /**
     * Theme is read from the intent extras and applied before the layout is inflated, so inflated
     * views pick up the themed attributes.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        themeParams = LandaZoThemeParams.fromBundle(intent.extras)
        setTheme(themeParams.getThemeId(this))
        // A resId of zero or less skips inflation, leaving the subclass to call setContentView
        // itself.
        if (resId > 0) {
            setContentView(resId)
        }
    }

    /**
     * Every setContentView call re-binds the back button and toolbar, so the views are found in
     * whichever layout is current.
     */
    override fun setContentView(layoutResID: Int) {
        super.setContentView(layoutResID)

        ivBack = findViewById(backImageViewId)
        toolbar = findViewById(toolbarId)

        // Stays unwired when the layout has no view with backImageViewId.
        ivBack?.setOnClickListener { onBackPressed() }
    }

    override fun onResume() {
        super.onResume()
        // Messages are initialised on resume and destroyed on stop, so they are active only while
        // the screen is visible.
        messages.init(this)
    }

    override fun onStop() {
        super.onStop()
        messages.destroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun init(context: Context) = messages.init(context)

    override fun destroy() = messages.destroy()
}
