/*
 * Shows one conversation's comment list and connects it to ConversationViewModel. onCreate injects
 * dependencies, reads the ConversationOptions from the intent, builds the adapter and views, and
 * subscribes to the ViewModel's LiveData; on a fresh start it also begins the first load and any
 * redirect to the comment screen. Lists arrive through getCommentsListLiveData into the comments
 * field, and submitComments hands them to ConversationAdapter, with the full-conversation ad
 * marker in front once an ad frame has been set. Scrolling is deferred through
 * scrollToTopOnNextList and pendingScrollCommentId, which scrollAfterListUpdate uses up after the
 * adapter applies a list. Realtime listening runs from onResume to onPause, and a posted comment
 * comes back through onActivityResult.
 */
package landaZo.core.presentation.flow.conversation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.ads.AdSize
import landaZo.common.options.ConversationOptions
import landaZo.common.options.theme.LandaZoThemeParams
import landaZo.common.sort.SortType
import landaZo.core.Constants
import landaZo.core.LandaZoSdkManager
import landaZo.core.R
import landaZo.core.data.remote.model.CreateCommentInfo
import landaZo.core.data.remote.model.ReplyCommentInfo
import landaZo.core.domain.appenum.AdProviderType
import landaZo.core.domain.appenum.CommentsActionType
import landaZo.core.domain.appenum.ToolbarType
import landaZo.core.domain.appenum.UserActionEventType
import landaZo.core.domain.model.AdTagComponent
import landaZo.core.domain.model.Comment
import landaZo.core.domain.model.config.AdsWebViewData
import landaZo.core.presentation.base.BaseMvvmActivity
import landaZo.core.presentation.flow.comment.CommentActivity
import landaZo.core.presentation.flow.notifications.NotificationsActivity
import landaZo.core.presentation.pagination.PaginationEvent
import landaZo.core.utils.RepliesIndentHelper
import landaZo.core.utils.applyThemeBackground
import landaZo.core.utils.changeButtonColorDynamically
import landaZo.core.utils.copyToClipboard
import landaZo.core.utils.getThemeId
import landaZo.core.utils.onLoading
import landaZo.core.utils.showAlertDialog
import landaZo.core.utils.showAlertDialogWithOkButton
import landaZo.core.utils.showAvatarImage
import landaZo.core.utils.showSharedMenu
import landaZo.core.view.ConversationItemDecorator
import landaZo.core.view.OnSpinnerEventsListener
import landaZo.core.view.SortSpinner
import landaZo.core.view.notificationsview.NotificationCounterTextView
import landaZo.core.view.typingview.RealTimeAnimationController
import landaZo.core.view.typingview.RealTimeLayout
import landaZo.core.view.typingview.RealTimeViewType
import landaZo.core.view.typingview.TypeViewState

/**
 * The full conversation screen: the comment list with paging, sorting and replies, the typing and
 * new-comments card fed by realtime, and the say-control that opens the comment screen. Opened by
 * the host app (LandaZoSdkManager.getConversationIntent) or from the pre-conversation; a
 * redirection (add comment / reply) opens the comment screen at once, and the comment it posts
 * shows in the list.
 */
internal class ConversationActivity : BaseMvvmActivity<ConversationViewModel>(R.layout.landazo_core_activity_conversation) {

    override val toolbarType: ToolbarType = ToolbarType.DEPEND_ON_BRAND_COLOUR

    /**
     * Each read asks ViewModelProvider, which returns the same ConversationViewModel for this
     * activity's store, including across configuration changes, so repeated reads share one state.
     * viewModelFactory must be injected before the first read, which is why onCreate injects
     * before anything else.
     */
    public override val viewModel: ConversationViewModel
        get() = ViewModelProvider(this, viewModelFactory).get(ConversationViewModel::class.java)

    /**
     * NavigatorManager holds no state, so one instance per activity is enough.
     */
    val navigatorManager = NavigatorManager()

    /**
     * Built from an empty builder until onCreate replaces it with the options bundle from the
     * intent. setupSortSpinner and openCommentScreen read it only after that replacement.
     */
    private var conversationOptions = ConversationOptions.Builder().build()
    private var conversationAdapter: ConversationAdapter? = null
    private var sortingAdapter: SortingArrayAdapter? = null
    private var realTimeAnimationController: RealTimeAnimationController? = null

    // The comments as the ViewModel last gave them; the full-conversation ad marker is added on top
    // when the ad has loaded.
    private var comments: List<Comment> = emptyList()
    /**
     * The frame the banner SDK loads into, set by setupFullConversationBanner.
     */
    private var fullConvAdView: FrameLayout? = null
    /**
     * Set when the next list should show from its top, after a user sort change or a tap on the
     * new-comments card. scrollAfterListUpdate clears it after one scroll to position 0, so later
     * lists keep the user's scroll position.
     */
    private var scrollToTopOnNextList = false
    /**
     * Id of a comment to scroll to once the adapter holds it. It stays set until a list containing
     * it is dispatched, so a reload that hasn't brought the comment yet leaves the scroll pending.
     */
    private var pendingScrollCommentId: String? = null

    /**
     * Each view property calls findViewById on every read instead of caching the view. These
     * properties resolve only once the layout given to BaseMvvmActivity is in place.
     */
    private val recyclerView: RecyclerView get() = findViewById(R.id.landazo_core_recycler_view)
    private val listContainer: FrameLayout get() = findViewById(R.id.landazo_core_list_container)
    private val progressView: ProgressBar get() = findViewById(R.id.landazo_core_progress)
    private val emptyView: TextView get() = findViewById(R.id.landazo_core_empty_view)
    private val errorView: View get() = findViewById(R.id.landazo_core_layout_error)
    private val retryButton: Button get() = findViewById(R.id.landazo_core_button_retry)
    private val titleView: TextView get() = findViewById(R.id.landazo_core_toolbar_title)
    private val sortSpinner: SortSpinner get() = findViewById(R.id.landazo_core_sort_spinner)
    private val loginPromptView: TextView get() = findViewById(R.id.landazo_core_login_prompt)
    private val notificationLayout: View get() = findViewById(R.id.landazo_core_notification_layout)
    private val notificationCounterView: NotificationCounterTextView get() = findViewById(R.id.landazo_core_notification_counter)
    private val realTimeLayout: RealTimeLayout get() = findViewById(R.id.landazo_core_layout_real_time)
    private val addCommentLayout: View get() = findViewById(R.id.landazo_core_layout_add_comment)
    private val writeCommentView: TextView get() = findViewById(R.id.landazo_core_text_write_comment)
    private val avatarView: ImageView get() = findViewById(R.id.landazo_core_avatar)
    private val readOnlyDisclaimerView: View get() = findViewById(R.id.landazo_core_read_only_disclaimer)

    /**
     * The order matters: options first, then adapter, views, realtime and observers, then the
     * ViewModel state, and the spinner last.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // Injected before super.onCreate, which reads the view model and the ads manager.
        LandaZoSdkManager.getInstance().coreComponent?.injectConversationActivity(this)
        super.onCreate(savedInstanceState)
        // Read before setupSortSpinner and loadInitialState, which both use these options.
        conversationOptions = ConversationOptions.fromBundle(intent.getBundleExtra(Constants.EXTRA_CONVERSATION_OPTIONS))

        // The adapter comes before setupViews, which attaches it to the RecyclerView. Observers
        // are registered last, so the adapter and every view exist before any LiveData value is
        // delivered.
        setupAdapter()
        setupViews()
        setupRealTime()
        observeConversation()

        // Only on a fresh start. After recreation the ViewModel keeps its own sortBy, and the
        // intent's original sort must not overwrite a sort the user has since chosen.
        if (savedInstanceState == null) {
            conversationOptions.sortType?.let { viewModel.sortBy = it }
        }
        // Runs on every creation, recreation included, unlike the load and tracking in the block
        // below.
        viewModel.loadInitialState(conversationOptions)
        // Built after sortBy is settled, so the spinner's first selection matches the current
        // sort.
        setupSortSpinner()

        if (savedInstanceState == null) {
            // A count passed by the opener fills the title until the count from
            // getCommentsCountLiveData replaces it.
            conversationCount()?.let { showCommentsCount(it) }
            // When the screen was opened from a specific comment, the ViewModel is told about it
            // so it can bring the list to that comment.
            getCommentExtra()?.let { viewModel.setPendingScrolling(it) }
            progressView.visibility = View.VISIBLE
            viewModel.refreshConversation()
            // Tracked as 0 when the opener passed no count.
            viewModel.trackConversationViewed(
                conversationCount() ?: 0,
                intent.getBooleanExtra(EXTRA_FROM_PUBLISHER_APP, false)
            )
            // Runs after refreshConversation, so the comment screen opens over a conversation
            // whose load has already started.
            redirectIfNeeded()
        }
    }

    override fun onResume() {
        super.onResume()
        // Realtime runs only while the screen is resumed; onPause stops it.
        viewModel.startListenRealTime()
        viewModel.setupCurrentBannerAds(isConversationVisible = true, isPreConversationAd = false)
    }

    override fun onPause() {
        super.onPause()
        viewModel.stopListenRealTime()
    }

    override fun onDestroy() {
        advertisementManager.onDestroy()
        super.onDestroy()
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == CommentActivity.REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            // The comment screen puts a reply, or a comment under newest first, into the local
            // conversation; under another sort the list turns to newest with the comment on top.
            // The list is scrolled to it when it shows.
            data?.getParcelableExtra<Comment>(Constants.EXTRA_COMMENT)?.let { comment ->
                if (comment.parentId == null && viewModel.sortBy != SortType.SORT_NEWEST) {
                    // sortConversation receives the posted comment so the newest-first list can
                    // include it. The spinner is then moved without animation; its listener sends
                    // a request only when the chosen type differs from viewModel.sortBy.
                    viewModel.sortConversation(SortType.SORT_NEWEST, comment)
                    sortSpinner.setSelection(SORT_TYPES_RES.indexOf(SortType.SORT_NEWEST.sortResId), false)
                }
                // Stored before the scroll attempt. If the comment is not yet in the adapter,
                // scrollAfterListUpdate tries again after each dispatched list.
                pendingScrollCommentId = comment.id
                scrollToPendingComment()
            }
        }
    }

    /**
     * viewModel.deleteComment runs only from the dialog's action lambda, not when the dialog
     * opens.
     */
    fun showDeleteDialog(comment: Comment) {
        showAlertDialog(
            R.string.landazo_core_delete_text,
            R.string.landazo_core_delete,
            { viewModel.deleteComment(comment) },
            themeId = themeParams.getThemeId(this)
        )
    }

    /**
     * Same pattern as the delete dialog; reportComment runs only from the dialog's action.
     */
    fun showReportDialog(comment: Comment) {
        showAlertDialog(
            R.string.landazo_core_report_text,
            R.string.landazo_core_report,
            { viewModel.reportComment(comment) },
            themeId = themeParams.getThemeId(this)
        )
    }

    private fun setupAdapter() {
        // The adapter is given these parameters in order: an action handler, the indent helper,
        // the theme, a callback that runs scrollAfterListUpdate, the ViewModel, lookups for labels
        // and translation overrides, and a callback for closing the full-conversation ad.
        conversationAdapter = ConversationAdapter(
            {
                // Copy and reply are handled by this screen. Every other action type goes to
                // handleCommentAction together with this activity and the theme.
                when (it.commentsActionType) {
                    CommentsActionType.COPY_MESSAGE_TEXT -> copyMessageText(it.comment)
                    CommentsActionType.REPLY -> writeReply(it.comment)
                    // The comment is already open here.
                    CommentsActionType.NAVIGATE_TO_COMMENT -> Unit
                    else -> viewModel.handleCommentAction(this, it, themeParams)
                }
            },
            RepliesIndentHelper(this),
            themeParams,
            { scrollAfterListUpdate() },
            viewModel,
            { viewModel.getCommentLabelConfigForCommentLabels(it) },
            { viewModel.translationTextOverrides },
            {
                // The close is reported, then the list is submitted again. submitComments drops
                // the ad marker once the adapter's showFullConvAd is false.
                viewModel.trackFullConversationAdClosed()
                submitComments()
            }
        )
    }

    private fun setupViews() {
        with(recyclerView) {
            layoutManager = LinearLayoutManager(this@ConversationActivity)
            adapter = conversationAdapter
            addItemDecoration(ConversationItemDecorator(this@ConversationActivity))
            // Scrolling the list asks for the next page through onLoading.
            onLoading { viewModel.loadNextPageOfConversation() }
        }
        // Retry hides the error view and shows the progress bar before reloading from scratch.
        retryButton.setOnClickListener {
            errorView.visibility = View.GONE
            progressView.visibility = View.VISIBLE
            viewModel.refreshConversation()
        }
        writeCommentView.setOnClickListener {
            viewModel.trackCreateOrReplyMessageEvent("comment")
            openCommentScreen(UserActionEventType.ADD_COMMENT, createCommentInfo = viewModel.getCreateCommentInfo())
        }
        avatarView.setOnClickListener(MyProfileClickListener(avatarView, this))
        findViewById<View>(R.id.landazo_core_settings).setOnClickListener(SettingsClickListener(this))
        loginPromptView.setOnClickListener { viewModel.loginPromptClicked(this, themeParams) }
        // Does nothing while postId is null.
        notificationLayout.setOnClickListener {
            postId?.let { NotificationsActivity.start(this, it, themeParams) }
        }

        // Dark mode is read once here, so views styled below don't follow a later theme change
        // until the screen is recreated.
        val isDarkMode = themeParams.isDarkModeEnabled(this)
        viewModel.customizeNavigationTitleTextView(titleView, isDarkMode)
        viewModel.customizeSayControlTextView(writeCommentView, isDarkMode)
        viewModel.customizeLoginPromptTextView(loginPromptView, isDarkMode)
        viewModel.customizeFooterView(addCommentLayout, isDarkMode)
        applyThemeBackground(themeParams, findViewById(R.id.landazo_core_conversation_root), realTimeLayout, notificationCounterView)
    }

    private fun setupSortSpinner() {
        // This order must match SORT_TYPES_RES in the companion, because positions are translated
        // between the two lists: best is 0, newest is 1, oldest is 2.
        val sortTypes = arrayOf(SortType.SORT_BEST, SortType.SORT_NEWEST, SortType.SORT_OLDEST)
        val adapter = SortingArrayAdapter(
            this,
            sortTypes,
            R.layout.landazo_core_item_drop_down,
            android.R.id.text1,
            conversationOptions
        )
        sortingAdapter = adapter
        sortSpinner.adapter = adapter
        // A sortBy not in the array gives indexOf -1, and coerceAtLeast turns it into 0, the best
        // position. The selection is made before the listener is attached.
        sortSpinner.setSelection(sortTypes.indexOf(viewModel.sortBy).coerceAtLeast(0), false)
        sortSpinner.setSpinnerEventsListener(object : OnSpinnerEventsListener {
            override fun onSpinnerOpened(spinner: Spinner) {
                viewModel.trackSortClickedEvent()
            }
        })
        sortSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                val sortType = adapter.getSortTypeByPosition(position)
                // A selection the ViewModel made itself (new comments load sorted by newest) is not
                // a new request.
                if (sortType != viewModel.sortBy) {
                    // Set before the request, so the list the new sort produces is shown from its
                    // top.
                    scrollToTopOnNextList = true
                    viewModel.sortConversation(sortType)
                    viewModel.trackSortTypedClickedEvent()
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) = Unit
        }
    }

    private fun setupRealTime() {
        // Tied to the activity lifecycle. Its last two callbacks report a removed typing indicator
        // to the ViewModel and show new comments when the card is used.
        realTimeAnimationController = RealTimeAnimationController(
            lifecycle,
            realTimeLayout,
            R.id.landazo_core_layout_typing,
            R.id.landazo_core_text_typing_view,
            R.id.landazo_core_text_typing_count,
            R.id.landazo_core_text_blitz,
            { viewModel.onRemovedTyping(it) },
            { showNewComments() }
        )
    }

    /**
     * The new-comments card: the comments that came through realtime join the list, sorted by
     * newest, and the list goes to its top where they are.
     */
    internal fun showNewComments() {
        // The flag is set first, so the list that uploadNewMessages produces is scrolled to
        // position 0 by scrollAfterListUpdate.
        scrollToTopOnNextList = true
        viewModel.uploadNewMessages(SortType.SORT_NEWEST)
    }

    private fun observeConversation() = with(viewModel) {
        // A non-empty list hides the progress, empty and error views. An empty list leaves them as
        // the paging events last set them.
        getCommentsListLiveData().observe { list ->
            comments = list
            if (list.isNotEmpty()) {
                progressView.visibility = View.GONE
                emptyView.visibility = View.GONE
                errorView.visibility = View.GONE
            }
            // Goes through submitComments so the ad marker, when active, stays in front of the
            // comments.
            submitComments()
        }
        getCommentsCountLiveData().observe { showCommentsCount(it) }
        // Turns a sort string resource back into a spinner position. An unknown id gives -1 and is
        // ignored, and a position already selected is not selected again.
        getSortTypeLiveData().observe { sortResId ->
            val position = SORT_TYPES_RES.indexOf(sortResId)
            if (position >= 0 && sortSpinner.selectedItemPosition != position) {
                sortSpinner.setSelection(position, false)
            }
        }
        observePagingEvents(this@ConversationActivity, Observer { onPaginationEvent(it) })
        // Negative positions are ignored.
        observeListScrolling(this@ConversationActivity, Observer { position ->
            if (position >= 0) recyclerView.scrollToPosition(position)
        })

        userLiveDataObservable.observe { user ->
            showAvatarImage(this@ConversationActivity, user.imageId, avatarView)
            // The adapter is told the current user's id only when the id is non-null.
            user.id?.let { conversationAdapter?.updateCurrentUserId(it) }
        }
        observeLoginLiveData(this@ConversationActivity)
        observeErrorHandling(this@ConversationActivity)
        configLiveData.observe { setupConfiguration(it) }
        brandColorLiveData.observe { color ->
            conversationAdapter?.addBrandColor(color)
            retryButton.changeButtonColorDynamically(color)
        }
        publisherNameLiveData.observe { conversationAdapter?.addPublisherName(it) }
        readOnlyLiveDataView.observe { readOnly ->
            conversationAdapter?.setupReadOnly(readOnly)
            // A read-only conversation also hides the add-comment footer, so the comment screen
            // cannot be opened from here.
            addCommentLayout.visibility = if (readOnly) View.GONE else View.VISIBLE
        }
        getShowReadOnlyDisclaimerLiveData().observe { readOnlyDisclaimerView.visibility = if (it) View.VISIBLE else View.GONE }
        getShouldDisplayLoginPromptLiveData().observe { loginPromptView.visibility = if (it) View.VISIBLE else View.GONE }
        // Showing and hiding arrive as two separate streams; the latest one delivered decides
        // visibility.
        getShowNotificationViewLiveData().observe { notificationLayout.visibility = View.VISIBLE }
        getHideNotificationViewLiveData().observe { notificationLayout.visibility = View.GONE }
        notificationCounterLiveData.observe { notificationCounterView.text = it.totalCount }

        shareLinkLiveData.observe { showSharedMenu(it) }
        // A new handler is built for each menu event, with this activity as its host.
        commentsMenuLiveData.observe { CommentActionsHandler(this@ConversationActivity).invoke(it) }
        commentModerationMenuLiveData.observe { ModerationActionHandler(this@ConversationActivity).invoke(it) }
        showPendingPopupLiveData.observe {
            showAlertDialogWithOkButton(
                R.string.landazo_core_pending_message, R.string.landazo_core_ok, {},
                R.string.landazo_core_pending_title, themeParams.getThemeId(this@ConversationActivity)
            )
        }
        showRejectedPopupLiveData.observe {
            showAlertDialogWithOkButton(
                R.string.landazo_core_rejected_message, R.string.landazo_core_ok, {},
                R.string.landazo_core_rejected_title, themeParams.getThemeId(this@ConversationActivity)
            )
        }
        // Finishes only when getContentIfNotHandled returns content for the event.
        finishConversationActivityLiveData.observe { event -> event.getContentIfNotHandled()?.let { finish() } }

        typingViewStateLiveData.observe { state ->
            if (state == TypeViewState.SHOW) {
                // The card slides along View.Y from the list container's height up to
                // realTimeLayout's top. Hiding slides it back down to the container's height.
                realTimeAnimationController?.showLayout(View.Y, listContainer.height.toFloat(), realTimeLayout.top.toFloat())
            } else {
                realTimeAnimationController?.hideLayout(View.Y, listContainer.height.toFloat())
            }
        }
        realTimeCountersLiveData.observe { info ->
            realTimeAnimationController?.setViewState(info)
            // Blitz text uses a plurals resource with blitzCounter both choosing the quantity and
            // filling the number. For example, 1 picks the singular form and 3 the plural form,
            // each with its count inserted. Other types fill only the typing-count text.
            if (info.realTimeType == RealTimeViewType.BLITZ) {
                findViewById<TextView>(R.id.landazo_core_text_blitz).text =
                    resources.getQuantityString(R.plurals.landazo_core_blitz_message_number, info.blitzCounter, info.blitzCounter)
            } else {
                findViewById<TextView>(R.id.landazo_core_text_typing_count).text =
                    getString(R.string.landazo_core_typing_now, info.typingCounter.toString())
            }
        }
        realTimeAvailability.observe {
            // Animations are cancelled only when both blitz and typing are unavailable; if either
            // one is available they keep running.
            if (!it.isBlitzAvailiable && !it.isTypingAvailiable) {
                realTimeAnimationController?.cancelRealTimeAnimations()
            }
        }

        // The ad arrives either as a provider banner or as web-view ad data. Both end in
        // showFullConversationAd once there is something to show.
        showFullBannerLiveData.observe { setupFullConversationBanner(it.adProviderType, it.adSizes, it.onLoaded) }
        showFullWebViewAdsLiveData.observe { setupFullConversationWebAd(it) }
        // A URL from the ad manager opens in whichever app handles ACTION_VIEW.
        advertisementManager.openUrlLiveData.observe { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it))) }
    }

    /**
     * Translates paging events into loader, progress, empty and error visibility.
     */
    private fun onPaginationEvent(event: PaginationEvent) {
        when (event) {
            is PaginationEvent.NextPageLoaderVisibility ->
                if (event.isVisible) conversationAdapter?.showNextPageLoader() else conversationAdapter?.hideNextPageLoader()
            is PaginationEvent.RefreshVisibility ->
                progressView.visibility = if (event.isVisible) View.VISIBLE else View.GONE
            is PaginationEvent.EmptyViewVisibility -> {
                // Empty wins over progress and error: both are hidden before the empty text shows.
                progressView.visibility = View.GONE
                errorView.visibility = View.GONE
                emptyView.visibility = View.VISIBLE
            }
            is PaginationEvent.ErrorViewVisibility -> {
                progressView.visibility = View.GONE
                // With comments on screen they stay; the error shows as a message.
                if (comments.isEmpty()) {
                    emptyView.visibility = View.GONE
                    errorView.visibility = View.VISIBLE
                } else {
                    Toast.makeText(this, R.string.landazo_core_general_error, Toast.LENGTH_LONG).show()
                }
            }
        }
    }

    /**
     * Does nothing before setupAdapter has run.
     */
    private fun submitComments() {
        val adapter = conversationAdapter ?: return
        // The marker is added only when the ad is flagged and there are comments, so an empty
        // conversation never shows the ad alone. For example, 5 comments with the ad give 6 rows,
        // with the marker at position 0.
        val list = if (adapter.showFullConvAd && comments.isNotEmpty()) listOf(Comment.FULL_CONV_AD_MARKER) + comments else comments
        adapter.updateCommentsData(list)
    }

    /**
     * The adapter calls this after a list update. The top scroll runs first; a pending comment
     * found in the same list scrolls afterwards and so decides the final position.
     */
    private fun scrollAfterListUpdate() {
        if (scrollToTopOnNextList) {
            scrollToTopOnNextList = false
            recyclerView.scrollToPosition(0)
        }
        scrollToPendingComment()
    }

    private fun scrollToPendingComment() {
        val adapter = conversationAdapter ?: return
        val commentId = pendingScrollCommentId ?: return
        // Searches the adapter's rows by id, marker included, so the ad's offset is taken into
        // account. For example, with the marker at 0, the comment at index 2 of comments is found
        // at position 3. If no row matches, the id stays pending.
        val position = (0 until adapter.itemCount).firstOrNull { adapter.getItem(it).id == commentId } ?: return
        pendingScrollCommentId = null
        recyclerView.scrollToPosition(position)
    }

    private fun showCommentsCount(count: Int) {
        // The title is the conversation label, a space, then the count format filled in. For
        // example, a count of 12 is put into the count format string.
        titleView.text = getString(R.string.landazo_core_conversation) + " " +
            String.format(getString(R.string.landazo_core_comments_count_pre_conversation), count)
    }

    private fun setupFullConversationBanner(provider: AdProviderType, sizes: Array<AdSize>, onLoaded: () -> Unit) {
        // Without the ad SDK classes at runtime no banner is shown.
        try {
            val adView = FrameLayout(this)
            fullConvAdView = adView
            // The frame joins the list only once the load callback fires, after the event's
            // onLoaded has run.
            advertisementManager.showBannerAd(this, adView, provider, sizes, AdTagComponent.PRE_CONV_BANNER) {
                onLoaded()
                showFullConversationAd(adView)
            }
        } catch (e: NoClassDefFoundError) {
            // skip
        }
    }

    private fun setupFullConversationWebAd(data: AdsWebViewData) {
        // No web view means no ad, and the list stays unchanged.
        val webView = advertisementManager.createWebBannerView(data) ?: return
        val adView = FrameLayout(this)
        adView.addView(webView)
        showFullConversationAd(adView)
    }

    private fun showFullConversationAd(adView: FrameLayout) {
        // Does nothing before the adapter exists. Otherwise the frame and flag are set first, so
        // the resubmitted list puts the marker in front.
        conversationAdapter?.let {
            it.adView = adView
            it.showFullConvAd = true
            submitComments()
        }
    }

    private fun copyMessageText(comment: Comment) {
        // Only the first content part's text is copied; null or blank text copies nothing.
        val text = comment.content.firstOrNull()?.text
        if (!text.isNullOrBlank()) copyToClipboard(text)
    }

    private fun writeReply(comment: Comment) {
        // True when the comment being answered has a non-empty parentId, so it is itself a reply.
        val isReply = comment.parentId?.isNotEmpty() == true
        viewModel.trackCreateOrReplyMessageEvent("reply", comment.id, comment.rootComment)
        openCommentScreen(UserActionEventType.REPLY_COMMENT, replyCommentInfo = viewModel.getReplyCommentInfo(comment, isReply))
    }

    /**
     * Guests may have to log in first where the spot asks for it; otherwise the comment screen
     * opens, and the comment it posts comes back in onActivityResult.
     */
    private fun openCommentScreen(
        userAction: UserActionEventType,
        createCommentInfo: CreateCommentInfo? = null,
        replyCommentInfo: ReplyCommentInfo? = null
    ) {
        // Shadows the inherited postId with a non-null local; without a post id nothing opens.
        val postId = postId ?: return
        // Where the ViewModel requires login before commenting, the login flow starts instead of
        // the comment screen.
        if (viewModel.shouldStartLoginFlowOnAddingComment()) {
            viewModel.startLoginFlow(this, themeParams)
        } else {
            CommentActivity.start(this, postId, userAction, createCommentInfo, replyCommentInfo, themeParams, conversationOptions)
        }
    }

    /**
     * A redirection from the pre-conversation opens the comment screen at once, with what the
     * pre-conversation gave for the new comment or the reply.
     */
    @Suppress("DEPRECATION")
    private fun redirectIfNeeded() {
        if (!intent.getBooleanExtra(Constants.EXTRA_IS_REDIRECTED_FROM_PRE_CONVERSATION, false)) return
        // A missing or unrecognised action opens nothing.
        when (intent.getSerializableExtra(Constants.EXTRA_USER_ACTION) as? UserActionEventType) {
            UserActionEventType.ADD_COMMENT -> openCommentScreen(
                UserActionEventType.ADD_COMMENT,
                createCommentInfo = intent.getSerializableExtra(Constants.EXTRA_CREATE_COMMENT_INFO) as? CreateCommentInfo
            )
            UserActionEventType.REPLY_COMMENT -> openCommentScreen(
                UserActionEventType.REPLY_COMMENT,
                replyCommentInfo = intent.getParcelableExtra(Constants.EXTRA_REPLY_COMMENT_INFO)
            )
            else -> Unit
        }
    }

    /**
     * hasExtra keeps "not passed" (null) apart from an explicit 0, so the title is set only when a
     * count was given.
     */
    private fun conversationCount(): Int? =
        if (intent.hasExtra(EXTRA_CONVERSATION_COUNT)) intent.getIntExtra(EXTRA_CONVERSATION_COUNT, 0) else null

    @Suppress("DEPRECATION")
    private fun getCommentExtra(): Comment? = intent.getParcelableExtra(Constants.EXTRA_COMMENT)

    companion object {
        private const val EXTRA_CONVERSATION_COUNT = "extra_conversation_count"
        private const val EXTRA_FROM_PUBLISHER_APP = "extra_from_publisher_app"

        // String-resource ids in the spinner's order. They map sort resources from the ViewModel,
        // and the newest sort after a posted comment, to spinner positions.
        private val SORT_TYPES_RES = listOf(
            SortType.SORT_BEST.sortResId,
            SortType.SORT_NEWEST.sortResId,
            SortType.SORT_OLDEST.sortResId
        )

        /**
         * The screen for a conversation: opened by the host app, from the pre-conversation's "show
         * more", from one of its comments (the list goes to that comment) or from its
         * new-comments card.
         */
        fun newInstance(
            context: Context,
            conversationId: String,
            conversationCount: Int? = null,
            comment: Comment? = null,
            userActionEventType: UserActionEventType? = null,
            themeParams: LandaZoThemeParams,
            conversationOptions: ConversationOptions,
            fromSdkPublisherApp: Boolean = false
        ): Intent = Intent(context, ConversationActivity::class.java).apply {
            // Count, comment and action are written only when given, so conversationCount and
            // getCommentExtra return null when nothing was passed.
            putExtra(POST_ID, conversationId)
            conversationCount?.let { putExtra(EXTRA_CONVERSATION_COUNT, it) }
            comment?.let { putExtra(Constants.EXTRA_COMMENT, it) }
            userActionEventType?.let { putExtra(Constants.EXTRA_USER_ACTION, it) }
            putExtra(EXTRA_FROM_PUBLISHER_APP, fromSdkPublisherApp)
            // The theme's bundle is merged into the top-level extras, while the options travel as
            // one nested bundle.
            putExtras(themeParams.toBundle())
            putExtra(Constants.EXTRA_CONVERSATION_OPTIONS, conversationOptions.toBundle())
        }

        /**
         * The screen for a conversation that opens the comment screen at once, to add a comment or
         * to reply to one.
         */
        fun newInstanceForRedirection(
            context: Context,
            postId: String,
            userActionEventType: UserActionEventType,
            createCommentInfo: CreateCommentInfo? = null,
            replyCommentInfo: ReplyCommentInfo? = null,
            themeParams: LandaZoThemeParams,
            conversationOptions: ConversationOptions
        ): Intent = Intent(context, ConversationActivity::class.java).apply {
            // Carries only what the comment screen needs: no count and no comment to scroll to.
            putExtra(POST_ID, postId)
            putExtra(Constants.EXTRA_USER_ACTION, userActionEventType)
            // This flag is what makes redirectIfNeeded open the comment screen on a fresh start.
            putExtra(Constants.EXTRA_IS_REDIRECTED_FROM_PRE_CONVERSATION, true)
            createCommentInfo?.let { putExtra(Constants.EXTRA_CREATE_COMMENT_INFO, it) }
            replyCommentInfo?.let { putExtra(Constants.EXTRA_REPLY_COMMENT_INFO, it) }
            putExtras(themeParams.toBundle())
            putExtra(Constants.EXTRA_CONVERSATION_OPTIONS, conversationOptions.toBundle())
        }
    }
}
