package com.cyneza.school.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.cyneza.school.base.BaseActivity

/**
 * Base of the main screen's tabs: the tab builds its view in createView and sets it up in
 * initView; onLazyLoad runs each time the tab comes into sight (shown, or resumed while shown) and
 * onLazyUnload when it goes out of sight. The stored login and school are read from the activity.
 */
abstract class LazyFragment : Fragment() {

    /**
     * Guards against repeats, so onLazyLoad and onLazyUnload always alternate and a repeated
     * resume or show of the same state does nothing.
     */
    private var visible = false
    /** The login the tab last loaded with (see updateSchoolId). */
    private var loadedAccount: String? = null

    abstract fun createView(inflater: LayoutInflater, container: ViewGroup?): View

    abstract fun initView(v: View?)

    open fun onLazyLoad() {}

    open fun onLazyUnload() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        createView(inflater, container)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(view)
    }

    override fun onResume() {
        super.onResume()
        // A tab that is resumed while hidden does not count as coming into sight.
        if (!isHidden) changeVisible(true)
    }

    override fun onPause() {
        super.onPause()
        // Pausing always counts as leaving sight; the guard ignores it when the tab is already
        // out.
        changeVisible(false)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Show and hide count only while resumed; a paused tab comes into sight through onResume.
        if (isResumed) changeVisible(!hidden)
    }

    private fun changeVisible(visible: Boolean) {
        if (this.visible == visible) return
        this.visible = visible
        if (visible) onLazyLoad() else onLazyUnload()
    }

    /**
     * Throws unless the fragment is attached to a BaseActivity.
     */
    private val base get() = requireActivity() as BaseActivity

    fun fillStatusBar(view: View) = base.fillStatusBar(view)

    fun accessToken(): String = base.token

    fun schoolId(): Int? = base.schoolId

    /** Another login (a new token) has been stored since the tab last recorded its load. */
    val isAccountChanged: Boolean
        get() = loadedAccount != accessToken()

    /** Records that the tab has loaded the current school with the current login. */
    fun updateSchoolId() {
        // Only the token is recorded. Until this first runs, isAccountChanged is true, because
        // loadedAccount starts null.
        loadedAccount = accessToken()
    }
}
