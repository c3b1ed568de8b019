package landaZo.core.presentation.flow.notifications

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import landaZo.common.options.theme.LandaZoThemeParams
import landaZo.core.R
import landaZo.core.LandaZoSdkManager
import landaZo.core.domain.appenum.ToolbarType
import landaZo.core.presentation.base.BaseMvvmActivity
import landaZo.core.utils.applyThemeBackground
import landaZo.core.utils.setStatusBarColor
import landaZo.core.utils.showLightStatusBar
import landaZo.core.view.notificationsview.NotificationCounterTextView

internal class NotificationsActivity :
    BaseMvvmActivity<NotificationsViewModel>(R.layout.landazo_core_activity_notifications) {

    companion object {
        fun start(
            context: Context,
            postId: String,
            themeParams: LandaZoThemeParams
        ) {
            context.startActivity(
                Intent(context, NotificationsActivity::class.java)
                    .putExtra(POST_ID, postId)
                    .putExtras(themeParams.toBundle())
            )
        }
    }

    override val toolbarType: ToolbarType = ToolbarType.DEFAULT

    override val viewModel: NotificationsViewModel
        get() = ViewModelProvider(this, viewModelFactory).get(NotificationsViewModel::class.java)

    private var notificationsAdapter: NotificationsAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        LandaZoSdkManager.getInstance().coreComponent?.injectNotificationActivity(this)
        super.onCreate(savedInstanceState)
        setupStatusBar()
        initAdapter()
        setupRecyclerView()
        observeViewModel()
        setupClickListener()
        viewModel.readNotifications()
        applyThemeBackground(
            themeParams,
            findViewById<LinearLayout>(R.id.landazo_core_notification_root),
            findViewById<NotificationCounterTextView>(R.id.landazo_core_notification_counter)
        )
    }

    private fun setupStatusBar() {
        if (themeParams.isDarkModeEnabled(this)) {
            setStatusBarColor(this, themeParams.darkColor)
        } else {
            showLightStatusBar(this)
        }
    }

    private fun initAdapter() {
        notificationsAdapter = NotificationsAdapter { viewModel.onNotificationClicked(it) }
    }

    private fun setupRecyclerView() {
        findViewById<RecyclerView>(R.id.landazo_core_notifications_list).apply {
            setHasFixedSize(true)
            adapter = notificationsAdapter
            layoutManager = LinearLayoutManager(this@NotificationsActivity)
        }
    }

    private fun observeViewModel() {
        observe(viewModel.notificationListLiveData) {
            notificationsAdapter?.setNotifications(it)
        }

        observe(viewModel.notificationCounterLiveData) {
            findViewById<NotificationCounterTextView>(R.id.landazo_core_notification_counter).apply {
                setText(it.totalCount)
            }
        }
    }

    private fun setupClickListener() {
        findViewById<AppCompatImageView>(R.id.landazo_core_close).setOnClickListener {
            onBackPressed()
        }
    }
}
