/*
 * Shows one notice passed in through the intent: the title in the header, the relative creation
 * time, an image loaded with Glide and the body text. Everything is read once in init, right after
 * the layout is bound.
 */
package com.cyneza.school.activity

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.bumptech.glide.Glide
import com.cyneza.school.R
import com.cyneza.school.base.BaseActivity
import com.cyneza.school.bean.NoticeRecord
import com.cyneza.school.databinding.ActivityNoticeDetailBinding
import app.util.formatRelativeDate

/**
 * 通知详情
 */
class NoticeDetailActivity : BaseActivity() {
    lateinit var binding: ActivityNoticeDetailBinding
    lateinit var notice: NoticeRecord

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_notice_detail)
        init()
    }

    //初始化
    private fun init() {
        // Needs a serializable NoticeRecord under the key "notice". If the extra is missing or of
        // another type, the cast throws.
        notice = intent.getSerializableExtra("notice") as NoticeRecord
        binding.headBackLayout.tvHead.text = notice.title ?: resources.getString(R.string.notice)
        fillStatusBar(binding.fillStatusBarView)
        // A missing createTime falls back to the current time, so the label still has a value to
        // format.
        binding.timeText.text = formatRelativeDate(
            notice.createTime ?: System.currentTimeMillis(),
            false
        )
        Glide.with(this)
            .load(notice.imageUrl)
            .into(binding.contentImage)
        binding.contentText.text = notice.content
    }

}
