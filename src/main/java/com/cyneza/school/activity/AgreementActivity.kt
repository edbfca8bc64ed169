/*
 * Shows a fixed list of two titles in a vertical list, with the header title and status-bar filler
 * set first. onCreate must assign the binding before init and initView, because both read it.
 */
package com.cyneza.school.activity

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.cyneza.school.R
import com.cyneza.school.adapter.AgreementAdapter
import com.cyneza.school.base.BaseActivity
import com.cyneza.school.databinding.ActivityAgreementBinding

class AgreementActivity : BaseActivity() {
    private lateinit var binding: ActivityAgreementBinding
    private val mAdapter: AgreementAdapter by lazy { AgreementAdapter() }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_agreement)
        init()
        initView()
    }

    private fun init() {
        with(binding) {
            head.tvHead.text = resources.getString(R.string.agreement)
            fillStatusBar(fillStatusBarView)
        }
    }

    private fun initView() {
        with(binding) {
            recyclerView.run {
                layoutManager = LinearLayoutManager(this@AgreementActivity)
                adapter = mAdapter
            }
            // The list is filled once with two fixed strings; nothing here adds, removes or
            // reloads entries.
            mAdapter.setData(listOf("服务协议", "隐私政策"))
            refreshLayout.run {
                // Refresh and load-more are both turned off because the list never changes; only
                // overscroll stays enabled.
                setEnableLoadmore(false)
                setEnableRefresh(false)
                setEnableOverScroll(true)
            }
        }
    }
}
