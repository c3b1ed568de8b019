/*
 * Backs a RecyclerView of a user's posts, with an optional loader row. Every item lives in one
 * list, and a single PostLoader instance marks the loader; getItemViewType chooses the layout and
 * view holder by checking for that type. showLoadingBar and hideLoadingBar add and remove that
 * instance, and addPosts appends loaded posts. The user name and image id set from outside are
 * read each time a post row is bound, to build its title and avatar.
 */
package landaZo.core.presentation.flow.profile

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import landaZo.core.R
import landaZo.core.domain.model.Post
import landaZo.core.domain.model.PostComment
import landaZo.core.domain.model.PostLoader
import landaZo.core.domain.model.PostReply
import landaZo.core.inerfaces.LandaZoErrorHandler
import landaZo.core.utils.FormatHelper
import landaZo.core.utils.showArticleImage
import landaZo.core.utils.showAvatarImage
import landaZo.core.view.ResizableTextView

internal class PostsAdapter(private val errorHandler: LandaZoErrorHandler) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val posts = ArrayList<Post>()

    /**
     * One instance is reused each time the loader row is shown, and the same instance is looked up
     * again when it is hidden.
     */
    private var loadingPost = PostLoader.newInstance()

    private var userName = ""

    private var userImageId = ""

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if(viewType == ITEM_COMMENT) {
            val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.landazo_core_item_post, parent, false)
            PostsViewHolder(view)
        }
        else{
            val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.landazo_core_item_loader, parent, false)
            LoaderViewHolder(view)
        }
    }

    override fun getItemCount(): Int {
        return posts.size
    }

    /**
     * Loader rows need no data, so only a PostsViewHolder is bound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val post = posts[position]
        if(holder is PostsViewHolder) {
            holder.bind(post)
        }
    }

    override fun getItemViewType(position: Int): Int {
        return if(posts[position] is PostLoader){
            ITEM_LOADER
        }else{
            ITEM_COMMENT
        }
    }

    /**
     * Calling this twice appends the same instance twice, and each hideLoadingBar call removes
     * only the first occurrence.
     */
    fun showLoadingBar(){
        posts.add(loadingPost)
        notifyItemInserted(posts.size - 1)
    }

    fun hideLoadingBar() {
        // Notify the position the loader actually occupied before removal
        val index = posts.indexOf(loadingPost)
        if (index >= 0) {
            posts.removeAt(index)
            notifyItemRemoved(index)
        }
    }

    /**
     * Refreshes the whole list rather than notifying only the inserted range; new posts go after
     * every item already present.
     */
    fun addPosts(posts: List<Post>) {
        this.posts.addAll(posts)
        notifyDataSetChanged()
    }

    /**
     * No notify call follows, so only rows bound after this show the new name; setUserImageId
     * works the same way.
     */
    fun setUserName(name: String){
        userName = name
    }

    fun setUserImageId(imageId: String){
        userImageId = imageId
    }

    companion object {

        const val ITEM_COMMENT = 0

        const val ITEM_LOADER = 1
    }

    internal inner class PostsViewHolder constructor(view: View) : RecyclerView.ViewHolder(view) {

        private val COMMENT_MAX_LINES = 4

        private val formatHelper = FormatHelper()

        fun bind(post: Post) {
            itemView.findViewById<TextView>(R.id.landazo_core_title)
                    .text = getTitle(post)
            itemView.findViewById<TextView>(R.id.landazo_core_time)
                    .text = formatHelper.timeFormat(itemView.context, post.time)
            // The error handler is assigned to the comment view before its text is set with the
            // COMMENT_MAX_LINES value of 4.
            itemView.findViewById<ResizableTextView>(R.id.landazo_core_comment)
                    .landaZoErrorHandler = errorHandler
            itemView.findViewById<ResizableTextView>(R.id.landazo_core_comment)
                    .setResizableText(post.comment, COMMENT_MAX_LINES)
            itemView.findViewById<TextView>(R.id.landazo_core_article_description)
                    .text = post.articleDescription
            // Every post row shows the same avatar, the one for userImageId, and none is taken
            // from the post itself.
            itemView.context.showAvatarImage(userImageId, itemView
                    .findViewById<ImageView>(R.id.landazo_core_user_image))
            itemView.context.showArticleImage(post.articleImageUrl, itemView
                    .findViewById<ImageView>(R.id.landazo_core_article_image))
        }

        /**
         * A PostComment gives the posted text with userName, and a PostReply gives the replied-to
         * text with userName and the reply target's name. Any other Post gets an empty title.
         */
        private fun getTitle(post: Post): String {
            var result = ""
            if (post is PostComment) {
                result = itemView.context.getString(
                        R.string.landazo_core_posted, userName)
            } else if (post is PostReply) {
                result = itemView.context.getString(
                        R.string.landazo_core_replied_to, userName, post.replyToUserName)
            }
            return result
        }
    }

    internal inner class LoaderViewHolder constructor(view: View) : RecyclerView.ViewHolder(view)
}
