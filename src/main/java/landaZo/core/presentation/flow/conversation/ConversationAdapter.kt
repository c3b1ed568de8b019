/*
 * Feeds a RecyclerView with a conversation's comments, replies, removed-comment placeholders, a
 * next-page loader and an inline full-conversation ad slot. Lists go through SpotAsyncListDiffer;
 * getItemViewType maps each Comment to one of the ITEM_ codes from its marker identity, flags,
 * depth and commentType, and onCreateViewHolder builds the matching holder, stacking text, image,
 * animation or link-preview decorators around a comment or reply holder. Binding reads
 * adapter-wide state: read-only mode, brand color, current user id and pre-conversation mode. The
 * read-only and user-id setters refresh every row when their value changes, while brand color
 * takes effect at the next bind. User actions leave through onItemActionListener as CommentsAction
 * values, and like and dislike taps also change the Comment's rank counts in place.
 */
package landaZo.core.presentation.flow.conversation

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

import landaZo.common.options.theme.LandaZoThemeParams
import landaZo.core.Constants
import landaZo.core.R
import landaZo.core.data.cache.model.CommentsAction
import landaZo.core.domain.appenum.CommentStatus
import landaZo.core.domain.appenum.CommentType
import landaZo.core.domain.appenum.CommentsActionType
import landaZo.core.domain.appenum.ContentType
import landaZo.core.domain.appenum.LikeState
import landaZo.core.domain.model.Comment
import landaZo.core.domain.model.CommentLabelConfig
import landaZo.core.domain.model.CommentLabels
import landaZo.core.domain.model.Content
import landaZo.core.domain.model.TranslationTextOverrides
import landaZo.core.domain.model.User
import landaZo.core.inerfaces.LandaZoErrorHandler
import landaZo.core.utils.addKAndToString
import landaZo.core.utils.applyDarkenThemeBackground
import landaZo.core.utils.changeProgressColorDynamically
import landaZo.core.utils.collapse
import landaZo.core.utils.convertDpToPx
import landaZo.core.utils.expand
import landaZo.core.utils.setupModerationStatusIfNeed
import landaZo.core.utils.showAnimationContent
import landaZo.core.utils.showAvatarImage
import landaZo.core.utils.showCloudinaryImageContent
import landaZo.core.utils.showPreviewLinkImage
import landaZo.core.utils.RepliesIndentHelper
import landaZo.core.view.CommentLabelView
import landaZo.core.view.NewMessageAnimationController
import landaZo.core.view.ResizableTextView
import landaZo.core.view.ShowHideRepliesController
import landaZo.core.view.UserOnlineIndicatorView
import landaZo.core.view.rankview.CheckableBrandColorView

/**
 * The constructor callbacks are the adapter's links outward: onItemActionListener receives rank
 * actions, onAddListFinished runs on each differ dispatch, and getCommentLabelConfig and
 * getTranslationTextOverrides are queried during binding rather than cached, so their answers may
 * change between binds without rebuilding the adapter.
 */
internal class ConversationAdapter(
    internal val onItemActionListener: ((CommentsAction) -> Unit),
    private val indentHelper: RepliesIndentHelper,
    private val themeParams: LandaZoThemeParams,
    private val onAddListFinished: () -> Unit,
    private val errorHandler: LandaZoErrorHandler,
    private val getCommentLabelConfig: (CommentLabels) -> CommentLabelConfig?,
    private val getTranslationTextOverrides: () -> Map<TranslationTextOverrides, String>?,
    internal val onCloseFullConversationAd: () -> Unit
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Read by setupRepliesCountView and setupClickListeners: in read-only mode the replies counter
     * uses the read-only string, hides when there are no replies and loses its tap handler.
     */
    private var readOnly: Boolean = false
    /**
     * Null until addBrandColor is called; holders then fall back to landazo_core_dark_sky_blue.
     */
    private var brandColor: Int? = null
    /**
     * Feeds both view-type choice, where a BLOCKED comment the user does not own becomes
     * ITEM_REJECTED_COMMENT, and the moderation status setup, which is why a change rebinds every
     * row.
     */
    private var currentUserId: String? = null
    private var publisherName: String? = null

    init {
        // Item ids come from getItemId, which hashes each Comment's id, marker items included.
        setHasStableIds(true)
    }

    /**
     * Read when a FullConvAdViewHolder is created and on each bindAd; setting it does not notify,
     * so the ad row only reacts at its next bind.
     */
    var showFullConvAd = false
    /**
     * Shared by all ad holders: once any of them has called expand(), later shows just make the
     * row visible with WRAP_CONTENT height.
     */
    private var fullConvAdDidExpand = false
    /**
     * The single ad view moved into whichever ad row binds; bindAd detaches it from any other
     * parent first, because an Android View can have only one parent.
     */
    var adView: FrameLayout? = null
    /**
     * View-type codes returned by getItemViewType and switched on in onCreateViewHolder;
     * ITEM_LOADER also acts as the fallback, since any code not listed there builds a
     * LoaderViewHolder.
     */
    companion object {
        const val ITEM_LOADER = 0
        const val ITEM_COMMENT = 1
        const val ITEM_REPLY = 2
        const val ITEM_DELETED_COMMENT = 3
        const val ITEM_HIDDEN_COMMENT = 4
        const val ITEM_REPORTED_COMMENT = 5
        const val ITEM_REJECTED_COMMENT = 6
        const val ITEM_COMMENT_WITH_IMAGE = 7
        const val ITEM_COMMENT_WITH_TEXT_AND_IMAGE = 8
        const val ITEM_COMMENT_WITH_ANIMATION = 9
        const val ITEM_COMMENT_WITH_TEXT_AND_ANIMATION = 10
        const val ITEM_REPLY_WITH_IMAGE = 11
        const val ITEM_REPLY_WITH_TEXT_AND_IMAGE = 12
        const val ITEM_REPLY_WITH_ANIMATION = 13
        const val ITEM_REPLY_WITH_TEXT_AND_ANIMATION = 14
        const val ITEM_COMMENT_WITH_LINK = 15
        const val ITEM_COMMENT_WITH_TEXT_AND_LINK = 16
        const val ITEM_REPLY_WITH_LINK = 17
        const val ITEM_REPLY_WITH_TEXT_AND_LINK = 18
        const val ITEM_FULL_CONV_AD = 19
        /**
         * Rows at this depth or deeper get no replies counter, so they offer no reply entry
         * through it.
         */
        private const val MAX_REPLY_DEPTH = 6
    }

    /**
     * Switches getItemViewType to reduced rules: replies of any content type use the plain reply
     * layout, and top-level comments use the plain comment layout unless they are animations. This
     * class only ever sets it to true; it is public, so callers may reset it.
     */
    var isPreConversation = false
    /**
     * The flag is passed through unchanged; what it changes is handled inside SpotAsyncListDiffer.
     */
    fun updateCommentsData(list: List<Comment>, isNewRealTimeMessagesAdding: Boolean = false) {
        differ.submitList(list, isNewRealTimeMessagesAdding)
    }

    fun addCommentsForPreConversation(comments: List<Comment>) {
        // Set before submitting so the view types computed for the new list already follow the
        // pre-conversation rules.
        isPreConversation = true
        differ.submitList(comments, false, true)
    }

    fun updateCurrentUserId(newUserId: String) {
        // Compared first so repeated calls with the same id don't force a full rebind.
        if (newUserId != currentUserId) {
            currentUserId = newUserId
            notifyDataSetChanged()
        }
    }

    fun setupReadOnly(newReadOnly: Boolean) {
        // Only a real change rebinds, since each row's replies counter text, visibility and click
        // listener depend on readOnly.
        if (newReadOnly != readOnly) {
            readOnly = newReadOnly
            notifyDataSetChanged()
        }
    }

    /**
     * Does not notify; rows already bound keep their old color until they are rebound.
     */
    fun addBrandColor(brandColor: Int) {
        this.brandColor = brandColor
    }

    fun addPublisherName(publisherName: String?) {
        this.publisherName = publisherName
    }

    /**
     * Holds the current list that every position lookup reads; the batching callback forwards each
     * dispatch to onAddListFinished so the owner is told after a submitted list is dispatched.
     */
    private val differ = SpotAsyncListDiffer(
        this,
        ConversationDiffUtilCallback(),
        object : BatchingCallback {
            override fun onDispatch() {
                onAddListFinished()
            }
        }
    )

    /**
     * Each content type pairs a layout with a decorator stack around a CommentViewHolder or
     * ReplyViewHolder. The outer decorator binds its wrapped holder first and then its own
     * content, so for text-and-image the shared fields are bound, then the image, then the text.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            ITEM_COMMENT -> {
                TextContentDecorator(
                    CommentViewHolder(
                        LayoutInflater.from(parent.context).inflate(
                            R.layout.landazo_core_item_comment_with_text, parent, false
                        )
                    )
                )
            }
            ITEM_REPLY -> {
                TextContentDecorator(
                    ReplyViewHolder(
                        LayoutInflater.from(parent.context).inflate(
                            R.layout.landazo_core_item_reply_with_text, parent, false
                        )
                    )
                )
            }
            // Deleted, reported and rejected rows share one removed-comment layout and differ only
            // in the message their bind() writes.
            ITEM_DELETED_COMMENT -> {
                DeletedViewHolder(
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.landazo_core_item_comment_removed, parent, false
                    )
                )
            }
            ITEM_REPORTED_COMMENT -> {
                ReportedViewHolder(
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.landazo_core_item_comment_removed, parent, false
                    )
                )
            }
            ITEM_REJECTED_COMMENT -> {
                RejectedViewHolder(
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.landazo_core_item_comment_removed, parent, false
                    )
                )
            }
            // Hidden comments get a holder that onBindViewHolder matches no branch for, so nothing
            // is bound on it.
            ITEM_HIDDEN_COMMENT -> {
                HiddenViewHolder(
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.landazo_core_item_hidden_view, parent, false
                    )
                )
            }
            ITEM_COMMENT_WITH_IMAGE -> {
                ImageContentDecorator(
                    CommentViewHolder(
                        LayoutInflater.from(parent.context).inflate(
                            R.layout.landazo_core_item_comment_with_image, parent, false
                        )
                    )
                )
            }
            ITEM_COMMENT_WITH_TEXT_AND_IMAGE -> {
                TextContentDecorator(
                    ImageContentDecorator(
                        CommentViewHolder(
                            LayoutInflater.from(parent.context).inflate(
                                R.layout.landazo_core_item_comment_with_text_and_image,
                                parent,
                                false
                            )
                        )
                    )
                )
            }
            // Animation rows reuse the image layouts; only the decorator differs, loading the
            // content's originalUrl instead of imageId into the same image view.
            ITEM_COMMENT_WITH_ANIMATION -> {
                AnimationContentDecorator(
                    CommentViewHolder(
                        LayoutInflater.from(parent.context).inflate(
                            R.layout.landazo_core_item_comment_with_image, parent, false
                        )
                    )
                )
            }
            ITEM_COMMENT_WITH_TEXT_AND_ANIMATION -> {
                TextContentDecorator(
                    AnimationContentDecorator(
                        CommentViewHolder(
                            LayoutInflater.from(parent.context).inflate(
                                R.layout.landazo_core_item_comment_with_text_and_image,
                                parent,
                                false
                            )
                        )
                    )
                )
            }
            ITEM_REPLY_WITH_IMAGE -> {
                ImageContentDecorator(
                    ReplyViewHolder(
                        LayoutInflater.from(parent.context).inflate(
                            R.layout.landazo_core_item_reply_with_image, parent, false
                        )
                    )
                )
            }
            ITEM_REPLY_WITH_TEXT_AND_IMAGE -> {
                TextContentDecorator(
                    ImageContentDecorator(
                        ReplyViewHolder(
                            LayoutInflater.from(parent.context).inflate(
                                R.layout.landazo_core_item_reply_with_text_and_image,
                                parent,
                                false
                            )
                        )
                    )
                )
            }
            ITEM_REPLY_WITH_ANIMATION -> {
                AnimationContentDecorator(
                    ReplyViewHolder(
                        LayoutInflater.from(parent.context).inflate(
                            R.layout.landazo_core_item_reply_with_image, parent, false
                        )
                    )
                )
            }
            ITEM_REPLY_WITH_TEXT_AND_ANIMATION -> {
                TextContentDecorator(
                    AnimationContentDecorator(
                        ReplyViewHolder(
                            LayoutInflater.from(parent.context).inflate(
                                R.layout.landazo_core_item_reply_with_text_and_image,
                                parent,
                                false
                            )
                        )
                    )
                )
            }
            ITEM_COMMENT_WITH_LINK -> {
                PreviewLinkDecorator(
                    CommentViewHolder(
                        LayoutInflater.from(parent.context).inflate(
                            R.layout.landazo_core_item_comment_with_link, parent, false,
                        )
                    )
                )
            }
            ITEM_COMMENT_WITH_TEXT_AND_LINK -> {
                TextContentDecorator(
                    PreviewLinkDecorator(
                        CommentViewHolder(
                            LayoutInflater.from(parent.context).inflate(
                                R.layout.landazo_core_item_comment_with_text_and_link,
                                parent,
                                false
                            )
                        )
                    )
                )
            }
            ITEM_REPLY_WITH_LINK -> {
                PreviewLinkDecorator(
                    ReplyViewHolder(
                        LayoutInflater.from(parent.context).inflate(
                            R.layout.landazo_core_item_reply_with_link, parent, false
                        )
                    )
                )
            }
            ITEM_REPLY_WITH_TEXT_AND_LINK -> {
                TextContentDecorator(
                    PreviewLinkDecorator(
                        ReplyViewHolder(
                            LayoutInflater.from(parent.context).inflate(
                                R.layout.landazo_core_item_reply_with_text_and_link,
                                parent,
                                false
                            )
                        )
                    )
                )
            }
            // The ad row's init collapses or expands it according to showFullConvAd at creation
            // time.
            ITEM_FULL_CONV_AD -> {
                FullConvAdViewHolder(
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.landazo_core_item_full_conv_ad, parent, false
                    ))
            }
            else -> {
                // Covers ITEM_LOADER and any code not listed above.
                LoaderViewHolder(
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.landazo_core_item_loader, parent, false
                    )
                )
            }
        }

    /**
     * Checks run top to bottom and the first match wins, so hidden beats deleted, deleted beats
     * reported and reported beats rejected. Example: outside pre-conversation, a visible depth-2
     * comment of type TEXT_AND_LINK_PREVIEW passes the removal checks and lands on
     * ITEM_REPLY_WITH_TEXT_AND_LINK (18); the same comment in pre-conversation becomes ITEM_REPLY
     * (2).
     */
    override fun getItemViewType(position: Int): Int =
        when {
            // Positions outside the differ's list return the loader type instead of indexing out
            // of range.
            position >= differ.currentList.size || position < 0 -> ITEM_LOADER
            // Markers are compared by reference, so only the shared marker objects on Comment
            // match, not equal copies.
            getItem(position) === Comment.NEXT_PAGE_LOADING_MARKER -> ITEM_LOADER
            getItem(position) === Comment.FULL_CONV_AD_MARKER -> ITEM_FULL_CONV_AD
            getItem(position).isHide -> ITEM_HIDDEN_COMMENT
            // Needs both the deleted flag and a DELETED status; a deleted comment with any other
            // status keeps falling through.
            getItem(position).deleted && CommentStatus.DELETED.isEquals(getItem(position).status) -> {
                ITEM_DELETED_COMMENT
            }
            getItem(position).isReported -> {
                ITEM_REPORTED_COMMENT
            }
            // Rejected placeholders appear only for other users: the owner of a blocked,
            // unpublished comment falls through to a normal layout, whose bind runs
            // setupModerationStatusIfNeed.
            !getItem(position).isCommentOwner(currentUserId) && getItem(position).deleted &&
                !getItem(position).published && CommentStatus.BLOCKED.isEquals(getItem(position).status) -> {
                ITEM_REJECTED_COMMENT
            }
            // In pre-conversation every reply, whatever its content type, uses the text-only reply
            // layout; the case after the reply branches does the same for top-level non-animation
            // comments, so a depth-0 IMAGE comment gets ITEM_COMMENT.
            isPreConversation && getItem(position).depth > 0 ||
                !isPreConversation && getItem(position).depth > 0 && getItem(position).commentType == CommentType.TEXT -> {
                ITEM_REPLY
            }
            !isPreConversation && getItem(position).depth > 0 && getItem(position).commentType == CommentType.IMAGE -> {
                ITEM_REPLY_WITH_IMAGE
            }
            !isPreConversation && getItem(position).depth > 0 && getItem(position).commentType == CommentType.TEXT_AND_IMAGE -> {
                ITEM_REPLY_WITH_TEXT_AND_IMAGE
            }
            !isPreConversation && getItem(position).depth > 0 && getItem(position).commentType == CommentType.ANIMATION -> {
                ITEM_REPLY_WITH_ANIMATION
            }
            !isPreConversation && getItem(position).depth > 0 && getItem(position).commentType == CommentType.TEXT_AND_ANIMATION -> {
                ITEM_REPLY_WITH_TEXT_AND_ANIMATION
            }
            !isPreConversation && getItem(position).depth > 0 && getItem(position).commentType == CommentType.LINK_PREVIEW -> {
                ITEM_REPLY_WITH_LINK
            }
            !isPreConversation && getItem(position).depth > 0 && getItem(position).commentType == CommentType.TEXT_AND_LINK_PREVIEW -> {
                ITEM_REPLY_WITH_TEXT_AND_LINK
            }
            (isPreConversation && getItem(position).depth == 0 && getItem(position).commentType != CommentType.ANIMATION && getItem(position).commentType != CommentType.TEXT_AND_ANIMATION) ||
                !isPreConversation && getItem(position).depth == 0 && getItem(position).commentType == CommentType.TEXT -> ITEM_COMMENT
            !isPreConversation && getItem(position).depth == 0 && getItem(position).commentType == CommentType.IMAGE -> {
                ITEM_COMMENT_WITH_IMAGE
            }
            !isPreConversation && getItem(position).depth == 0 && getItem(position).commentType == CommentType.TEXT_AND_IMAGE -> {
                ITEM_COMMENT_WITH_TEXT_AND_IMAGE
            }
            // This branch and the next have no isPreConversation test, so top-level animation
            // comments keep their animation layouts in pre-conversation too.
            getItem(position).depth == 0 && getItem(position).commentType == CommentType.ANIMATION -> {
                ITEM_COMMENT_WITH_ANIMATION
            }
            getItem(position).depth == 0 && getItem(position).commentType == CommentType.TEXT_AND_ANIMATION -> {
                ITEM_COMMENT_WITH_TEXT_AND_ANIMATION
            }
            !isPreConversation && getItem(position).depth == 0 && getItem(position).commentType == CommentType.LINK_PREVIEW -> {
                ITEM_COMMENT_WITH_LINK
            }
            // Anything still unmatched, such as a commentType not named here, falls to
            // ITEM_COMMENT below.
            !isPreConversation && getItem(position).depth == 0 && getItem(position).commentType == CommentType.TEXT_AND_LINK_PREVIEW -> {
                ITEM_COMMENT_WITH_TEXT_AND_LINK
            }
            else -> ITEM_COMMENT
    }

    /**
     * Marker items count, so a shown loader or ad slot is one of the items.
     */
    override fun getItemCount() = differ.currentList.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Dispatch is by holder class; decorated holders match BaseViewHolder through
        // ViewHolderDecorator, and a HiddenViewHolder matches nothing.
        when (holder) {
            is BaseRemovedViewHolder -> holder.bindRemovedComment(position)
            is ConversationAdapter.BaseViewHolder -> holder.bindComment(getItem(position), position)
            is LoaderViewHolder -> holder.bindLoader(position)
            is FullConvAdViewHolder -> holder.bindAd(position)
        }
    }

    /**
     * The Comment id's hashCode widened to Long, so the same id yields the same item id across
     * list updates.
     */
    override fun getItemId(position: Int): Long {
        return differ.currentList[position].id.hashCode().toLong()
    }

    /**
     * Indexes the differ's current list directly, so the position must lie inside it; unlike
     * getItemViewType there is no bounds guard.
     */
    fun getItem(position: Int): Comment {
        return differ.currentList[position]
    }

    /**
     * Appends the marker at most once; the list is rebuilt and resubmitted through
     * updateCommentsData rather than changed in place.
     */
    fun showNextPageLoader() {
        if (differ.currentList.contains(Comment.NEXT_PAGE_LOADING_MARKER)) {
            return
        }
        updateCommentsData(differ.currentList + Comment.NEXT_PAGE_LOADING_MARKER)
    }

    /**
     * Kotlin's list minus removes the first occurrence, which, given the guard in
     * showNextPageLoader, is the only one.
     */
    fun hideNextPageLoader() {
        if (differ.currentList.contains(Comment.NEXT_PAGE_LOADING_MARKER)) {
            updateCommentsData(differ.currentList - Comment.NEXT_PAGE_LOADING_MARKER)
        }
    }

    /**
     * Stops a running new-comment highlight when a row leaves the screen; decorators forward the
     * call to the wrapped holder that owns the controller.
     */
    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        if (holder is BaseViewHolder) {
            holder.clearAnimation()
        }
        super.onViewDetachedFromWindow(holder)
    }

    inner class LoaderViewHolder(val view: View) : RecyclerView.ViewHolder(view) {

        private val pbLoadMore: ProgressBar = view.findViewById(R.id.landazo_core_load_more)

        /**
         * Only the spinner color is set, from the brand color or the default sky blue; the
         * position plays no part.
         */
        fun bindLoader(position: Int) {
            pbLoadMore.changeProgressColorDynamically(
                brandColor ?: ContextCompat.getColor(view.context, R.color.landazo_core_dark_sky_blue)
            )
        }
    }

    /**
     * Base for comment rows and removed-comment rows: both kinds of layout must contain the
     * landazo_core_gl_start_anchor guideline that sets the row's start indent.
     */
    abstract inner class BaseIndentViewHolder(val view: View) :
        RecyclerView.ViewHolder(view) {

        /**
         * Exposes the enclosing adapter to code that only holds the view holder.
         */
        val adapter: ConversationAdapter get() = this@ConversationAdapter

        private val glStartAnchor: Guideline =
            view.findViewById(R.id.landazo_core_gl_start_anchor)
        /**
         * Lazy, so the color is resolved once per holder, on the first bind that finds no brand
         * color.
         */
        protected val defaultBrandColor: Int by lazy {
            ContextCompat.getColor(view.context, R.color.landazo_core_dark_sky_blue)
        }

        /**
         * The begin offset comes from RepliesIndentHelper for this comment and is reapplied on
         * every bind, because a recycled row may last have shown a comment at another depth.
         */
        fun setupReplyIndent(comment: Comment) {
            itemView.apply {
                glStartAnchor.setGuidelineBegin(
                    indentHelper.getStartIndent(comment)
                )
            }
        }
    }

    inner class HiddenViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        fun bind(position: Int) {}
    }

    /**
     * Placeholder for a deleted, reported or rejected comment that keeps its place in the thread:
     * it is indented like the comment and keeps the show/hide replies control, then the subclass
     * writes its message.
     */
    abstract inner class BaseRemovedViewHolder(view: View) :
        BaseIndentViewHolder(view) {

        private val viewMoreReplies: View =
            view.findViewById(R.id.landazo_view_more_replies)
        /**
         * Found with a nullable type, so layouts without this separator are allowed.
         */
        private val viewRemovedCommentSeparator: View? =
            view.findViewById(R.id.landazo_core_view_removed_comment_separator)

        fun bindRemovedComment(position: Int) {
            val comment = getItem(position)

            setupReplyIndent(comment)

            // Rebuilt on every bind with the current comment, each handler created for this holder
            // and comment; in pre-conversation the control is told to ignore replies.
            ShowHideRepliesController(
                view = viewMoreReplies,
                comment = comment,
                isRepliesIgnoring = isPreConversation,
                brandColor = brandColor ?: defaultBrandColor,
                showMoreReplies = BindRemovedShowMoreReplies(this, comment),
                hideReplies = BindRemovedHideReplies(this, comment),
                showHiddenContent = BindRemovedShowHiddenReplies(this, comment)
            )

            // Example: position 0 gives INVISIBLE, keeping the space without drawing the line; a
            // depth-1 placeholder at position 4 gives GONE; a depth-0 one at position 4 gives
            // VISIBLE. In pre-conversation it is always INVISIBLE.
            val visibility: Int =
                if (isPreConversation || position == 0) View.INVISIBLE
                else if (comment.depth > 0) View.GONE
                else View.VISIBLE

            viewRemovedCommentSeparator?.apply {
                this.visibility = visibility
                applyDarkenThemeBackground(themeParams, this)
            }

            // The subclass message is written last, after indent, replies control and separator.
            bind()
        }

        abstract fun bind()
    }

    inner class DeletedViewHolder(view: View) : BaseRemovedViewHolder(view) {

        private val tvCauseRemoval: TextView = view.findViewById(R.id.landazo_core_cause_removal)

        override fun bind() {
            tvCauseRemoval.text = view.context.getString(R.string.landazo_core_this_message_was_deleted)
        }
    }

    inner class ReportedViewHolder(view: View) : BaseRemovedViewHolder(view) {

        private val tvCauseRemoval: TextView =
            view.findViewById(R.id.landazo_core_cause_removal)

        override fun bind() {
            tvCauseRemoval.text = view.context.getString(R.string.landazo_core_this_message_was_reported)
        }
    }

    inner class RejectedViewHolder(view: View) : BaseRemovedViewHolder(view) {
        private val tvCauseRemoval: TextView =
            view.findViewById(R.id.landazo_core_cause_removal)

        override fun bind() {
            tvCauseRemoval.text = view.context.getString(R.string.landazo_core_this_message_was_rejected)
        }
    }

    /**
     * Hosts the shared adView inside landazo_core_publisher_ad_view and shows or hides its own row
     * according to showFullConvAd.
     */
    inner class FullConvAdViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        val adapter: ConversationAdapter get() = this@ConversationAdapter
        private val cellAdLayout: FrameLayout = view.findViewById(R.id.landazo_core_publisher_ad_view)
        private val closeButton: ImageButton = view.findViewById(R.id.close_btn)
        var adViewContainer: ConstraintLayout = view.findViewById(R.id.full_conv_ad_container)
        init {
            // Runs once per holder at creation, so a holder built while the ad is off starts
            // collapsed.
            if (!showFullConvAd) {
                // Fully hide the layout
                itemView.collapse()
            } else {
                itemView.expand()
                // Sets the adapter-wide flag so later shows skip expand().
                fullConvAdDidExpand = true
            }
        }
        fun bindAd(position: Int) {
            if (showFullConvAd) {
                // Acts only when the container is not VISIBLE or has zero height, so an ad already
                // on screen is not expanded again on each bind.
                if (adViewContainer.visibility != View.VISIBLE || adViewContainer.height == 0) {
                    // The first show in this adapter uses expand(); every later one sets
                    // visibility and height directly.
                    if (fullConvAdDidExpand == false) {
                        itemView.expand()
                        fullConvAdDidExpand = true
                    } else {
                        // Show layout with wrap content height
                        itemView.apply {
                            visibility = View.VISIBLE
                            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                        }
                    }
                }
            } else {
                // Fully hide the layout
                itemView.collapse()
            }

            // Set before the adView checks, because the early return below ends the method before
            // anything after it.
            closeButton.setOnClickListener(FullConvAdCloseClick(this))
            adView?.let { adView ->
                adView.parent?.let { parent ->
                    if (parent == cellAdLayout) {
                        // The ad already sits in this row, so this returns from bindAd with
                        // nothing to re-add.
                        return
                    } else {
                        (parent as ViewGroup).removeView(adView)
                    }
                }

                // Reached when the ad had no parent or was just removed from another row.
                cellAdLayout.addView(adView)
            }
        }
    }

    /**
     * Binds what comments and replies share: moderation status, author, time, menu, replies
     * counter, likes, indent, label, replies control, new-comment highlight and reply tap. The
     * views below are declared non-null, so every layout given to a CommentViewHolder or
     * ReplyViewHolder must contain them; only label is nullable and may be absent.
     */
    abstract inner class BaseViewHolder(view: View) : BaseIndentViewHolder(view) {

        /**
         * Protected so subclasses can find their own views inside the author block, such as the
         * reply line.
         */
        protected val userInfoLayout: ConstraintLayout =
            view.findViewById(R.id.landazo_core_user_info)
        private val tvName: AppCompatTextView = userInfoLayout.findViewById(
            R.id.landazo_core_name
        )
        private val ivOnlineIndicator: UserOnlineIndicatorView =
            userInfoLayout.findViewById<UserOnlineIndicatorView>(
                R.id.landazo_core_user_online_indicator
            )
        private val ivAvatar: ImageView = userInfoLayout.findViewById(R.id.landazo_core_avatar)
        private val tagView: AppCompatTextView = userInfoLayout.findViewById(R.id.landazo_core_tag)
        private val timeView: AppCompatTextView =
            userInfoLayout.findViewById(R.id.landazo_core_created_time)
        private val ivMore: ImageView = userInfoLayout.findViewById(R.id.landazo_core_more_comments)

        private val footerInfoLayout: RelativeLayout =
            view.findViewById(R.id.landazo_core_comment_footer_info)
        private val tvRepliesCount: AppCompatTextView = footerInfoLayout.findViewById(
            R.id.landazo_core_replies_count
        )

        private val tvLikesCount: AppCompatTextView = footerInfoLayout.findViewById(
            R.id.landazo_core_likes_count
        )
        private val tvDislikesCount: AppCompatTextView = footerInfoLayout.findViewById(
            R.id.landazo_core_dislikes_count
        )
        private val cbLike: CheckableBrandColorView =
            footerInfoLayout.findViewById(R.id.landazo_core_cb_like)
        private val cbDislike: CheckableBrandColorView =
            footerInfoLayout.findViewById(R.id.landazo_core_cb_dislike)
        private val viewMoreReplies: View =
            view.findViewById(R.id.landazo_view_more_replies)
        private val statusLayout: RelativeLayout = view.findViewById(R.id.landazo_core_status)
        private val statusIcon: ImageView =
            statusLayout.findViewById(R.id.landazo_core_moderation_status_icon)
        private val statusMessage: AppCompatTextView =
            statusLayout.findViewById(R.id.landazo_core_moderation_status_message)
        private val disabledLayoutView: View =
            view.findViewById(R.id.landazo_core_comment_disabled_view)
        private val label: CommentLabelView? =
            view.findViewById(R.id.landazo_core_comment_label)
        // An animation that will be shown on the Time label if the Comment is new
        private var newMessageAnimationController: NewMessageAnimationController? = null

        /**
         * The moderation helper runs first: a tap on the status line shows why the comment is
         * pending or rejected, and a tap on the disabled comment opens the moderation menu.
         */
        open fun bindComment(comment: Comment, position: Int) {

            // Shadows the adapter field with a resolved color so every setup step below gets a
            // non-null value.
            val brandColor: Int = brandColor ?: defaultBrandColor
            // Runs first; the three handler objects carry this holder and the comment.
            setupModerationStatusIfNeed(
                comment,
                currentUserId,
                statusLayout,
                statusIcon,
                statusMessage,
                disabledLayoutView,
                themeParams,
                BindCommentRejectedInfo(this, comment),
                BindCommentPendingInfo(this, comment),
                BindCommentModerationMenu(this, comment)
            )

            setupUserInformation(comment, brandColor)
            setupTime(comment.writtenAt)
            setupMoreMenuClickListener(comment)
            setupRepliesCountView(comment)
            setupRank(comment, brandColor)
            setupReplyIndent(comment)
            setupLabel(comment)

            ShowHideRepliesController(
                view = viewMoreReplies,
                comment = comment,
                isRepliesIgnoring = isPreConversation,
                brandColor = brandColor,
                showMoreReplies = BindCommentShowMoreReplies(this, comment),
                hideReplies = BindCommentHideReplies(this, comment),
                showHiddenContent = BindCommentShowHiddenReplies(this, comment)
            )

            setupNewCommentsAnimation(comment, brandColor)
            setupClickListeners(comment)
        }

        /**
         * The label shows only when the comment has labels and getCommentLabelConfig returns a
         * config for them; the return inside apply leaves setupLabel, skipping the GONE below. Any
         * missing piece hides the label, which also clears one left from a recycled row.
         */
        private fun setupLabel(comment: Comment) {
            label?.apply {
                comment.labels?.let { labels ->
                    getCommentLabelConfig(labels)?.let { config ->
                        configureCommentLabel(
                            params = CommentLabelView.Params(
                                id = config.id,
                                text = config.text,
                                color = config.colorInt,
                                iconUrl = config.imageUrlString
                            ),
                            themeParams = themeParams
                        )

                        visibility = View.VISIBLE
                        return
                    }
                }
                visibility = View.GONE
            }
        }

        private fun setupUserInformation(comment: Comment, brandColor: Int) {
            tvName.text = comment.commentUser?.displayName
            setupUserInformationClickListener(comment)
            showAvatarImage(
                view.context,
                comment.commentUser?.imageId,
                ivAvatar
            )
            // The online dot shows only when online is true; null or false hide it. In dark mode
            // its outer stroke takes themeParams.darkColor.
            if (comment.commentUser?.online == true) {
                ivOnlineIndicator.visibility = View.VISIBLE
                if (themeParams.isDarkModeEnabled(view.context)) {
                    ivOnlineIndicator.setOuterStrokeColor(themeParams.darkColor)
                }
            } else {
                ivOnlineIndicator.visibility = View.GONE
            }
            // The badge is set up only when the comment has a user.
            comment.commentUser?.let { user -> setupUserBadge(user, brandColor) }
        }

        private fun setupUserInformationClickListener(comment: Comment) {
            tvName.setOnClickListener(UserNameClickListener(this, comment))
            ivAvatar.setOnClickListener(UserAvatarClickListener(this, comment))
        }

        private fun setupTime(time: Double) {
            // Treats writtenAt as seconds: current millis are divided by
            // Constants.MILLIS_IN_ONE_SECOND and the timestamp, with its fraction dropped, is
            // subtracted.
            val secondsSince: Long = System.currentTimeMillis() / Constants.MILLIS_IN_ONE_SECOND - time.toLong()
            val minutes = TimeUnit.SECONDS.toMinutes(secondsSince)
            val hours = TimeUnit.SECONDS.toHours(secondsSince)
            val days = TimeUnit.SECONDS.toDays(secondsSince)
            // The largest non-zero unit wins. Example: 90,000 s is 25 h, so days is 1 and the
            // days-ago string gets 1; 3,700 s gives days 0 and hours 1; 59 s makes every unit 0
            // and shows just now. TimeUnit truncates toward zero, so a time less than a minute in
            // the future also reads as just now.
            timeView.text = when {
                days != 0L -> {
                    // More than seven days back shows a fixed d MMM date with Locale.US month
                    // names, so 8 days back shows the date, while 7 days still uses the days-ago
                    // string.
                    if (days > 7) SimpleDateFormat(
                        "d MMM",
                        Locale.US
                    ).format(Date(time.toLong() * Constants.MILLIS_IN_ONE_SECOND))
                    else String.format(
                        timeView.context.getString(R.string.landazo_core_days_ago),
                        days
                    )
                }
                hours != 0L -> String.format(
                    timeView.context.getString(R.string.landazo_core_hours_ago),
                    hours
                )
                minutes != 0L -> String.format(
                    timeView.context.getString(R.string.landazo_core_minutes_ago),
                    minutes
                )
                else -> timeView.context.getString(R.string.landazo_core_just_now)
            }
        }

        /**
         * Looks up an override by the first matching role, in the order admin, journalist,
         * moderator, community moderator. With no override found it falls back to the
         * community-moderator string, then the staff string, then null. Example: an admin with no
         * admin override and isStaff true gets the staff label.
         */
        private fun getUserBadgeText(user: User, context: Context): String? {
            // Queried on each lookup, so override changes show at the next bind.
            val textOverrides = getTranslationTextOverrides()
            val translatedText = when {
                user.isAdmin -> textOverrides?.get(TranslationTextOverrides.USER_BADGES_ADMIN)
                user.isJournalist -> textOverrides?.get(TranslationTextOverrides.USER_BADGES_JOURNALIST)
                user.isModerator -> textOverrides?.get(TranslationTextOverrides.USER_BADGES_MODERATOR)
                user.isCommunityModerator -> textOverrides?.get(TranslationTextOverrides.USER_BADGES_COMMUNITY_MODERATOR)
                else -> null
            }

            return when {
                translatedText != null -> translatedText
                user.isCommunityModerator -> {
                    context.getString(R.string.landazo_core_user_label_community_moderator)
                }
                user.isStaff -> context.getString(R.string.landazo_core_user_label_staff)
                else -> null
            }
        }

        /**
         * The background cast is unchecked, so tagView's background must be a GradientDrawable;
         * its outline becomes 1 dp in the brand color.
         */
        private fun setupUserBadge(user: User, brandColor: Int) {
            tagView.setTextColor(brandColor)
            (tagView.background as GradientDrawable).setStroke(
                convertDpToPx(tagView.context, 1), brandColor
            )

            // Only staff users get badge text; any other user, even an admin or community
            // moderator with isStaff false, gets null and the tag is hidden.
            val textBadge = when (user.isStaff) {
                true -> getUserBadgeText(user, tagView.context)?.uppercase(Locale.getDefault())
                else -> null
            }

            // Blank text hides the tag too, so an override made of spaces removes the badge.
            tagView.text = textBadge
            tagView.visibility =
                if (textBadge.isNullOrBlank()) View.GONE else View.VISIBLE
        }

        /**
         * Example: at depth 6 or more the counter is gone. Below that, 12 inner replies show the
         * replies-count string, or its read-only variant, with the number formatted by
         * addKAndToString; zero replies shows the reply prompt, hidden in read-only mode.
         */
        private fun setupRepliesCountView(comment: Comment) {
            if (comment.depth >= MAX_REPLY_DEPTH) {
                tvRepliesCount.visibility = View.GONE
            } else {
                tvRepliesCount.visibility = View.VISIBLE
                if (comment.getTotalInnerRepliesCount() > 0) {
                    if (readOnly) {
                        tvRepliesCount.text = view.context.getString(
                            R.string.landazo_core_replies_count_read_only,
                            addKAndToString(
                                comment.getTotalInnerRepliesCount()
                            )
                        )
                    } else {
                        tvRepliesCount.text = view.context.getString(
                            R.string.landazo_core_replies_count,
                            addKAndToString(
                                comment.getTotalInnerRepliesCount()
                            )
                        )
                    }
                } else {
                    if (readOnly) {
                        tvRepliesCount.visibility = View.GONE
                    }
                    tvRepliesCount.text = view.context.getString(R.string.landazo_core_reply)
                }
            }
        }

        private fun setupMoreMenuClickListener(comment: Comment) {
            ivMore.setOnClickListener(MoreMenuClickListener(this, comment))
        }

        /**
         * In read-only mode the listener is cleared, so a recycled row keeps no handler from an
         * earlier bind.
         */
        private fun setupClickListeners(comment: Comment) {
            if (!readOnly) {
                tvRepliesCount.setOnClickListener(ReplyClickListener(this, comment))
            } else {
                tvRepliesCount.setOnClickListener(null)
            }
        }

        /**
         * Highlighting runs only outside pre-conversation, for comments flagged as new. The first
         * callback marks the comment as viewed and greys the time. The second clears the flag on
         * the comment, so a rebind does not animate again.
         */
        private fun setupNewCommentsAnimation(comment: Comment, brandColor: Int) {
            // Grey end color for the highlight and the normal time color.
            val transparentCoolGrey = ContextCompat.getColor(
                view.context,
                R.color.landazo_core_cool_grey
            )
            if (!isPreConversation && comment.isNewBlitzComment) {
                timeView.setTextColor(brandColor)
                newMessageAnimationController = NewMessageAnimationController().apply {
                    startAnimation(
                        timeView,
                        brandColor,
                        transparentCoolGrey,
                        {
                            // Invokes the action object at once with this holder and comment, then
                            // greys the time.
                            NewCommentsAnimationAction(this@BaseViewHolder, comment)()

                            timeView.setTextColor(transparentCoolGrey)
                        },
                        {
                            comment.isNewBlitzComment = false
                        }
                    )
                }
            } else {
                // A recycled row now showing a comment that is not new must stop any highlight
                // still running and drop its controller; the time is then reset to grey.
                newMessageAnimationController?.clearAnimation()?.also {
                    newMessageAnimationController = null
                }
                timeView.setTextColor(transparentCoolGrey)
            }
        }

        /**
         * Decorators override this to forward to the wrapped holder, which owns the controller
         * that ran.
         */
        open fun clearAnimation() {
            newMessageAnimationController?.clearAnimation()?.also {
                newMessageAnimationController = null
            }
        }

        /**
         * Colors, counts and checked states are reapplied on every bind. The checked states
         * compare rankedByCurrentUser with the LIKE and DISLIKE state values, so any other value
         * leaves both unchecked.
         */
        private fun setupRank(comment: Comment, brandColor: Int) {
            cbLike.setSelectedColor(brandColor)
            cbDislike.setSelectedColor(brandColor)

            // A null rank shows both counters as 0, which setRank hides.
            setRank(comment.rank?.ranksUp ?: 0, tvLikesCount)
            setRank(comment.rank?.ranksDown ?: 0, tvDislikesCount)
            cbLike.isChecked = comment.rank?.rankedByCurrentUser == LikeState.LIKE.state
            cbDislike.isChecked = comment.rank?.rankedByCurrentUser == LikeState.DISLIKE.state

            // The listeners call the click handlers with the comment bound at this time.
            cbLike.addOnSelectedListener {
                onLikeClick(view, comment)
            }
            cbDislike.addOnSelectedListener { onDislikeClick(view, comment) }
        }

        protected fun typeContentTypeError() {
        }

        /**
         * Changes the comment's rank counts in place and sends RANK_LIKE. When the like is turned
         * on while a dislike is on, the dislike is unchecked and onDislikeClick runs with
         * cbDislike.tag false; that call adjusts ranksDown without sending its own action and
         * resets the tag to true.
         */
        private fun onLikeClick(view: View, comment: Comment) {
            // A comment without rank data changes nothing and sends nothing.
            if (comment.rank == null) return

            if (cbLike.isChecked) {
                comment.rank?.let {
                    it.ranksUp = it.ranksUp + 1
                    setRank(it.ranksUp, tvLikesCount)
                }
                // Example: ranksUp 4, ranksDown 2, dislike on; tapping like gives ranksUp 5, the
                // nested call drops ranksDown to 1, and only one RANK_LIKE is sent.
                if (cbDislike.isChecked) {
                    cbDislike.tag = false
                    cbDislike.isChecked = false
                    onDislikeClick(view, comment)
                }
            } else {
                comment.rank?.let {
                    it.ranksUp = it.ranksUp - 1
                    setRank(it.ranksUp, tvLikesCount)
                }
            }
            // The tag starts null, which is not false, so a normal tap sends the action; false
            // marks a nested call from onDislikeClick.
            if (cbLike.tag != false) {
                onItemActionListener(
                    CommentsAction(
                        CommentsActionType.RANK_LIKE,
                        comment
                    )
                )
            } else {
                cbLike.tag = true
            }
        }

        /**
         * Mirror of onLikeClick for ranksDown and RANK_DISLIKE, using cbLike.tag to keep the
         * nested like update from sending its own action.
         */
        private fun onDislikeClick(view: View, comment: Comment) {
            if (comment.rank == null) return

            if (cbDislike.isChecked) {
                comment.rank?.let {
                    it.ranksDown = it.ranksDown + 1
                    setRank(it.ranksDown, tvDislikesCount)
                }
                if (cbLike.isChecked) {
                    cbLike.tag = false
                    cbLike.isChecked = false
                    onLikeClick(view, comment)
                }
            } else {
                comment.rank?.let {
                    it.ranksDown = it.ranksDown - 1
                    setRank(it.ranksDown, tvDislikesCount)
                }
            }

            if (cbDislike.tag != false) {
                onItemActionListener(
                    CommentsAction(
                        CommentsActionType.RANK_DISLIKE,
                        comment
                    )
                )
            } else {
                cbDislike.tag = true
            }
        }

        /**
         * Zero hides the counter; any other value, negative included, is shown through
         * addKAndToString.
         */
        private fun setRank(rank: Int, rankView: TextView) {
            if (rank == 0) {
                rankView.visibility = View.GONE
            } else {
                rankView.visibility = View.VISIBLE
                rankView.text = addKAndToString(rank)
            }
        }
    }

    /**
     * Decorator base: it is itself a BaseViewHolder over the same view, so RecyclerView can hold
     * it, but bindComment and clearAnimation go to the wrapped holder, which owns the shared
     * binding and animation state. Decorators can nest; each adds its own content after the
     * wrapped bind returns.
     */
    open inner class ViewHolderDecorator(protected val wrapper: BaseViewHolder) :
        BaseViewHolder(wrapper.view) {

        override fun bindComment(comment: Comment, position: Int) {
            wrapper.bindComment(comment, position)
        }

        override fun clearAnimation() {
            wrapper.clearAnimation()
        }
    }

    inner class TextContentDecorator(wrapper: BaseViewHolder) : ViewHolderDecorator(wrapper) {

        /**
         * Found in the shared view, so the layout must contain landazo_core_text_content.
         */
        private val textContentView: ResizableTextView =
            wrapper.view.findViewById(R.id.landazo_core_text_content)

        override fun bindComment(comment: Comment, position: Int) {
            wrapper.bindComment(comment, position)
            setupTextContent(comment)
            setupClickListener(comment)
        }

        /**
         * Only the first TEXT entry is used. Null or empty text hides the view; otherwise the text
         * is set with the error handler, the pre-conversation flag and a URL tap handler, and a
         * listener for collapsed-state changes is attached.
         */
        private fun setupTextContent(comment: Comment) {
            comment.content.firstOrNull { it.type == ContentType.TEXT }?.let { content ->
                if (content.text.isNullOrEmpty()) {
                    textContentView.visibility = View.GONE
                } else {
                    textContentView.apply {
                        visibility = View.VISIBLE
                        landaZoErrorHandler = errorHandler
                        setResizableText(
                            inputText = content.text,
                            isTextFromPreConv = isPreConversation,
                            onClickOnUrl = OpenLinkInCustomTab(this@TextContentDecorator, content, comment)
                        )
                    }

                    // ReadMoreToggle receives changes of the view's collapsed state for this
                    // content and comment.
                    textContentView.setIsViewCollapsedChangedListener(ReadMoreToggle(this, content, comment))
                }
            }
        }

        /**
         * The tap handler applies only in pre-conversation. The long-click is always set and
         * leaves the event unconsumed.
         */
        private fun setupClickListener(comment: Comment) {
            if (isPreConversation) {
                textContentView.setOnClickListener(NavigateToCommentClick(this, comment))
            }
            textContentView.setOnLongClickListener(CopyMessageTextLongClick(this, comment))
        }
    }

    /**
     * Loads the first IMAGE content's imageId into landazo_core_image_content_layout after the
     * wrapped bind.
     */
    inner class ImageContentDecorator(wrappee: BaseViewHolder) : ViewHolderDecorator(wrappee) {

        private val imageContentLayout: ImageView =
            view.findViewById(R.id.landazo_core_image_content_layout)

        override fun bindComment(comment: Comment, position: Int) {
            wrapper.bindComment(comment, position)
            setupImageContent(comment.content)
        }

        private fun setupImageContent(contents: List<Content>) {
            contents.firstOrNull { it.type == ContentType.IMAGE }
                ?.apply {
                    showCloudinaryImageContent(
                        view.context,
                        imageId,
                        imageContentLayout
                    )
                }
        }
    }

    /**
     * Uses the same image slot as the image decorator, filled from the first ANIMATION content's
     * originalUrl.
     */
    inner class AnimationContentDecorator(wrappee: BaseViewHolder) : ViewHolderDecorator(wrappee) {

        private val imageContentLayout: ImageView =
            view.findViewById(R.id.landazo_core_image_content_layout)

        override fun bindComment(comment: Comment, position: Int) {
            wrapper.bindComment(comment, position)
            setupAnimationContent(comment.content)
        }

        private fun setupAnimationContent(contents: List<Content>) {
            contents.firstOrNull { it.type == ContentType.ANIMATION }
                ?.apply {
                    showAnimationContent(
                        view.context,
                        originalUrl,
                        imageContentLayout
                    )
                }
        }
    }

    /**
     * Binds the first PREVIEW_LINK content into the preview block: image, title, domain and a tap
     * handler for the whole block.
     */
    inner class PreviewLinkDecorator(wrappee: BaseViewHolder) : ViewHolderDecorator(wrappee) {

        private val previewLinkLayout: RelativeLayout =
            view.findViewById(R.id.landazo_core_preview_link_content_layout)
        private val previewLinkImage: ImageView =
            previewLinkLayout.findViewById(R.id.landazo_core_preview_link_image)
        private val previewLinkTitle: AppCompatTextView =
            previewLinkLayout.findViewById(R.id.landazo_core_preview_link_text)
        private val previewLinkDomain: AppCompatTextView =
            previewLinkLayout.findViewById(R.id.landazo_core_domain_name)

        override fun bindComment(comment: Comment, position: Int) {
            wrapper.bindComment(comment, position)
            comment.content.firstOrNull { it.type == ContentType.PREVIEW_LINK }
                ?.apply {
                    setupPreviewLinkContent(this)
                }
        }

        private fun setupPreviewLinkContent(content: Content) {
            showPreviewLinkImage(
                view.context,
                content.imageId,
                previewLinkImage
            )
            previewLinkTitle.text = content.title
            previewLinkDomain.text = content.domain

            previewLinkLayout.setOnClickListener(PreviewLinkClick(this, content))
        }
    }

    /**
     * Top-level comment row; its reply line is always hidden after the shared bind.
     */
    inner class CommentViewHolder(view: View) : BaseViewHolder(view) {

        private val viewCommentSeparator: View? =
            view.findViewById(R.id.landazo_core_view_comment_separator)
        private val tvReply: AppCompatTextView = userInfoLayout.findViewById(R.id.landazo_core_reply)

        override fun bindComment(comment: Comment, position: Int) {
            // The separator is set before the shared bind.
            setupSeparator(position)
            super.bindComment(comment, position)
            tvReply.visibility = View.GONE
        }

        private fun setupSeparator(position: Int) {
            val visibility: Int =
                when {
                    // && binds tighter than ||. Examples: position 0 is always INVISIBLE; position
                    // 1 is INVISIBLE outside pre-conversation but VISIBLE inside it; position 2
                    // and later are VISIBLE.
                    position == 0 || position == 1 && !isPreConversation -> View.INVISIBLE
                    else -> View.VISIBLE
                }

            viewCommentSeparator?.apply {
                this.visibility = visibility
            }
        }
    }

    /**
     * Reply row: after the shared bind it shows the replying-to line filled with the comment's
     * parentUserName.
     */
    inner class ReplyViewHolder(view: View) : BaseViewHolder(view) {

        private val tvReply: AppCompatTextView = userInfoLayout.findViewById(R.id.landazo_core_reply)

        override fun bindComment(comment: Comment, position: Int) {
            super.bindComment(comment, position)
            tvReply.visibility = View.VISIBLE
            tvReply.text =
                String.format(
                    view.context
                        .getString(R.string.landazo_core_replying_to),
                    comment.parentUserName
                )
        }
    }
}
