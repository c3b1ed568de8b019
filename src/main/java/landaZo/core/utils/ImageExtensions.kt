package landaZo.core.utils

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import landaZo.core.Constants
import landaZo.core.R

/**
 * Image ids name pictures on the image host; avatars live under their own folder there.
 */
private fun imageUrl(imageId: String?) = imageId?.let { Constants.BASE_CLOUDINARY_URL + it }

/**
 * The result is the base url, then the avatar folder, then the id. A null id stays null, so Glide
 * shows the placeholder.
 */
private fun avatarUrl(imageId: String?) =
    imageId?.let { Constants.BASE_CLOUDINARY_URL + Constants.AVATAR_URL + it }

/**
 * Round avatar; a missing id or a failed load shows the placeholder.
 */
@JvmName("showAvatarImageIn")
internal fun showAvatarImage(context: Context, imageId: String?, imageView: ImageView) {
    Glide.with(context)
        .load(avatarUrl(imageId))
        .placeholder(R.drawable.landazo_core_ic_avatar_placeholder)
        .error(R.drawable.landazo_core_ic_avatar_placeholder)
        .circleCrop()
        .into(imageView)
}

internal fun Context.showAvatarImage(imageId: String?, imageView: ImageView) =
    showAvatarImage(this, imageId, imageView)

/**
 * The article image comes as a full url.
 */
internal fun Context.showArticleImage(imageUrl: String?, imageView: ImageView) {
    Glide.with(this)
        .load(imageUrl)
        .placeholder(R.drawable.landazo_core_ic_article_placeholder)
        .error(R.drawable.landazo_core_ic_article_placeholder)
        .into(imageView)
}

internal fun showCloudinaryImageContent(context: Context, imageId: String?, imageView: ImageView) {
    // No placeholder or error drawable is set, so the view shows nothing while loading or after a
    // failed load.
    Glide.with(context)
        .load(imageUrl(imageId))
        .into(imageView)
}

/**
 * Animations (gifs) are loaded from their original url and play in place.
 */
internal fun showAnimationContent(context: Context, originalUrl: String?, imageView: ImageView) {
    // asGif() makes a non-gif url fail to load rather than show as a still image.
    Glide.with(context)
        .asGif()
        .load(originalUrl)
        .into(imageView)
}

internal fun showPreviewLinkImage(context: Context, imageId: String?, imageView: ImageView) {
    Glide.with(context)
        .load(imageUrl(imageId))
        .placeholder(R.drawable.landazo_core_ic_article_placeholder)
        .error(R.drawable.landazo_core_ic_article_placeholder)
        .centerCrop()
        .into(imageView)
}
