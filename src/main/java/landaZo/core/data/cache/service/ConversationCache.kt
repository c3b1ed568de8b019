/*
 * Keeps conversations in memory per conversation id, each paired with the sort type it was loaded
 * under, together with pending real-time top-level messages and LiveData streams for the
 * conversation and its real-time info. Pages from the network arrive through updateCommentsData,
 * which either appends to a cached conversation loaded with the same sort option or replaces it.
 * Either way the comment tree is flattened into one list with each comment followed by its
 * replies, and the visibility, user, parent name and reported flags are set on the way. Most other
 * methods edit that flat list in place, often swapping an element for a copy at the same index,
 * then post the conversation through ConversationLiveData. observeConversation or
 * observeRealTimeInfo must have been called for an id before posts reach anyone, because posting
 * skips ids with no LiveData.
 */
package landaZo.core.data.cache.service

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import landaZo.common.sort.SortType
import landaZo.core.data.dataenum.Operations
import landaZo.core.data.remote.model.requests.RankCommentRequest
import landaZo.core.data.source.comment.CommentLocalDataSource
import landaZo.core.data.source.preferences.SharedPreferencesProvider
import landaZo.core.domain.appenum.LikeState
import landaZo.core.domain.exceptions.CachedConversationNotFoundException
import landaZo.core.domain.exceptions.CommentNotFoundException
import landaZo.core.domain.model.Comment
import landaZo.core.domain.model.Conversation
import landaZo.core.domain.model.RealTimeAvailiability
import landaZo.core.domain.model.RealTimeInfo
import landaZo.core.domain.model.RealtimeData
import landaZo.core.domain.model.User
import landaZo.core.domain.usecase.RankOperation
import landaZo.core.view.typingview.RealTimeViewType

internal class ConversationCache : CommentLocalDataSource {
    companion object {
        /**
         * Number of direct replies that stay visible when hideCommentAndReplies collapses a root
         * comment.
         */
        const val ROOT_COMMENT_DEFAULT_REPLIES_COUNT = 2
        const val REPLY_COMMENT_DEFAULT_REPLIES_COUNT = 0
    }

    /**
     * Maps comment id to reported flag. setReportedComments swaps in the caller's map object,
     * reportComment writes to it, and evaluateListForInserting reads it when flattening.
     */
    private var reportedComments = hashMapOf<String, Boolean>()
    /**
     * One LiveData per conversation id. observeConversation creates it lazily and
     * observerWasRemoved drops it.
     */
    private val conversationObservers = hashMapOf<String, ConversationLiveData>()
    private val cachedRealTimeInfoObservers = hashMapOf<String, MutableLiveData<RealTimeInfo>>()

    /**
     * Maps conversation id to the sort type used for loading and the conversation. The
     * conversation's comments list is the flat, depth-first list that every mutating method edits.
     */
    private val cachedData: HashMap<String, Pair<SortType, Conversation>> = hashMapOf()
    /**
     * Real-time top-level comments not yet merged into cachedData. Each new batch is inserted at
     * index 0, so the last element is the earliest one received.
     */
    private val cachedNewMessages: HashMap<String, MutableList<Comment>> = hashMapOf()

    /**
     * Posts null when the conversation is not cached. Does nothing when no observer was ever
     * created for the id.
     */
    private fun notifyConversationObservers(conversationId: String) {
        conversationObservers[conversationId]?.postValue(cachedData[conversationId]?.second)
    }

    /**
     * Sort types are compared by sortOption. A cached conversation loaded with another option is
     * replaced, not extended, so pages from different sorts never mix.
     */
    override suspend fun updateCommentsData(conversation: Conversation, sortType: SortType) {
        val cachedConversationData = cachedData[conversation.conversationId]

        when {
            cachedConversationData != null && cachedConversationData.first.sortOption == sortType.sortOption ->
                updateConversationData(cachedConversationData, conversation)
            else ->
                refreshConversationData(conversation, sortType)
        }

        // Notify observer the new conversation was updated
        notifyConversationObservers(conversation.conversationId)
    }

    private fun refreshConversationData(
        conversation: Conversation,
        sortType: SortType
    ) {
        // The visible depth is one below the first comment. For example, a first comment at depth
        // 0 gives level 1, so depths 0 and 1 are shown and depth 2 is hidden. An empty page gives
        // 0.
        val parentConversationLevel = conversation.comments.firstOrNull()?.depth?.plus(1) ?: 0
        // No cached list is passed, so every comment in the page is kept. Top-level comments get
        // no parent user name.
        val list = evaluateListForInserting(
            conversation.comments,
            parentConversationLevel,
            null,
            null,
            conversation.users
        )
        // The incoming conversation's own list is replaced by the flattened one, and that same
        // object is stored below.
        with(conversation.comments) {
            clear()
            addAll(list)
        }

        // Overwrites any entry cached under a different sort.
        cachedData[conversation.conversationId] = sortType to conversation
    }

    private fun updateConversationData(
        cachedConversationData: Pair<SortType, Conversation>,
        newPartOfConversation: Conversation
    ) {
        val cachedConversationUsers = cachedConversationData.second.users
        val newConversationUsers = newPartOfConversation.users
        // Same level rule as in refreshConversationData, but based on the new page's first
        // comment.
        val parentConversationLevel =
            newPartOfConversation.comments.firstOrNull()?.depth?.plus(1) ?: 0
        // Passing the cached list drops comments already cached (by equality). Users are resolved
        // from the new page's map.
        val list = evaluateListForInserting(
            newPartOfConversation.comments,
            parentConversationLevel,
            cachedConversationData.second.comments,
            conversationUsers = newPartOfConversation.users
        )
        // Appends to the cached list in place. The copy below points at this same list.
        cachedConversationData.second.comments.addAll(list)
        // Offset, paging and other fields come from the new page. extractData falls back to the
        // cached value when the page has none. The stored users map stays the cached one.
        val updatedConversationData = newPartOfConversation.copy(
            comments = cachedConversationData.second.comments,
            extractData = newPartOfConversation.extractData
                ?: cachedConversationData.second.extractData,
            users = cachedConversationUsers
        )
        cachedData[newPartOfConversation.conversationId] =
            cachedConversationData.first to updatedConversationData
    }

    /**
     * Flattens depth-first: each comment is added, then its replies in the reverse of their order
     * in replies, recursively. Flags are set on every comment, including duplicates that are
     * skipped, and the recursion still walks their replies. For level 1, a depth-1 comment with 3
     * replies gets wasSomeRepliesHiden true (1 <= 1 and 3 > 0) and isHide false (1 >= 1). Its
     * depth-2 replies get isHide true.
     */
    private fun evaluateListForInserting(
        comments: List<Comment>,
        visibleCommentLevel: Int,
        cachedList: MutableList<Comment>? = null,
        parentUserName: String? = null,
        conversationUsers: Map<String, User>
    ): MutableList<Comment> {
        val resultCommentsList = mutableListOf<Comment>()
        comments.forEach { comment ->
            cachedList?.let { localCommentsList ->
                if (localCommentsList.contains(comment).not()) {
                    resultCommentsList.add(comment)
                }
            } ?: run {
                resultCommentsList.add(comment)
            }
            comment.also {
                it.wasSomeRepliesHiden =
                    visibleCommentLevel <= comment.depth && comment.commentRepliesSize > 0
                it.isHide = (visibleCommentLevel >= comment.depth).not()
                // A userId missing from the map leaves commentUser null. Comments by the same user
                // share one User instance from the map.
                it.commentUser = conversationUsers[comment.userId]
                it.parentUserName = parentUserName
                it.isReported = reportedComments[it.id] ?: false
            }
            // Each reply receives its direct parent's display name as parentUserName.
            resultCommentsList.addAll(
                evaluateListForInserting(
                    comment.replies?.reversed() ?: emptyList(),
                    visibleCommentLevel,
                    cachedList,
                    comment.commentUser?.displayName,
                    conversationUsers
                )
            )
        }
        return resultCommentsList
    }

    /**
     * Merges a page of replies into the cached parent. The matching reply is added to the parent's
     * replies list. The parent is then replaced by a copy carrying the page's offset and hasNext
     * (null becomes false). The flattened replies are inserted right after the parent, ahead of
     * replies already shown below it.
     */
    override fun updateRepliesData(conversation: Conversation) {
        val cachedConversation = cachedData[conversation.conversationId]?.second
        // The page is reversed so repliesList[0] is its last reply; that reply's parentId selects
        // the parent. An empty page selects no parent and changes nothing.
        val repliesList = conversation.comments.reversed()
        cachedConversation?.comments?.forEachIndexed { index, it ->
            if (repliesList.firstOrNull()?.parentId == it.id) {
                it.replies?.addAll(conversation.comments)
                val comment = it.copy(
                    replies = it.replies,
                    offset = conversation.offset,
                    hasNext = conversation.hasNext ?: false
                )
                cachedConversation.comments.removeAt(index)
                cachedConversation.comments.add(index, comment)
                // The visible level is the parent's depth plus one, so direct replies show and
                // deeper ones are hidden. Replies already in the flat list are skipped.
                cachedConversation.comments.addAll(
                    index + 1, evaluateListForInserting(
                        comments = repliesList,
                        visibleCommentLevel = it.depth + 1,
                        cachedList = cachedConversation.comments,
                        parentUserName = it.commentUser?.displayName,
                        conversationUsers = conversation.users
                    )
                )
                notifyConversationObservers(conversation.conversationId)
                // Leaves the function at once, so iteration over the list does not continue after
                // it was modified.
                return
            }
        }
    }

    /**
     * The flag is set and persisted only when the comment is found in the cached list. Observers
     * are notified either way. The whole map is saved, not just this entry.
     */
    override fun reportComment(
        conversationId: String,
        commentId: String,
        sharedPreferencesProvider: SharedPreferencesProvider
    ) {
        cachedData[conversationId]?.second?.comments?.find { it.id == commentId }
            ?.let {
                reportedComments[commentId] = true
                it.isReported = true
                sharedPreferencesProvider.saveReportedComments(reportedComments)
            }
        notifyConversationObservers(conversationId)
    }

    /**
     * Affects only comments flattened afterwards. Comments already cached keep their isReported
     * value.
     */
    override suspend fun setReportedComments(reportedComments: HashMap<String, Boolean>) {
        this.reportedComments = reportedComments
    }

    /**
     * Removes every descendant of comment from cachedList, deepest levels first. The comment
     * itself stays.
     */
    private fun removeRepliesChain(
        comment: Comment,
        cachedList: MutableList<Comment>? = null
    ) {
        comment.replies?.forEach {
            removeRepliesChain(it, cachedList)
        }
        comment.replies?.let {
            cachedList?.removeAll(it)
        }
    }

    /**
     * Throws when the conversation is not cached or the id is not in its flat list. The comment
     * stays in place as a copy marked deleted, and its replies remain.
     */
    override fun deleteComment(conversationId: String, commentId: String) {
        val cachedConversationData = cachedData[conversationId]
            ?: throw CachedConversationNotFoundException(conversationId)
        val index = cachedConversationData.second.comments.indexOfFirst { it.id == commentId }
        if (index < 0) {
            throw CommentNotFoundException(commentId, conversationId)
        }
        val comment = cachedConversationData.second.comments[index].copy(
            deleted = true, status = "deleted"
        )
        cachedConversationData.second.comments.removeAt(index)
        cachedConversationData.second.comments.add(index, comment)

        // Decrements and clamps at zero, so a count of 0 stays 0 instead of becoming -1.
        var messagesCount = cachedData[conversationId]?.second?.messagesCount ?: 0
        messagesCount--
        if (messagesCount < 0) messagesCount = 0
        cachedData[conversationId]?.second?.messagesCount = messagesCount
        notifyConversationObservers(conversationId)
    }

    /**
     * Repeated calls return the same instance. A new instance holds no value until the next
     * notification posts one.
     */
    override fun observeConversation(conversationId: String): LiveData<Conversation> {
        var liveDataObserver: ConversationLiveData? =
            conversationObservers[conversationId]
        if (liveDataObserver == null) {
            liveDataObserver = ConversationLiveData()
            conversationObservers[conversationId] = liveDataObserver
        }
        return liveDataObserver
    }

    /**
     * Same lazy, one-per-id creation as observeConversation, for the real-time counters.
     */
    override fun observeRealTimeInfo(conversationId: String): LiveData<RealTimeInfo> {
        var liveDataObserver: MutableLiveData<RealTimeInfo>? =
            cachedRealTimeInfoObservers[conversationId]
        if (liveDataObserver == null) {
            liveDataObserver = MutableLiveData<RealTimeInfo>()
            cachedRealTimeInfoObservers[conversationId] = liveDataObserver
        }
        return liveDataObserver
    }

    override suspend fun notifyConversationAboutChanges(conversationId: String) {
        notifyConversationObservers(conversationId)
    }

    /**
     * Collapses a comment's subtree in the flat list. The scan runs from just after the comment
     * until the first entry at the same or a shallower depth. Each entry becomes a hidden copy
     * unless it is among the first repliesToLeft elements of comment.replies. For a root with
     * replies [r1, r2, r3], where r1 has child c: r1 and r2 stay visible, and r3 and c are hidden.
     * The comment must equal an element of the cached list.
     */
    override fun hideCommentAndReplies(conversationId: String, comment: Comment) {
        // For root comment : to check for replies to leave related to comments in view
        // for replies (children of some comment) : don`t have any truth replies
        val repliesToLeft =
            if (comment.parentId?.isNotEmpty() == true) 0
            else ROOT_COMMENT_DEFAULT_REPLIES_COUNT
        val cachedConversation = cachedData[conversationId]?.second
        val tempCommentsList = cachedConversation?.comments ?: mutableListOf()
        val indexOfRootComment = tempCommentsList.indexOf(comment)
        val repliesInViewHolder = comment.replies?.take(repliesToLeft) ?: emptyList()
        for (index in indexOfRootComment + 1 until tempCommentsList.size) {
            var newComment = tempCommentsList[index]
            if (newComment.depth <= comment.depth) {
                // For root comment, leave repliesInViewHolder size of replies as show and hide others
                break
            }
            // wasSomeRepliesHiden is set on every descendant that has replies, since those replies
            // are now hidden.
            newComment = newComment.copy(
                isHide = repliesInViewHolder.contains(newComment).not(),
                wasSomeRepliesHiden = newComment.commentRepliesSize > 0
            )
            tempCommentsList.removeAt(index)
            tempCommentsList.add(index, newComment)
        }
        // Hide whole reply thread
        val selfHiden = comment.copy(wasSomeRepliesHiden = true)
        tempCommentsList.removeAt(indexOfRootComment)
        tempCommentsList.add(indexOfRootComment, selfHiden)
        notifyConversationObservers(conversationId)
    }

    /**
     * Unhides, in list order, up to commentRepliesSize entries that are direct replies of comment.
     * Deeper descendants stay hidden. Unlike hideCommentAndReplies, the scan does not stop at the
     * end of the subtree; it runs to the end of the list.
     */
    override fun showHiddenReplies(conversationId: String, comment: Comment) {
        val cachedConversation = cachedData[conversationId]?.second
        val tempCommentsList = cachedConversation?.comments ?: mutableListOf()
        val indexOfRootComment = tempCommentsList.indexOf(comment)
        var tempRepliesCountToShow = comment.commentRepliesSize
        for (index in indexOfRootComment + 1 until tempCommentsList.size) {
            var newComment = tempCommentsList[index]
            if (comment.replies?.contains(newComment) == true && tempRepliesCountToShow > 0) {
                newComment = newComment.copy(
                    isHide = false
                )
                tempCommentsList.removeAt(index)
                tempCommentsList.add(index, newComment)
                tempRepliesCountToShow--
            }
        }
        val selfShow = comment.copy(wasSomeRepliesHiden = false)
        tempCommentsList.removeAt(indexOfRootComment)
        tempCommentsList.add(indexOfRootComment, selfShow)
        notifyConversationObservers(conversationId)
    }

    /**
     * Throws when the conversation is not cached. The reply goes right after the parent's last
     * descendant. For [P(0), a(1), b(2), Q(0)] with parent P, the scan passes a and b and stops at
     * Q, so the reply lands at index 3. Without a parent, the scan starts at 0 and compares
     * against depth 0.
     */
    override fun addNewReply(conversationId: String, replyComment: Comment) {
        val cachedComments = cachedData[conversationId]?.second?.comments
            ?: throw CachedConversationNotFoundException(conversationId)
        val parent = cachedComments.find {
            it.id == replyComment.parentId
        }
        var indexOfParentComment = -1
        if (parent != null) {
            indexOfParentComment = cachedComments.indexOf(parent)
        }
        var newIndex = cachedComments.size
        // When no shallower entry follows, newIndex stays at the list size and the reply is
        // appended.
        for (index in indexOfParentComment + 1 until cachedComments.size) {
            if (cachedComments[index].depth <= (parent?.depth ?: 0)
            ) {
                // hit the last reply to some parent, new reply will be added after the last reply on the same level
                newIndex = index
                break
            }
        }

        // The reply is added at the front of the parent's replies list in place. The copy below
        // shares that list.
        parent?.replies?.add(0, replyComment)
        // totalRepliesCount grows only when already positive, so 0 stays 0. Replacing the parent
        // keeps the list size, so newIndex is still valid.
        parent?.copy(
            offset = parent.offset + 1,
            repliesCount = parent.repliesCount + 1,
            totalRepliesCount = if (parent.totalRepliesCount > 0) parent.totalRepliesCount + 1 else parent.totalRepliesCount
        )?.let {
            cachedComments.removeAt(indexOfParentComment)
            cachedComments.add(indexOfParentComment, it)
        }
        // The reply is inserted as given. No depth, visibility or user flags are computed here.
        cachedComments.add(newIndex, replyComment)

        notifyConversationObservers(conversationId)
    }

    /**
     * Does nothing for an uncached conversation. Unlike deleteComment, MINUS does not clamp at
     * zero, and no observer is notified.
     */
    override fun changeMessageCount(conversationId: String, operations: Operations) {
        when (operations) {
            Operations.PLUS ->
                cachedData[conversationId]?.second?.let {
                    it.messagesCount = it.messagesCount.plus(1)
                }
            Operations.MINUS ->
                cachedData[conversationId]?.second?.let {
                    it.messagesCount = it.messagesCount.minus(1)
                }
        }
    }

    /**
     * Acts only when the cached sort equals SORT_NEWEST. Under any other sort the comment is not
     * inserted and the count is unchanged.
     */
    override fun addNewCommentLocally(conversationId: String, comment: Comment) {
        if (cachedData[conversationId]?.first == SortType.SORT_NEWEST) {
            val tempCommentsList =
                cachedData[conversationId]?.second?.comments ?: mutableListOf()
            // Existing comments by the same user first get this comment's User object, then the
            // comment goes on top.
            updateUserData(comment.commentUser, tempCommentsList)
            tempCommentsList.add(0, comment)
            cachedData[conversationId]?.second?.let {
                it.messagesCount = it.messagesCount.plus(1)
            }
            notifyConversationObservers(conversationId)
        }
    }

    /**
     * Matches by user id. A null updatedUser matches comments whose user, or user id, is null.
     */
    private fun updateUserData(
        updatedUser: User?,
        comments: MutableList<Comment>
    ) {
        comments.forEach { existingComment ->
            if (existingComment.commentUser?.id == updatedUser?.id) {
                existingComment.commentUser = updatedUser
            }
        }
    }

    /**
     * Same matching as updateUserData on the cached list, without notifying observers.
     */
    override fun updateCommentsUserData(conversationId: String, updatedUser: User?) {
        val tempCommentsList =
            cachedData[conversationId]?.second?.comments ?: mutableListOf()
        tempCommentsList.forEach { existingComment ->
            if (existingComment.commentUser?.id == updatedUser?.id) {
                existingComment.commentUser = updatedUser
            }
        }
    }

    /**
     * Throws when the conversation is not cached. A missing messageId leaves everything unchanged.
     * Repeating LIKE on an already liked comment changes nothing, since no branch handles that
     * state. With ranksUp 5, ranksDown 2 and state DISLIKE, a like gives 6, 1 and LIKE. No
     * observer is notified.
     */
    override suspend fun updateRank(
        conversationId: String,
        rankCommentRequest: RankCommentRequest
    ) {
        val cachedComments = cachedData[conversationId]?.second?.comments
            ?: throw CachedConversationNotFoundException(conversationId)
        val comment = cachedComments.find { it.id == rankCommentRequest.messageId }
        val previousState = comment?.rank?.rankedByCurrentUser
        when (rankCommentRequest.operation) {
            RankOperation.RANK_LIKE.value -> {
                when (previousState) {
                    LikeState.DISLIKE.state -> {
                        comment?.rank?.let {
                            it.rankedByCurrentUser = LikeState.LIKE.state
                            it.ranksDown -= 1
                            it.ranksUp += 1
                        }
                    }

                    LikeState.NONE.state -> {
                        comment?.rank?.let {
                            it.ranksUp += 1
                            it.rankedByCurrentUser = LikeState.LIKE.state
                        }
                    }
                }
            }

            RankOperation.RANK_DISLIKE.value -> {
                when (previousState) {
                    LikeState.LIKE.state -> {
                        comment?.rank?.let {
                            it.rankedByCurrentUser = LikeState.DISLIKE.state
                            it.ranksDown += 1
                            it.ranksUp -= 1
                        }
                    }

                    LikeState.NONE.state -> {
                        comment?.rank?.let {
                            it.ranksDown += 1
                            it.rankedByCurrentUser = LikeState.DISLIKE.state
                        }
                    }
                }
            }

            // Toggles reset the state to NONE and decrement whatever the previous state was.
            RankOperation.RANK_LIKE_TOGGLE.value -> {
                comment?.rank?.let {
                    it.rankedByCurrentUser = LikeState.NONE.state
                    it.ranksUp -= 1
                }
            }

            RankOperation.RANK_DISLIKE_TOGGLE.value -> {
                comment?.rank?.let {
                    it.rankedByCurrentUser = LikeState.NONE.state
                    it.ranksDown -= 1
                }
            }
        }
        val index = cachedComments.indexOf(comment)
        comment?.let {
            cachedComments.removeAt(index)
            cachedComments.add(index, comment)
        }
    }

    // Real time related methods
    override suspend fun updateConversationMessageCounter(
        conversationId: String,
        realtimeData: RealtimeData
    ) {
        // The total is comments plus replies. Throws when the conversation is not cached.
        // Observers are not notified.
        cachedData[conversationId]?.second?.let {
            it.messagesCount =
                realtimeData.commentsCount + realtimeData.repliesCount
        } ?: throw CachedConversationNotFoundException(conversationId)
    }

    /**
     * Builds userId-to-online flags and applies them together with rank updates to the cached
     * comments. Throws when the conversation is not cached. Later entries overwrite earlier ones,
     * so the online-users list has the last word.
     */
    override suspend fun updateCachedComments(
        conversationId: String,
        realtimeData: RealtimeData
    ) {
        val cachedConversationValue = cachedData[conversationId]?.second
        cachedConversationValue?.let { conversation ->
            val tempCommentsList = conversation.comments
            val cachedUserList = conversation.users
            // Add online info for each of new user message, or request front`s update of
            // such message (new user publish message -> new user is considered to be online)
            // userId -> is online
            val onlineStatusByUserId = mutableMapOf<String?, Boolean>().also { usersMap ->
                realtimeData.newMessages.forEach {
                    // A known author keeps their cached online status, or true if that status is
                    // null. An unknown author counts as online.
                    when (it.userId) {
                        in cachedUserList ->
                            usersMap[it.userId] = cachedUserList[it.userId]?.online ?: true
                        else -> usersMap[it.userId] = true
                    }
                }
                realtimeData.updatedMessagesList.forEach {
                    if (it.userId != null) {
                        usersMap[it.userId] = true
                    }
                }

                realtimeData.onlineUsers.forEach {
                    usersMap[it.id] = true
                }
            }
            updateLocalCommentsInRealTime(tempCommentsList, onlineStatusByUserId, realtimeData)

        } ?: throw (CachedConversationNotFoundException(conversationId))
    }

    /**
     * Mutates cached comments directly, without notifying observers. Setting online on one
     * comment's User affects every comment sharing that instance. Comments whose userId is absent
     * from the map keep their status.
     */
    private fun updateLocalCommentsInRealTime(
        localComments: MutableList<Comment>,
        onlineStatusByUserId: MutableMap<String?, Boolean>,
        realtimeData: RealtimeData
    ) {
        // Activate/deactivate already represented comments by some user
        localComments.forEach {
            // Update online status of existing comment if need
            onlineStatusByUserId[it.userId]?.also { newOnlineStatus ->
                it.commentUser?.online = newOnlineStatus
            }
            // Update rank if need
            val updatedComment = realtimeData.updatedMessagesList.find { comment ->
                it.id == comment.id
            }
            // Only the counts are taken from the update, with a missing rank giving 0.
            // rankedByCurrentUser is kept, and a comment with no rank stays without one.
            updatedComment?.also { comment ->
                it.rank = it.rank?.copy(
                    ranksUp = comment.rank?.ranksUp ?: 0,
                    ranksDown = comment.rank?.ranksDown ?: 0
                )
            }
        }
    }

    /**
     * Throws when the conversation is not cached. Only top-level messages (null or empty parentId)
     * not already pending or cached are added to the front of the pending list. For example, with
     * 2 pending and 3 incoming, where one is a reply and one is already cached, 1 is added. With
     * blitz available, that posts BLITZ with counter 3.
     */
    override suspend fun updateRealTimeInfoData(
        conversationId: String,
        realtimeData: RealtimeData,
        availability: RealTimeAvailiability?
    ) {
        val cachedConversationValue =
            cachedData[conversationId]?.second ?: throw CachedConversationNotFoundException(
                conversationId
            )

        val tempCommentsList =
            cachedConversationValue.comments

        val newMessages = cachedNewMessages[conversationId] ?: mutableListOf()

        val filteredNewMessages = realtimeData.newMessages.filter { comment ->
            (comment.parentId?.isNotEmpty() == true).not() &&
                newMessages.contains(comment).not() &&
                tempCommentsList.contains(comment).not()
        }

        newMessages.addAll(0, filteredNewMessages)

        cachedNewMessages[conversationId] = newMessages

        val realTimeInfo = RealTimeInfo(
            realTimeType = when {
                // BLITZ needs both pending messages and blitz availability. Otherwise the type
                // falls back to TYPING.
                newMessages.size > 0 && availability?.isBlitzAvailiable == true -> RealTimeViewType.BLITZ
                else -> RealTimeViewType.TYPING
            },
            blitzCounter = when {
                availability?.isBlitzAvailiable == true -> newMessages.size
                else -> 0
            },
            typingCounter = when {
                availability?.isTypingAvailiable == true -> realtimeData.typingCount
                else -> 0
            }
        )
        cachedRealTimeInfoObservers[conversationId]?.postValue(realTimeInfo)
    }

    /**
     * When messages are pending, comments in the incoming page are flagged as new from its start
     * up to and including the one matching the earliest pending message. If none matches, the
     * whole page is flagged. The flags are set before merging, and flattening does not reset them.
     */
    override suspend fun markCommentsAsNewAndUpdate(
        conversation: Conversation,
        sortType: SortType
    ) {
        val realTimeCachedComments =
            cachedNewMessages[conversation.conversationId]
        val lastStoredRealTimeComment = realTimeCachedComments?.lastOrNull()

        lastStoredRealTimeComment?.also { lastNewStoredComment ->
            for (comment in conversation.comments) {
                comment.isNewBlitzComment = true
                if (comment.id == lastNewStoredComment.id) {
                    break
                }
            }
        }
        // Pending messages are dropped and the counter reset before the page is merged, because
        // the page is taken to contain them.
        clearNewMessagesAndNotify(conversation.conversationId)
        updateCommentsData(conversation = conversation, sortType = sortType)
    }

    /**
     * Moves pending messages to the top of the cached list, flagged as new, only under
     * SORT_NEWEST. Under other sorts they stay pending. They are inserted as stored, without
     * flattening or user resolution.
     */
    override suspend fun addNewRealtimeCommentsLocally(conversationId: String) {
        cachedData[conversationId]?.let { cachedConversation ->

            if (cachedConversation.first == SortType.SORT_NEWEST) {

                val realTimeCommentsToStore =
                    cachedNewMessages[conversationId]
                if (realTimeCommentsToStore != null) {
                    realTimeCommentsToStore.forEach { it.isNewBlitzComment = true }
                    cachedConversation.second.comments.addAll(
                        index = 0,
                        elements = realTimeCommentsToStore
                    )
                    clearNewMessagesAndNotify(conversationId)
                    notifyConversationObservers(conversationId)
                }
            }
        }
    }

    /**
     * Clears the new flag in place without notifying observers.
     */
    override suspend fun markCommentsAsViewed(conversationId: String, commentId: String) {
        cachedData[conversationId]?.let { cachedConversation ->
            cachedConversation.second.comments?.find {
                it.id == commentId
            }?.let { viewedComment ->
                viewedComment.isNewBlitzComment = false
            }
        }
    }

    override suspend fun getNewMessagesCounter(conversationId: String): Int {
        return cachedNewMessages[conversationId]?.size ?: 0
    }

    /**
     * Recomputes the posted info for new availability. The blitz counter is read from the current
     * value, not from cachedNewMessages, so a counter zeroed by an earlier call stays 0 until
     * updateRealTimeInfoData posts again. Posts null when no value has been set yet.
     */
    override suspend fun updateRealTimeInfoAvailability(
        conversationId: String,
        availability: RealTimeAvailiability?
    ) {
        var realTimeInfo = cachedRealTimeInfoObservers[conversationId]?.value
        realTimeInfo?.run {
            realTimeInfo =
                this.copy(
                    realTimeType = when {
                        (cachedRealTimeInfoObservers[conversationId]?.value?.blitzCounter ?: 0) > 0 &&
                            (
                                availability?.isBlitzAvailiable
                                    ?: false
                                ) ->
                            RealTimeViewType.BLITZ
                        else -> RealTimeViewType.TYPING
                    },
                    blitzCounter = when {
                        availability?.isBlitzAvailiable
                            ?: false -> cachedRealTimeInfoObservers[conversationId]?.value?.blitzCounter ?: 0
                        else -> 0
                    },
                    typingCounter = when {
                        availability?.isTypingAvailiable
                            ?: false -> cachedRealTimeInfoObservers[conversationId]?.value?.typingCounter ?: 0
                        else -> 0
                    },
                )
        }
        cachedRealTimeInfoObservers[conversationId]?.postValue(realTimeInfo)
    }

    /**
     * Drops only the cached conversation and posts null. Observers and pending messages stay.
     */
    override fun clearConversationDataAndNotify(conversationId: String) {
        cachedData.remove(conversationId)
        conversationObservers[conversationId]?.postValue(null)
    }

    /**
     * Cleans up only when a LiveData exists and has no active observers. The real-time info
     * LiveData for the id is kept.
     */
    override fun observerWasRemoved(conversationId: String) {
        val observer =
            conversationObservers[conversationId]
        if (observer?.hasActiveObservers() == false) {
            conversationObservers.remove(conversationId)
            // To prevent memory leaks and old unnecessary data storing
            cachedData.remove(conversationId)
            cachedNewMessages.remove(conversationId)
        }
    }

    override fun clearNewMessages(conversationId: String) {
        clearNewMessagesAndNotify(conversationId)
    }

    /**
     * Posts a copy of the current info with blitz counter 0 and type TYPING, keeping
     * typingCounter. Posts null when no value exists yet.
     */
    private fun clearNewMessagesAndNotify(conversationId: String) {
        // To prevent memory leaks and old data storing
        cachedNewMessages.remove(conversationId)
        // Update observer from list of new comments
        val realTimeInfoObserver =
            cachedRealTimeInfoObservers[conversationId]
        realTimeInfoObserver?.postValue(realTimeInfoObserver.value?.copy(blitzCounter = 0, realTimeType = RealTimeViewType.TYPING))
    }

    /**
     * Posts conversation.deepCopy() instead of the cached instance, so later in-place edits of the
     * cache are not made on the posted object. A null passes through as null.
     */
    private class ConversationLiveData : MutableLiveData<Conversation>() {
        override fun postValue(conversation: Conversation?) {
            // Always return deep copy of data stored in cache
            val copiedConversation = conversation?.deepCopy()
            super.postValue(copiedConversation)
        }
    }
}
