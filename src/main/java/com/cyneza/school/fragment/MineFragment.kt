/*
 * Shows the 我的 tab with the stored student's name, phone and avatar, the rows that open other
 * screens, and the app's version. createView inflates the binding, then initView wires the taps
 * and observers. Each time the tab comes into sight, onLazyLoad asks the view model for the user's
 * entries again. When the list arrives, the entry whose id matches the activity's studentId
 * becomes student, and the more and profile rows pass that entry on.
 */
package com.cyneza.school.fragment

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import com.bumptech.glide.Glide
import com.cyneza.school.GiraffeSchoolActivity
import com.cyneza.school.R
import com.cyneza.school.activity.MoreActivity
import com.cyneza.school.activity.MyCourseActivity
import com.cyneza.school.activity.NotifyActivity
import com.cyneza.school.activity.PersonalActivity
import com.cyneza.school.activity.SchoolActivity
import com.cyneza.school.base.BaseActivity
import com.cyneza.school.bean.SchoolDataItem
import com.cyneza.school.databinding.FragmentMineBinding
import com.cyneza.school.viewmodel.SchoolViewModel

/**
 * 我的: the stored student (name, mobile, avatar), the rows to the school list, the club tab, my
 * courses, more and the profile, and the app's version.
 */
class MineFragment : LazyFragment() {

    private lateinit var binding: FragmentMineBinding
    /**
     * Built directly on first use, so it lives as long as this fragment object.
     */
    private val schoolViewModel by lazy { SchoolViewModel() }
    /** The stored student's entry, as the server has it. */
    private var student: SchoolDataItem? = null

    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_mine, container, false)
        return binding.root
    }

    override fun initView(v: View?) {
        fillStatusBar(binding.fillStatusBarView)
        binding.headScan.titleText.text = getText(R.string.str_mine)
        // The scan and club taps cast the host to GiraffeSchoolActivity, so the tab must sit in
        // that activity or these taps throw.
        binding.headScan.scanImage.setOnClickListener { (activity as GiraffeSchoolActivity).scanQrCode() }
        binding.headScan.rootLayout.setOnClickListener { open(NotifyActivity::class.java) }
        val version = requireContext().packageManager.getPackageInfo(requireContext().packageName, 0).versionName
        binding.versionText.text = getString(R.string.str_version, version)
        binding.schoolLayout.setOnClickListener { startActivity(Intent(requireContext(), SchoolActivity::class.java)) }
        binding.myClubLayout.setOnClickListener { (activity as GiraffeSchoolActivity).showTab(GiraffeSchoolActivity.TAB_CLUB) }
        binding.myCourseLayout.setOnClickListener { open(MyCourseActivity::class.java) }
        // Until an entry matching the student has arrived, student is null and the more and
        // profile taps do nothing.
        binding.moreLayout.setOnClickListener { student?.let { open(MoreActivity::class.java, "data", it) } }
        binding.root.findViewById<View>(R.id.ll_person).setOnClickListener {
            student?.let { open(PersonalActivity::class.java, "personal", it) }
        }
        // Any error code the view model posts, such as 401 after a refused token, is handed to the
        // host activity's onCodeChanged.
        schoolViewModel.errorCode.observe(viewLifecycleOwner, Observer { (activity as BaseActivity).onCodeChanged() })
        schoolViewModel.schoolList().observe(viewLifecycleOwner, Observer { list ->
            val studentId = (activity as BaseActivity).studentId
            // With no match, student becomes null and the mobile text is cleared. The name is
            // taken from the activity, not from the entry.
            student = list.firstOrNull { it.id == studentId }
            binding.nameText.text = (activity as BaseActivity).studentName
            binding.mobileText.text = student?.phone
            Glide.with(this).load(student?.pictureUrl).into(binding.avatarImage)
        })
    }

    /** The entry is read again each time the tab comes into sight (the profile may have changed it). */
    override fun onLazyLoad() {
        super.onLazyLoad()
        schoolViewModel.loadSchools(accessToken())
    }

    private fun open(screen: Class<*>, name: String? = null, value: SchoolDataItem? = null) {
        // The extra is added only when a name is given, so the plain screens get an intent with no
        // extras.
        startActivity(Intent(requireContext(), screen).apply { if (name != null) putExtra(name, value) })
    }
}
