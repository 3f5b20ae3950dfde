/*
 * Offers a fixed list of three messenger support chats. Each row shows an icon and a title.
 * Tapping a row builds an ACTION_VIEW intent from ChatOption.getLink, which chooses a link set by
 * BASE_URL and picks between app and fallback links by whether the messenger package is installed.
 * The intent is started only when some activity can handle it.
 */
package ua.drabetor.app.ui.adapter

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import androidx.viewbinding.ViewBindings

import ua.drabetor.app.R
import ua.drabetor.app.DrabetorApplication
import ua.drabetor.app.databinding.ViewSortItemBinding

class ChatChooserAdapter(private val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds a messenger's icon, its title or a title resource, its package name and two pairs of
     * app and fallback links. getLink returns exactly one of those four links.
     */
    inner class ChatOption(val imageRes: Int,
                     val title: String,
                     val titleRes: Int,
                     val packageName: String,
                     val pokuponAppLink: String,
                     val pokuponBrowserLink: String,
                     val drabetorAppLink: String,
                     val drabetorBrowserLink: String) {

        // App link when the messenger is installed, otherwise the browser or store link
        fun getLink(context: Context): String {
            // getPackageInfo only checks whether the messenger is installed. NameNotFoundException
            // means it is not, so the browser or store link is used instead. The first link set is
            // chosen only when BASE_URL equals that exact string; any other value uses the
            // drabetor links.
            return try {
                context.packageManager.getPackageInfo(packageName, PackageManager.GET_META_DATA)
                if (DrabetorApplication.BASE_URL.equals("https://api.shop-one.example/"))
                    pokuponAppLink
                else
                    drabetorAppLink
            } catch (ignored: PackageManager.NameNotFoundException) {
                if (DrabetorApplication.BASE_URL.equals("https://api.shop-one.example/"))
                    pokuponBrowserLink
                else
                    drabetorBrowserLink
            }
        }
    }

    /**
     * The array order sets the row order. For Viber and Messenger, the fallback link of both pairs
     * is the same store link.
     */
    private val chatOptions: Array<ChatOption> = arrayOf(
            ChatOption(R.drawable.ic_telegram, "Telegram", 0,
                    "org.telegram.messenger", "tg://resolve?domain=OrbitaOfficialBot", "https://t.me/OrbitaOfficialBot?start", "tg://resolve?domain=ZenithOfficialBot", "https://t.me/ZenithOfficialBot?start"),
            ChatOption(R.drawable.ic_viber, "Viber", 0,
                    "com.viber.voip", "viber://pa?chatURI=OrbitaSupport", "market://details?id=com.viber.voip", "viber://pa?chatURI=ZenithSupport", "market://details?id=com.viber.voip"),
            ChatOption(R.drawable.ic_facebook_messenger, "Messenger", 0,
                    "com.facebook.orca", "https://m.me/Orbita.Support", "market://details?id=com.facebook.orca", "https://m.me/Zenith.Support", "market://details?id=com.facebook.orca")
    )

    /**
     * The options are fixed, so the count is always three.
     */
    override fun getItemCount() = chatOptions.size

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = viewHolder as ViewHolder
        val current = chatOptions[position]

        viewHolder.image.setImageResource(current.imageRes)
        // The string resource is read only when title is empty. Every option here has a non-empty
        // title and titleRes 0.
        viewHolder.text.text = if (current.title.isEmpty()) context.getString(current.titleRes) else current.title

        viewHolder.itemView.setOnClickListener {
            // getLink runs at tap time, so the installed check reflects the device's state when
            // the row is pressed.
            val i = Intent(Intent.ACTION_VIEW)
            i.data = Uri.parse(current.getLink(context))
            // With no activity able to handle the URI, the tap does nothing instead of starting an
            // intent that no activity can handle.
            if (i.resolveActivity(context.packageManager) != null) {
                context.startActivity(i)
            }
        }
    }

    /**
     * The row views are found by id and wrapped by hand. A missing id throws NullPointerException
     * naming the resource.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.fragment_chat_list_dialog_item, parent, false)
        val image = ViewBindings.findChildViewById<ImageView>(view, R.id.image)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.image))
        val text = ViewBindings.findChildViewById<TextView>(view, R.id.text)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.text))
        val binding = ViewSortItemBinding(view as LinearLayout, image, text)
        return ViewHolder(binding)
    }

    /**
     * The holder keeps the binding's imgCheck and txtSortValue as the row's image and text views.
     */
    inner class ViewHolder(binding : ViewSortItemBinding) : RecyclerView.ViewHolder(binding.root) {
        val image: ImageView = binding.imgCheck as ImageView
        val text: TextView = binding.txtSortValue as TextView
    }
}
