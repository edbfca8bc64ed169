/*
 * Shows a list of agreement titles and opens WebViewActivity with a fixed web address when the
 * first or second row is tapped. setData replaces the whole list and redraws it.
 * onCreateViewHolder stores the inflated view's context, which the click handler later uses to
 * build and start the intent.
 */
package com.cyneza.school.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.cyneza.school.R
import com.cyneza.school.WebViewActivity

class AgreementAdapter : RecyclerView.Adapter<AgreementAdapter.ViewHolder>() {
    private val items: ArrayList<String> = ArrayList()

    private lateinit var context: Context

    fun setData(it: List<String>) {
        this.items.clear()
        this.items.addAll(it)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): ViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.agreement, parent, false)
        this.context = itemView.context
        return ViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        holder.textView.text = item
        // The page opened depends on the row position, not on the title text, so the list passed
        // to setData must put the user agreement first and the privacy policy second; taps on rows
        // at position 2 or later do nothing.
        holder.layout.setOnClickListener {
            when (position) {
                0 -> { //用户协议
                    val intent = Intent(context, WebViewActivity::class.java)
                    intent.putExtra("webUrl", "https://docs.campus.example/app/agreement.html")
                    context.startActivity(intent)
                }
                1 -> { //私隐政策
                    val intent = Intent(context, WebViewActivity::class.java)
                    intent.putExtra("webUrl", "https://docs.campus.example/app/privacy_agreement.html")
                    context.startActivity(intent)
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val textView: TextView = itemView.findViewById(R.id.agreement)
        val layout: RelativeLayout = itemView.findViewById(R.id.rv_agreement)
    }
}
