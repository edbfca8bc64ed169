/*
 * Checks that DeviceModelChecker reports one blocked model as unsupported but still enabled. An
 * instance keeps that answer after Build.MODEL changes, while a new instance reads the new model.
 */
package com.alipay.phone.scancode.device

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowBuild

@RunWith(RobolectricTestRunner::class)
class DeviceModelCheckerTest {

    @Test
    fun blockedModelsAreNotSupportedAndTheAnswerIsKept() {
        ShadowBuild.setManufacturer("samsung")
        ShadowBuild.setModel("SCH-I739")
        val blocked = DeviceModelChecker()
        assertFalse(blocked.isSupported)
        assertTrue(blocked.isEnabled)

        ShadowBuild.setModel("SM-G9910")
        // The old instance still answers false for the new model.
        assertFalse(blocked.isSupported)
        assertTrue(DeviceModelChecker().isSupported)
    }
}
