package landaZo.core.presentation.flow.notifications

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import landaZo.core.R
import landaZo.core.domain.model.Notification
import landaZo.core.utils.showAvatarImage
import landaZo.core.view.notificationsview.NotificationTextView

internal class NotificationsAdapter(private val onNotificationClicked: (notification: Notification) -> Unit) :
    RecyclerView.Adapter<NotificationsAdapter.NotificationsViewHolder>() {

    private val notificationsList: MutableList<Notification> = mutableListOf()

    init {
        setHasStableIds(true)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NotificationsViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val view = layoutInflater.inflate(R.layout.landazo_core_item_notification, parent, false)
        return NotificationsViewHolder(view, onNotificationClicked)
    }

    override fun getItemCount(): Int = notificationsList.size

    override fun onBindViewHolder(holder: NotificationsViewHolder, position: Int) {
        holder.bind(notificationsList[position])
    }

    override fun getItemId(position: Int): Long {
        val notification = notificationsList[position]
        return notification.entityId.hashCode().toLong()
    }

    fun setNotifications(notificationsList: List<Notification>) {
        this.notificationsList.clear()
        this.notificationsList.addAll(notificationsList)
        notifyDataSetChanged()
    }

    internal class NotificationsViewHolder(
        val view: View,
        private val onNotificationClicked: (notification: Notification) -> Unit
    ) : RecyclerView.ViewHolder(view) {
        private val notificationAvatar: ImageView =
            view.findViewById(R.id.landazo_core_notification_avatar)
        private val notificationMessage: NotificationTextView =
            view.findViewById(R.id.landazo_core_notification_message)
        private val date: AppCompatTextView =
            view.findViewById(R.id.landazo_core_date)

        fun bind(notification: Notification) {
            val context = view.context
            showAvatarImage(context, notification.userImageLink, notificationAvatar)
//            todo: Add Date converter.
            date.text = notification.timestamp.toString()
            notificationMessage.setNotificationText(notification)
            view.setOnClickListener { onNotificationClicked(notification) }
        }
    }
}
