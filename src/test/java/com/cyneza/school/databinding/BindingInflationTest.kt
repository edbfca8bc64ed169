/*
 * Checks the generated data binding classes for the app's layouts: each listed layout inflates
 * into its own Impl class with every public view or included-binding field filled, and a plain
 * inflation can be bound again from its root tag. A second test checks that typed bindings reach
 * their views, including those inside the switch layout, and that DataBinderMapperImpl refuses a
 * root whose tag belongs to another layout and maps tag names to layout ids. Layout ids are read
 * by reflection from R.layout, and field slots by reflection over the binding class hierarchy.
 */
package com.cyneza.school.databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.view.ContextThemeWrapper
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.cyneza.school.DataBinderMapperImpl
import com.cyneza.school.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.lang.reflect.Modifier

@RunWith(RobolectricTestRunner::class)
class BindingInflationTest {

    /**
     * Layout names as in res/layout; the Impl class name is built from each one.
     */
    private val layouts = listOf(
        "activity_agreement", "activity_change_course", "activity_live", "activity_login", "activity_more",
        "activity_my_course", "activity_notice", "activity_notice_detail", "activity_notify",
        "activity_notify_detail", "activity_personal", "activity_play_back", "activity_school",
        "activity_sign_in", "activity_video", "activity_webview", "adapter_sign_in_course", "fragment_club",
        "fragment_index", "fragment_mine", "fragment_sign_in", "head_back_layout", "head_notify_layout",
        "item_head_scan", "layout_toolbar"
    )

    /**
     * Inflates with the app theme so attributes the layouts take from it resolve.
     */
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
    private val inflater = LayoutInflater.from(context)

    /**
     * Reads the static int field named after the layout from R.layout, for example
     * R.layout.activity_notice.
     */
    private fun layoutId(name: String) = R.layout::class.java.getField(name).getInt(null)

    /** Every view and included binding the binding classes keep must have been found. */
    private fun assertAllSlotsBound(name: String, binding: ViewDataBinding) {
        // Walks from the Impl class up to ViewDataBinding, so fields declared in the generated
        // base binding are checked too.
        var type: Class<*> = binding.javaClass
        while (type != ViewDataBinding::class.java) {
            for (field in type.declaredFields) {
                // Only public instance fields of object type are views or included bindings;
                // static and primitive fields are skipped.
                if (Modifier.isStatic(field.modifiers) || !Modifier.isPublic(field.modifiers) || field.type.isPrimitive) continue
                assertNotNull("$name: ${type.simpleName}.${field.name}", field.get(binding))
            }
            type = type.superclass
        }
    }

    @Test
    fun everyBoundLayoutInflatesToItsImplWithAllSlots() {
        for (name in layouts) {
            // Builds the expected class name, for example "activity_notice" becomes
            // "ActivityNoticeBindingImpl".
            val impl = name.split('_').joinToString("") { it.replaceFirstChar(Char::uppercase) } + "BindingImpl"
            // Inflated with a parent for layout parameters but not attached to it.
            val inflated = DataBindingUtil.inflate<ViewDataBinding>(inflater, layoutId(name), FrameLayout(context), false)
            assertEquals(name, "com.cyneza.school.databinding.$impl", inflated.javaClass.name)
            assertAllSlotsBound(name, inflated)
            inflated.executePendingBindings()
            // A plain inflation is bound again through its root tag alone.
            val bound = DataBindingUtil.bind<ViewDataBinding>(inflater.inflate(layoutId(name), null))!!
            assertEquals(name, inflated.javaClass, bound.javaClass)
        }
    }

    @Test
    fun consumersFindTheirViewsAndTheMapperChecksTags() {
        val notice = DataBindingUtil.inflate<ActivityNoticeBinding>(inflater, R.layout.activity_notice, null, false)
        assertNotNull(notice.viewEmpty.findViewById<TextView>(R.id.tv_empty))
        assertSame(notice.headBackLayout.tvHead, notice.root.findViewById<TextView>(R.id.tv_head))
        // The refresh layout's id equals the same-named id in the cn.com.giraffe.school.app R
        // class.
        assertEquals(cn.com.giraffe.school.app.R.id.mRefreshLayout, notice.mRefreshLayout.id)

        val signIn = DataBindingUtil.inflate<ActivitySignInBinding>(inflater, R.layout.activity_sign_in, null, false)
        // Showing the empty view hides the content view.
        signIn.switchLayout.showEmpty()
        assertEquals(View.GONE, signIn.switchLayout.contentView.visibility)
        assertNotNull(signIn.switchLayout.emptyView.findViewById<TextView>(R.id.tv_sign_in_fail_tips))
        signIn.switchLayout.showContent()
        assertNotNull(signIn.switchLayout.contentView.findViewById<View>(R.id.rv_course))

        val mapper = DataBinderMapperImpl()
        val head = inflater.inflate(R.layout.head_back_layout, null)
        try {
            // A head_back_layout root passed as activity_login must throw
            // IllegalArgumentException.
            mapper.getDataBinder(null, head, R.layout.activity_login)
            throw AssertionError("a root tagged for another layout must be refused")
        } catch (expected: IllegalArgumentException) {
        }
        // A layout id the mapper does not know gives null rather than an exception.
        assertNull(mapper.getDataBinder(null, head, androidx.appcompat.R.layout.abc_action_menu_item_layout))
        assertEquals(R.layout.item_head_scan, mapper.getLayoutId("layout/item_head_scan_0"))
        // An unknown tag name maps to 0.
        assertEquals(0, mapper.getLayoutId("layout/unknown_0"))
    }
}
