/*
 * Draws one login button per LandaZoConnect item and reports taps to a single listener.
 * LoginActivity fills the list with setItems, sets the listener, and may switch on dark mode
 * before binding. Every item uses the same layout, so each holder is a ButtonViewHolder.
 */
package landaZo.core.presentation.flow.login

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import landaZo.core.R
import landaZo.core.domain.model.LandaZoConnect

internal class LoginAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var buttons: List<LandaZoConnect> = listOf()
    /**
     * Can only be turned on, and it is read at bind time, so it affects only rows bound after
     * setupDarkMode.
     */
    private var darkMode = false

    private var listener: LoginAdapterListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ButtonViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.landazo_core_item_login_button, parent, false)
        )
    }

    override fun getItemCount(): Int =
        buttons.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates ButtonViewHolder.
        val button = buttons[position]
        (holder as ButtonViewHolder).bind(button)
    }

    fun setItems(items: List<LandaZoConnect>) {
        this.buttons = items
        // The whole list is replaced and every row is redrawn.
        notifyDataSetChanged()
    }

    fun setListener(listener: LoginAdapterListener) {
        this.listener = listener
    }

    fun setupDarkMode() {
        darkMode = true
    }

    interface LoginAdapterListener {
        fun onClick(network: LandaZoConnect)
    }

    inner class ButtonViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        fun bind(item: LandaZoConnect) {
            val button = itemView.findViewById<Button>(R.id.landazo_core_item_login_button).apply {
                if (darkMode) {
                    setBackgroundResource(R.drawable.landazo_core_bg_login_button_dark)
                }
                setCompoundDrawablesRelativeWithIntrinsicBounds(item.iconRes, 0, 0, 0)
                text = resources.getString(item.titleRes)
                setOnClickListener {
                    // The listener is read when the tap happens, so a listener set after binding
                    // still gets the click; with no listener set, the tap does nothing.
                    listener?.onClick(item)
                }
            }
        }
    }
}
