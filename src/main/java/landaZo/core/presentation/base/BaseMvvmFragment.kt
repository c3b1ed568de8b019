/*
 * Fragment counterpart of the MVVM base activity. On creation it reads the post id and
 * conversation options from its arguments, starts ad configuration loading and passes the post id
 * to the view model when one is present. It also offers the same LiveData observe helpers, which
 * drop null values and are bound to the fragment's lifecycle.
 */
package landaZo.core.presentation.base

import android.os.Bundle
import androidx.annotation.LayoutRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import landaZo.common.options.ConversationOptions
import landaZo.core.Constants
import landaZo.core.presentation.flow.ads.AdvertisementManager

/**
 * Extend your fragment by this class instead of [BaseFragment]
 * This class contains [BaseViewModel]
 */
internal abstract class BaseMvvmFragment<out VM : BaseViewModel>(@LayoutRes resId: Int) : BaseFragment(resId) {

	@Inject
	lateinit var viewModelFactory: ViewModelProvider.Factory

	@Inject
	lateinit var advertisementManager: AdvertisementManager

	companion object {
		/**
		 * Callers must put the post id under this exact key, which differs from the activity's
		 * intent extra key.
		 */
		const val POST_ID = "post id"
	}

	protected abstract val viewModel: VM

	/**
	 * Lazily read from arguments; setupPostId reads the arguments directly rather than through
	 * this property.
	 */
	protected val postId: String? by lazy { if (arguments?.containsKey(POST_ID) == true) arguments?.getString(POST_ID) else null }

	// Null values are not delivered to the observer
	fun <Y> LiveData<Y>.observe(observer: (Y) -> Unit) =
		observe(this@BaseMvvmFragment, Observer { it?.let { value -> observer(value) } })

	/**
	 * Same JVM signature clash as the extension above, avoided with a separate JVM name.
	 */
	@JvmName("observeWith")
	fun <Y> observe(liveData: LiveData<Y>, observer: (Y) -> Unit) = liveData.observe(observer)

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setupPostId()
	}

	private fun setupPostId() {
		val postId = arguments?.getString(POST_ID)
		val options = ConversationOptions.fromBundle(bundle = arguments?.getBundle(Constants.EXTRA_CONVERSATION_OPTIONS))

		// Skipped without a post id; an empty URL is used when the options have no article.
		postId?.let { postId ->
			advertisementManager.loadConfiguration(postId, options.article?.url ?: "")
			viewModel.setupPostId(postId)
		}
	}

}
