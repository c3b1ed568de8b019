package landaZo.core.presentation.base

import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment

/**
 * Base class for the fragments; the layout [resId] is inflated as the fragment's view unless the
 * fragment makes its own in onCreateView.
 */
internal abstract class BaseFragment(@LayoutRes resId: Int) : Fragment(resId)
