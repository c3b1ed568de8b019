// The view properties that kotlinx.android.synthetic generated for layout/landazo_core_profile_activity.xml,
// as plain lookups (this build does not run the Kotlin Android Extensions plugin); only
// those that ProfileActivity uses.
package kotlinx.android.synthetic.main.landazo_core_profile_activity

import android.app.Activity
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import landaZo.core.R
import landaZo.core.view.UserOnlineIndicatorView

/**
 * Each getter calls Activity.findViewById, which searches the whole window. It gives null until
 * setContentView has attached a view with that id, and null for an id the layout lacks.
 */
internal val Activity.profile_activity_view get() = findViewById<CoordinatorLayout>(R.id.profile_activity_view)
/**
 * No lookup is cached: every access walks the hierarchy again, so code that reads a view
 * repeatedly pays for each walk.
 */
internal val Activity.landazo_app_bar get() = findViewById<AppBarLayout>(R.id.landazo_app_bar)
internal val Activity.landazo_profile_collapsing_toolbar get() = findViewById<CollapsingToolbarLayout>(R.id.landazo_profile_collapsing_toolbar)
internal val Activity.landazo_core_header_container get() = findViewById<LinearLayout>(R.id.landazo_core_header_container)
/**
 * The type argument is only a cast on the found view; a layout that puts another class under the
 * id fails at the access with ClassCastException.
 */
internal val Activity.landazo_core_user_image get() = findViewById<ImageView>(R.id.landazo_core_user_image)
internal val Activity.landazo_core_online_indicator get() = findViewById<UserOnlineIndicatorView>(R.id.landazo_core_online_indicator)
internal val Activity.user_name get() = findViewById<TextView>(R.id.user_name)
internal val Activity.landazo_core_badge_text get() = findViewById<TextView>(R.id.landazo_core_badge_text)
internal val Activity.landazo_core_posts_and_likes_container get() = findViewById<LinearLayout>(R.id.landazo_core_posts_and_likes_container)
internal val Activity.landazo_core_posts_count get() = findViewById<TextView>(R.id.landazo_core_posts_count)
internal val Activity.landazo_core_likes_count_container get() = findViewById<LinearLayout>(R.id.landazo_core_likes_count_container)
internal val Activity.landazo_core_likes_count get() = findViewById<TextView>(R.id.landazo_core_likes_count)
/**
 * Because the search covers the whole window, an id that also appears in a view added to the
 * activity later resolves to the first match found, which need not be the one in the profile
 * layout.
 */
internal val Activity.landazo_core_button_follow get() = findViewById<Button>(R.id.landazo_core_button_follow)
internal val Activity.landazo_core_following_text get() = findViewById<TextView>(R.id.landazo_core_following_text)
internal val Activity.landazo_core_custom_message get() = findViewById<TextView>(R.id.landazo_core_custom_message)
internal val Activity.toolbarTitle get() = findViewById<TextView>(R.id.toolbarTitle)
internal val Activity.landazo_profile_user_icon get() = findViewById<ImageView>(R.id.landazo_profile_user_icon)
internal val Activity.landazo_profile_user_icon_loading get() = findViewById<ProgressBar>(R.id.landazo_profile_user_icon_loading)
internal val Activity.landazo_core_sticky_posts_count get() = findViewById<TextView>(R.id.landazo_core_sticky_posts_count)
internal val Activity.landazo_core_posts_separator get() = findViewById<View>(R.id.landazo_core_posts_separator)
/**
 * These properties apply to any Activity in the module; on one showing a different layout they
 * return null or whatever view carries the same id.
 */
internal val Activity.landazo_core_recycler_posts get() = findViewById<RecyclerView>(R.id.landazo_core_recycler_posts)
internal val Activity.landazo_core_no_posts_view get() = findViewById<LinearLayout>(R.id.landazo_core_no_posts_view)
internal val Activity.landazo_core_no_posts_text get() = findViewById<TextView>(R.id.landazo_core_no_posts_text)
internal val Activity.landazo_core_private_state_view get() = findViewById<LinearLayout>(R.id.landazo_core_private_state_view)
internal val Activity.landazo_core_private_state_text get() = findViewById<TextView>(R.id.landazo_core_private_state_text)
