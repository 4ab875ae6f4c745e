/*
 * A ListView adapter that shows each chat string in a layout_item_roommsg row, reusing recycled
 * rows. The cast requires that layout's root to be a TextView. Item ids are simply positions.
 */
package tech.telbebex.livechat.app.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import tech.telbebex.livechat.app.R

class ChatAdapter(private val messages: List<String>) : BaseAdapter() {
    override fun getCount(): Int = messages.size

    override fun getItem(position: Int): String = messages[position]

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // A recycled convertView is reused, and only its text is replaced.
        val view = (convertView ?: LayoutInflater.from(parent.context).inflate(R.layout.layout_item_roommsg, parent, false)) as TextView
        view.text = messages[position]
        return view
    }
}
