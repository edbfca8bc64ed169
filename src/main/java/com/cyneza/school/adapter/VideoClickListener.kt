/*
 * Handles a tap on a live row's replay icon by passing that position's record to the adapter's
 * LiveInterface with false.
 */
package com.cyneza.school.adapter

import android.view.View

class VideoClickListener(holder: LiveAdapter.ViewHolder, private val adapter: LiveAdapter, private val position: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        adapter.liveInterface?.onItemClick(adapter.records[position], false)
    }
}
