/*
 * Builds one ordered, process-wide list of plugin registrations. Each entry is an H5PluginConfig
 * made from four or five arguments: a module name, a fully qualified class name given as a plain
 * string, a scope of "page", "session" or "service", and a list of action or event names joined by
 * '|'. All of the work happens once, when the class is initialized: the anonymous LinkedList's
 * instance initializer appends the entries from top to bottom, so iteration order matches the
 * order written here. A few groups are added only when a runtime check passes, and each check's
 * result is fixed into the list at that moment.
 */
package com.alipay.mobile.nebulaconfig.util;

import android.os.Build;

import com.alipay.mobile.nebula.config.H5PluginConfig;
import com.alipay.mobile.nebula.util.H5Utils;
import com.alipay.mobile.nebula.util.InsideUtils;

import java.util.LinkedList;
import java.util.List;

/**
 * Holds only the static list and has no instance state or methods, so nothing ever needs to
 * construct it. The first access to the field triggers the one-time build below.
 */
public class H5BizPluginList {

    /**
     * Uses double-brace initialization: an anonymous LinkedList subclass whose instance
     * initializer runs every add call during construction. It sits in a static field initializer,
     * so there is no enclosing instance to capture. The JVM's class-initialization locking ensures
     * the build finishes before any other thread can read the field. After that it is an ordinary
     * unsynchronized LinkedList in a non-final public field. Any later add, remove or reassignment
     * is seen by every reader in the process, and concurrent use needs the caller's own
     * coordination.
     */
    public static List<H5PluginConfig> bizPluginList = new LinkedList<H5PluginConfig>(){

        {
            // Every entry follows this shape. Here the module is the liteprocess one, the scope is
            // "page", and the last string splits at '|' into six names: h5PageStarted,
            // h5PageFinished, h5PageRender, pushWindow, h5PageClosed and onAppPerfEvent. Class
            // names are plain strings, so the compiler never checks them. A class renamed or moved
            // elsewhere still compiles here, and its string must be updated by hand.
            add(new H5PluginConfig("android-phone-mobilesdk-liteprocess", "com.alipay.mobile.liteprocess.perf.H5PerformancePlugin", "page", "h5PageStarted|h5PageFinished|h5PageRender|pushWindow|h5PageClosed|onAppPerfEvent"));
            // One module string can appear in many entries, and this module contributes two in a
            // row with different classes. Entries sharing a module keep separate name lists, and
            // nothing here merges them.
            add(new H5PluginConfig("android-phone-wallet-h5worker", "com.alipay.mobile.worker.H5WorkerPlugin", "service", "h5SessionResume|h5SessionPause|h5PageStart|h5PageFinishedSync|registerWorker|postMessage"));
            add(new H5PluginConfig("android-phone-wallet-h5worker", "com.alipay.mobile.worker.multiworker.TinyAppMultiJsWorkerPlugin", "service", "createWorker|multiWorkerPostMessage|multiWorkerTerminate"));
            // Scope strings are chosen per entry, and only "page", "session" and "service" are
            // used anywhere in the list. A name list with no '|' in it, as here, is a single name.
            add(new H5PluginConfig("android-phone-wallet-nebula", "com.alipay.mobile.nebulacore.plugin.ApiDynamicPermissionPlugin", "page", "internalAPI"));
            // The same module registers a "session" entry here, a "service" entry next and "page"
            // entries around them, so scope does not follow the module.
            add(new H5PluginConfig("android-phone-wallet-nebula", "com.alipay.mobile.nebulacore.plugin.ui.H5TabBarPlugin", "session", "setTabBar"));
            add(new H5PluginConfig("android-phone-wallet-nebula", "com.alipay.mobile.nebulacore.plugin.tinyapp.TinyAppUCFailPlugin", "service", "showUCFailDialog"));
            add(new H5PluginConfig("android-phone-wallet-nebula", "com.alipay.mobile.nebulacore.plugin.TinyAppCanvasApiPlugin", "page", "measureText"));
            // hideOptionMenuItem is registered twice: here and in the tinymenu
            // H5HideOptionMenuItemPlugin entry a few lines below. The two entries use different
            // class strings but the same module and scope. The list keeps both as separate
            // elements, and neither replaces the other.
            add(new H5PluginConfig("android-phone-wallet-nebulaappproxy","com.alipay.mobile.tinyappcommon.h5plugin.H5HideOptionMenuItemPlugin","page","hideOptionMenuItem"));
            add(new H5PluginConfig("android-phone-wallet-nebulaappproxy", "com.alipay.mobile.nebulaappproxy.plugin.tinymenu.H5ShowShareParamPlugin", "page", "setShowShareMenu|hideShareMenu"));
            add(new H5PluginConfig("android-phone-wallet-nebulaappproxy", "com.alipay.mobile.nebulaappproxy.plugin.tinyapp.H5VConsolePlugin", "session", "shouldShowConsoleBtn|toggleDebugPanel|showToggleButton|clearStorage4Debug"));
            // This entry names a class under a test package yet is added unconditionally, unlike
            // the nebuladebug test entry gated on the debuggable check further down. Two of its
            // names, pushWindow and onAppPerfEvent, are also in the liteprocess performance entry.
            add(new H5PluginConfig("android-phone-wallet-nebulaappproxy", "test.tinyapp.alipay.com.testlibrary.plugin.TestRouter", "session", "showPerformancePanel|hidePerformancePanel|pushWindow|onAppPerfEvent"));
            add(new H5PluginConfig("android-phone-wallet-nebulaappproxy", "com.alipay.mobile.nebulaappproxy.plugin.tinyapp.H5MiniProgramOpenSettingPlugin", "page", "openSetting"));
            add(new H5PluginConfig("android-phone-wallet-nebulaappproxy", "com.alipay.mobile.nebulaappproxy.plugin.tinyapp.H5MiniProgramGetSettingPlugin", "page", "getSetting"));
            add(new H5PluginConfig("android-phone-wallet-nebulaappproxy", "com.alipay.mobile.nebulaappproxy.plugin.tinyapp.TinyAppBackHomePlugin", "page", "showBackHome|showBackToHomepage"));
            add(new H5PluginConfig("android-phone-wallet-nebulaappproxy", "com.alipay.mobile.nebulaappproxy.plugin.tinymenu.H5HideOptionMenuItemPlugin", "page", "hideOptionMenuItem"));
            add(new H5PluginConfig("android-phone-wallet-nebulaappproxy", "com.alipay.mobile.nebulaappproxy.plugin.tinyapp.H5DebugConsolePlugin", "service", "tinyDebugConsole|sendMsgFromVConsoleToAppx"));
            // rpc and openRpc belong to two separate classes in the same package. Together with
            // tinyRpc and appxrpc further down, that makes four distinct names on four classes, so
            // editing one list leaves the others unchanged.
            add(new H5PluginConfig("android-phone-wallet-nebulaappproxy", "com.alipay.mobile.nebulaappproxy.plugin.rpc.H5RpcPlugin","page","rpc"));

            add(new H5PluginConfig("android-phone-wallet-nebulaappproxy", "com.alipay.mobile.nebulaappproxy.plugin.rpc.H5OpenRpcPlugin","page","openRpc"));

            // The inside type is queried once, during class initialization. When it equals
            // InsideType.MPAAS the auth entry is skipped, and its five names, getAuthCode through
            // getAuthorize, get no entry from this list. For every other type they are present. A
            // later change to the inside type neither adds nor removes this entry.
            if(InsideUtils.getInsideType() != InsideUtils.InsideType.MPAAS) {
                add(new H5PluginConfig("android-phone-wallet-nebulaappproxy", "com.alipay.mobile.nebulaappproxy.plugin.auth.H5OpenAuthPlugin","page","getAuthCode|getAuthUserInfo|getComponentAuth|getBusinessAuth|getAuthorize"));
            }
            add(new H5PluginConfig("android-phone-wallet-nebulaappproxy", "com.alipay.mobile.nebulaappproxy.plugin.ui.H5PromptPlugin","page","prompt"));
            add(new H5PluginConfig("android-phone-wallet-nebulaappproxy", "com.alipay.mobile.nebulaappproxy.plugin.tinyapp.H5ShareImageUrlPlugin","page","getShareImageUrl"));
            // pushWindow gets its third registration here, after the liteprocess performance entry
            // and the test-package entry, and the monitor entry near the end adds a fourth.
            // Repeated names across classes stay as separate list elements, because nothing here
            // deduplicates.
            add(new H5PluginConfig("android-phone-wallet-nebulaappproxy", "com.alipay.mobile.nebulaappproxy.snapshot.TinyAppSnapshotPlugin","service","saveSnapshot|pushWindow|exitSession|h5PagePause|switchTab|h5PageBack"));
            // A single name list can mix call-style names, such as jsapiOnInvoke and
            // jsapiOnComplete, with a lifecycle name such as h5PageClosed. Both kinds are stored
            // the same way.
            add(new H5PluginConfig("android-phone-wallet-nebulaappproxy", "com.alipay.mobile.nebulaappproxy.plugin.tinyapp.TinyAppJSApiInterceptPlugin", "page", "jsapiOnComplete|jsapiOnInvoke|h5PageClosed"));

            // request and httpRequest appear here in "service" scope. request appears again in the
            // TinyAppRequestPlugin entry in "page" scope, and both recur in the
            // TinyTlsWhiteListPlugin entry. The same name can therefore sit under different scopes
            // in different entries.
            add(new H5PluginConfig("android-phone-wallet-nebulaappproxy", "com.alipay.mobile.nebulaappproxy.plugin.tinyapp.TinyAppRequestProxyPlugin", "service", "httpRequest|request"));
            add(new H5PluginConfig("android-phone-wallet-nebulaappproxy", "com.alipay.mobile.nebulaappproxy.plugin.tinyapp.H5MiniProgramNavigationPlugin", "page", "navigateToMiniProgram|navigateBackMiniProgram"));
            add(new H5PluginConfig("android-phone-wallet-nebulaappproxy", "com.alipay.mobile.nebulaappproxy.plugin.tinyapp.TinyAppCommonInfoPlugin","service","setAppxVersion"));
            add(new H5PluginConfig("android-phone-wallet-nebulaappproxy", "com.alipay.mobile.nebulaappproxy.logging.TinyLoggingConfigPlugin", "page", "trackerConfig"));
            // A name may contain a dot. Only '|' separates names, so this string holds two names,
            // configService.getConfig and getClientConfig. The getConfig in the H5ServicePlugin
            // entry is a different name.
            add(new H5PluginConfig("android-phone-wallet-nebulaappproxy","com.alipay.mobile.nebulaappproxy.plugin.config.ConfigPlugin", "page", "configService.getConfig|getClientConfig"));
            add(new H5PluginConfig("android-phone-wallet-nebulaappproxy", "com.alipay.mobile.nebulaappproxy.plugin.tinyapp.TinyAppMiniServicePlugin","service","navigateToMiniService|navigateBackFromMiniService|startMiniService"));
            add(new H5PluginConfig("android-phone-wallet-nebulaappproxy", "com.alipay.mobile.nebulaappproxy.plugin.rpc.H5TinyRpcPlugin","page","tinyRpc"));
            // The three socket names are spread over three classes, one name each, all in
            // "session" scope. connectSocket also appears in the TinyTlsWhiteListPlugin entry.
            add(new H5PluginConfig("android-phone-wallet-nebulaappproxy", "com.alipay.mobile.nebulaappproxy.plugin.ws.H5WebSocketConnectPlugin", "session","connectSocket"));
            add(new H5PluginConfig("android-phone-wallet-nebulaappproxy", "com.alipay.mobile.nebulaappproxy.plugin.ws.H5WebSocketClosePlugin", "session", "closeSocket"));
            add(new H5PluginConfig("android-phone-wallet-nebulaappproxy", "com.alipay.mobile.nebulaappproxy.plugin.ws.H5WebSocketSendMsgPlugin", "session", "sendSocketMessage"));
            add(new H5PluginConfig("android-phone-wallet-nebulaappproxy", "com.alipay.mobile.nebulaappproxy.plugin.navigate.H5AppPlugin", "service", "startApp|exitApp"));
            add(new H5PluginConfig("android-phone-wallet-nebulaappproxy", "com.alipay.mobile.nebulaappproxy.plugin.ui.H5AppearancePlugin", "page","setBackgroundColor|setBackgroundTextStyle|setBackButton"));

            add(new H5PluginConfig("android-phone-wallet-nebulaappproxy", "com.alipay.mobile.nebulaappproxy.plugin.tinyapp.TinyAppRequestPlugin", "page", "request|operateRequestTask"));

            add(new H5PluginConfig("android-phone-wallet-nebulaappproxy", "com.alipay.mobile.nebulaappproxy.plugin.tinymenu.TinyCustomPopMenuPlugin", "service", "setCustomPopMenu"));
            add(new H5PluginConfig("android-phone-wallet-nebulaappproxy", "com.alipay.mobile.nebulaappproxy.plugin.tinyapp.TinyShareAlipayContactPlugin","service","shareToAlipayContact"));
            // appxrpc is distinct from rpc, openRpc and tinyRpc, because names are whole strings
            // between '|' separators, not prefixes.
            add(new H5PluginConfig("android-phone-wallet-nebulaappproxy", "com.alipay.mobile.nebulaappproxy.plugin.rpc.H5TinyAppxRpcPlugin","page","appxrpc"));
            add(new H5PluginConfig("android-phone-wallet-nebulaappproxy", "com.alipay.mobile.nebulaappproxy.plugin.tinyapp.TinyAppUpdatePlugin", "service", "updateApp"));
            add(new H5PluginConfig("android-phone-wallet-nebulaappproxy", "com.alipay.mobile.nebulaappproxy.plugin.tinyapp.TinyAppMTopPlugin", "page","sendMtop|getTBCode|getTBSessionInfo|setTBSessionInfo"));
            add(new H5PluginConfig("android-phone-wallet-nebulaappproxy", "com.alipay.mobile.nebulaappproxy.plugin.tinyapp.TinyAppUpdateManagerPlugin","service","applyUpdate|registerUpdateManager"));

            add(new H5PluginConfig("android-phone-wallet-nebulaappproxy","com.alipay.mobile.nebulaappproxy.plugin.tinyapp.TinyOpenThirdPartApp","service","launchApp"));
            // Four of this entry's six names also appear in other entries: httpRequest, request,
            // connectSocket and h5PageShouldLoadUrl. Editing this list changes only this entry,
            // and the other registrations for those names stay in place.
            add(new H5PluginConfig("android-phone-wallet-nebulaappproxy","com.alipay.mobile.nebulaappproxy.plugin.tinyapp.TinyTlsWhiteListPlugin","service","downloadFile|uploadFile|httpRequest|request|connectSocket|h5PageShouldLoadUrl"));
            add(new H5PluginConfig("android-phone-wallet-nebulaappproxy","com.alipay.mobile.nebulaappproxy.subpackage.TinyAppSubPackagePlugin","service","loadSubPackage"));
            add(new H5PluginConfig("android-phone-wallet-nebulaappproxy","com.alipay.mobile.nebulaappproxy.plugin.tinyapp.H5PkgResPlugin","service","addPkgRes"));
            add(new H5PluginConfig("android-phone-wallet-nebulaappproxy","com.alipay.mobile.nebulaappproxy.plugin.tinyapp.H5TinyAppRemoteLogPlugin", "service","tinyAppStandardLog"));
            // This entry belongs to the nebula module even though nebulaappproxy entries surround
            // it. The first argument, not the entry's position, gives the module.
            add(new H5PluginConfig("android-phone-wallet-nebula", "com.alipay.mobile.nebulacore.plugin.tinyapp.TinyAppRunScenePlugin","service","getRunScene"));
            // A second comparison against InsideType.MPAAS through getInsideType() gates only the
            // single client-update entry. Both MPAAS-gated entries are present or absent together
            // for a given inside type.
            if (InsideUtils.getInsideType() != InsideUtils.InsideType.MPAAS) {
                add(new H5PluginConfig("android-phone-wallet-nebulaappproxy","com.alipay.mobile.nebulaappproxy.plugin.tinyapp.TinyAppAlipayUpdataPlugin", "service","updateAlipayClient"));
            }

            add(new H5PluginConfig("android-phone-wallet-nebulaappproxy", "com.alipay.mobile.nebulaappproxy.plugin.ui.AntUILinkagePickerPlugin", "service","antUIGetCascadePicker"));
            add(new H5PluginConfig("android-phone-wallet-nebulaappproxy", "com.alipay.mobile.nebulaappproxy.plugin.tinyapp.H5TmallGeniePlugin","service","genieForTaobaoStartLink|genieForTaobaoStopLink"));
            add(new H5PluginConfig("android-phone-wallet-nebulaappproxy", "com.alipay.mobile.nebulaappproxy.plugin.tinyapp.TinyNavigatorToAlipayPagePlugin", "service", "navigateToAlipayPage"));
            add(new H5PluginConfig("android-phone-wallet-nebulaappproxy", "com.alipay.mobile.nebulaappproxy.plugin.tinyapp.TinyAppTypePlugin","service","getTinyAppType"));
            add(new H5PluginConfig("android-phone-wallet-nebulaappproxy", "com.alipay.mobile.nebulaappproxy.template.TinyAppTemplateConfigPlugin","service","getExtConfig"));
            add(new H5PluginConfig("android-phone-wallet-nebulaappproxy", "com.alipay.mobile.nebulaappproxy.plugin.tinyapp.H5TinyPagePlugin","service","getStartupParams"));

            // The main nebulauc entry is unconditional. The module's other two entries depend on
            // the process check and the debuggable check below.
            add(new H5PluginConfig("android-phone-wallet-nebulauc", "com.alipay.mobile.nebulauc.plugin.H5UCPlugin", "page", "setServiceWorkerID|clearServiceWorker|pushSWMessage|flushUcLog|appendUCCorePerformanceData"));

            // H5Utils.isMainProcess() is evaluated in whichever process first initializes this
            // class. In the main process the list gains downloadUCCore and reloadUCCore, and in
            // any other process those names get no entry here. Each process builds its own copy of
            // this static list, so lists can differ between processes of the same app.
            if (H5Utils.isMainProcess()) {
                add(new H5PluginConfig("android-phone-wallet-nebulauc", "com.alipay.mobile.nebulauc.plugin.H5UpdateUCCorePlugin","page","downloadUCCore|reloadUCCore"));
            }

            // Calls H5Utils.isDebuggable with whatever H5Utils.getContext() returns at
            // class-initialization time. When the check is true, two entries are added: the
            // nebuladebug test entry and the wireless-debug entry. When it is false, neither is
            // added, and the result holds for the life of the process.
            if (H5Utils.isDebuggable(H5Utils.getContext())){
                // h5PageFinishedSync is also in the worker entry, and h5PageBack is in the
                // snapshot entry. A debuggable run therefore adds an extra registration for each
                // of those names.
                add(new H5PluginConfig("android-phone-wallet-nebuladebug", "test.tinyapp.alipay.com.testlib.router.NebulaTestPlugin","session", "monitorH5Performance|h5PageFinishedSync|h5PerformanceError|h5PerformanceInfo|h5PageBack|h5Performance.coverage"));
                add(new H5PluginConfig("android-phone-wallet-nebulauc", "com.alipay.mobile.nebulauc.plugin.H5WirelessDebugPlugin","service","openWirelessDebug"));
            }

            // InsideUtils.isInside() gates four entries. Their names overlap entries that are
            // always added: contact is also registered by the socialcommonsdk H5ContactPlugin,
            // scan by the mob H5ScanPlugin, and setAPDataStorage and its five companions by the
            // nebulabiz H5APDataStoragePlugin. Inside mode adds a second class for each of those
            // names rather than replacing the first.
            if (InsideUtils.isInside()){
                add(new H5PluginConfig("android-phone-wallet-nebulaappproxy","com.alipay.mobile.nebulaappproxy.inside.contact.H5ContactPlugin","service","contact"));
                add(new H5PluginConfig("android-phone-wallet-nebulaappproxy","com.alipay.mobile.nebulaappproxy.inside.plugin.H5StartPagePlugin","service","startH5App"));
                add(new H5PluginConfig("android-phone-wallet-nebulaappproxy","com.alipay.mobile.nebulaappproxy.inside.plugin.H5ScanPlugin","service","scan"));
                add(new H5PluginConfig("android-phone-wallet-nebulaappproxy","com.alipay.mobile.nebulaappproxy.inside.plugin.H5APDataStoragePlugin","page","setAPDataStorage|getAPDataStorage|removeAPDataStorage|clearAPDataStorage|switchControl|getSwitchControlStatus"));
            }
            // This check reads the InsideUtils.INSIDE_TYPE field directly, whereas the two earlier
            // checks call getInsideType(). All three run once at class initialization. For MPAAS
            // the inside H5PhotoPlugin is added, and the nebulabiz H5PhotoPlugin with the same
            // name, photo, is still added later, so that case holds two photo entries.
            if (InsideUtils.INSIDE_TYPE == InsideUtils.InsideType.MPAAS){
                add(new H5PluginConfig("android-phone-wallet-nebulaappproxy","com.alipay.mobile.nebulaappproxy.inside.plugin.H5PhotoPlugin","service","photo"));
            }
            // One entry can carry many names. This one splits into twelve, from getLocation
            // through beehiveGetPOI, all on one class in "page" scope.
            add(new H5PluginConfig("android-phone-businesscommon-commonbiz", "com.alipay.mobile.h5plugin.H5LocationPlugin","page", "getLocation|startIndoorLocation|stopIndoorLocation|prefetchLocation|openLocation|chooseLocation|startContinuousLocation|stopContinuousLocation|getCurrentLocation|geoCode|reGeoCode|beehiveGetPOI"));
            // This entry shares the module of the location entry above but has a different class
            // and scope: getResidentLocation is in "service" scope, while the location names are
            // in "page".
            add(new H5PluginConfig("android-phone-businesscommon-commonbiz", "com.alipay.mobile.h5plugin.H5ResidentLocationPlugin","service","getResidentLocation"));
            //android-phone-businesscommon-commonbiz
            add(new H5PluginConfig("android-phone-businesscommon-commonbiz", "com.alipay.mobile.nebulabiz.H5SharePlugin","page", "startShare|share|wechatShare|shareToChannel|shareToChannelSafety|systemShare|shareToChannelForSearchCode|shareToChannelForSearchCodeSafety"));
            add(new H5PluginConfig("android-phone-businesscommon-commonbiz", "com.alipay.mobile.h5plugin.GuideAlivePlugin","page", "showAuthGuide|hasPermissionGuidePath|startPermissionPage|getPermissionGuideContent|getSchemeAuthInfo"));
            add(new H5PluginConfig("android-phone-businesscommon-commonbiz", "com.alipay.mobile.h5plugin.H5VoicePlugin","page", "startRealtimeASR|stopRealtimeASR|startTTS"));
            //android-phone-wallet-aompdevice
            add(new H5PluginConfig("android-phone-wallet-aompdevice","com.alipay.mobile.aompdevice.systeminfo.h5plugin.H5WalletSystemInfoPlugin","page","getSystemInfo|watchShake"));
            // getSSID sits beside sendUdpMessage in this entry. The Wi-Fi manager and Wi-Fi info
            // entries in the same module list their own names, which do not overlap this one.
            add(new H5PluginConfig("android-phone-wallet-aompdevice","com.alipay.mobile.aompdevice.wifi.h5plugin.H5SendUdpMsgPlugin","page","sendUdpMessage|getSSID"));
            add(new H5PluginConfig("android-phone-wallet-aompdevice","com.alipay.mobile.aompdevice.nfc.h5plugin.H5HCEPlugin","session","getHCEState|startHCE|stopHCE|sendHCEMessage"));
            add(new H5PluginConfig("android-phone-wallet-aompdevice","com.alipay.mobile.aompdevice.deviceinfo.h5plugin.TinyAppDeviceInfoPlugin","session","getDeviceInfo"));
            add(new H5PluginConfig("android-phone-wallet-aompdevice","com.alipay.mobile.aompdevice.phonecall.TinyMakePhoneCallPlugin","service","makePhoneCall"));
            add(new H5PluginConfig("android-phone-wallet-aompdevice","com.alipay.mobile.aompdevice.vibrate.H5VibratePlugin","service","vibrateLong|vibrateShort"));
            add(new H5PluginConfig("android-phone-wallet-aompdevice","com.alipay.mobile.aompdevice.wifi.h5plugin.H5WifiManagerPlugin","session","startWifi|stopWifi|connectWifi|getWifiList|getConnectedWifi"));
            // h5PageStarted is registered here in "session" scope. Several other entries also list
            // it, including the liteprocess, track, monitor and wasp entries, each under its own
            // scope.
            add(new H5PluginConfig("android-phone-wallet-aompdevice","com.alipay.mobile.aompdevice.common.H5MemoryWarningPlugin","session","h5PageStarted"));
            // This is one of six entries that pass a fifth argument, false. All other entries use
            // the four-argument form, and H5PluginConfig defines what the flag means. The other
            // five are the nebulabiz H5PayPlugin, the two advertisement entries and the two
            // phonecashier entries.
            add(new H5PluginConfig("android-phone-wallet-aompdevice", "com.alipay.mobile.aompdevice.battery.TinyGetBatteryInfoPlugin","service", "getBatteryInfo",false));
            add(new H5PluginConfig("android-phone-wallet-aompdevice","com.alipay.mobile.aompdevice.orientation.h5plugin.TinyDeviceOrientationPlugin","service","startDeviceMotionListening|stopDeviceMotionListening"));
            add(new H5PluginConfig("android-phone-wallet-aompdevice", "com.alipay.mobile.aompdevice.userdata.TinyOpenUserDataPlugin","service", "getOpenUserData"));
            add(new H5PluginConfig("android-phone-wallet-aompdevice", "com.alipay.mobile.aompdevice.telephonyinfo.h5plugin.H5TelephonyInfoPlugin", "session", "getCarrierName"));
            add(new H5PluginConfig("android-phone-wallet-aompdevice", "com.alipay.mobile.aompdevice.rootstatus.h5plugin.H5DeviceRootStatusPlugin","service", "isSystemRoot"));
            add(new H5PluginConfig("android-phone-wallet-aompdevice", "com.alipay.mobile.aompdevice.phonecontact.h5plugin.H5PhoneContactAddPlugin", "service", "addPhoneContact"));
            //android-phone-wallet-aompservice
            add(new H5PluginConfig("android-phone-wallet-aompservice", "com.alipay.mobile.aompservice.templatemsg.H5RequestTemplateDataPlugin","page", "requestTemplateData"));
            // Although it sits under the aompservice header comment, this entry's module argument
            // is aompdevice, as is the H5SensorPlugin entry a few lines down. The argument, not
            // the comment, decides the module.
            add(new H5PluginConfig("android-phone-wallet-aompdevice", "com.alipay.mobile.aompdevice.wifi.h5plugin.H5WifiInfoPlugin","page", "getWifiInfo"));
            add(new H5PluginConfig("android-phone-wallet-aompservice", "com.alipay.mobile.aompservice.lifeinfo.h5plugin.H5LifestylePlugin","page", "getLifestyleInfo"));
            add(new H5PluginConfig("android-phone-wallet-aompservice", "com.alipay.mobile.aompservice.textsecurity.H5MySecurityPlugin","page", "textRiskIdentification"));
            // watchShake is also in the H5WalletSystemInfoPlugin entry of the same module. Two
            // classes are therefore registered for it, both in "page" scope.
            add(new H5PluginConfig("android-phone-wallet-aompdevice","com.alipay.mobile.aompdevice.shake.h5plugin.H5SensorPlugin","page","watchShake"));

            //android-phone-wallet-yunoswea
            add(new H5PluginConfig("android-phone-wallet-yunoswea", "com.alipay.mobile.tinyappservice.h5plugin.H5IotCreateServicePlugin","page", "iotCreateService"));
            add(new H5PluginConfig("android-phone-wallet-yunoswea", "com.alipay.mobile.tinyappservice.h5plugin.H5IotCheckServicePlugin","page", "iotCheckService"));
            //android-phone-wallet-beeaicomponent
            add(new H5PluginConfig("android-phone-wallet-beeaicomponent", "com.alipay.wallet.beeai.h5plugin.speech.H5SpeechPlugin","page", "startSpeech|stopSpeech|isSpeechAvailable|cancelSpeech"));
            //android-phone-wallet-beephoto
            add(new H5PluginConfig("android-phone-wallet-beephoto","com.alipay.mobile.beehive.plugin.H5CompressImagePlugin","page","compressImage"));
            //android-phone-wallet-beeaudio
            add(new H5PluginConfig("android-phone-wallet-beeaudio", "com.alipay.mobile.beehive.audio.plugin.BeeH5VoiceRecordPlugin","page", "startAudioRecord|stopAudioRecord|cancelAudioRecord|pauseAudioRecord|resumeAudioRecord|getAvailableAudioSources|h5PagePause|h5PageClosed"));
            //android-phone-wallet-beehive
            add(new H5PluginConfig("android-phone-wallet-beehive","com.alipay.mobile.beehive.plugins.video.VideoInfoPlugin","service","getPosterFromVideoUrl"));
            //android-phone-wallet-beephoto
            add(new H5PluginConfig("android-phone-wallet-beephoto","com.alipay.mobile.beehive.plugin.H5PhotoPlugin","page","imageViewer|mediaBrowser"));
            //android-phone-wallet-beecitypicker
            add(new H5PluginConfig("android-phone-wallet-beecitypicker", "com.alipay.mobile.beehive.cityselect.impl.H5PickCityPlugin","page", "getCities|getCustomCities|beehive.getProvinceCitys|setLocatedCity"));
            // h5PagePhysicalBack is this entry's only name and appears nowhere else in the list.
            add(new H5PluginConfig("android-phone-wallet-beehive","com.alipay.mobile.beehive.video.h5.H5BeeVideoPlayerPlugin","page","h5PagePhysicalBack"));
            // Foreground and background audio use separate classes with different scopes: this
            // entry is "session" and the background entry below is "service". Their name lists do
            // not overlap.
            add(new H5PluginConfig("android-phone-wallet-beeaudio", "com.alipay.mobile.beehive.audio.plugin.AudioForegroundPlayPlugin","session", "playForegroundAudio|pauseForegroundAudio|stopForegroundAudio|seekForegroundAudio|destroyForegroundAudio|setForegroundAudioOption|getForegroundAudioOption|startMonitorForegroundAudio|stopMonitorForegroundAudio"));
            //android-phone-wallet-beephoto
            add(new H5PluginConfig("android-phone-wallet-beephoto","com.alipay.mobile.beehive.plugin.H5ImageInfoPlugin","page","getImageInfo"));
            //android-phone-wallet-beeaicomponent
            add(new H5PluginConfig("android-phone-wallet-beeaicomponent", "com.alipay.wallet.beeai.h5plugin.ocr.H5OCRPlugin","page", "ocr|ocrIdCard|ocrGeneral|ocrBankCard|ocrVehicle|ocrBusinessLicense|ocrTrainTicket|ocrDriverLicense|ocrBusinessCard|ocrPassport|ocrVehiclePlate|ocrVin"));
            //android-phone-wallet-beephoto
            add(new H5PluginConfig("android-phone-wallet-beephoto","com.alipay.mobile.beehive.plugin.H5SaveVideoPlugin","page","saveVideoToPhotosAlbum"));
            //android-phone-wallet-beehive
            add(new H5PluginConfig("android-phone-wallet-beehive","com.alipay.mobile.beehive.plugins.capture.CapturePlugin","page","BEEPhotoCapture"));
            //android-phone-wallet-beephoto
            add(new H5PluginConfig("android-phone-wallet-beephoto","com.alipay.mobile.beehive.plugin.VideoSelectPlugin","page","BEEVideoCapture|chooseVideo"));
            // chooseImage and chooseVideo are in separate beephoto entries, so adding or removing
            // one leaves the other registered.
            add(new H5PluginConfig("android-phone-wallet-beephoto","com.alipay.mobile.beehive.plugin.ChooseImagePlugin","page","chooseImage"));
            //android-phone-wallet-beeaudio
            add(new H5PluginConfig("android-phone-wallet-beeaudio", "com.alipay.mobile.beehive.audio.plugin.AudioBackgroundPlayPlugin","service", "playBackgroundAudio|pauseBackgroundAudio|stopBackgroundAudio|seekBackgroundAudio|getBackgroundAudioPlayerState|startMonitorBackgroundAudio|stopMonitorBackgroundAudio|getBackgroundAudioOption|setBackgroundAudioOption"));
            add(new H5PluginConfig("android-phone-wallet-beehive","com.alipay.mobile.beehive.plugins.finchannel.FinChannelIconPlugin","page","beehive.getChannelIcon"));
            //android-phone-wallet-beeimageedit
            add(new H5PluginConfig("android-phone-wallet-beeimageedit", "com.alipay.mobile.beehive.imageedit.plugin.ImageEditPlugin","page", "editImage"));
            //android-phone-wallet-beecapture
            add(new H5PluginConfig("android-phone-wallet-beecapture", "com.alipay.mobile.beehive.capture.plugin.CaptureForIndustryPlugin","page", "CaptureForIndustry|UpdateCaptureUI|CaptureAction"));
            //android-phone-wallet-nebulabiz
            add(new H5PluginConfig("android-phone-wallet-nebulabiz", "com.alipay.mobile.nebulabiz.H5OpenBizPlugin","service", "saveBizResult"));
            // Holds ten lifecycle and reporting names in "service" scope, including
            // h5SessionStart, page.bizReady and onAppPerfEvent. Several of them are also listed by
            // the liteprocess, monitor and wasp entries.
            add(new H5PluginConfig("android-phone-wallet-nebulabiz", "com.alipay.mobile.nebulabiz.track.H5TrackPlugin","service", "h5SessionStart|h5SessionExit|h5PageStart|h5PageClosed|h5PagePause|h5PageStarted|reportData|page.bizReady|monitorH5Performance|onAppPerfEvent"));
            add(new H5PluginConfig("android-phone-wallet-nebulabiz", "com.alipay.mobile.nebulabiz.H5PreRpcPlugin","session", "queryPreRpcRequest"));
            // downloadApp is registered here in "service" scope and again in the H5PkgInfoPlugin
            // entry below in "page" scope.
            add(new H5PluginConfig("android-phone-wallet-nebulabiz", "com.alipay.mobile.nebulabiz.H5DownloadPlugin","service", "h5PageDownload|downloadApp"));
            add(new H5PluginConfig("android-phone-wallet-nebulabiz", "com.alipay.mobile.nebulabiz.H5TinyAppPlugin","service", "restartTinyApp"));
            // This photo entry is always added. In the MPAAS case the inside photo entry above
            // exists alongside it.
            add(new H5PluginConfig("android-phone-wallet-nebulabiz", "com.alipay.mobile.nebulabiz.H5PhotoPlugin","service", "photo"));
            add(new H5PluginConfig("android-phone-wallet-nebulabiz", "com.alipay.mobile.nebulabiz.H5AppPackagePlugin", "page", "installApp"));
            add(new H5PluginConfig("android-phone-wallet-nebulabiz", "com.alipay.mobile.nebulabiz.H5NetworkRepairPlugin","page", "startRepair|h5PageReload"));
            // Passes the false fifth argument. Its name h5PageShouldLoadUrl also appears in the
            // TinyTlsWhiteListPlugin, H5ServicePlugin and page-router entries, so the list holds
            // four separate registrations for that name.
            add(new H5PluginConfig("android-phone-wallet-nebulabiz", "com.alipay.mobile.nebulabiz.H5PayPlugin","page", "h5PageShouldLoadUrl|specialCashPay",false));
            add(new H5PluginConfig("android-phone-wallet-nebulabiz", "com.alipay.mobile.nebulabiz.H5SyncPlugin", "page", "registerSync|unregisterSync|responseSyncNotify|refreshSyncSkey"));
            // Holds nine names in "service" scope. It mixes calls such as login and getConfig with
            // page events such as h5PageJsCall, h5PageShouldLoadUrl and h5PageLoadUrl.
            add(new H5PluginConfig("android-phone-wallet-nebulabiz", "com.alipay.mobile.nebulabiz.H5ServicePlugin","service", "login|checkApp|getConfig|thirdPartyAuth|getThirdPartyAuthcode|keyboardBecomeVisible|h5PageJsCall|h5PageShouldLoadUrl|h5PageLoadUrl"));
            add(new H5PluginConfig("android-phone-wallet-nebulabiz", "com.alipay.mobile.nebulabiz.H5MainLinkPlugin","session", "h5MainLink"));
            // h5ToolbarMenuBt is listed by both this entry and the H5ReportPlugin entry that
            // follows, both in "page" scope.
            add(new H5PluginConfig("android-phone-wallet-nebulabiz", "com.alipay.mobile.nebulabiz.H5FavoritesPlugin","page", "h5ToolbarMenuBt|h5PageScriptReady"));
            add(new H5PluginConfig("android-phone-wallet-nebulabiz", "com.alipay.mobile.nebulabiz.H5ReportPlugin","page", "h5ToolbarMenuBt"));
            add(new H5PluginConfig("android-phone-wallet-nebulabiz", "com.alipay.mobile.nebulabiz.H5BindTbPlugin", "page", "bindTB"));
            add(new H5PluginConfig("android-phone-wallet-nebulabiz", "com.alipay.mobile.nebulabiz.H5LongClickOptionPlugin","page", "h5PageLongClick"));
            // Holds the same six names as the inside H5APDataStoragePlugin entry, under the same
            // "page" scope but a different module and class. Unlike that entry, this one is always
            // added.
            add(new H5PluginConfig("android-phone-wallet-nebulabiz", "com.alipay.mobile.nebulabiz.H5APDataStoragePlugin","page", "setAPDataStorage|getAPDataStorage|removeAPDataStorage|clearAPDataStorage|switchControl|getSwitchControlStatus"));
            // Holds seven names, of which downloadApp duplicates a name in the H5DownloadPlugin
            // entry above.
            add(new H5PluginConfig("android-phone-wallet-nebulabiz", "com.alipay.mobile.nebulabiz.H5PkgInfoPlugin","page", "getPackageInfo|isInstalledPkg|installPkg|isDownloadedPkg|installPP|downloadApp|isDownloadingPkg"));
            add(new H5PluginConfig("android-phone-wallet-nebulabiz", "com.alipay.mobile.nebulabiz.H5UserInfoPlugin","page", "getUserInfo|getLdcUserInfo"));
            add(new H5PluginConfig("android-phone-wallet-nebulabiz", "com.alipay.mobile.nebulabiz.H5DeviceTokenPlugin","page", "getAppToken"));
            add(new H5PluginConfig("android-phone-wallet-nebulabiz", "com.alipay.mobile.nebulabiz.H5AlertPlugin","page", "limitAlert"));
            add(new H5PluginConfig("android-phone-wallet-nebulabiz", "com.alipay.mobile.nebulabiz.H5ClientInfoPlugin","page", "getClientInfo"));

            // This nebulaappproxy entry is placed among nebulabiz entries. As elsewhere, the first
            // argument alone sets its module.
            add(new H5PluginConfig("android-phone-wallet-nebulaappproxy", "com.alipay.mobile.nebulaappproxy.plugin.tinyapp.H5ServerTimePlugin","page", "getServerTime"));
            add(new H5PluginConfig("android-phone-wallet-nebulabiz", "com.alipay.mobile.nebulabiz.H5AppInfoPlugin", "service", "getAppInfo"));
            add(new H5PluginConfig("android-phone-wallet-nebulabiz", "com.alipay.mobile.nebulabiz.H5AllContactsPlugin","page", "getAllContacts"));
            add(new H5PluginConfig("android-phone-wallet-nebulabiz", "com.alipay.mobile.nebulabiz.H5ShortCutPlugin","page", "setShortCut|removeShortCut|isSupportShortCut|haveShortCut"));
            add(new H5PluginConfig("android-phone-wallet-nebulabiz", "com.alipay.mobile.nebulabiz.H5DTSchemePlugin","page", "getDTSchemeValue|setDTSchemeValue"));
            add(new H5PluginConfig("android-phone-wallet-nebulabiz", "com.alipay.mobile.nebulabiz.H5RiskPlugin","page", "riskAnalyze"));
            add(new H5PluginConfig("android-phone-wallet-nebulabiz", "com.alipay.mobile.nebulabiz.H5WalletToastPlugin","page","hideToast|toast"));
            // Prefixed names such as afw.checkDownload keep the prefix, because '|' is the only
            // separator. This entry holds four such names.
            add(new H5PluginConfig("android-phone-wallet-nebulabiz", "com.alipay.mobile.nebulabiz.afw.AFWLaunchHelperPlugin","page","afw.checkDownload|afw.saveConfig|afw.stopSilentTask|afw.installApp"));

            //android-phone-wallet-offlinepay
            add(new H5PluginConfig("android-phone-wallet-offlinepay", "com.alipay.android.phone.offlinepay.h5plugin.H5OfflineCodePlugin", "page", "H5OfflineCodePlugin.generateCode|H5OfflineCodePlugin.queryNfcStatus|H5OfflineCodePlugin.queryNfcDeviceStatus|H5OfflineCodePlugin.openNfc|H5OfflineCodePlugin.closeNfc"));
            // Holds ten names, each beginning with crypto., in five pairs of sign and verify or
            // digest and verify.
            add(new H5PluginConfig("android-phone-wallet-offlinepay", "com.alipay.android.phone.offlinepay.h5plugin.H5CryptoPlugin", "page", "crypto.sm2Sign|crypto.sm2Verify|crypto.ecdsaSign|crypto.ecdsaVerify|crypto.sm3Digest|crypto.sm3Verify|crypto.sha1Digest|crypto.sha1Verify|crypto.sha256Digest|crypto.sha256Verify"));
            //android-phone-wallet-o2ocommon
            add(new H5PluginConfig("android-phone-wallet-o2ocommon", "com.alipay.android.phone.o2o.o2ocommon.h5bridge.H5PluginRoute", "page", "h5PageError|rewardComment|uploadToDjango|getKBLocation|openKBLocationSetting|controlKBLocationBar|openCitySelectPage|getRedDotSyncData|writeRedDotSyncData|getO2ODeviceToken|getKBCityInfo"));
            //android-phone-wallet-o2omaya
            add(new H5PluginConfig("android-phone-wallet-o2omaya", "com.alipay.android.phone.o2o.maya.nebula.MayaPlugin","page", "maya_display|maya_hide|maya_close|maya_embedded|maya_setModalThreshold|maya_operateViews|maya_syncOperateViews|maya_updateConfig|postO2ONotification|maya_feedback"));
            //android-phone-mobilesdk-router
            add(new H5PluginConfig("android-phone-mobilesdk-router", "com.alipay.mobile.pagerouter.impl.PagerRouterH5Plugin","service", "h5PageShouldLoadUrl"));
            //com.alipay.android.phone.securitycommon
            add(new H5PluginConfig("com.alipay.android.phone.securitycommon", "com.alipay.mobile.security.zim.plugin.ZIMH5Plugin","page", "zimIdentity"));
            //android-phone-mobilesdk-mtop
            add(new H5PluginConfig("android-phone-mobilesdk-mtop", "com.alipay.android.phone.mobilesdk.mtop.H5MtopPlugin","page", "mtop"));
            //android-phone-wallet-mob
            add(new H5PluginConfig("android-phone-wallet-mob", "com.alipay.mobile.plugin.H5ScanPlugin","service", "scan"));
            //com-android-mobile-tradeplugin
            add(new H5PluginConfig("com-android-mobile-tradeplugin", "com.android.mobile.tradeplugin.h5plugin.VideoOpenAccountPlugin","page", "videoRecordNative|stockPhotoNative|stockCodeCache|stockRemoteVideo|stockLimitPhoto"));
            //android-phone-wallet-transferapp
            add(new H5PluginConfig("android-phone-wallet-transferapp", "com.alipay.transfer.api.TFShareH5Plugin","page", "TFShareWithCopyMgr|AlipayTransfer.validateName"));
            //android-phone-wallet-socialcommonsdk
            add(new H5PluginConfig("android-phone-wallet-socialcommonsdk", "com.alipay.mobile.socialcommonsdk.bizdata.plugin.H5ContactPlugin","page", "chooseContact|contact|alipayContact|contactSync"));
            // Every social name carries the APSocialNebulaPlugin. prefix. This entry has five
            // names and the next has fourteen, all in "service" scope, with no repeats between the
            // two.
            add(new H5PluginConfig("android-phone-wallet-socialcommonsdk", "com.alipay.mobile.socialcommonsdk.bizdata.plugin.SocialH5ContactPluginNew","service", "APSocialNebulaPlugin.selectContactJSAPI|APSocialNebulaPlugin.queryGroupInfo|APSocialNebulaPlugin.saveSocialSettings|APSocialNebulaPlugin.queryGroupMemberCount|APSocialNebulaPlugin.queryGroupMembers"));
            add(new H5PluginConfig("android-phone-wallet-socialcommonsdk", "com.alipay.mobile.socialcommonsdk.api.plugin.SocialH5ContactPlugin","service", "APSocialNebulaPlugin.selectMultiContactJsApi|APSocialNebulaPlugin.shouldShowAcceptFriendWithUserId|APSocialNebulaPlugin.isMyFriend|APSocialNebulaPlugin.updateRecentListExternal|APSocialNebulaPlugin.removeRecentListExternal|APSocialNebulaPlugin.queryRecentStatusExternal|APSocialNebulaPlugin.queryExistingAccounts|APSocialNebulaPlugin.afterAcceptFriendRequest|APSocialNebulaPlugin.queryMobileContactAuthStatus|APSocialNebulaPlugin.queryFriendAndKnownMobileContactList|APSocialNebulaPlugin.addFriend|APSocialNebulaPlugin.queryMyGroups|APSocialNebulaPlugin.queryMyFriends|APSocialNebulaPlugin.queryAndSelectAccount"));
            // The next two social entries switch to "page" scope with one prefixed name each.
            add(new H5PluginConfig("android-phone-wallet-socialcommonsdk", "com.alipay.mobile.socialcommonsdk.api.plugin.SocialH5RewardPlugin","page", "APSocialNebulaPlugin.rewardJsApi"));
            add(new H5PluginConfig("android-phone-wallet-socialcommonsdk", "com.alipay.mobile.socialcommonsdk.api.plugin.SocialH5ReportPlugin","page", "APSocialNebulaPlugin.reportChatMessages"));
            //android-phone-wallet-socialfeedsmob
            add(new H5PluginConfig("android-phone-wallet-socialfeedsmob","com.alipay.android.phone.wallet.socialfeedsmob.plugin.SocialPublishFeedNebulaPlugin","page","SocialPublishFeedNebulaPlugin.publishFeedJsApi"));
            //android-phone-wallet-socialcommonsdk
            add(new H5PluginConfig("android-phone-wallet-socialcommonsdk", "com.alipay.mobile.socialcommonsdk.api.plugin.SocialH5ChatPlugin","page", "APSocialNebulaPlugin.shareMessageDirect|APSocialNebulaPlugin.socialChatScene|APSocialNebulaPlugin.mockChatMessage|APSocialNebulaPlugin.showShareDialog"));
            //multimedia-jsbridge
            add(new H5PluginConfig("multimedia-jsbridge", "com.alipay.multimedia.js.image.H5DecodeApmlPathPlugin","page", "decodeApmlPath"));
            // The multimedia-jsbridge block registers one class per feature, most with one or two
            // names and all in "page" scope until the H5ArtvcPlugin entry, which is "service".
            add(new H5PluginConfig("multimedia-jsbridge", "com.alipay.multimedia.js.bundle.H5ModuleDownloadPlugin","page", "loadDynamicModule"));
            add(new H5PluginConfig("multimedia-jsbridge", "com.alipay.multimedia.js.image.H5CompositeImagePlugin","page", "compositeImage"));
            add(new H5PluginConfig("multimedia-jsbridge", "com.alipay.multimedia.js.image.H5PaintImageFilterPlugin","page", "paintImage"));
            add(new H5PluginConfig("multimedia-jsbridge", "com.alipay.multimedia.js.image.H5ImageColorPlugin","page", "imageColor"));
            add(new H5PluginConfig("multimedia-jsbridge", "com.alipay.multimedia.js.image.H5ImageComplexityPlugin","page", "imageComplexity"));
            add(new H5PluginConfig("multimedia-jsbridge", "com.alipay.multimedia.js.image.H5ImageBuildUrlPlugin","page", "buildUrl"));
            add(new H5PluginConfig("multimedia-jsbridge", "com.alipay.multimedia.js.image.H5UploadImagePlugin","page", "uploadImage|downloadImage"));
            add(new H5PluginConfig("multimedia-jsbridge", "com.alipay.multimedia.js.voice.H5VoicePlayPlugin","page", "startPlayAudio|pauseAudioPlay|resumeAudioPlay|stopAudioPlay"));
            add(new H5PluginConfig("multimedia-jsbridge", "com.alipay.multimedia.js.voice.H5VoiceUploadPlugin","page", "uploadAudio"));
            add(new H5PluginConfig("multimedia-jsbridge", "com.alipay.multimedia.js.video.H5VideoUploadPlugin","page", "uploadVideo"));
            add(new H5PluginConfig("multimedia-jsbridge", "com.alipay.multimedia.js.video.H5VideoCompressPlugin","page", "compressVideo"));
            add(new H5PluginConfig("multimedia-jsbridge", "com.alipay.multimedia.js.file.H5FileUploadPlugin","page", "uploadMFile"));
            // Each name string is registered exactly as written, including cancleDownloadFile.
            // Editing the spelling here changes the registered name itself.
            add(new H5PluginConfig("multimedia-jsbridge", "com.alipay.multimedia.js.file.H5FileDownloadPlugin","page", "downloadMFile|downloadMFileWithUrl|cancleDownloadFile|getStatusOfFile"));
            add(new H5PluginConfig("multimedia-jsbridge", "com.alipay.multimedia.js.cache.H5CachePlugin","page", "queryMultimediaFileCache|queryMultimediaImageCache"));
            // Holds eighteen names in one "service" entry. The space before the comma after
            // "service" is only source formatting and is not part of the string.
            add(new H5PluginConfig("multimedia-jsbridge", "com.alipay.multimedia.js.artvc.H5ArtvcPlugin","service" , "createToyMachineVC|connectToToyMachine|leaveToyMachine|switchToyMachineCamera|fetchLiveUrl|createP2pViewController|createRoom|leaveRoom|invite|startFunctionCall|endFunctionCall|sendTextOrEvent|switchCamera|takeSnapshot|muteMicrophone|switchVideoView|minimizeVideoView|onEventData"));
            add(new H5PluginConfig("android-phone-wallet-globalsearch", "com.alibaba.android.babylon.search.H5ParamsPlugIn","page", "setGlobalSearchArgs"));
            add(new H5PluginConfig("android-phone-wallet-onsitepay", "com.alipay.mobile.onsitepay9.payer.H5InterceptTouchEventPlugin","page", "requestDisallowInterceptTouchEvent"));

            // Holds six names in "page" scope. The same module adds a further "page" entry later,
            // for h5PageStarted alone.
            add(new H5PluginConfig("android-phone-wallet-publicplatformcommon","com.alipay.android.phone.publicplatform.common.service.H5PublicPlatformPlugin", "page", "addFollow|removeFollow|getRecommendList|getPPFollowStatus|showLifeH5Banner|getLifeHomeMsg"));

            add(new H5PluginConfig("android-phone-wallet-socialcardsdk", "com.alipay.mobile.socialcardsdk.api.plugin.ShareRouteH5Plugin","page", "ShareRouteH5Plugin.shareJsApi"));
            add(new H5PluginConfig("android-phone-wallet-socialcardsdk", "com.alipay.mobile.socialcardsdk.api.plugin.QuerryRemindH5Plugin","page", "queryUnreadRemindCount"));
            add(new H5PluginConfig("android-phone-wallet-favorite", "com.alipay.android.phone.personalapp.favorite.jsapi.H5FavoritesPlugin","page", "AlipayFavorite.addFavoriteItem|AlipayFavorite.isItemAdded|AlipayFavorite.deleteItem"));
            add(new H5PluginConfig("android-phone-wallet-ppchat", "com.alipay.mobile.pubsvc.life.view.webview.H5LifeCommentPlugin","page", "setupSocialComment|setupSocialCommentNOEmojiBtn|hiddenSocialComment|closeSocialComment|modifySocialCommentPlaceholder"));
            // Compares Build.VERSION.SDK_INT with 18, the API level at which Android added
            // Bluetooth Low Energy support. Below that level all three apble entries are left out,
            // and none of their names gets an entry. Like the other checks, this one is made once
            // at class initialization.
            if (Build.VERSION.SDK_INT >= 18) {
                //android-phone-wallet-apble
                add(new H5PluginConfig("android-phone-wallet-apble", "com.alipay.android.phone.bluetoothsdk.H5BlePlugin","service", "openAPDeviceLib|closeAPDeviceLib|configAPDeviceLib|getAPDeviceInfos|sendDataToAPDevice|startScanAPDevice|stopScanAPDevice|connectAPDevice|disconnectAPDevice"));
                // Holds fourteen Bluetooth adapter and BLE names in one "service" entry. None of
                // them overlap the names in the entries on either side.
                add(new H5PluginConfig("android-phone-wallet-apble", "com.alipay.android.phone.bluetoothsdk.better.ble.H5BetterBlePlugin","service", "openBluetoothAdapter|closeBluetoothAdapter|getBluetoothAdapterState|startBluetoothDevicesDiscovery|stopBluetoothDevicesDiscovery|getBluetoothDevices|getConnectedBluetoothDevices|connectBLEDevice|disconnectBLEDevice|writeBLECharacteristicValue|readBLECharacteristicValue|notifyBLECharacteristicValueChange|getBLEDeviceServices|getBLEDeviceCharacteristics"));
                // This is the last of the three entries gated by API level. Everything after the
                // closing brace is unconditional again.
                add(new H5PluginConfig("android-phone-wallet-apble", "com.alipay.android.phone.bluetoothsdk.beacon.H5BeaconPlugin","service", "startBeaconDiscovery|stopBeaconDiscovery|getBeacons"));
            }
            //android-phone-wallet-o2ointlhome
            add(new H5PluginConfig("android-phone-wallet-o2ointlhome","com.alipay.android.phone.wallet.o2ointl.h5.O2oIntlPerformanceH5Plugin","page","performanceMonitor"));
            //android-phone-wallet-publicplatformcommon
            add(new H5PluginConfig("android-phone-wallet-publicplatformcommon","com.alipay.android.phone.publicplatform.common.service.H5LifePanelPlugin", "page", "h5PageStarted"));
            add(new H5PluginConfig("android-phone-wallet-publicplatformcommon","com.alipay.mobile.publicplatform.gray.GrayH5Plugin", "page", "callBackLifeContentStatus"));
            //android-phone-mobilecommon-falconrecmanager
            add(new H5PluginConfig("android-phone-mobilecommon-falconrecmanager","com.alipay.android.phone.falcon.aiinterface.FalconAIH5Plugin", "page", "FalconAIRec|FalconAIModify"));

            add(new H5PluginConfig("multimedia-xmedia","com.ant.phone.xmedia.hybrid.H5XMediaPlugin", "page", "startXMedia|stopXMedia"));

            add(new H5PluginConfig("android-phone-wallet-ppchat", "com.alipay.mobile.pubsvc.life.view.webview.H5LifeCityPlugin", "page", "switchCity"));
            // These devicecenter names start with a tag joined by an underscore, as in
            // BoneDeviceWifiConfigure_startConfigure. The underscore is part of each name.
            add(new H5PluginConfig("android-phone-thirdparty-devicecenter","com.aliyun.alink.business.devicecenter.extant.BoneDeviceWifiConfigurePlugin", "page", "BoneDeviceWifiConfigure_getCurrentSsid|BoneDeviceWifiConfigure_startConfigure|BoneDeviceWifiConfigure_stopConfigure"));
            add(new H5PluginConfig("android-phone-thirdparty-devicecenter","com.aliyun.alink.business.devicecenter.extant.BoneDeviceHotspotConfigurePlugin", "page", "BoneDeviceHotspotConfigure_isSupportedHotspot|BoneDeviceHotspotConfigure_autoSetupHotspot|BoneDeviceHotspotConfigure_closeHotspot|BoneDeviceHotspotConfigure_discoverDevices|BoneDeviceHotspotConfigure_stopDiscoverDevices|BoneDeviceHotspotConfigure_searchWifiList|BoneDeviceHotspotConfigure_stopSearchWifiList|BoneDeviceHotspotConfigure_switchToAccessPoint"));
            add(new H5PluginConfig("android-phone-thirdparty-devicecenter","com.aliyun.alink.business.devicecenter.extant.BoneDeviceDiscoveryPlugin", "page", "BoneDeviceDiscovery_discoverDevices|BoneDeviceDiscovery_stopDiscoverDevices"));
            add(new H5PluginConfig("android-phone-thirdparty-devicecenter","com.aliyun.alink.business.devicecenter.extant.BoneDeviceAuthPlugin", "page", "BoneDeviceAuth_authGetUuid|BoneDeviceAuth_authSetAuthToken"));
            add(new H5PluginConfig("android-phone-wallet-accountauthbiz", "com.alipay.mobile.security.h5.plugin.LoginH5Plugin","page", "launchWithLoginToken"));
            add(new H5PluginConfig("android-phone-wallet-securityapp","com.alipay.mobile.recommend.firstlogin.plugin.VerifyH5Plugin", "page", "verifyAndEnable"));

            add(new H5PluginConfig("android-phone-wallet-fortunealertsdk","com.alipay.android.fortune.service.fin.H5LastFinServicePlugin", "page", "FortuneHome.getLastServiceIds|FortuneHome.setServiceIds"));
            add(new H5PluginConfig("android-phone-wallet-fortunealertsdk","com.alipay.android.fortune.service.asset.AssetUnityCachePlugin", "page", "FortuneHome.getAssetsCache"));
            // The two billhome entries are both in "service" scope with dotted billApp. names:
            // chooseBill here and selectDate further down.
            add(new H5PluginConfig("android-phone-wallet-billhome","com.alipay.mobile.bill.home.jsplugin.BillSelectionH5Plugin", "service", "billApp.chooseBill"));
            add(new H5PluginConfig("android-phone-wallet-securityapp","com.alipay.mobile.rapidsurvey.plugin.RapidSurveyH5Plugin", "page", "questionaireJSAPI|questionaireH5Close|questionaireInProcessJSAPI"));
            add(new H5PluginConfig("android-phone-wallet-goldword","com.alipay.android.phone.wallet.goldword.api.BatchBitmapGenerator", "page", "gwGenerateBitmaps"));
            // These names use a lowercase dotted prefix, qdclean.start and four more, and '|'
            // keeps each one whole.
            add(new H5PluginConfig("com-ali-money-shield-sdk-mssdkcleaner","com.ali.money.shield.sdk.h5app.H5CleanerPlugin", "page", "qdclean.start|qdclean.stop|qdclean.clear|qdclean.getSdkInfo|qdclean.getScanData"));
            add(new H5PluginConfig("android-phone-thirdparty-infsword","com.ali.money.shield.mssdk.api.MSSDKH5PluginForAlipay", "page", "mssdk.Security.checkDeviceRiskSync|mssdk.Security.isMoneyshieldInstalled|mssdk.Security.getInstalledMoneyshieldVersion|mssdk.Security.startMoneyshield|mssdk.Security.startMoneyshieldAntiVirus|mssdk.Security.getModuleState|mssdk.Security.setProtectState|mssdk.Security.getProtectState|mssdk.Security.unInstallVirus"));
            add(new H5PluginConfig("android-phone-wallet-o2ocommon","com.alipay.android.phone.o2o.o2ocommon.util.semmonitor.core.h5plugin.H5SemLoggerPlugin", "page", "semLog"));
            // This monitor entry holds six names that other entries also use, including
            // pushWindow, h5PageFinished and page.bizReady. It adds registrations alongside those
            // entries rather than taking over their names.
            add(new H5PluginConfig("android-phone-mobilesdk-monitor","com.alipay.android.phone.mobilesdk.monitor.ueo.fulllink.H5AdvicePlugin", "page", "h5PageStarted|h5PageFinished|h5PageClosed|pushWindow|monitorH5Performance|page.bizReady"));
            add(new H5PluginConfig("android-phone-wallet-yunoswear","com.alipay.android.phone.wear.SmartWearH5Plugin", "page", "smartWearSendMsg"));
            // Names may contain several dots, as these eight with a long dotted prefix do. Only
            // '|' separates them.
            add(new H5PluginConfig("android-phone-thirdparty-devicecenter","com.aliyun.iot.breeze.alipayplugin.BreezePlugin", "page", "com.aliyun.iot.breeze.startScan|com.aliyun.iot.breeze.stopScan|com.aliyun.iot.breeze.connect|com.aliyun.iot.breeze.disconnect|com.aliyun.iot.breeze.isReady|com.aliyun.iot.breeze.send|com.aliyun.iot.breeze.sendNoResponse|com.aliyun.iot.breeze.alipaySend"));
            add(new H5PluginConfig("android-phone-wallet-billhome","com.alipay.mobile.bill.home.jsplugin.BillDateSelectionH5Plugin", "service", "billApp.selectDate"));
            add(new H5PluginConfig("com-alipay-android-phone-multimedia-apmmodelmanager","com.alipay.android.phone.multimedia.apmmodelmanager.api.h5.H5ModelManagerPlugin", "page", "downloadModelFile"));
            add(new H5PluginConfig("android-phone-wallet-onsitepay","com.alipay.mobile.onsitepay9.payer.H5OspAddPaymentResultEventPlugin", "service", "ospAddPaymentResultEvent"));
            // buscode_query_data_for_applet is one underscore-joined name, and the metro entry
            // next to it adds four more in the same style.
            add(new H5PluginConfig("android-phone-wallet-buscode","com.alipay.android.phone.wallet.buscode.jsapi.TinyAppJsApiPlugin", "service", "buscode_query_data_for_applet"));
            add(new H5PluginConfig("android-phone-wallet-buscode","com.alipay.android.phone.wallet.buscode.metro.jsapi.MetroJsPlugin", "service", "buscode_check_device|buscode_get_metro_records|buscode_goto_change_account|buscode_get_device_white_list"));
            add(new H5PluginConfig("android-phone-mobilesdk-mtop","com.alipay.android.phone.mobilesdk.mtop.H5OpenMtopPlugin", "page", "openMtop"));
            add(new H5PluginConfig("android-phone-wallet-qengine","com.antfortune.wealth.qengine.core.jsapi.QEH5Plugin", "page", "StockQEH5PluginEventRegister|StockQEH5PluginEventUnregister"));
            add(new H5PluginConfig("android-phone-wallet-socialfeedsmob","com.alipay.android.phone.wallet.socialfeedsmob.plugin.SocialPublishProcessPlugin", "service", "socialPublishProcess"));
            add(new H5PluginConfig("android-phone-wallet-openplatformcommon","com.alipay.mobile.framework.service.ext.openplatform.service.OpenplatFormJsPlugin", "service", "recentUsedTinyApps|deleteRecentUsedTinyAppRecode|canAppAddToHomeStage|moveRecentUsedAppToTop|addAppToHomeStage|closeAddComponentAction|addToHomeWithComponent|shouldShowAddComponent|queryMarketStageAppInfo|checkAppGuideAlterAction|isAppShowingOnHomeStage"));
            add(new H5PluginConfig("android-phone-wallet-loggingjsextension","com.alipay.android.phone.wallet.loggingjsextension.api.LoggerJsApiPlugin", "service", "handleLoggingAction"));
            // Passes the false fifth argument, here on eleven "service" names. The advertisement
            // view entry that follows also passes false.
            add(new H5PluginConfig("android-phone-wallet-advertisement","com.alipay.android.phone.businesscommon.advertisement.trigger.AdH5Plugin", "service", "getCdpSpaceInfo|getCdpSpaceInfos|cdpFeedback|cdpFeedbackForServer|cdpUpdateView|cdpRemoveView|addH5Notice|removeH5Notice|updateSpaceInfosForBiz|addLocalSpceInfo|removeLocalSpceInfo",false));
            add(new H5PluginConfig("android-phone-wallet-advertisement","com.alipay.android.phone.businesscommon.advertisement.trigger.AdViewH5Plugin", "page", "h5PageFinished|h5PageResume|h5PageError",false));
            // This is a second class named H5PayPlugin, in a different package and module from the
            // nebulabiz one. Class strings are fully qualified, so the two entries hold different
            // strings.
            add(new H5PluginConfig("android-phone-wallet-phonecashier","com.alipay.mobile.phonecashier.H5PayPlugin", "service", "spsafepay.paywithbizreqdata|spsafepay.getdevinfo",false));
            add(new H5PluginConfig("android-phone-wallet-badgesdk","com.alipay.mobile.badgesdk.trigger.BadgeSDKH5Plugin", "service", "queryBadgeInfo|reportBadgeAction|reportBadgeShow|queryBadgeInfoBatch"));
            add(new H5PluginConfig("android-phone-wallet-canvas","com.alipay.mobile.canvas.tinyapp.CanvasPreloadImagePlugin", "session", "preloadCanvasImage"));
            add(new H5PluginConfig("android-phone-wallet-fortunehome","com.alipay.android.widget.fortune.ext.finservice.AddFortuneServicePlugin", "service", "FortuneHome.addFortuneService"));
            // This is the last of the six entries that pass the false fifth argument.
            add(new H5PluginConfig("android-phone-wallet-phonecashier","com.alipay.mobile.framework.service.ext.phonecashier.H5TradePayPlugin", "page", "deposit|tradePay",false));
            add(new H5PluginConfig("android-phone-securitycommon-verifyidentity","com.alipay.mobile.verifyidentity.plugin.TinyUniversalCodePlugin", "service", "queryCodeRPC|generateCodeImage|openCode|genericDataCenter"));
            add(new H5PluginConfig("android-phone-wallet-redenvelope","com.alipay.android.phone.discovery.envelope.plugin.GiftTemplateH5Plugin", "service", "uploadTemplateResources"));
            // Holds three names in "page" scope. The entries that follow are all unconditional,
            // including one whose name list is several string literals joined with + into a single
            // '|'-separated constant at compile time.
            add(new H5PluginConfig("android-phone-wallet-sharetoken","com.alipay.android.phone.wallet.sharetoken.Plugin.H5ShareTokenPlugin","page","shareToken|shareTokenImageSilent|createSearchCodeSilent"));

            //android-phone-wallet-ant3d
            add(new H5PluginConfig("android-phone-wallet-ant3d", "com.alipay.android.phone.ant3d.H5TexelPlugin","service", "synthesizeImage"));
            //android-phone-thirdparty-sonicwavenfc
            add(new H5PluginConfig("android-phone-thirdparty-sonicwavenfc","com.alipay.sonicwavenfc.H5SonicWavePlugin", "service", "openWaveNFCAdapter" +
                            "|closeWaveNFCAdapter" +
                            "|setBkSoundRes" +
                            "|startSendWaveData" +
                            "|stopSendWaveData" +
                            "|startReceiveWaveData" +
                            "|stopReceiveWaveData" +
                            "|hasHeadset" +
                            "|resetAudioAndVolume" +
                            "|isOtherAudioPlaying" +
                            "|requestMicroPrivilege" +
                            "|getMicroStatus"));
            //android-phone-wallet-orderprinter
            add(new H5PluginConfig("android-phone-wallet-orderprinter", "com.alipay.android.phone.wallet.printer.h5plugin.H5PrinterPlugin", "service", "printerSendMsg"));
            //android-phone-wallet-onsitepay
            add(new H5PluginConfig("android-phone-wallet-onsitepay", "com.alipay.mobile.onsitepay9.plugin.CodeLoopPlugin", "service", "codeLoopService"));
            // Each onsitepay entry in this area registers a single name. The module recurs across
            // entries that are not next to each other.
            add(new H5PluginConfig("android-phone-wallet-onsitepay", "com.alipay.mobile.onsitepay9.plugin.H5GenCodePlugin", "service", "genCodeModule"));
            // Lists nine session and page lifecycle names, also found in the worker and track
            // entries. Each of those names gains one more registration here.
            add(new H5PluginConfig("android-phone-wallet-wasp", "com.alipay.android.phone.wallet.wasp.H5WaspPlugin","service", "h5SessionResume|h5SessionPause|h5SessionStart|h5SessionExit|h5PageStart|h5PageClosed|h5PagePause|h5PageStarted|reportData"));
            //android-phone-wallet-onsitepay
            add(new H5PluginConfig("android-phone-wallet-onsitepay", "com.alipay.mobile.onsitepay9.plugin.H5QRCodePlugin", "page", "getQRCodeImage|generateImageFromCode"));
            //com.alipay.mobile.verifyidentity.plugin.H5BIllPlugin
            add(new H5PluginConfig("android-phone-securitycommon-verifyidentity","com.alipay.mobile.verifyidentity.plugin.H5BIllPlugin", "service", "dispatchJsFile"));

            //android-phone-securitycommon-verifyidentitybiz
            add(new H5PluginConfig("android-phone-securitycommon-verifyidentitybiz", "com.alipay.mobile.verifyidentity.alipay.H5Plugin.VerifyIdentityPlugin", "service", "verifyIdentity"));
        }
    };

}
