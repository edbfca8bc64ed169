/*
 * Shows the 签到 tab: a head with the sign-in title and the scan icon, and a container whose tap
 * opens SignInActivity for the stored student's attendance sign-in.
 */
package com.cyneza.school.fragment

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.cyneza.school.GiraffeSchoolActivity
import com.cyneza.school.R
import com.cyneza.school.activity.SignInActivity
import com.cyneza.school.databinding.FragmentSignInBinding

/**
 * 签到: the tab's head (scan icon) and the entry to the attendance sign-in of the stored student.
 */
class SignInFragment : LazyFragment() {

    private lateinit var binding: FragmentSignInBinding

    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_sign_in, container, false)
        return binding.root
    }

    override fun initView(v: View?) {
        binding.headScan.titleText.text = getText(R.string.str_sign_in)
        // INVISIBLE rather than GONE, so the head's root keeps its space in the layout while it is
        // not shown.
        binding.headScan.rootLayout.visibility = View.INVISIBLE
        // The cast means the tab must be hosted by GiraffeSchoolActivity for the scan tap to work.
        binding.headScan.scanImage.setOnClickListener { (activity as GiraffeSchoolActivity).scanQrCode() }
        binding.container.setOnClickListener {
            startActivity(Intent(requireContext(), SignInActivity::class.java))
        }
    }
}
