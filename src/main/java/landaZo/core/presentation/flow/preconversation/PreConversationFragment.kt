/*
 * Shows a compact preview of one conversation inside a host screen: a header with the comment
 * count, a short non-scrolling comment list, an add-comment entry, a real-time typing or blitz
 * indicator, a notification bar and optional banner or web ads. The view model drives nearly all
 * of it through LiveData, observed once in onCreate and, for real-time data, again on every
 * resume. The lifecycle order matters: onAttach injects dependencies and builds the adapter from
 * the arguments, onCreateView inflates with a locale-aware theme, and onViewCreated wires
 * visibility tracking, animation, views and click handlers before loading the initial state. Taps
 * lead to ConversationActivity or NotificationsActivity, and when the view model asks for it they
 * start its login flow first. Ad visibility is found with view-tree listeners that remove
 * themselves after the first report, and web ads report back through a JavaScript interface bound
 * to this fragment.
 */
package landaZo.core.presentation.flow.preconversation

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.DecelerateInterpolator
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.gms.ads.AdSize

import kotlinx.android.synthetic.main.landazo_core_fragment_pre_conversation.*
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

import landaZo.common.SpotButtonOnlyMode
import landaZo.common.SpotLayoutListener
import landaZo.common.options.ConversationOptions
import landaZo.common.options.theme.LandaZoThemeParams
import landaZo.core.Constants
import landaZo.core.R
import landaZo.core.LandaZoSdkManager
import landaZo.core.data.remote.model.CreateCommentInfo
import landaZo.core.data.remote.model.ReplyCommentInfo
import landaZo.core.domain.appenum.AdProviderType
import landaZo.core.domain.appenum.CommentsActionType
import landaZo.core.domain.appenum.UserActionEventType
import landaZo.core.domain.model.AdTagComponent
import landaZo.core.domain.model.Comment
import landaZo.core.domain.model.config.AdsWebViewData
import landaZo.core.presentation.base.BaseMvvmFragment
import landaZo.core.presentation.flow.conversation.ConversationActivity
import landaZo.core.presentation.flow.conversation.ConversationAdapter
import landaZo.core.presentation.flow.notifications.NotificationsActivity
import landaZo.core.utils.LocaleManager
import landaZo.core.utils.RepliesIndentHelper
import landaZo.core.utils.applyThemeBackground
import landaZo.core.utils.changeButtonColorDynamically
import landaZo.core.utils.collapse
import landaZo.core.utils.convertDpToPx
import landaZo.core.utils.copyToClipboard
import landaZo.core.utils.expand
import landaZo.core.utils.getThemeId
import landaZo.core.utils.openChromeCustomTab
import landaZo.core.utils.showAlertDialog
import landaZo.core.utils.showAlertDialogWithOkButton
import landaZo.core.utils.showAvatarImage
import landaZo.core.utils.showSharedMenu
import landaZo.core.view.PreConversationVisibilityListener
import landaZo.core.view.UserOnlineIndicatorView
import landaZo.core.view.notificationsview.NotificationAnimationController
import landaZo.core.view.typingview.RealTimeAnimationController
import landaZo.core.view.typingview.RealTimeViewType
import landaZo.core.view.typingview.TypeViewState

/**
 * The layout id given to the base class is the same one onCreateView inflates, but through a
 * themed inflater.
 */
internal class PreConversationFragment : BaseMvvmFragment<PreConversationViewModel>(R.layout.landazo_core_fragment_pre_conversation) {

    /**
     * Built in onAttach, not with the view, so it outlives view recreation; onDestroyView only
     * detaches it from the recycler.
     */
    private var conversationAdapter: ConversationAdapter? = null
    /**
     * Held until onViewCreated hands it to the container, and cleared in onDestroyView; a listener
     * registered after onViewCreated reaches the container only when a new view is created.
     */
    private var spotLayoutListener: SpotLayoutListener? = null

    /**
     * Created in onViewCreated from the real-time layout; it is null before that, which is why
     * every caller uses a safe call.
     */
    private var realTimeAnimationController: RealTimeAnimationController? = null

    /**
     * Stays the default until onAttach replaces it with the theme from the arguments; onCreateView
     * reads it for themed inflation, which the lifecycle guarantees runs after onAttach.
     */
    internal var themeParams = LandaZoThemeParams.DEFAULT_THEME_PARAMS
    /**
     * Guards against repeated start requests while the show-more button keeps reporting scrolls;
     * only stopListenRealTime resets it.
     */
    private var isStartListeningRealTimeRequest = false
    /**
     * One controller for the whole fragment; its running animation is cancelled before the close
     * animation and in onDestroyView.
     */
    private var notificationAnimationController = NotificationAnimationController()

    /**
     * The web ad currently on screen, kept so its JavaScript interface can be removed later;
     * hideWebView sets it back to null, which showWebView uses as its signal to do nothing.
     */
    private var webView: WebView? = null

    /**
     * ViewModelProvider caches per owner, so each read returns the same instance while the
     * fragment lives; the getter needs viewModelFactory, so it must not be read before injection.
     */
    public override val viewModel: PreConversationViewModel
        get() = ViewModelProvider(this, viewModelFactory).get(PreConversationViewModel::class.java)

    override fun onAttach(context: Context) {
        // Injection comes first because the adapter built below reads viewModel, whose getter
        // depends on the injected factory.
        LandaZoSdkManager.getInstance().coreComponent?.injectFragment(this)
        super.onAttach(context)
        // The same options bundle is read again in onViewCreated to load the initial state; a
        // missing bundle goes straight to fromBundle as null.
        val conversationOptions = ConversationOptions.fromBundle(arguments?.getBundle(Constants.EXTRA_CONVERSATION_OPTIONS))
        this.themeParams = conversationOptions.theme
        conversationAdapter = ConversationAdapter(
            {
                // Copy and reply are handled in this fragment, and navigation goes to the view
                // model with the post id; every other action is passed on only while the fragment
                // is added, so a late callback is dropped.
                when (it.commentsActionType) {
                    CommentsActionType.COPY_MESSAGE_TEXT -> copyMessageTextFromComment(it.comment)
                    CommentsActionType.REPLY -> writeReply(it.comment)
                    // With no POST_ID argument the literal "default" is sent as the post id.
                    CommentsActionType.NAVIGATE_TO_COMMENT -> viewModel.onCommentClicked(arguments?.getString(POST_ID) ?: "default", it.comment)
                    else -> if (isAdded) viewModel
                        .handleCommentAction(context, it, themeParams)
                }
            },
            RepliesIndentHelper(context),
            conversationOptions.theme,
            {},
            viewModel,
            { viewModel.getCommentLabelConfigForCommentLabels(it) },
            { viewModel.translationTextOverrides },
            {}
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The page view id is set before observers and the session start, and onDestroy removes
        // it.
        setupPageViewId()
        // Observers are registered here once per fragment instance with the fragment as owner, not
        // per view, so they are not added again when the view is recreated.
        observeLiveData()
        viewModel.onStartNewSession()
        // The interstitial load starts at creation, keyed by the post id or "default"; its outcome
        // comes back through the load-interstitial LiveData that InterstitialAdObserver watches.
        viewModel.onLoadInterstitial(arguments?.getString(POST_ID) ?: "default")
    }

    /**
     * Takes effect only when called before onViewCreated, since that is the only place it is
     * forwarded to the container.
     */
    fun registerSpotLayoutListener(listener: SpotLayoutListener) {
        this.spotLayoutListener = listener
    }

    private fun setupPageViewId() {
        viewModel.setupPageViewId()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Returns null, and so no view, when the fragment has no activity or when locale setup
        // yields null.
        return activity?.let { activity ->
            LocaleManager.setScreenLocaleFromConfig(activity)?.let {
                // The theme id comes from the value returned by locale setup, while the wrapper
                // itself wraps the activity.
                val themeId = themeParams.getThemeId(it)
                val contextThemeWrapper = ContextThemeWrapper(activity, themeId)
                // cloneInContext applies the theme to this inflation alone and leaves the activity
                // theme unchanged.
                inflater.cloneInContext(contextThemeWrapper).inflate(
                    R.layout.landazo_core_fragment_pre_conversation, container, false
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        spotLayoutListener?.let { preConversationContainer?.registerSpotLayoutListener(it) }

        // The visibility listener is attached before data loads, so the first-visible callback can
        // fire as soon as the container appears.
        setupTrackAnalytics()

        // The controller has to exist before onResume, whose real-time observers drive it.
        setupAnimationController()
        setupViews()
        // Initial state loads only after the views and adapter are in place, so the first
        // emissions have views to fill.
        viewModel.loadInitialState(ConversationOptions.fromBundle(arguments?.getBundle(Constants.EXTRA_CONVERSATION_OPTIONS)))
        setupOnClickListeners()
        // run makes themeParams the receiver, so isDarkModeEnabled and darkColor below are read
        // from it.
        this.themeParams.run {
            applyThemeBackground(
                this,
                preConversationContainer,
                landazo_core_layout_real_time,
                landazo_core_notification_counter,
                landazo_core_publisher_ad_view,
                landazo_core_publisher_web_ad_view,
                landazo_core_item_community_question_view
            )

            // In dark mode the online indicator's outer stroke takes the dark color so it matches
            // the dark background.
            if (isDarkModeEnabled(view.context)) {
                landazo_core_layout_avatar.findViewById<UserOnlineIndicatorView>(R.id.landazo_core_user_online_indicator)
                    .setOuterStrokeColor(darkColor)
            }
        }
    }

    /**
     * Moves the banner slot to the top of the container with the header 16dp below it, then asks
     * the ad manager to fill it; a NoClassDefFoundError from missing ad classes leaves the layout
     * without an ad.
     */
    private fun setupBannerAdsView(provider: AdProviderType, sizes: Array<AdSize>, onLoaded: () -> Unit) {
        try {
            // Without a container, or without an activity, nothing changes.
            val preConvContainer = preConversationContainer
            if (preConvContainer != null) {
                activity?.let { activity ->
                    val constraintSet = ConstraintSet()
                    constraintSet.clone(preConvContainer)
                    // The banner's top is pinned to the container's top, and the header's old top
                    // constraint is cleared so it can hang from the banner's bottom instead.
                    constraintSet.connect(
                        R.id.landazo_core_publisher_ad_view,
                        ConstraintSet.TOP,
                        R.id.preConversationContainer,
                        ConstraintSet.TOP,
                        0
                    )
                    constraintSet.clear(R.id.landazo_core_text_view, ConstraintSet.TOP)
                    constraintSet.connect(
                        R.id.landazo_core_text_view,
                        ConstraintSet.TOP,
                        R.id.landazo_core_publisher_ad_view,
                        ConstraintSet.BOTTOM,
                        convertDpToPx(activity, 16)
                    )

                    // The layout change is applied before the ad request, so the slot is already
                    // placed when the ad arrives.
                    constraintSet.applyTo(preConvContainer)
                    advertisementManager.showBannerAd(
                        activity, landazo_core_publisher_ad_view, provider, sizes, AdTagComponent.PRE_CONV_BANNER,
                        {
                            // Visibility listeners are attached only after the ad loads, so a
                            // visibility report always refers to a loaded ad.
                            onLoaded()
                            // Both listeners are added because either a layout pass or a scroll
                            // can bring the banner on screen first; whichever sees it first
                            // removes both.
                            landazo_core_publisher_ad_view?.viewTreeObserver?.addOnGlobalLayoutListener(adsGlobalLayoutListener)
                            landazo_core_publisher_ad_view?.viewTreeObserver?.addOnScrollChangedListener(adsAppearsListener)
                        }
                    )
                }
            }
        } catch (e: NoClassDefFoundError) {
            // skip
        }
    }

    /**
     * Runs only while resumed and attached; onPause hides the web ad, so none is built for a
     * paused screen.
     */
    private fun setupWebViewAds(groupInfo: AdsWebViewData) {
        if (isResumed && context != null) {
            val webView = advertisementManager.createWebBannerView(groupInfo)
            // Any earlier web ad is removed before the new one is added, so the slot holds at most
            // one.
            landazo_core_publisher_web_ad_view?.removeAllViews()
            webView?.let {
                applyThemeBackground(themeParams, webView)
                this@PreConversationFragment.webView = webView
                // Exposes this fragment to the page's JavaScript under JAVASCRIPT_INTERFACE_NAME,
                // so the page can call showWebView and hideWebView.
                webView.addJavascriptInterface(this@PreConversationFragment, JAVASCRIPT_INTERFACE_NAME)
                landazo_core_publisher_web_ad_view?.addView(webView)
            }
        }
    }

    /**
     * Called by the page; WebView runs JavaScript interface methods on a background thread, so all
     * view work is moved to the main thread through MainScope.
     */
    @JavascriptInterface
    fun showWebView() {
        // The ad manager is told of the load at once, on the calling thread, before the layout
        // work is queued.
        advertisementManager.webviewAdDidLoad()
        MainScope().launch {
            // If hideWebView has already cleared the web view, the layout is left as it is.
            if (webView != null) {
                val preConvContainer = preConversationContainer
                if (preConvContainer != null) {
                    // The slot is made invisible before its constraints change, and expand() is
                    // then applied to it.
                    landazo_core_publisher_web_ad_view?.visibility = View.INVISIBLE
                    val constraintSet = ConstraintSet()
                    constraintSet.clone(preConvContainer)
                    // The result is a vertical chain: banner slot, web ad 16dp below it, header
                    // 16dp below that; at density 2, each 16dp gap is 32px.
                    constraintSet.clear(R.id.landazo_core_publisher_web_ad_view, ConstraintSet.TOP)
                    constraintSet.connect(
                        R.id.landazo_core_publisher_web_ad_view,
                        ConstraintSet.TOP,
                        R.id.landazo_core_publisher_ad_view,
                        ConstraintSet.BOTTOM,
                        convertDpToPx(preConvContainer.context, 16)
                    )
                    constraintSet.clear(R.id.landazo_core_text_view, ConstraintSet.TOP)
                    constraintSet.connect(
                        R.id.landazo_core_text_view,
                        ConstraintSet.TOP,
                        R.id.landazo_core_publisher_web_ad_view,
                        ConstraintSet.BOTTOM,
                        convertDpToPx(preConvContainer.context, 16)
                    )

                    constraintSet.applyTo(preConvContainer)
                    landazo_core_publisher_web_ad_view?.expand()

                    // As with the banner, a layout pass or a scroll can reveal the web ad first,
                    // and the first to see it removes both listeners.
                    landazo_core_publisher_web_ad_view?.viewTreeObserver?.addOnGlobalLayoutListener(webAdsGlobalLayoutListener)
                    landazo_core_publisher_web_ad_view?.viewTreeObserver?.addOnScrollChangedListener(webAdsAppearsListener)
                }
            }
        }
    }

    @JavascriptInterface
    fun hideWebView() {
        MainScope().launch {
            landazo_core_publisher_web_ad_view?.collapse()
            // The interface is removed so the collapsed page can no longer call into this
            // fragment.
            webView?.removeJavascriptInterface(JAVASCRIPT_INTERFACE_NAME)
            webView = null
        }
    }

    /**
     * Shows an interstitial when the ad manager decides one is due, then navigates; if ad classes
     * are missing at runtime, it navigates straight away.
     */
    private fun showInterstitialView(provider: AdProviderType, comment: Comment? = null) {
        try {
            advertisementManager.showInterstitialAdIfNeed(
                activity as Activity,
                provider,
                {
                    // First callback: the ad is on screen.
                    viewModel.onInterstitialAdBecomeVisible()
                },
                {
                    // Second callback: navigate to the conversation, opened at the given comment
                    // when there is one.
                    navigateToConversationScreen(comment)
                }
            )
        } catch (error: NoClassDefFoundError) {
            // Ad SDK classes are unavailable at runtime
            navigateToConversationScreen(comment)
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.resume()
        // The container's current on-screen state is passed with the true flag so banner ads can
        // be set up for this resume.
        viewModel.setupCurrentBannerAds(preConversationContainer.getGlobalVisibleRect(Rect()), true)
        // Tells the view model whether the preview is shown on return from another activity or
        // app.
        viewModel.onComeBackFromActivityOrApplication(preConversationContainer.isPreConversationShown())
        startRealTime()
        with(viewModel) {
            // These observers are added on every resume and removed in onPause, so at most one of
            // each is active at a time.
            typingViewStateLiveData.observe(
                this@PreConversationFragment,
                Observer {
                    // SHOW reveals the real-time layout; every other state hides it.
                    when (it) {
                        TypeViewState.SHOW -> realTimeAnimationController?.showLayoutInPreConversation()
                        else -> realTimeAnimationController?.hideLayoutInPreConversation()
                    }
                }
            )
            observe(realTimeCountersLiveData) {
                it.run {
                    realTimeAnimationController?.setViewState(this)
                    // Blitz shows a pluralised message count and every other type shows the typing
                    // count; for example a blitzCounter of 3 picks the plural form for 3 and
                    // formats 3 into it.
                    if (realTimeType == RealTimeViewType.BLITZ) {
                        landazo_core_text_blitz.text =
                            resources.getQuantityString(
                                R.plurals.landazo_core_blitz_message_number,
                                blitzCounter,
                                blitzCounter
                            )
                    } else {
                        landazo_core_text_typing_count.text = getString(R.string.landazo_core_typing_now, typingCounter.toString())
                    }
                }
            }

            observe(realTimeAvailability) {
                // Animations are cancelled only when blitz and typing are both unavailable; if
                // either is available they keep running.
                if (!it.isBlitzAvailiable && !it.isTypingAvailiable) {
                    realTimeAnimationController?.cancelRealTimeAnimations()
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Removes the scroll listener that startRealTime added, so scrolls while paused cannot
        // restart listening.
        landazo_core_button_show_comments.viewTreeObserver.removeOnScrollChangedListener(btnShowMoreAppearsListener)
        stopListenRealTime()
        // Ad state and listeners are cleared on every pause; onResume sets banner ads up again.
        viewModel.clearAdsInformation()
        clearAdsListeners()
        clearWebAdsListeners()
        hideWebView()
        viewModel.apply {
            // These match the observers added in onResume, so the next resume does not stack
            // duplicates.
            realTimeCountersLiveData.removeObservers(this@PreConversationFragment)
            typingViewStateLiveData.removeObservers(this@PreConversationFragment)
            realTimeAvailability.removeObservers(this@PreConversationFragment)
        }
    }

    private fun setupOnClickListeners() {
        // The create-comment info is built at tap time, so it reflects the view model's current
        // state.
        landazo_core_text_write_comment.setOnClickListener { redirectToConversationAddCommentScreen(viewModel.getCreateCommentInfo()) }
        landazo_core_layout_avatar.findViewById<ImageView>(R.id.landazo_core_avatar).setOnClickListener {
            activity?.run { viewModel.onMyProfileClicked(this, themeParams) }
        }
        landazo_core_button_show_comments.setOnClickListener {
            // Touch on the real-time layout is disabled at once, before the show-more request
            // runs.
            realTimeAnimationController?.disableTouch()
            viewModel.onShowMoreButtonClicked(arguments?.getString(POST_ID) ?: "default")
        }
        landazo_core_text_terms.setOnClickListener { viewModel.onTermsClicked() }
        landazo_core_text_privacy.setOnClickListener { viewModel.onPrivacyClicked() }
        landazo_core_text_add_landazo.setOnClickListener { viewModel.onOpenWebBrandClicked() }
        btnPreConvRetry.setOnClickListener { viewModel.onRetryButtonClicked() }

        landazo_core_notification_layout.setOnClickListener {
            // Without a context or a post id the tap does nothing.
            val context = context ?: return@setOnClickListener
            NotificationsActivity.start(context, postId ?: return@setOnClickListener, themeParams)
        }
        landazo_core_notification_close.setOnClickListener { viewModel.onCloseNotificationClicked() }
    }

    private fun setupAnimationController() {
        // The controller gets the real-time layout and its child ids; its callbacks report a
        // removed typing indicator to the view model and turn a blitz tap into navigation.
        realTimeAnimationController = RealTimeAnimationController(
            lifecycle,
            landazo_core_layout_real_time,
            R.id.landazo_core_layout_typing,
            R.id.landazo_core_text_typing_view,
            R.id.landazo_core_text_typing_count,
            R.id.landazo_core_text_blitz,
            { viewModel.onRemovedTyping(it) },
            { navigateToConversationScreenFromBlitz() }
        )
    }

    /**
     * Tries once now, then again on each scroll reported under the show-more button, until a start
     * request succeeds.
     */
    private fun startRealTime() {
        startListenRealTime()
        landazo_core_button_show_comments.viewTreeObserver.addOnScrollChangedListener(btnShowMoreAppearsListener)
    }

    /**
     * Fires on every scroll in the tree; startListenRealTime decides whether that leads to a
     * request.
     */
    private val btnShowMoreAppearsListener = ViewTreeObserver.OnScrollChangedListener {
        startListenRealTime()
    }

    /**
     * The first appearance both marks the view visible and records the viewed event; later
     * appearances only mark it visible.
     */
    private val firstTimeVisibleListener = object : PreConversationVisibilityListener {
        override fun onPreConversationFirstTimeVisible() {
            viewModel.viewBecomeVisible()
            viewModel.trackPreConversationViewed()
        }

        override fun onPreConversationBecameVisible() {
            viewModel.viewBecomeVisible()
        }

        // Going off screen hides the real-time layout and stops listening, which also clears the
        // start guard so the next visible scroll can start again.
        override fun onPreConversationBecomeInvisible() {
            realTimeAnimationController?.hideLayoutInPreConversation()
            stopListenRealTime()
            viewModel.viewBecomeInvisible()
        }
    }

    private fun writeReply(comment: Comment) {
        // A comment whose parentId is non-empty is itself a reply; a null or empty parentId means
        // a top-level comment, so isReply is false.
        val isReply = comment.parentId?.isNotEmpty() == true
        redirectToAddReplyScreen(viewModel.getReplyCommentInfo(comment, isReply))
    }

    private fun copyMessageTextFromComment(comment: Comment) {
        // Only the text of the first content item is copied; no content, or blank text, copies
        // nothing.
        val text = comment.content.firstOrNull()?.text
        if (text.isNullOrBlank().not()) {
            context?.run {
                copyToClipboard(text!!)
            }
        }
    }

    /**
     * With a null comment the conversation opens without a target comment; the count passed is
     * null until the conversation LiveData has a value.
     */
    internal fun navigateToConversationScreen(comment: Comment? = null) {
        context?.also { context ->
            startConversationActivity(
                ConversationActivity.newInstance(
                    context,
                    postId!!,
                    conversationCount = viewModel.conversationLiveDataView.value?.messagesCount,
                    comment = comment,
                    themeParams = themeParams,
                    conversationOptions = viewModel.conversationOptions
                )
            )
        }
    }

    /**
     * Same destination as navigateToConversationScreen, but marked as opened from blitz and with
     * no target comment.
     */
    private fun navigateToConversationScreenFromBlitz() {
        context?.also { context ->
            startConversationActivity(
                ConversationActivity.newInstance(
                    context,
                    postId!!,
                    conversationCount = viewModel.conversationLiveDataView.value?.messagesCount,
                    userActionEventType = UserActionEventType.OPEN_BLITZ,
                    themeParams = themeParams,
                    conversationOptions = viewModel.conversationOptions
                )
            )
        }
    }

    /**
     * Every conversation opening goes through this login gate: when the view model asks for login,
     * the login flow starts instead of the activity.
     */
    private fun startConversationActivity(intent: Intent) {
        context?.let { context ->
            if (viewModel.shouldStartLoginFlowOnShowMoreComments()) {
                viewModel.startLoginFlow(context, themeParams)
            } else {
                startActivity(intent)
            }
        }
    }

    private fun redirectToConversationAddCommentScreen(createCommentInfo: CreateCommentInfo) {
        // The event is tracked before the login check, so it is recorded even when the login flow
        // starts instead.
        viewModel.trackCreateOrReplyMessageEvent(type = "comment")
        context?.also { context ->
            if (viewModel.shouldStartLoginFlowOnAddingComment()) {
                viewModel.startLoginFlow(context, themeParams)
            } else {
                startActivity(
                    ConversationActivity.newInstanceForRedirection(
                        context,
                        postId!!, UserActionEventType.ADD_COMMENT, createCommentInfo, null, themeParams,
                        viewModel.conversationOptions
                    )
                )
            }
        }
    }

    private fun redirectToAddReplyScreen(replyCommentInfo: ReplyCommentInfo) {
        // The reply target and its root comment are tracked along with the event, before the login
        // check.
        viewModel.trackCreateOrReplyMessageEvent(
            type = "reply",
            messageId = replyCommentInfo.replyToId,
            rootCommentId = replyCommentInfo.parentId
        )
        context?.also { context ->
            if (viewModel.shouldStartLoginFlowOnAddingComment()) {
                viewModel.startLoginFlow(context, themeParams)
            } else {
                startActivity(
                    ConversationActivity.newInstanceForRedirection(
                        context, postId!!, UserActionEventType.REPLY_COMMENT, replyCommentInfo = replyCommentInfo, themeParams = themeParams,
                        conversationOptions = viewModel.conversationOptions
                    )
                )
            }
        }
    }

    private fun setupViews() {
        with(landazo_core_recycler_view) {
            adapter = conversationAdapter
            // With vertical scrolling off, the list sits inside the host's scroll instead of
            // scrolling by itself.
            layoutManager = object : LinearLayoutManager(context) {
                override fun canScrollVertically(): Boolean = false
            }
            isNestedScrollingEnabled = false
            // Without an item animator, list updates are applied at once with no change
            // animations.
            itemAnimator = null
        }
        // Keeps the banner slot drawn above sibling views that overlap it.
        landazo_core_publisher_ad_view.bringToFront()
        // Text styling needs a context to check dark mode; without one the views keep their layout
        // defaults.
        context?.let {
            viewModel.customizeSayControlTextView(landazo_core_text_write_comment, themeParams.isDarkModeEnabled(it))
            setupCommunityQuestionTextView()
        }
    }

    private fun setupCommunityQuestionTextView() {
        context?.let {
            viewModel.customizeCommunityQuestionTextView(
                landazo_core_item_community_question_view.findViewById(R.id.question_lbl),
                themeParams.isDarkModeEnabled(it)
            )
        }
    }

    private fun observeLiveData() {
        // Each user update refreshes the avatar and, when the user has an id, tells the adapter
        // which comments are the user's own.
        observe(viewModel.userLiveDataObservable) { user ->
            landazo_core_layout_avatar.apply {
                context?.let { showAvatarImage(it, user.imageId, findViewById(R.id.landazo_core_avatar)) }
            }
            user.id?.let { conversationAdapter?.updateCurrentUserId(it) }
        }
        viewModel.observeLoginLiveData(this)
        // The brand color goes to the adapter and both action buttons.
        observe(viewModel.brandColorLiveData) { color ->
            conversationAdapter?.addBrandColor(color)
            landazo_core_button_show_comments.changeButtonColorDynamically(color)
            btnPreConvRetry.changeButtonColorDynamically(color)
        }
        observe(viewModel.publisherNameLiveData) { conversationAdapter?.addPublisherName(it) }
        observe(viewModel.getShowAddCommentLiveData()) { landazo_core_layout_add_comment.visibility = if (it) View.VISIBLE else View.GONE }
        observe(
            viewModel.conversationLiveDataView
        ) {
            // A successful conversation update hides any error layout that
            // conversationErrorLiveData showed earlier.
            landazo_core_layout_error.visibility = View.GONE
            // The comment count is formatted into the header string; for example a messagesCount
            // of 12 fills the format's placeholder with 12.
            landazo_core_text_comments_count.text =
                String.format(
                    getString(R.string.landazo_core_comments_count_pre_conversation),
                    it.messagesCount
                )

            context?.let { context ->
                val isDarkMode = themeParams.isDarkModeEnabled(context)
                viewModel.customizeHeaderTextView(landazo_core_text_view, isDarkMode)
                viewModel.customizeHeaderCounterTextView(landazo_core_text_comments_count, isDarkMode)
            }
        }

        observe(
            viewModel.readOnlyLiveDataView
        ) {
            // True hides the add-comment row and shows the read-only notice; false leaves both as
            // they are and only updates the adapter.
            if (it) {
                landazo_core_layout_add_comment.visibility = View.GONE
                landazo_core_read_only_disclaimer.visibility = View.VISIBLE
            }
            conversationAdapter?.setupReadOnly(it)
        }

        observe(
            viewModel.communityGuidelinesLiveData
        ) {
            // A null guidelines string is ignored, and the view keeps its last content.
            it?.let {
                val communityGuidelinesView = landazo_core_layout_community_guidelines
                viewModel.setupCommunityGuidelinesView(
                    isDarkModeEnabled = themeParams.isDarkModeEnabled(communityGuidelinesView.context),
                    communityGuidelinesTextView = communityGuidelinesView.findViewById(R.id.landazo_core_text_community_guidelines),
                    htmlString = it
                )
                applyThemeBackground(themeParams, communityGuidelinesView)
            }
        }

        observe(
            viewModel.getShowCommunityGuidelinesLiveData()
        ) { show ->
            val visibility = if (show) View.VISIBLE else View.GONE
            // The guidelines block and its separator always share one visibility.
            landazo_core_layout_community_guidelines.visibility = visibility
            landazo_core_separator_community_guidelines.visibility = visibility
        }

        observe(
            viewModel.communityQuestionLiveData
        ) {
            landazo_core_item_community_question_view.findViewById<TextView>(R.id.question_lbl).text = it
            setupCommunityQuestionTextView()
        }

        observe(
            viewModel.getShowCommunityQuestionLiveData()
        ) { show ->
            if (show) {
                landazo_core_item_community_question_view.visibility = View.VISIBLE
            } else {
                landazo_core_item_community_question_view.visibility = View.GONE
            }
        }

        // The event wrapper hands out its URL only once, so it is not opened again after the event
        // is handled.
        observe(
            viewModel.clickOnCommunityGuidelinesUrlEventLiveData
        ) { it.getContentIfNotHandled()?.let { url -> context?.openChromeCustomTab(url) } }

        // Hide and show come from separate LiveData whose values are ignored; whichever emits last
        // decides visibility.
        observe(
            viewModel.getHideShowMoreCommentsButtonLiveData()
        ) { landazo_core_button_show_comments.visibility = View.GONE }
        observe(
            viewModel.getShowShowMoreCommentsButtonLiveData()
        ) { landazo_core_button_show_comments.visibility = View.VISIBLE }
        observe(
            viewModel.getShowCommentButtonTextLiveData()
        ) {
            landazo_core_button_show_comments.text = it
            context?.let { context ->
                viewModel.customizeShowMoreCommentsButton(
                    landazo_core_button_show_comments,
                    themeParams.isDarkModeEnabled(context)
                )
            }
        }
        observe(
            viewModel.getSayControlPlaceholderTextLiveData()
        ) { landazo_core_text_write_comment.text = it }
        // On a conversation error, interaction views are hidden and the error layout with its
        // retry button is shown.
        observe(
            viewModel.conversationErrorLiveData
        ) {
            landazo_core_notification_layout.visibility = View.GONE
            landazo_core_layout_add_comment.visibility = View.GONE
            landazo_core_button_show_comments.visibility = View.GONE
            landazo_core_layout_error.visibility = View.VISIBLE
        }
        observe(
            viewModel.shareLinkLiveData
        ) { activity?.showSharedMenu(it) }
        // Hides the whole preview container.
        observe(
            viewModel.sdkDisableErrorLiveData
        ) { preConversationContainer.visibility = View.GONE }
        observe(
            viewModel.getCommentsListLiveData()
        ) { conversationAdapter?.addCommentsForPreConversation(it) }
        // Banner setup receives the provider, the allowed sizes and the callback to run once
        // loaded.
        viewModel.showPreBannerLiveData.observe(this, Observer { setupBannerAdsView(it.adProviderType, it.adSizes, it.onLoaded) })
        viewModel.showPreWebViewAdsLiveData.observe(this, Observer { setupWebViewAds(it) })
        // Interstitial load results go to a dedicated observer bound to this fragment.
        viewModel.getLoadInterstitialLiveData().observe(this, InterstitialAdObserver(this))
        observe(viewModel.getShowInterstitialViewLiveData()) { showInterstitialView(it.first, it.second) }
        viewModel.observeErrorHandling(this)

        // Comment menu actions are handled by an observer that holds this fragment, so it can open
        // the report and delete dialogs below.
        observe(viewModel.commentsMenuLiveData, CommentActionsHandler(this))
        observe(viewModel.getShowNotificationViewLiveData()) { landazo_core_notification_layout.visibility = View.VISIBLE }
        observe(viewModel.getHideNotificationViewLiveData()) { landazo_core_notification_layout.visibility = View.GONE }
        observe(
            viewModel.getNavigateToConversationLiveData()
        ) { navigateToConversationScreen(it.getContentIfNotHandled()) }
        observe(
            viewModel.getShowNewNotificationViewLiveData()
        ) {
            // The layout's current visibility is passed so the controller knows whether the bar is
            // already on screen.
            notificationAnimationController.startNewNotificationAnimation(
                landazo_core_notifications_icon,
                landazo_core_notification_counter,
                landazo_core_notification_layout.visibility
            )
        }
        observe(
            viewModel.notificationCounterLiveData
        ) { landazo_core_notification_counter.text = it.totalCount }
        // Any running notification animation is cancelled before the bar starts collapsing.
        observe(
            viewModel.getCloseNotificationLiveData()
        ) {
            notificationAnimationController.cancelAnimation()
            startNotificationCloseAnim()
        }
        observe(
            viewModel.showPendingPopupLiveData
        ) { showPendingDialog() }
        observe(
            viewModel.showRejectedPopupLiveData
        ) { showRejectedDialog() }
        observe(viewModel.commentModerationMenuLiveData, ModerationCommentActionsHandler(this))

        observe(viewModel.openWebLogoLiveData) {
            landazo_core_logo.setImageDrawable(it.logoIcon)
            context?.run {
                // The logo is tinted black only outside dark mode; in dark mode it keeps its own
                // colors.
                if (!themeParams.isDarkModeEnabled(this)) {
                    landazo_core_logo.setColorFilter(ContextCompat.getColor(this, R.color.landazo_core_black))
                }
            }
            landazo_core_text_add_landazo.text = it.poweredByText
        }

        observe(viewModel.getShowWebViewLiveData()) {
            context?.openChromeCustomTab(it)
        }

        with(viewModel) {
            // Configuration is passed straight back to the view model for setup.
            observe(configLiveData) {
                viewModel.setupConfiguration(it)
            }

            observe(getButtonOnlyModeLiveData()) {
                // Any mode other than DISABLE removes terms, privacy and branding, and
                // ENABLE_WITHOUT_TITLE also removes the header title and count.
                if (it != SpotButtonOnlyMode.DISABLE) {
                    landazo_core_text_terms.visibility = View.GONE
                    landazo_core_view.visibility = View.GONE
                    landazo_core_text_privacy.visibility = View.GONE
                    openweb_logo_and_icon.visibility = View.GONE
                }

                if (it == SpotButtonOnlyMode.ENABLE_WITHOUT_TITLE) {
                    landazo_core_text_view.visibility = View.GONE
                    landazo_core_text_comments_count.visibility = View.GONE
                }
            }
        }
        observe(
            advertisementManager.openUrlLiveData
        ) {
            // URLs from the ad manager open with a plain ACTION_VIEW intent, not a custom tab.
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it)))
        }
    }

    private fun setupTrackAnalytics() {
        // The listener stays registered for the container's lifetime and drives visibility
        // tracking and stopping real-time listening.
        preConversationContainer.onFirstTimeVisibleForUserListener(firstTimeVisibleListener)
    }

    /**
     * The report goes to the view model only if the user confirms the dialog, which uses the
     * current theme.
     */
    internal fun showReportDialog(comment: Comment) {
        context?.let { context ->
            context.showAlertDialog(
                R.string.landazo_core_report_text,
                R.string.landazo_core_report,
                { viewModel.reportComment(comment) },
                themeId = themeParams.getThemeId(context)
            )
        }
    }

    /**
     * Deletion happens only on confirmation, in the same way as reporting.
     */
    internal fun showDeleteDialog(comment: Comment) {
        context?.let { context ->
            context.showAlertDialog(
                R.string.landazo_core_delete_text,
                R.string.landazo_core_delete,
                { viewModel.deleteComment(comment) },
                themeId = themeParams.getThemeId(context)
            )
        }
    }

    /**
     * An information-only dialog whose OK action does nothing.
     */
    private fun showRejectedDialog() {
        context?.let { context ->
            context.showAlertDialogWithOkButton(
                R.string.landazo_core_rejected_message,
                R.string.landazo_core_ok,
                {},
                R.string.landazo_core_rejected_title,
                themeParams.getThemeId(context)
            )
        }
    }

    private fun showPendingDialog() {
        context?.let { context ->
            context.showAlertDialogWithOkButton(
                R.string.landazo_core_pending_message,
                R.string.landazo_core_ok,
                {},
                R.string.landazo_core_pending_title,
                themeParams.getThemeId(context)
            )
        }
    }

    private fun startListenRealTime() {
        // Scroll callbacks can arrive after the view is gone; without a view nothing is attempted.
        if (this.view == null) return
        // A start request is sent only when none is pending and some part of the show-more button
        // is on screen, as getGlobalVisibleRect reports.
        if (!isStartListeningRealTimeRequest &&
            view?.findViewById<AppCompatButton>(R.id.landazo_core_button_show_comments)?.getGlobalVisibleRect(Rect()) == true
        ) {
            isStartListeningRealTimeRequest = true
            viewModel.startListenRealTime()
        }
    }

    /**
     * The view model is told to stop first, and then the guard is cleared so a later visible
     * scroll can start again.
     */
    private fun stopListenRealTime() {
        viewModel.stopListenRealTime()
        isStartListeningRealTimeRequest = false
    }

    override fun onDestroyView() {
        // Cleanup runs before super.onDestroyView, while the synthetic view references are still
        // usable.
        spotLayoutListener = null
        // The adapter outlives the view, so it is detached from the recycler being destroyed.
        landazo_core_recycler_view?.adapter = null
        viewModel.viewDestroyed()
        notificationAnimationController.cancelAnimation()
        preConversationContainer?.onDestroyView()
        advertisementManager.onDestroy()
        // A web ad still showing can no longer call into this fragment once its view is gone.
        webView?.removeJavascriptInterface(JAVASCRIPT_INTERFACE_NAME)
        super.onDestroyView()
    }

    override fun onDestroy() {
        // Pairs with setup in onCreate; the page view id set there is removed here.
        viewModel.observerWasRemoved()
        viewModel.removePageViewId()
        super.onDestroy()
    }

    private fun startNotificationCloseAnim() {
        // Animates the bar's height from its current value to zero in 250ms, slowing toward the
        // end; for example 120px shrinks to 0, with each frame setting the height and requesting
        // layout.
        ValueAnimator.ofInt(landazo_core_notification_layout.height, 0).apply {
            interpolator = DecelerateInterpolator()
            duration = 250
            addUpdateListener {
                landazo_core_notification_layout.layoutParams.height = it.animatedValue as Int
                landazo_core_notification_layout.requestLayout()
            }
            addListener(
                object : AnimatorListenerAdapter() {
                    // On end the animator drops its own listeners and the bar is set to GONE, so
                    // the bar no longer takes up space even though its height param stays 0.
                    override fun onAnimationEnd(animation: Animator?) {
                        removeAllUpdateListeners()
                        removeAllListeners()
                        landazo_core_notification_layout.visibility = View.GONE
                    }
                }
            )
            start()
        }
    }

    /**
     * Reports the banner once, on the first scroll that finds any part of it on screen, then
     * removes both banner listeners so the report is not repeated.
     */
    internal val adsAppearsListener = ViewTreeObserver.OnScrollChangedListener {
        if (view?.findViewById<FrameLayout>(R.id.landazo_core_publisher_ad_view)?.getGlobalVisibleRect(Rect()) == true
        ) {
            viewModel.onBannerAdsBecomeVisibleAndLoaded()
            clearAdsListeners()
        }
    }

    private fun clearAdsListeners() {
        // The slot is looked up each time, so when there is no view both removals are skipped.
        view?.findViewById<FrameLayout>(R.id.landazo_core_publisher_ad_view)?.viewTreeObserver?.removeOnScrollChangedListener(adsAppearsListener)
        view?.findViewById<FrameLayout>(R.id.landazo_core_publisher_ad_view)?.viewTreeObserver?.removeOnGlobalLayoutListener(adsGlobalLayoutListener)
    }

    /**
     * Covers the case where the banner becomes visible through layout alone, without any scroll.
     */
    internal val adsGlobalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        view?.findViewById<FrameLayout>(R.id.landazo_core_publisher_ad_view)?.let {
            if (it.getGlobalVisibleRect(Rect())) {
                viewModel.onBannerAdsBecomeVisibleAndLoaded()
                clearAdsListeners()
            }
        }
    }

    /**
     * Same single-report scheme as the banner, for the web ad slot.
     */
    private val webAdsAppearsListener = ViewTreeObserver.OnScrollChangedListener {
        if (view?.findViewById<FrameLayout>(R.id.landazo_core_publisher_web_ad_view)?.getGlobalVisibleRect(Rect()) == true) {
            viewModel.onWebVideoAdsBecomeVisibleAndLoaded()
            clearWebAdsListeners()
        }
    }

    private fun clearWebAdsListeners() {
        view?.findViewById<FrameLayout>(R.id.landazo_core_publisher_web_ad_view)?.viewTreeObserver?.removeOnScrollChangedListener(webAdsAppearsListener)
        view?.findViewById<FrameLayout>(R.id.landazo_core_publisher_web_ad_view)?.viewTreeObserver?.removeOnGlobalLayoutListener(webAdsGlobalLayoutListener)
    }

    /**
     * Layout-pass counterpart for the web ad; either this or the scroll listener reports once and
     * clears both.
     */
    private val webAdsGlobalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        view?.findViewById<FrameLayout>(R.id.landazo_core_publisher_web_ad_view)?.let {
            if (it.getGlobalVisibleRect(Rect())) {
                viewModel.onWebVideoAdsBecomeVisibleAndLoaded()
                clearWebAdsListeners()
            }
        }
    }

    companion object {
        /**
         * The keys POST_ID and EXTRA_CONVERSATION_OPTIONS must match the keys read in onAttach,
         * onCreate and onViewCreated.
         */
        fun newInstance(postId: String?, conversationOptions: ConversationOptions): PreConversationFragment {
            val bundle = bundleOf(
                POST_ID to postId,
                Constants.EXTRA_CONVERSATION_OPTIONS to conversationOptions.toBundle()
            )
            return PreConversationFragment().apply { arguments = bundle }
        }

        /**
         * The name under which the page's JavaScript reaches showWebView and hideWebView; the same
         * name is used both to add the interface and to remove it.
         */
        private const val JAVASCRIPT_INTERFACE_NAME = "LandaZo_Android_JS"
    }
}
