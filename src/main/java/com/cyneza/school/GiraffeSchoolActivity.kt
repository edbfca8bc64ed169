package com.cyneza.school

import android.os.Bundle
import com.cyneza.school.base.BaseActivity

/**
 * The main screen, opened once a school/student is chosen: it hosts the app's tabs.
 */
class GiraffeSchoolActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_giraffe_school)
    }
}
