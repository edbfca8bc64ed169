/*
 * Handles a tap on a live row's watch-now layout by passing that position's record to the
 * adapter's LiveInterface with true.
 */
package com.cyneza.school.adapter

import android.view.View

class LiveClickListener(holder: LiveAdapter.ViewHolder, private val adapter: LiveAdapter, private val position: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        adapter.liveInterface?.onItemClick(adapter.records[position], true)
    }
}
