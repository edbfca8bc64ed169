/*
 * Checks how DownloadItem derives its file names and network labels from a DynamicResourceItem and
 * a business type.
 */
package com.alipay.android.phone.mobilecommon.dynamicrelease.processor.c

import com.alipay.android.phone.mobilecommon.dynamicrelease.network.NetworkUtil
import com.alipay.mobileappcommon.biz.rpc.dynamic.model.wrapper.DynamicResourceBizType
import com.alipay.mobileappcommon.biz.rpc.dynamic.model.wrapper.DynamicResourceItem
import com.alipay.mobileappcommon.biz.rpc.dynamic.model.wrapper.ExtraData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DownloadItemTest {

    @Test
    fun descriptorNamesTheFilesAndCarriesTheNetworkLabels() {
        val item = DynamicResourceItem().apply {
            resId = "bundle-a"
            resVersion = "1.0.2"
            resExtraData = listOf(ExtraData("NET", "wifi,WIFI"), ExtraData("other", "4g"))
        }
        // The file name joins id and version with '@'. BUNDLE adds '.jar', and the diff name puts
        // '_diff' before the extension.
        val bundle = DownloadItem(DynamicResourceBizType.BUNDLE, "20", item)
        assertEquals("bundle-a@1.0.2.jar", bundle.fileName)
        assertEquals("bundle-a@1.0.2_diff.jar", bundle.diffFileName)
        // Only the extra data keyed 'NET' is read, split on commas with case kept. So 'wifi,WIFI'
        // gives two labels and the '4g' entry is ignored.
        assertEquals(listOf("wifi", "WIFI"), bundle.netAddresses)
        assertTrue(NetworkUtil.isWifiOnly(bundle.netAddresses))
        assertTrue(bundle.toString().contains("drt='BUNDLE'"))

        // apply changes and returns the same item object. A null resExtraData gives an empty label
        // list, and BIRDNEST uses the '.dyre' extension.
        val nest = DownloadItem(DynamicResourceBizType.BIRDNEST, "20", item.apply { resExtraData = null })
        assertEquals("bundle-a@1.0.2.dyre", nest.fileName)
        assertEquals(emptyList<String>(), nest.netAddresses)
    }
}
