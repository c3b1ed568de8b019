package landaZo.core.utils

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.view.WindowManager
import androidx.annotation.ColorInt
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Opens the url in a custom tab: a view intent with the custom-tabs session extra, which a browser
 * that supports custom tabs shows inside the app; any other browser opens it as a plain link.
 */
@JvmName("openChromeCustomTabIn")
internal fun openChromeCustomTab(context: Context, url: String) {
    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url)).apply {
        putExtras(Bundle().apply { putBinder(EXTRA_CUSTOM_TABS_SESSION, null) })
        // Starting an activity from a non-activity context without a new task can make
        // startActivity throw.
        if (context !is Activity) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }
    try {
        context.startActivity(intent)
    } catch (e: ActivityNotFoundException) {
        // no app on the device opens links
    }
}

/**
 * The top-level function carries a JvmName because both functions compile to (Context, String) on
 * the JVM and would otherwise clash.
 */
internal fun Context.openChromeCustomTab(url: String) = openChromeCustomTab(this, url)

private const val EXTRA_CUSTOM_TABS_SESSION = "android.support.customtabs.extra.SESSION"

/**
 * Truncates the result. For example, 10 dp at density 2.625 gives 26.25, returned as 26.
 */
internal fun convertDpToPx(context: Context, dp: Int): Int =
    TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), context.resources.displayMetrics
    ).toInt()

/**
 * 1500 is shown as 1.5K, see [FormatHelper.roundedMetricPrefixFormat].
 */
internal fun addKAndToString(number: Int): String =
    FormatHelper().roundedMetricPrefixFormat(number, 0)

internal fun Activity.setStatusBarColor(@ColorInt color: Int) {
    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
    window.statusBarColor = color
}

@JvmName("setStatusBarColorOf")
internal fun setStatusBarColor(activity: Activity, @ColorInt color: Int) =
    activity.setStatusBarColor(color)

/**
 * Dark status bar icons, for a light status bar colour.
 */
internal fun Activity.showLightStatusBar() {
    // The light-status-bar flag exists from API 23, and older versions are left unchanged. The OR
    // keeps the flags already set.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        window.decorView.systemUiVisibility =
            window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    }
}

@JvmName("showLightStatusBarOf")
internal fun showLightStatusBar(activity: Activity) = activity.showLightStatusBar()

/**
 * Calls [onLastItemReached] when the list is scrolled to its last item, to load the next page.
 */
internal fun RecyclerView.onLoading(onLastItemReached: () -> Unit) {
    addOnScrollListener(object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
            val itemCount = layoutManager.itemCount
            // Fires on every scroll event while the last item is visible, so the caller must
            // ignore repeats for one page. An empty list never fires.
            if (itemCount > 0 && layoutManager.findLastVisibleItemPosition() == itemCount - 1) {
                onLastItemReached()
            }
        }
    })
}
