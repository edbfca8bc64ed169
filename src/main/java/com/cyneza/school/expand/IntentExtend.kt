/*
 * Creates a new Bundle and runs the given block on it as receiver.
 */
@file:JvmName("IntentExtend")
@file:JvmMultifileClass

package com.cyneza.school.expand

import android.os.Bundle

inline fun bundle(callback: Bundle.() -> Unit = {}): Bundle  = Bundle().apply(callback)
