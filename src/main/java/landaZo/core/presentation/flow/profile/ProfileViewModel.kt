/*
 * Drives a user profile screen: loadInitialState records which profile is shown, then starts the
 * analytics event, the viewer check and the profile request, each inside execute. Each result is
 * sent out through its own MutableLiveData, posted with postValue and exposed read-only by the
 * getters at the bottom. Profile data decides which sections (badge, likes, posts, follow button,
 * guest or private messages) appear. followButtonState, isLoadingPosts and isToolbarShown hold the
 * screen state between click and scroll callbacks, so those handlers depend on earlier results.
 */
package landaZo.core.presentation.flow.profile

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.android.material.appbar.AppBarLayout
import javax.inject.Inject
import landaZo.common.analytics.AnalyticsEventType
import landaZo.core.R
import landaZo.core.data.remote.model.responses.LandaZoResponse
import landaZo.core.data.source.preferences.SharedPreferencesProvider
import landaZo.core.domain.model.Post
import landaZo.core.domain.model.Profile
import landaZo.core.domain.model.User
import landaZo.core.domain.model.config.Config
import landaZo.core.domain.repository.AuthorizationRepository
import landaZo.core.domain.usecase.FollowUseCase
import landaZo.core.domain.usecase.GetConfigUseCase
import landaZo.core.domain.usecase.GetPostsUseCase
import landaZo.core.domain.usecase.GetProfileUseCase
import landaZo.core.domain.usecase.GetUserUseCase
import landaZo.core.domain.usecase.SendEventUseCase
import landaZo.core.domain.usecase.UnFollowUseCase
import landaZo.core.presentation.base.BaseViewModel
import landaZo.core.utils.FormatHelper
import landaZo.core.utils.ResourceProvider
import landaZo.core.utils.coroutine.DispatchersProvider

internal class ProfileViewModel @Inject constructor(
    sharedPreferencesProvider: SharedPreferencesProvider,
    authorizationRepository: AuthorizationRepository,
    dispatchers: DispatchersProvider,
    private val getConfigUseCase: GetConfigUseCase,
    private val eventUseCase: SendEventUseCase,
    private val resourceProvider: ResourceProvider,
    private val getProfileUseCase: GetProfileUseCase,
    private val formatHelper: FormatHelper,
    private val followUseCase: FollowUseCase,
    private val unFollowUseCase: UnFollowUseCase,
    private val getPostsUseCase: GetPostsUseCase,
    private val getUserUseCase: GetUserUseCase
) : BaseViewModel(
    sharedPreferencesProvider,
    authorizationRepository,
    dispatchers,
    getConfigUseCase,
    resourceProvider
) {

    /* Lifecycle variables */
    private var isLoadingPosts: Boolean = false
    /**
     * Empty until loadInitialState receives a non-null id; every request and analytics event reads
     * it as the shown profile's id.
     */
    private var profileUserId: String = ""
    /**
     * Starts true, so the first scroll callback with a non-collapsed bar hides the title and
     * shadow, while the first collapsed one posts nothing.
     */
    private var isToolbarShown: Boolean = true
    /**
     * Defaults to Follow until setupProfileView applies the profile's followed flag, so a click
     * before the profile loads is treated as a follow.
     */
    private var followButtonState: FollowState = FollowState.Follow

    /* MutableLiveData */
    private val hidePostsShadow = MutableLiveData<Unit>()
    private val showPostsShadow = MutableLiveData<Unit>()
    private val showToolbarTitle = MutableLiveData<Unit>()
    private val hideToolbarTitle = MutableLiveData<Unit>()
    private val hideFollowButton = MutableLiveData<Unit>()
    /**
     * Carries the brand color as an Int so the view can tint the button it shows;
     * showFollowingButton uses the same payload.
     */
    private val showFollowButton = MutableLiveData<Int>()
    private val showFollowingButton = MutableLiveData<Int>()
    private val showFollowingText = MutableLiveData<Unit>()
    private val hideFollowingText = MutableLiveData<Unit>()
    private val hidePosts = MutableLiveData<Unit>()
    private val navigateToProfile = MutableLiveData<String>()
    private val showPrivateProfile = MutableLiveData<Unit>()
    private val showCustomMessage = MutableLiveData<Unit>()
    private val showLoadingBar = MutableLiveData<Unit>()
    private val showUserIconLiveDataMutable = MutableLiveData<Unit>()
    private val showUserIconLoadingLiveDataMutable = MutableLiveData<Unit>()
    private val hideUserIconLoadingLiveDataMutable = MutableLiveData<Unit>()
    private val hideLoadingBar = MutableLiveData<Unit>()
    private val showOnlineIndicator = MutableLiveData<Unit>()
    private val hideOnlineIndicator = MutableLiveData<Unit>()
    private val hideLikesView = MutableLiveData<Unit>()
    private val hideLikesAndPosts = MutableLiveData<Unit>()
    private val hideBadge = MutableLiveData<Unit>()
    private val showNoPosts = MutableLiveData<Unit>()
    private val showLogoutPopupLiveDataMutable = MutableLiveData<Unit>()
    private val closeScreenLiveDataMutable = MutableLiveData<Unit>()
    private val userName = MutableLiveData<String>()
    private val badgeText = MutableLiveData<String>()
    private val postsCount = MutableLiveData<String>()
    private val postsCountText = MutableLiveData<String>()
    private val likesCount = MutableLiveData<String>()
    private val imageId = MutableLiveData<String>()
    private val customMessage = MutableLiveData<String>()
    private val noPostsMessage = MutableLiveData<String>()
    private val privateProfileMessage = MutableLiveData<String>()
    /**
     * Receives the first page and each later page as separate values from the same LiveData, and
     * also an empty list whenever a request does not succeed.
     */
    private val postsLiveDataMutable = MutableLiveData<List<Post>>()

    /**
     * Lifecycle methods
     */

    fun loadInitialState(userId: String?) {
        // A null id leaves the screen untouched: no event, no requests.
        if (userId != null) {
            // Assigned first because the three calls below all read profileUserId.
            profileUserId = userId

            trackProfileViewedEvent()

            checkIfCurrentProfileIsMine()

            getProfile()
        }
    }

    /**
     * Uses the viewer's own user, not the shown profile. The two checks are independent: a
     * registered viewer on their own profile gets the user icon and also has the follow button
     * hidden.
     */
    private fun checkIfCurrentProfileIsMine() {
        execute {
            getUser()?.let {
                // Example: viewer id "a" on profile "a" with registered true shows the icon; on
                // profile "b", or as a guest on "a", the icon stays hidden.
                if (isThisMyProfile(it) && it.registered) {
                    showUserIconLiveDataMutable.postValue(Unit)
                }
                if (shouldHideFollowButton(it)) {
                    hideFollowButton()
                }
            }
        }
    }

    private fun isThisMyProfile(myUser: User): Boolean = myUser.id == profileUserId

    private fun getProfile() {
        execute {
            // Called before the profile request; if the config response is an error, the error is
            // thrown here and the profile request after it does not run.
            val config = getExistConfigRequest()
            val userProfileResponse = getProfileRequest(profileUserId)
            userProfileResponse?.let { profile ->
                setupProfileView(profile, getBrandColor(config.init?.brandColor))
                // Uses the same conditions under which handlePostsCountLogic and
                // handlePrivateProfileLogic leave the posts area visible, so posts are requested
                // only when there is a place to show them.
                if (!profile.private && profile.postsCount > 0) {
                    getPosts()
                }
            }
        }
    }

    private fun getPosts() {
        execute {
            // A failed request still posts, as an empty list.
            postsLiveDataMutable.postValue(getPostsRequest())
        }
    }

    private suspend fun getPostsRequest(): List<Post> {
        // The first page is requested with the profile id; later pages go through loadNext, which
        // only receives currentPostId.
        val inParams = GetPostsUseCase.InParams(currentPostId, profileUserId)
        val postsResponse = getPostsUseCase.getPosts(inParams)
        return if (postsResponse is LandaZoResponse.Success) {
            postsResponse.data
        } else {
            // Any response other than Success maps to an empty list instead of an error.
            arrayListOf()
        }
    }

    private suspend fun getMorePostsRequest(): List<Post> {
        val postsResponse = getPostsUseCase.loadNext(currentPostId)
        return if (postsResponse is LandaZoResponse.Success) {
            postsResponse.data
        } else {
            arrayListOf()
        }
    }

    /**
     * Returns null for any response other than Success, which makes getProfile skip the whole view
     * setup.
     */
    private suspend fun getProfileRequest(userId: String): Profile? {
        val inParams = GetProfileUseCase.InParams(currentPostId, userId)
        val profileResponse = getProfileUseCase.execute(inParams)
        return if (profileResponse is LandaZoResponse.Success) {
            profileResponse.data
        } else {
            null
        }
    }

    private fun getExistConfigRequest(): Config {
        // Non-suspending and exhaustive over Success and Error; an Error is rethrown instead of
        // being mapped to a default.
        return when (val configResponse = getConfigUseCase.getExistConfig()) {
            is LandaZoResponse.Success -> configResponse.data
            is LandaZoResponse.Error -> throw configResponse.error
        }
    }

    private suspend fun getUser(): User? {
        val userResponse = getUserUseCase.execute(currentPostId)
        return if (userResponse is LandaZoResponse.Success) {
            userResponse.data
        } else {
            null
        }
    }

    /**
     * True for the viewer's own profile or for an unregistered viewer.
     */
    private fun shouldHideFollowButton(user: User) = user.id == profileUserId || !user.registered

    private fun hideFollowButton() = hideFollowButton.postValue(Unit)

    /**
     * Each handler posts to its own LiveData. The follow-button branch here can also post
     * hideFollowButton, independently of checkIfCurrentProfileIsMine.
     */
    private fun setupProfileView(profile: Profile, brandColor: Int) {

        userName.postValue(profile.name)
        imageId.postValue(profile.imageId)
        handleOnlineStatus(profile.online)
        handlePrivateProfileLogic(profile.private, profile.name)
        handleBadgeLogic(profile.score)
        handlePostsCountLogic(profile.postsCount, profile.name, profile.private)
        handleLikesCountLogic(profile.likesCount)
        // A guest profile has no follow button at all and shows a guest message built from the
        // profile name.
        if (profile.registered)
            handleFollowingState(profile.followed, brandColor)
        else {
            hideFollowButton.postValue(Unit)
            customMessage.postValue(resourceProvider.getString(R.string.landazo_core_is_a_guest_user, profile.name))
            showCustomMessage.postValue(Unit)
        }
    }

    /**
     * Only acts on private profiles; for public ones nothing is posted, so the private views keep
     * whatever state the view gives them by default.
     */
    private fun handlePrivateProfileLogic(isProfilePrivate: Boolean, userName: String) {
        if (isProfilePrivate) {
            privateProfileMessage.postValue(
                resourceProvider.getString(
                    R.string.landazo_core_profile_private_mode, userName
                )
            )
            hidePosts.postValue(Unit)
            showPrivateProfile.postValue(Unit)
        }
    }

    private fun handlePostsCountLogic(
        postsNum: Int,
        userName: String,
        profilePrivate: Boolean
    ) {
        // Example: with postsNum 1500 the count string is whatever roundedMetricPrefixFormat
        // returns with 0 as its second argument, and that same string is inserted into the sticky
        // posts text.
        if (postsNum > 0) {
            val postsCountString = formatHelper.roundedMetricPrefixFormat(postsNum, 0)
            postsCount.postValue(postsCountString)
            postsCountText.postValue(
                resourceProvider.getString(
                    R.string.landazo_core_posts_sticky,
                    postsCountString
                )
            )
        } else {
            // With zero posts, likes and posts are hidden together even if likesCount is positive;
            // the no-posts message is added only for public profiles, because private ones already
            // show the private message.
            hideLikesAndPosts.postValue(Unit)
            if (!profilePrivate) {
                noPostsMessage.postValue(
                    resourceProvider.getString(
                        R.string.landazo_core_write_first_comment, userName
                    )
                )
                showNoPosts.postValue(Unit)
            }
        }
    }

    private fun handleLikesCountLogic(receivedLikes: Int) {
        // Zero likes hide the likes view; negative counts are treated the same way.
        if (receivedLikes > 0) {
            likesCount.postValue(formatHelper.roundedMetricPrefixFormat(receivedLikes, 0))
        } else {
            hideLikesView.postValue(Unit)
        }
    }

    private fun handleBadgeLogic(score: Int) {
        // Checked from highest to lowest, so each score gets a single badge: 1500 or more is
        // leader, 1000 to 1499 contributor, 500 to 1499's lower part (500 to 999) influencer, and
        // below 500 the badge is hidden.
        when {
            score >= 1500 -> badgeText.postValue(resourceProvider.getString(R.string.landazo_core_leader))
            score >= 1000 -> badgeText.postValue(
                resourceProvider.getString(
                    R.string.landazo_core_contributor
                )
            )
            score >= 500 -> badgeText.postValue(resourceProvider.getString(R.string.landazo_core_influencer))
            else -> hideBadge.postValue(Unit)
        }
    }

    /**
     * Maps the server's followed flag onto the two-state enum used by click handling.
     */
    private fun handleFollowingState(followed: Boolean, brandColor: Int) {
        if (followed) {
            updateFollowingState(FollowState.Followed, brandColor)
        } else {
            updateFollowingState(FollowState.Follow, brandColor)
        }
    }

    private fun handleOnlineStatus(online: Boolean) {
        if (online) {
            showOnlineIndicator.postValue(Unit)
        } else {
            hideOnlineIndicator.postValue(Unit)
        }
    }

    /**
     * Stores the new state and posts the brand color to the LiveData for the button that matches
     * it; the when is exhaustive over both enum values.
     */
    private fun updateFollowingState(state: FollowState, brandColor: Int) {
        followButtonState = when (state) {
            FollowState.Follow -> {
                showFollowButton.postValue(brandColor)
                FollowState.Follow
            }
            FollowState.Followed -> {
                showFollowingButton.postValue(brandColor)
                FollowState.Followed
            }
        }
    }

    /**
     * Sends profileUserId as the account to follow; the use case's response is not read here.
     */
    private fun submitFollowRequest() {
        execute {
            followUseCase.execute(FollowUseCase.InParams(currentPostId, profileUserId))
        }
    }

    private fun submitUnFollowRequest() {
        execute {
            unFollowUseCase.execute(UnFollowUseCase.InParams(currentPostId, profileUserId))
        }
    }

    /**
     * User clicks handlers
     */

    fun onFollowButtonClicked() {
        // The button state and text change before the request is sent, so the screen switches on
        // the click itself. The tracking call comes first, so the event matches the state being
        // left.
        when (followButtonState) {
            FollowState.Follow -> {
                trackFollowClickedEvent()
                updateFollowingState(
                    FollowState.Followed, brandColorLiveData.value
                        ?: resourceProvider.getColor(R.color.landazo_core_dark_sky_blue)
                )
                showFollowingText.postValue(Unit)
                submitFollowRequest()
            }
            FollowState.Followed -> {
                trackUnFollowClickedEvent()
                updateFollowingState(
                    FollowState.Follow, brandColorLiveData.value
                        ?: resourceProvider.getColor(R.color.landazo_core_dark_sky_blue)
                )
                hideFollowingText.postValue(Unit)
                submitUnFollowRequest()
            }
        }
    }

    /**
     * Navigates to the viewer's own id from getUser, not to profileUserId; nothing is posted if
     * the user request fails.
     */
    fun onProfileTextClicked() {
        execute {
            getUser()?.let {
                navigateToProfile.postValue(it.id)
            }
        }
    }

    fun onUserIconClicked() {
        showLogoutPopupLiveDataMutable.postValue(Unit)
    }

    /**
     * The loading indicator is posted before the request so it shows while logout runs; success
     * closes the screen, and any other response removes the indicator so the icon can be used
     * again.
     */
    fun onLogoutClicked() {
        showUserIconLoadingLiveDataMutable.postValue(Unit)
        execute {
            val logoutResponse = logoutUseCase.execute(currentPostId)
            if (logoutResponse is LandaZoResponse.Success) {
                closeScreenLiveDataMutable.postValue(Unit)
            } else {
                hideUserIconLoadingLiveDataMutable.postValue(Unit)
            }
        }
    }

    fun onReachingLastPostInTheList() {
        // isLoadingPosts is raised here, before the coroutine starts, so a second call skips the
        // request until the previous one's response arrives.
        if (!isLoadingPosts) {
            isLoadingPosts = true
            getMorePosts()
        }
    }

    /**
     * isLoadingPosts is set in showLoadingBar and cleared in hideLoadingBar before the posts are
     * posted, so the next end-of-list call can request again once this page arrives, including an
     * empty page.
     */
    private fun getMorePosts() {
        execute {
            showLoadingBar()
            val posts = getMorePostsRequest()
            hideLoadingBar()
            postsLiveDataMutable.postValue(posts)
        }
    }

    private fun showLoadingBar() {
        isLoadingPosts = true
        showLoadingBar.postValue(Unit)
    }

    private fun hideLoadingBar() {
        isLoadingPosts = false
        hideLoadingBar.postValue(Unit)
    }

    /**
     * AppBarLayout reports verticalOffset as 0 when expanded, down to minus totalScrollRange when
     * fully collapsed. Example: totalScrollRange 300 and offset -300 sum to 0, which counts as
     * collapsed and shows the title and shadow.
     */
    fun onAppBarScrollChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        if (appBarLayout.totalScrollRange + verticalOffset == 0) {
            // Posts only on a change between collapsed and not collapsed, so repeated scroll
            // callbacks in the same state post nothing.
            if (!isToolbarShown) {
                showToolbarTitle.postValue(Unit)
                showPostsShadow.postValue(Unit)
            }
            isToolbarShown = true
        } else if (isToolbarShown) {
            hideToolbarTitle.postValue(Unit)
            hidePostsShadow.postValue(Unit)
            isToolbarShown = false
        }
    }

    /**
     * Analytic events
     */

    private fun trackProfileViewedEvent() {
        // Sent on each non-null loadInitialState, with the shown profile as target.
        execute {
            eventUseCase.sendEvent(
                AnalyticsEventType.USER_PROFILE_VIEWED, SendEventUseCase.InParam(
                    currentPostId,
                    targetId = profileUserId
                )
            )
        }
    }

    /**
     * Sent on the Followed-to-Follow click, before the unfollow request.
     */
    private fun trackUnFollowClickedEvent() {
        execute {
            eventUseCase.sendEvent(
                AnalyticsEventType.USER_PROFILE_UNFOLLOW_CLICKED,
                SendEventUseCase.InParam(
                    currentPostId,
                    targetId = profileUserId
                )
            )
        }
    }

    /**
     * Sent on the Follow-to-Followed click, before the follow request.
     */
    private fun trackFollowClickedEvent() {
        execute {
            eventUseCase.sendEvent(
                AnalyticsEventType.USER_PROFILE_FOLLOW_CLICKED,
                SendEventUseCase.InParam(
                    currentPostId,
                    targetId = profileUserId
                )
            )
        }
    }

    /**
     * Getters
     */

    val showToolbarTitleLiveData: LiveData<Unit>
        get() = showToolbarTitle

    val hideToolbarTitleLiveData: LiveData<Unit>
        get() = hideToolbarTitle

    val hidePostsShadowLiveData: LiveData<Unit>
        get() = hidePostsShadow

    val showPostsShadowLiveData: LiveData<Unit>
        get() = showPostsShadow

    val showFollowButtonLiveData: LiveData<Int>
        get() = showFollowButton

    val hideFollowButtonLiveData: LiveData<Unit>
        get() = hideFollowButton

    val hidePostsLiveData: LiveData<Unit>
        get() = hidePosts

    val showFollowingButtonLiveData: LiveData<Int>
        get() = showFollowingButton

    val showPrivateProfileLiveData: LiveData<Unit>
        get() = showPrivateProfile

    val showOnlineIndicatorLiveData: LiveData<Unit>
        get() = showOnlineIndicator

    val hideOnlineIndicatorLiveData: LiveData<Unit>
        get() = hideOnlineIndicator

    val hideBadgeLiveData: LiveData<Unit>
        get() = hideBadge

    val showLoadingBarLiveData: LiveData<Unit>
        get() = showLoadingBar

    val hideLoadingBarLiveData: LiveData<Unit>
        get() = hideLoadingBar

    val showLogoutPopupLiveData: LiveData<Unit>
        get() = showLogoutPopupLiveDataMutable

    val showUserIconLiveData: LiveData<Unit>
        get() = showUserIconLiveDataMutable

    val showUserIconLoadingLiveData: LiveData<Unit>
        get() = showUserIconLoadingLiveDataMutable

    val hideUserIconLoadingLiveData: LiveData<Unit>
        get() = hideUserIconLoadingLiveDataMutable

    val closeScreenLiveData: LiveData<Unit>
        get() = closeScreenLiveDataMutable

    val showCustomMessageLiveData: LiveData<Unit>
        get() = showCustomMessage

    val showNoPostsLiveData: LiveData<Unit>
        get() = showNoPosts

    val hideLikesLiveData: LiveData<Unit>
        get() = hideLikesView

    val hideLikesAndPostsLiveData: LiveData<Unit>
        get() = hideLikesAndPosts

    val showFollowingTextLiveData: LiveData<Unit>
        get() = showFollowingText

    val hideFollowingTextLiveData: LiveData<Unit>
        get() = hideFollowingText

    val navigateToProfileLiveData: LiveData<String>
        get() = navigateToProfile

    val userNameLiveData: LiveData<String>
        get() = userName

    val noPostsLiveData: LiveData<String>
        get() = noPostsMessage

    val privateProfileMessageLiveData: LiveData<String>
        get() = privateProfileMessage

    val customMessageLiveData: LiveData<String>
        get() = customMessage

    val badgeTextLiveData: LiveData<String>
        get() = badgeText

    val postsCountLiveData: LiveData<String>
        get() = postsCount

    val postsCountTextLiveData: LiveData<String>
        get() = postsCountText

    val likesCountLiveData: LiveData<String>
        get() = likesCount

    /**
     * Exposed as read-only LiveData so only this view model can post values; the same pattern
     * applies to every getter here.
     */
    val postsLiveData: LiveData<List<Post>>
        get() = postsLiveDataMutable

    val imageIdLiveData: LiveData<String>
        get() = imageId

    /**
     * Used only for the local button state; Followed means the viewer follows the shown profile.
     */
    enum class FollowState {
        Follow,
        Followed
    }
}
