/*
 * Runs RomUtils against four simulated devices, set through Robolectric's Build and
 * system-property shadows, and checks the vendor, ROM version and chip answers for each. RomUtils
 * keeps what it has read in public fields. The device helper therefore clears those fields after
 * every change, otherwise one device's answers would carry into the next.
 */
package com.alipay.mobile.scan.util

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowBuild
import org.robolectric.shadows.ShadowSystemProperties

@RunWith(RobolectricTestRunner::class)
class RomUtilsTest {

    private fun device(brand: String, manufacturer: String, hardware: String) {
        ShadowBuild.setBrand(brand)
        ShadowBuild.setManufacturer(manufacturer)
        ShadowBuild.setHardware(hardware)
        // Nulling all five fields makes RomUtils read Build and the system properties again
        // instead of returning the previous device's values.
        RomUtils.romVendor = null
        RomUtils.brand = null
        RomUtils.manufacturer = null
        RomUtils.romVersion = null
        RomUtils.hardware = null
    }

    @Test
    fun romAndChipAreToldFromBuildAndSystemProperties() {
        device("HUAWEI", "HUAWEI", "kirin980")
        ShadowSystemProperties.override("ro.build.version.emui", "EmotionUI_12.0.0")
        assertTrue(RomUtils.isHuawei())
        assertFalse(RomUtils.isXiaomi())
        // The version comes back lowercased: EmotionUI_12.0.0 becomes emotionui_12.0.0.
        assertEquals("emotionui_12.0.0", RomUtils.getRomVersion())
        // Hardware kirin980 must match neither chip check.
        assertFalse(RomUtils.isQualcomm() || RomUtils.isMediaTek())

        device("Redmi", "Xiaomi", "qcom")
        ShadowSystemProperties.override("ro.build.version.incremental", "21.6.2")
        assertTrue(RomUtils.isXiaomi())
        assertTrue(RomUtils.isMiui())
        // Hardware qcom is what makes isQualcomm true here.
        assertTrue(RomUtils.isQualcomm())

        device("vivo", "vivo", "mt6765")
        ShadowSystemProperties.override("ro.vivo.os.build.display.id", "OriginOS 1.0")
        assertTrue(RomUtils.isVivo())
        // The display id OriginOS 1.0 is also lowercased, to originos 1.0.
        assertEquals("originos 1.0", RomUtils.getRomVersion())
        // Hardware mt6765 is what makes isMediaTek true.
        assertTrue(RomUtils.isMediaTek())

        // The build fingerprint also marks a Xiaomi device.
        device("generic", "generic", "ranchu")
        // Brand, manufacturer and hardware are all generic, so only this fingerprint can make
        // isXiaomi true. The same fingerprint must not trip isOppo.
        ShadowSystemProperties.override("ro.build.fingerprint", "Xiaomi/venus/venus:12/SKQ1/V13.0.3.0:user/release-keys")
        assertTrue(RomUtils.isXiaomi())
        assertFalse(RomUtils.isOppo())
    }
}
