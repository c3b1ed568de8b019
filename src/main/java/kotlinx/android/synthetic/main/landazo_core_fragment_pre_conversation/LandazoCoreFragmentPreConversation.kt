// The view properties that kotlinx.android.synthetic generated for layout/landazo_core_fragment_pre_conversation.xml,
// as plain lookups (this build does not run the Kotlin Android Extensions plugin); only
// those that PreConversationFragment uses.
package kotlinx.android.synthetic.main.landazo_core_fragment_pre_conversation

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import kotlinx.android.synthetic.main.SyntheticViews
import landaZo.core.R
import landaZo.core.view.PreConversationLayout
import landaZo.core.view.notificationsview.NotificationCounterTextView
import landaZo.core.view.typingview.RealTimeLayout

// Each is null while the fragment has no view, as with the plugin.
internal val Fragment.preConversationContainer get() = SyntheticViews.find<PreConversationLayout>(this, R.id.preConversationContainer)
/**
 * Every getter searches the fragment's view tree again on each access, and nothing is cached. A
 * caller that reads one inside a loop repeats the walk each time. A reference kept in a field goes
 * stale once the fragment's view is destroyed and created again.
 */
internal val Fragment.landazo_core_publisher_ad_view get() = SyntheticViews.find<FrameLayout>(this, R.id.landazo_core_publisher_ad_view)
/**
 * The type argument only casts the view found under the id. If the layout puts a different class
 * there, the access fails with ClassCastException instead of returning null.
 */
internal val Fragment.landazo_core_publisher_web_ad_view get() = SyntheticViews.find<FrameLayout>(this, R.id.landazo_core_publisher_web_ad_view)
/**
 * The search covers only the fragment's own root view, so views that the hosting activity holds
 * outside that tree are never found.
 */
internal val Fragment.landazo_core_text_view get() = SyntheticViews.find<TextView>(this, R.id.landazo_core_text_view)
internal val Fragment.landazo_core_text_comments_count get() = SyntheticViews.find<TextView>(this, R.id.landazo_core_text_comments_count)
internal val Fragment.landazo_core_notification_layout get() = SyntheticViews.find<LinearLayout>(this, R.id.landazo_core_notification_layout)
internal val Fragment.landazo_core_notifications_icon get() = SyntheticViews.find<ImageView>(this, R.id.landazo_core_notifications_icon)
internal val Fragment.landazo_core_notification_counter get() = SyntheticViews.find<NotificationCounterTextView>(this, R.id.landazo_core_notification_counter)
internal val Fragment.landazo_core_notification_close get() = SyntheticViews.find<ImageView>(this, R.id.landazo_core_notification_close)
/**
 * findViewById returns the first match of a depth-first walk, so an id repeated inside an included
 * layout resolves to whichever copy the walk reaches first.
 */
internal val Fragment.landazo_core_layout_community_guidelines get() = SyntheticViews.find<LinearLayout>(this, R.id.landazo_core_layout_community_guidelines)
internal val Fragment.landazo_core_separator_community_guidelines get() = SyntheticViews.find<View>(this, R.id.landazo_core_separator_community_guidelines)
internal val Fragment.landazo_core_item_community_question_view get() = SyntheticViews.find<FrameLayout>(this, R.id.landazo_core_item_community_question_view)
internal val Fragment.landazo_core_layout_add_comment get() = SyntheticViews.find<LinearLayout>(this, R.id.landazo_core_layout_add_comment)
internal val Fragment.landazo_core_layout_avatar get() = SyntheticViews.find<FrameLayout>(this, R.id.landazo_core_layout_avatar)
internal val Fragment.landazo_core_text_write_comment get() = SyntheticViews.find<TextView>(this, R.id.landazo_core_text_write_comment)
internal val Fragment.landazo_core_read_only_disclaimer get() = SyntheticViews.find<TextView>(this, R.id.landazo_core_read_only_disclaimer)
/**
 * Fragment.getView is still null inside onCreateView, even after inflation, so these getters only
 * give views from onViewCreated onward.
 */
internal val Fragment.landazo_core_layout_real_time get() = SyntheticViews.find<RealTimeLayout>(this, R.id.landazo_core_layout_real_time)
internal val Fragment.landazo_core_text_typing_count get() = SyntheticViews.find<TextView>(this, R.id.landazo_core_text_typing_count)
internal val Fragment.landazo_core_text_blitz get() = SyntheticViews.find<TextView>(this, R.id.landazo_core_text_blitz)
/**
 * The receiver is any Fragment, and internal keeps the extensions within this module. On a
 * fragment whose layout lacks the id, the getter gives null or any view that happens to share the
 * id.
 */
internal val Fragment.landazo_core_recycler_view get() = SyntheticViews.find<RecyclerView>(this, R.id.landazo_core_recycler_view)
internal val Fragment.landazo_core_button_show_comments get() = SyntheticViews.find<AppCompatButton>(this, R.id.landazo_core_button_show_comments)
internal val Fragment.landazo_core_layout_error get() = SyntheticViews.find<LinearLayout>(this, R.id.landazo_core_layout_error)
internal val Fragment.btnPreConvRetry get() = SyntheticViews.find<AppCompatButton>(this, R.id.btnPreConvRetry)
internal val Fragment.landazo_core_text_terms get() = SyntheticViews.find<TextView>(this, R.id.landazo_core_text_terms)
internal val Fragment.landazo_core_view get() = SyntheticViews.find<TextView>(this, R.id.landazo_core_view)
internal val Fragment.landazo_core_text_privacy get() = SyntheticViews.find<TextView>(this, R.id.landazo_core_text_privacy)
internal val Fragment.openweb_logo_and_icon get() = SyntheticViews.find<LinearLayout>(this, R.id.openweb_logo_and_icon)
internal val Fragment.landazo_core_logo get() = SyntheticViews.find<ImageView>(this, R.id.landazo_core_logo)
internal val Fragment.landazo_core_text_add_landazo get() = SyntheticViews.find<TextView>(this, R.id.landazo_core_text_add_landazo)
