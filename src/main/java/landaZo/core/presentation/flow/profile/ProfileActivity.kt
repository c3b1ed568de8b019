/*
 * Renders a user's profile screen: a collapsing header with avatar, name, badge and counts, a
 * follow button, and a paged list of the user's posts. Control runs one way. View events such as
 * clicks, app bar scrolling and reaching the list end go to ProfileViewModel methods, and the view
 * model answers through LiveData streams that toggle visibility, set text or feed PostsAdapter.
 * PostsAdapter is built with the same view model, so both the activity and the adapter's rows talk
 * to one instance. In onCreate, injection, adapter creation, view setup and observer registration
 * all happen before loadInitialState, so the first emissions find their views ready.
 */
package landaZo.core.presentation.flow.profile

import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View

import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.material.appbar.AppBarLayout

import kotlinx.android.synthetic.main.landazo_core_profile_activity.*

import landaZo.common.options.theme.LandaZoThemeParams
import landaZo.core.R
import landaZo.core.LandaZoSdkManager
import landaZo.core.domain.appenum.ToolbarType
import landaZo.core.presentation.base.BaseMvvmActivity
import landaZo.core.utils.getDrawableWithBrandColor
import landaZo.core.utils.onLoading
import landaZo.core.utils.showAvatarImage
import landaZo.core.utils.makeLinks
import landaZo.core.utils.startAlphaAnimation

internal class ProfileActivity : BaseMvvmActivity<ProfileViewModel>(R.layout.landazo_core_profile_activity) {

    override val toolbarType = ToolbarType.DEFAULT

    /**
     * Stays null until onCreate builds it, which is why observers reach it through safe calls.
     */
    private var postsAdapter: PostsAdapter? = null

    /**
     * Read lazily from the launching intent; if the extra is absent, the null is passed to
     * loadInitialState unchanged.
     */
    private val userId by lazy {
        intent?.getStringExtra(EXTRA_USER_ID)
    }

    /**
     * Lazy, so the popup is built on first access, which happens in setupViewListeners during
     * onCreate rather than at construction.
     */
    private val logoutPopup by lazy {
        LogoutPopup(this, landazo_profile_user_icon, themeParams)
    }

    companion object {

        private const val EXTRA_USER_ID = "extra_user_id"

        /**
         * Packs the post id, target user id and the theme bundle into one intent. The activity
         * uses this same entry point to open another profile on top of itself.
         */
        fun start(context: Context, postId: String, userId: String, themeParams: LandaZoThemeParams) {
            val intent = Intent(context, ProfileActivity::class.java).apply {
                putExtra(POST_ID, postId)
                putExtra(EXTRA_USER_ID, userId)
                putExtras(themeParams.toBundle())
            }
            context.startActivity(intent)
        }

    }

    /**
     * Runs ViewModelProvider on every read, but the provider keeps one instance per class for this
     * activity, so each read returns the same view model.
     */
    override val viewModel: ProfileViewModel
        get() = ViewModelProvider(this, viewModelFactory).get(ProfileViewModel::class.java)

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate so that injected fields such as viewModelFactory are set
        // before the base class runs. If coreComponent is null, injection is skipped and those
        // fields stay unset.
        LandaZoSdkManager.getInstance().coreComponent?.injectProfileActivity(this)
        super.onCreate(savedInstanceState)
        postsAdapter = PostsAdapter(viewModel)
        init()
        setupViewListeners()
        observeViewModel()
        // Called last, after every observer is registered, so values posted during the initial
        // load reach the views.
        viewModel.loadInitialState(userId)
    }

    private fun init() {
        setupTheme()
        setupPostsRecyclerView()
    }

    private fun setupTheme() {
        // Only dark mode repaints anything here; otherwise the layout's own colours stay.
        if (themeParams.isDarkModeEnabled(this)) {
            setupDarkMode()
        }
    }

    private fun setupBadgeColor(@ColorInt brandColor: Int) {
        // Tints the star icon with the brand colour and places it at the start of the badge text.
        val drawableStar = getDrawableWithBrandColor(
            baseContext,
            R.drawable.landazo_core_ic_star,
            brandColor
        )
        landazo_core_badge_text.setCompoundDrawablesWithIntrinsicBounds(
            drawableStar,
            null, null, null
        )
    }

    private fun setupPostsRecyclerView() {
        landazo_core_recycler_posts.apply {
            adapter = postsAdapter
            layoutManager = LinearLayoutManager(this@ProfileActivity)
            // Asks the view model for more posts when the list is scrolled to its end; new pages
            // arrive through postsLiveData.
            onLoading { viewModel.onReachingLastPostInTheList() }
        }
    }

    private fun observeViewModel() {
        with(viewModel) {
            observe(brandColorLiveData, ::setupBadgeColor)
            // The header and toolbar title cross-fade as a pair. On show, the header fades out
            // with duration 0 while the title fades in with 300. On hide, the values are 50 and 80
            // in the opposite directions.
            observe(showToolbarTitleLiveData) {
                landazo_core_header_container.startAlphaAnimation(0, View.INVISIBLE)
                toolbarTitle.startAlphaAnimation(300, View.VISIBLE)
            }
            observe(hideToolbarTitleLiveData) {
                landazo_core_header_container.startAlphaAnimation(50, View.VISIBLE)
                toolbarTitle.startAlphaAnimation(80, View.INVISIBLE)
            }
            // Show and hide map to VISIBLE and GONE, so a hidden separator takes no space.
            observe(showPostsShadowLiveData) {
                landazo_core_posts_separator.visibility = View.VISIBLE
            }
            observe(hidePostsShadowLiveData) {
                landazo_core_posts_separator.visibility = View.GONE
            }
            observe(showFollowButtonLiveData, ::showFollowButton)
            observe(showFollowingButtonLiveData, ::showFollowingButton)
            // The name goes both to the header and toolbar and to the adapter, so post rows can
            // show the author.
            observe(userNameLiveData) {
                updateUserName(it)
                postsAdapter?.setUserName(it)
            }
            observe(postsCountLiveData, ::updateHeaderPostsCount)
            observe(postsCountTextLiveData) {
                landazo_core_sticky_posts_count.text = it
            }
            observe(likesCountLiveData, ::updateLikesCount)
            observe(hidePostsLiveData) {
                landazo_core_recycler_posts.visibility = View.GONE
            }
            observe(showOnlineIndicatorLiveData) {
                showOnlineIndicator()
            }
            observe(hideOnlineIndicatorLiveData) {
                hideOnlineIndicator()
            }
            // The same image id loads the header avatar and is handed to the adapter for its rows.
            observe(imageIdLiveData) {
                showAvatarImage(applicationContext, it, landazo_core_user_image)
                postsAdapter?.setUserImageId(it)
            }
            observe(hideBadgeLiveData) {
                hideBadgeView()
            }
            observe(badgeTextLiveData, ::updateBadgeText)
            observe(hideLikesLiveData) {
                hideLikesCountView()
            }
            observe(hideLikesAndPostsLiveData) {
                hideLikesAndPostsViews()
            }
            observe(customMessageLiveData) {
                landazo_core_custom_message.text = it
            }
            observe(showCustomMessageLiveData) {
                landazo_core_custom_message.visibility = View.VISIBLE
            }
            observe(showNoPostsLiveData) {
                landazo_core_no_posts_view.visibility = View.VISIBLE
            }
            observe(showPrivateProfileLiveData) {
                landazo_core_private_state_view.visibility = View.VISIBLE
            }
            observe(privateProfileMessageLiveData) {
                landazo_core_private_state_text.text = it
            }
            observe(noPostsLiveData) {
                landazo_core_no_posts_text.text = it
            }
            // Each emission is passed to addPosts, which receives one delivered page at a time.
            observe(postsLiveData) { posts ->
                postsAdapter?.addPosts(posts)
            }

            observe(showFollowingTextLiveData) {
                landazo_core_following_text.visibility = View.VISIBLE
            }

            observe(hideFollowingTextLiveData) {
                landazo_core_following_text.visibility = View.GONE
            }

            observe(hideFollowButtonLiveData) {
                hideFollowButton()
            }

            // Opens the requested user's profile, carrying this screen's postId; if postId is
            // null, nothing opens.
            observe(navigateToProfileLiveData) { userId ->
                postId?.let {
                    start(this@ProfileActivity, it, userId, themeParams)
                }
            }
            observe(showLoadingBarLiveData) {
                postsAdapter?.showLoadingBar()
            }
            observe(hideLoadingBarLiveData) {
                postsAdapter?.hideLoadingBar()
            }
            observe(showLogoutPopupLiveData) { logoutPopup.show() }
            observe(showUserIconLoadingLiveData) {
                landazo_profile_user_icon_loading.visibility = View.VISIBLE
            }
            observe(hideUserIconLoadingLiveData) {
                landazo_profile_user_icon_loading.visibility = View.GONE
            }
            observe(closeScreenLiveData) {
                finish()
            }
            // The user icon starts hidden or unchanged until the view model signals it; its click
            // leads to the logout popup via the view model.
            observe(showUserIconLiveData) { landazo_profile_user_icon.visibility = View.VISIBLE }
        }
    }

    private fun updateUserName(userName: String) {
        user_name.text = userName
        toolbarTitle.text = userName
    }

    /**
     * One darkColor paints the collapsing toolbar, its scrims and the root view. The online
     * indicator's outer stroke uses the same colour so its ring matches the background.
     */
    private fun setupDarkMode() {
        with(landazo_profile_collapsing_toolbar) {
            background = ColorDrawable(themeParams.darkColor)
            contentScrim = ColorDrawable(themeParams.darkColor)
            statusBarScrim = ColorDrawable(themeParams.darkColor)
        }
        profile_activity_view.background = ColorDrawable(themeParams.darkColor)
        landazo_core_online_indicator.setOuterStrokeColor(themeParams.darkColor)
    }

    private fun setupViewListeners() {
        landazo_core_button_follow.setOnClickListener {
            viewModel.onFollowButtonClicked()
        }
        // Forwards every offset change; the view model decides when to emit the title and shadow
        // events observed above.
        landazo_app_bar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, offset ->
            viewModel.onAppBarScrollChanged(appBarLayout, offset)
        })
        // Turns the profile word inside the following text into a link that reports to the view
        // model.
        landazo_core_following_text.makeLinks(
            applicationContext.getString(R.string.landazo_core_profile) to View.OnClickListener {
                viewModel.onProfileTextClicked()
            }
        )
        landazo_profile_user_icon.setOnClickListener { viewModel.onUserIconClicked() }
        logoutPopup.onClickListener {
            viewModel.onLogoutClicked()
        }
    }

    /**
     * In the following state, the label text is brand coloured on a brand-tinted outline
     * background.
     */
    private fun showFollowingButton(@ColorInt brandColor: Int) {
        val followingText = applicationContext.getString(R.string.landazo_core_following)

        landazo_core_button_follow.apply {

            text = followingText
            setTextColor(brandColor)
            background = getDrawableWithBrandColor(
                baseContext,
                R.drawable.landazo_core_bg_following_button,
                brandColor
            )
        }
    }

    /**
     * In the follow state, the text is white on a filled background tinted with the brand colour,
     * the reverse of showFollowingButton.
     */
    private fun showFollowButton(@ColorInt brandColor: Int) {
        val followText: String = applicationContext.getString(R.string.landazo_core_follow)
        val white: Int = ContextCompat.getColor(
            applicationContext, R.color.landazo_core_white
        )

        landazo_core_button_follow.apply {

            text = followText
            setTextColor(white)
            background = getDrawableWithBrandColor(
                baseContext,
                R.drawable.landazo_core_bg_follow_button,
                brandColor
            )
        }
    }

    private fun updateHeaderPostsCount(postsCount: String) {
        landazo_core_posts_count.text = postsCount
    }

    private fun updateLikesCount(likesCount: String) {
        landazo_core_likes_count.text = likesCount
    }

    private fun updateBadgeText(text: String) {
        landazo_core_badge_text.text = text
    }

    private fun hideBadgeView() {
        landazo_core_badge_text.visibility = View.GONE
    }

    private fun hideLikesCountView() {
        landazo_core_likes_count_container.visibility = View.GONE
    }

    /**
     * GONE, so the button leaves no gap in the header.
     */
    private fun hideFollowButton() {
        landazo_core_button_follow.visibility = View.GONE
    }

    /**
     * Hides the shared container, removing both counts at once, unlike hideLikesCountView, which
     * hides likes only.
     */
    private fun hideLikesAndPostsViews() {
        landazo_core_posts_and_likes_container.visibility = View.GONE
    }

    private fun showOnlineIndicator() {
        landazo_core_online_indicator.visibility = View.VISIBLE
    }

    /**
     * INVISIBLE rather than GONE keeps the indicator's space, so the avatar layout does not shift
     * when presence changes.
     */
    private fun hideOnlineIndicator() {
        landazo_core_online_indicator.visibility = View.INVISIBLE
    }
}
