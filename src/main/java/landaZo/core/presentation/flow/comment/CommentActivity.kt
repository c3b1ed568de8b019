/*
 * Runs the comment and reply editor. It reads the launch extras, wires the text fields, label
 * picker, GIF picker and login button to CommentViewModel, and mirrors the view model's LiveData
 * back into the views. Input changes funnel through updatePostButtonState. A login begun here
 * returns through reOpenAndPostComment, which resends the kept extras with a flag so the comment
 * posts once the user is registered.
 */
package landaZo.core.presentation.flow.comment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import landaZo.common.gif.GiphySetting
import landaZo.common.gif.GiphyTheme
import landaZo.common.gif.SpotGiphyProvider
import landaZo.common.options.ConversationOptions
import landaZo.common.options.theme.LandaZoThemeParams
import landaZo.core.Constants
import landaZo.core.LandaZoSdkManager
import landaZo.core.R
import landaZo.core.data.remote.model.CreateCommentInfo
import landaZo.core.data.remote.model.ReplyCommentInfo
import landaZo.core.domain.appenum.ToolbarType
import landaZo.core.domain.appenum.UserActionEventType
import landaZo.core.domain.appenum.UserRegistrationState
import landaZo.core.presentation.base.BaseMvvmActivity
import landaZo.core.utils.setHtmlText
import landaZo.core.utils.showAlertDialogWithOkButton
import landaZo.core.utils.showAnimationContent
import landaZo.core.utils.showArticleImage
import landaZo.core.utils.showAvatarImage
import landaZo.core.view.CommentLabelView
import landaZo.core.view.CommentLabelsContainer

/**
 * The write / reply screen. It is started for a result by the conversation screen, and hands the
 * created comment back under [Constants.EXTRA_COMMENT] before it finishes.
 */
internal class CommentActivity : BaseMvvmActivity<CommentViewModel>(R.layout.landazo_core_activity_comment) {

    override val toolbarType: ToolbarType = ToolbarType.DEPEND_ON_BRAND_COLOUR

    /**
     * A new ViewModelProvider is built on each access, but it returns the CommentViewModel kept in
     * this activity's ViewModelStore, so every access reaches the same instance. viewModelFactory
     * must be injected before the first access.
     */
    override val viewModel: CommentViewModel
        get() = ViewModelProvider(this, viewModelFactory)
            .get(CommentViewModel::class.java)

    /**
     * Each of these getters calls findViewById on every access instead of caching, so they work
     * only once the layout is set, which holds from setupViews onward.
     */
    private val etComment: EditText get() = findViewById(R.id.landazo_comment_text)
    private val etNickname: EditText get() = findViewById(R.id.landazo_comment_nickname)
    private val btnPost: Button get() = findViewById(R.id.landazo_comment_post_button)
    private val labelsContainer: CommentLabelsContainer get() = findViewById(R.id.landazo_comment_labels)

    /**
     * Stays null until giphyProviderLiveData emits. A GIF request before then shows nothing,
     * because the show call is skipped on null.
     */
    private var giphyProvider: SpotGiphyProvider? = null
    private var registrationState: UserRegistrationState? = null

    // Set when LoginActivity brings this screen back: the comment is posted once the user loaded
    // after the login is registered.
    private var postAfterLogin = false

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate and before any viewModel access, since the getter
        // above needs viewModelFactory. With a null coreComponent the call is skipped.
        LandaZoSdkManager.getInstance().coreComponent?.injectCommentActivity(this)
        super.onCreate(savedInstanceState)
        // Stored in the companion so reOpenAndPostComment can rebuild the same launch later. A
        // re-open stores its own extras again, flag included.
        lastExtras = intent.extras
        postAfterLogin = intent.getBooleanExtra(EXTRA_POST_AFTER_LOGIN, false)
        // A missing extra, or one of another type, falls back to ADD_COMMENT, which also picks the
        // add-a-comment title in setupViews.
        val userAction = intent.getSerializableExtra(Constants.EXTRA_USER_ACTION) as? UserActionEventType
            ?: UserActionEventType.ADD_COMMENT
        // Listeners are installed before the observers and before the draft is loaded, so a
        // restored draft passes through the comment watcher like typed text.
        setupViews(userAction)
        observeViewModel()
        // Large means a smallest width of at least 600dp. For example, a 411dp phone gives false
        // and an 800dp tablet gives true.
        viewModel.setIsLargeScreen(resources.configuration.smallestScreenWidthDp >= LARGE_SCREEN_MIN_WIDTH_DP)
        viewModel.loadInitialState(
            intent.getSerializableExtra(Constants.EXTRA_CREATE_COMMENT_INFO) as? CreateCommentInfo,
            userAction,
            intent.getParcelableExtra(Constants.EXTRA_REPLY_COMMENT_INFO),
            ConversationOptions.fromBundle(intent.getBundleExtra(Constants.EXTRA_CONVERSATION_OPTIONS))
        )
        // The draft left when the screen last closed unposted is put back in the text field.
        viewModel.uploadCachedMessageData()
    }

    /**
     * Reached when reOpenAndPostComment finds this instance still in the task. Only the flag is
     * taken from the new intent, and getIntent() keeps the first launch.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        postAfterLogin = intent?.getBooleanExtra(EXTRA_POST_AFTER_LOGIN, false) == true
    }

    /**
     * Leaving the screen (closing it, or opening login on top of it) keeps the unposted text as the
     * draft and stops the typing pings.
     */
    override fun onPause() {
        super.onPause()
        viewModel.stopTypingComment()
        // Blank text is cached as null, so "  " clears the draft while "hi" keeps it. After a post
        // the field is already empty.
        viewModel.cacheCommentMessage(etComment.text.toString().takeIf { it.isNotBlank() })
    }

    private fun setupViews(userAction: UserActionEventType) {
        findViewById<TextView>(R.id.landazo_comment_title).apply {
            setText(
                if (userAction == UserActionEventType.REPLY_COMMENT) R.string.landazo_core_reply
                else R.string.landazo_core_add_a_comment
            )
            viewModel.customizeNavigationTitleTextView(this, themeParams.isDarkModeEnabled(this@CommentActivity))
        }
        // Filled before the nickname watcher is added below, so this prefill does not trigger a
        // post button update.
        etNickname.setText(viewModel.nickname)
        etComment.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable?) {
                // Each edit either stops or starts the typing pings, depending on whether anything
                // but whitespace is left, and then rechecks the post button.
                if (s.isNullOrBlank()) viewModel.stopTypingComment() else viewModel.startUserTyping()
                updatePostButtonState()
            }
        })
        etNickname.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable?) = updatePostButtonState()
        })
        labelsContainer.setSelectedLabelsCountChangedListener { updatePostButtonState() }
        btnPost.setOnClickListener { postComment() }
        findViewById<View>(R.id.landazo_comment_login_button).setOnClickListener {
            viewModel.startLoginFlow(this, themeParams)
        }
        findViewById<View>(R.id.landazo_comment_gif_button).setOnClickListener { viewModel.openGifClicked() }
        findViewById<View>(R.id.landazo_comment_gif_remove).setOnClickListener { viewModel.onGifRemoved() }
    }

    private fun nicknameOrNull(): String? =
        if (etNickname.visibility == View.VISIBLE) etNickname.text.toString().trim() else null

    /**
     * Called from the text watchers, the label listener and several observers with the current
     * comment text, nickname and count of selected labels.
     */
    private fun updatePostButtonState() {
        viewModel.updatePostButtonStateIfNeeded(
            etComment.text.toString(),
            nicknameOrNull(),
            labelsContainer.selectedLabelsCount
        )
    }

    private fun postComment() {
        viewModel.onSignUpOrPostClicked(
            etComment.text.toString(),
            nicknameOrNull(),
            labelsContainer.getSelectedLabelIds(),
            this,
            themeParams
        )
    }

    /**
     * Most LiveData here use the lambda observe shorthand, which per the note below never delivers
     * null. articleReplyMessageLiveData and mediaLiveData use an explicit Observer so a null value
     * reaches them and hides their views.
     */
    private fun observeViewModel() = with(viewModel) {
        configLiveData.observe { config -> setupConfiguration(config) }

        userPostLiveData.observe { (user, state) ->
            registrationState = state
            showAvatarImage(user?.imageId, findViewById(R.id.landazo_comment_user_avatar))
            // Shown only when the user is not registered and showLoginButtonLiveData holds true;
            // the observer below applies the same rule, so the result holds whichever changes
            // last.
            findViewById<View>(R.id.landazo_comment_login_button).visibility =
                if (state != UserRegistrationState.REGISTERED && showLoginButtonLiveData.value == true) View.VISIBLE else View.GONE
            updatePostButtonState()
            // The flag is cleared before posting, so a later REGISTERED emission does not post the
            // same comment twice.
            if (postAfterLogin && state == UserRegistrationState.REGISTERED) {
                postAfterLogin = false
                postComment()
            }
        }

        showLoginButtonLiveData.observe { show ->
            findViewById<View>(R.id.landazo_comment_login_button).visibility =
                if (show && registrationState != UserRegistrationState.REGISTERED) View.VISIBLE else View.GONE
        }

        showNicknameLiveData.observe { show ->
            etNickname.visibility = if (show) View.VISIBLE else View.GONE
            updatePostButtonState()
        }

        descriptionLiveData.observe { description ->
            findViewById<TextView>(R.id.landazo_comment_description).setHtmlText(description.orEmpty())
        }

        commentHintLiveData.observe { hint -> etComment.hint = hint }

        updatePostButtonTextLiveData.observe { text -> btnPost.text = text }

        // Enabled needs both this flag and no request in progress. The progress observer below
        // applies the same rule, so either order of emissions ends in the same state.
        postButtonStateEnabledLiveData.observe { enabled ->
            btnPost.isEnabled = enabled && progressLiveData.value != true
        }

        // Null values are not delivered through observe, so the header stays hidden without one.
        articleHeaderData.observe { info ->
            findViewById<View>(R.id.landazo_comment_article_header).visibility = View.VISIBLE
            findViewById<TextView>(R.id.landazo_comment_article_title).text = info?.articleTitle
            showArticleImage(info?.articleImageUrl, findViewById(R.id.landazo_comment_article_image))
        }

        articleReplyMessageLiveData.observe(this@CommentActivity, Observer { message ->
            findViewById<TextView>(R.id.landazo_comment_reply_message).apply {
                text = message
                visibility = if (message.isNullOrEmpty()) View.GONE else View.VISIBLE
            }
        })

        commentLabelsConfigLiveData.observe { config ->
            labelsContainer.visibility = View.VISIBLE
            // The container becomes visible on the first config and receives the min and max
            // selected counts with the label params. The button is then rechecked.
            labelsContainer.configureLabelViews(
                config.labelConfigs.map { CommentLabelView.Params(it.id, it.text, it.colorInt, it.imageUrlString) },
                config.guidelineText,
                config.minSelected,
                config.maxSelected,
                themeParams
            )
            updatePostButtonState()
        }

        giphyProviderLiveData.observe { provider -> giphyProvider = provider }

        gifButtonVisibility.observe { visible ->
            findViewById<View>(R.id.landazo_comment_gif_button).visibility = if (visible) View.VISIBLE else View.GONE
        }

        showGiphyFragmentLiveData.observe { rating ->
            val theme = if (themeParams.isDarkModeEnabled(this@CommentActivity)) GiphyTheme.DARK else GiphyTheme.LIGHT
            // Dark mode picks the dark GIF theme. With no provider yet nothing opens, and the
            // chosen media is handed to onGifSelected.
            giphyProvider?.show(this@CommentActivity, GiphySetting(rating, theme)) { media -> onGifSelected(media) }
        }

        mediaLiveData.observe(this@CommentActivity, Observer { media ->
            findViewById<View>(R.id.landazo_comment_gif_container).visibility = if (media == null) View.GONE else View.VISIBLE
            media?.let { showAnimationContent(this@CommentActivity, it.original?.url, findViewById(R.id.landazo_comment_gif_preview)) }
            updatePostButtonState()
        })

        progressLiveData.observe { inProgress ->
            findViewById<ProgressBar>(R.id.landazo_comment_progress).visibility = if (inProgress) View.VISIBLE else View.GONE
            // For example, enabled true while in progress keeps the button off; when progress
            // turns false, the button comes back on from the stored enabled value.
            btnPost.isEnabled = !inProgress && postButtonStateEnabledLiveData.value == true
        }

        errorRequestFailedLiveData.observe { messageRes ->
            Toast.makeText(this@CommentActivity, messageRes, Toast.LENGTH_LONG).show()
        }

        autoRejectedCommentLiveData.observe {
            showAlertDialogWithOkButton(
                R.string.landazo_core_rejected_message,
                R.string.landazo_core_ok,
                title = R.string.landazo_core_rejected_title
            )
        }

        cachedCommentTextLiveData.observe { draft ->
            etComment.setText(draft)
            etComment.setSelection(etComment.length())
        }

        commentCreatedOrReplyLiveData.observe { comment ->
            // The posted text is no draft any more: the field is cleared before onPause runs.
            etComment.text = null
            setResult(Activity.RESULT_OK, Intent().putExtra(Constants.EXTRA_COMMENT, comment))
            finish()
        }
    }

    companion object {
        const val REQUEST_CODE = 1001

        private const val EXTRA_POST_AFTER_LOGIN = "extra_post_after_login"
        private const val LARGE_SCREEN_MIN_WIDTH_DP = 600

        // The extras of the last start, so that the screen can be brought back after a login.
        private var lastExtras: Bundle? = null

        /**
         * Opens the screen for a result; the created comment comes back in the result intent under
         * [Constants.EXTRA_COMMENT].
         */
        fun start(
            activity: Activity,
            postId: String,
            userAction: UserActionEventType,
            createCommentInfo: CreateCommentInfo?,
            replyCommentInfo: ReplyCommentInfo?,
            themeParams: LandaZoThemeParams,
            conversationOptions: ConversationOptions
        ) {
            val intent = Intent(activity, CommentActivity::class.java)
            intent.putExtra(POST_ID, postId)
            intent.putExtra(Constants.EXTRA_USER_ACTION, userAction)
            // Put as Serializable and read back with getSerializableExtra in onCreate, while the
            // reply info travels as a Parcelable. The two readers must stay in step with these
            // writes.
            intent.putExtra(Constants.EXTRA_CREATE_COMMENT_INFO, createCommentInfo)
            intent.putExtra(Constants.EXTRA_REPLY_COMMENT_INFO, replyCommentInfo)
            intent.putExtra(Constants.EXTRA_CONVERSATION_OPTIONS, conversationOptions.toBundle())
            // The theme bundle is merged as top-level extras, so lastExtras holds it too when the
            // screen is re-opened.
            intent.putExtras(themeParams.toBundle())
            activity.startActivityForResult(intent, REQUEST_CODE)
        }

        /**
         * After a login that started here, brings the screen back on top (the one below login when
         * it is still there) and posts the pending comment.
         */
        fun reOpenAndPostComment(context: Context) {
            val intent = Intent(context, CommentActivity::class.java)
            lastExtras?.let { intent.putExtras(it) }
            intent.putExtra(EXTRA_POST_AFTER_LOGIN, true)
            // CLEAR_TOP with SINGLE_TOP finishes activities above an existing CommentActivity,
            // such as login, and hands it this intent through onNewIntent. With none in the task,
            // a new one runs onCreate.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            context.startActivity(intent)
        }
    }
}
