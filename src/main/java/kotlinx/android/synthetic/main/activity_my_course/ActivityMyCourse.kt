package kotlinx.android.synthetic.main.activity_my_course

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.cyneza.school.R
import com.cyneza.school.view.MenuToolbar
import com.cyneza.school.view.SwitchContentLayout

/**
 * The views of activity_my_course under their ids, as the Kotlin Android Extensions plugin would
 * have generated them.
 */
val Activity.rv_my_course: RecyclerView get() = findViewById(R.id.rv_my_course)

/**
 * Each read looks the view up again; no view is cached.
 */
val Activity.toolbar: MenuToolbar get() = findViewById(R.id.toolbar)

val Activity.fillStatusBarView: View get() = findViewById(R.id.fillStatusBarView)

val Activity.course_switch: SwitchContentLayout get() = findViewById(R.id.course_switch)
