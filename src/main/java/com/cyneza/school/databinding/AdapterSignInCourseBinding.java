/*
 * Abstract binding base for a row layout with a coloured oval image and four text views:
 * classroom, course name, course time and teacher name. Its Impl subclass builds it from the
 * mapped slots.
 */
package com.cyneza.school.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class AdapterSignInCourseBinding extends ViewDataBinding {

    public AdapterSignInCourseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivOvalColor
        , androidx.appcompat.widget.AppCompatTextView tvClassroom
        , androidx.appcompat.widget.AppCompatTextView tvCourseName
        , androidx.appcompat.widget.AppCompatTextView tvCourseTime
        , androidx.appcompat.widget.AppCompatTextView tvTeacName
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
