/*
 * Hosts four tabs in a RadioGroup and shows one fragment per tab in R.id.fl_container. A checked
 * change on the group drives switchTo. That call adds the chosen tab's fragment under tag "tab<i>"
 * the first time, and afterwards only shows it and hides the others, so each fragment keeps its
 * state. showTab checks a button in the group and so takes the same path as a tap.
 */
package com.cyneza.school

import android.content.Intent
import android.os.Bundle
import android.widget.RadioGroup
import androidx.fragment.app.Fragment
import com.cyneza.school.base.BaseActivity
import com.cyneza.school.fragment.ClubFragment
import com.cyneza.school.fragment.IndexFragment
import com.cyneza.school.fragment.MineFragment
import com.cyneza.school.fragment.SignInFragment
import com.cyneza.school.scan.ScanActivity

/**
 * The main screen, opened once a school/student is chosen: it hosts the app's tabs (home, club,
 * sign-in, mine), one fragment each, shown one at a time.
 */
class GiraffeSchoolActivity : BaseActivity() {

    /**
     * Order matters: a button's position is its tab constant and the suffix of its fragment tag.
     * For example, R.id.rb_club at 1 is TAB_CLUB and "tab1".
     */
    private val tabIds = intArrayOf(R.id.rb_index, R.id.rb_club, R.id.rb_sign_in, R.id.rb_mine)
    private lateinit var tabs: RadioGroup

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_giraffe_school)
        tabs = findViewById(R.id.rg_tab)
        // A checked id outside tabIds gives index -1. No i matches it, so every existing tab
        // fragment is hidden and none is added.
        tabs.setOnCheckedChangeListener { _, checkedId -> switchTo(tabIds.indexOf(checkedId)) }
        // -1 means no button is checked, and showTab then fires the listener. A button that is
        // already checked, as after a restore, fires nothing, so switchTo is called directly.
        if (tabs.checkedRadioButtonId == -1) showTab(TAB_INDEX) else switchTo(tabIds.indexOf(tabs.checkedRadioButtonId))
    }

    /** Selects the tab (TAB_INDEX ... TAB_MINE) as a tap on it does. */
    fun showTab(tab: Int) {
        // An index outside 0..3 throws ArrayIndexOutOfBoundsException. Checking the button that is
        // already checked fires no listener, so nothing switches.
        tabs.check(tabIds[tab])
    }

    private fun switchTo(tab: Int) {
        val manager = supportFragmentManager
        val transaction = manager.beginTransaction()
        tabIds.indices.forEach { i ->
            val fragment = manager.findFragmentByTag("tab$i")
            if (i == tab) {
                // findFragmentByTag also finds fragments the manager restored, so these are shown
                // again rather than a second copy being added.
                if (fragment == null) transaction.add(R.id.fl_container, newTab(i), "tab$i") else transaction.show(fragment)
            } else if (fragment != null) {
                transaction.hide(fragment)
            }
        }
        // commitNow applies the transaction synchronously. The next switchTo's findFragmentByTag
        // therefore sees a fragment added here.
        transaction.commitNow()
    }

    /**
     * Any index other than 0, 1 or 2 yields MineFragment.
     */
    private fun newTab(tab: Int): Fragment = when (tab) {
        TAB_INDEX -> IndexFragment()
        TAB_CLUB -> ClubFragment()
        TAB_SIGN_IN -> SignInFragment()
        else -> MineFragment()
    }

    /** Opens the scan screen. */
    fun scanQrCode() {
        startActivity(Intent(this, ScanActivity::class.java))
    }

    companion object {
        const val TAB_INDEX = 0
        const val TAB_CLUB = 1
        const val TAB_SIGN_IN = 2
        const val TAB_MINE = 3
    }
}
