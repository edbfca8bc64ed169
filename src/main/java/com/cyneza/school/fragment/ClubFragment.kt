/*
 * A lazily loaded fragment that shows the club H5 page. createView inflates the binding, and
 * initView then fills in the header and the scan click. Each lazy load calls refresh, which
 * rebuilds the page only when the cached school id differs from schoolId() or the account changed.
 * Rebuilding fills params with appId, token and school id, then swaps the container's content for
 * the page's view.
 */
package com.cyneza.school.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.cyneza.school.GiraffeSchoolActivity
import com.cyneza.school.R
import com.cyneza.school.databinding.FragmentClubBinding
import com.cyneza.school.expand.bundle
import app.util.openH5Page

/**
 * 俱乐部
 */
class ClubFragment : LazyFragment() {

    private lateinit var binding: FragmentClubBinding
    private val params: Bundle = bundle { }
    /**
     * This is the school id the page was last built for. It starts at 0, so the first refresh
     * reloads unless schoolId() also returns 0.
     */
    private var schoolId: Int? = 0

    override fun initView(v: View?) {
        fillStatusBar(binding.fillStatusBarView)
        initHeader()
        initListener()
    }

    private fun initListener() {
        // The host activity must be a GiraffeSchoolActivity, because the cast throws otherwise.
        binding.headScan.scanImage.setOnClickListener { (activity as GiraffeSchoolActivity).scanQrCode() }
    }

    private fun initParams() {
        schoolId = schoolId()
        params.putString("appId", "YOUR_APP_ID")
        params.putString("access_token", accessToken())
        params.putInt("school_id", schoolId()!!)
    }

    override fun createView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_club, container, false)
        return binding.root
    }

    override fun onLazyLoad() {
        super.onLazyLoad()
        refresh()
    }

    override fun onLazyUnload() {
        super.onLazyUnload()

    }

    private fun initHeader() {
        /*设置标题*/
        binding.headScan.rootLayout.visibility = View.INVISIBLE
        binding.headScan.scanImage.visibility = View.INVISIBLE
        binding.headScan.titleText.text = getText(R.string.str_club)
    }

    private fun initContent() {
        initParams()
        // Old views are removed before the new one is added, so repeated refreshes leave only one
        // page in the container.
        activity?.let { openH5Page(it, params) { h5 -> if (binding.container.childCount > 0) binding.container.removeAllViews(); binding.container.addView(h5.contentView) } }
    }

    private fun refresh() {
        // Example: the cached id is 0 and schoolId() returns 12, so the page reloads and
        // initParams caches 12.
        if (schoolId == null || schoolId != schoolId() || isAccountChanged) {
            initContent()
            updateSchoolId()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
