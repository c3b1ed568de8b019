/*
 * Hosts one fragment inside a ConstraintLayout: init inflates a layout holding a
 * FragmentContainerView, and onViewAttachedToWindow replaces that container's content with
 * landaZoFragment through fragmentManager. Both lateinit fields must be set before that call;
 * otherwise reading them throws, and the catch only prints the stack trace.
 */
package landaZo.common.helpers

import android.content.Context
import android.util.AttributeSet

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.FragmentManager

import landaZo.common.R

class SPFragmentConstraintLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

    lateinit var fragmentManager: FragmentManager
    lateinit var landaZoFragment: Fragment
    init {
        inflate(context, R.layout.landazo_common_layout_fragment_container, this)
    }

    fun onViewAttachedToWindow() {
        try {
            val manager = fragmentManager
            val fragment = landaZoFragment
            val fragmentContainer = findViewById<FragmentContainerView>(R.id.fragmentContainer)
            if (fragmentContainer != null) {
                // Commits synchronously, and still commits even after the manager's state has been
                // saved.
                manager.beginTransaction().replace(R.id.fragmentContainer, fragment).commitNowAllowingStateLoss()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
