/*
 * Decides whether the UC web kernel can be initialised, preferring a preset package found in the
 * app's lib directory and otherwise relying on a downloaded library whose path and version are
 * recorded in shared preferences. canInit checks the preset first, refuses while a download is
 * running, then reads the saved path and version. downloadUcCore validates its parameters,
 * confines the target file to the private plugins directory, raises the shared isDownloading flag
 * and hands the request to DownloadService. TransportCallbackWrapper saves path and version on
 * completion, clears the flag on completion, cancel or failure, and forwards each event to the
 * caller's callback.
 */
package com.alipay.mobile.nebulauc.dynamic;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.alipay.android.phone.mobilesdk.storage.sp.APSharedPreferences;
import com.alipay.android.phone.mobilesdk.storage.sp.SharedPreferencesManager;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.transport.Request;
import com.alipay.mobile.common.transport.Response;
import com.alipay.mobile.common.transport.TransportCallback;
import com.alipay.mobile.common.transport.download.DownloadRequest;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.service.common.DownloadService;
import com.alipay.mobile.nebula.util.H5Log;
import com.alipay.mobile.nebula.util.H5Utils;
import com.alipay.mobile.nebulauc.impl.UcServiceSetup;

import java.io.File;
import java.io.IOException;

/**
 * 动态uc帮助类
 * （使用时，先判断 {@link DynamicUcHelper#canInit()}，如果返回true，说明各种条件已满足，目前支持两种模式：
 * 1.使用预置ant-ucsdk：有预置包，优先使用，
 * <p>
 * 2.使用下载动态so：没有预置包，需要通过 {@link DynamicUcHelper#downloadUcCore} 下载so，
 * 并把路径和版本保存至sp中。
 */
public class DynamicUcHelper {

  private static final String TAG = "DynamicUcHelper";

  /**
   * 是否有预置so
   */
  private static boolean sHasPresetUcCore;

  /**
   * 是否取过预置so
   */
  private static boolean sHasInitPresetUcCore;

  /**
   * 是否正在下载动态so
   */
  private static volatile boolean isDownloading;

  /**
   * Overwritten by each hasDownloadUcCore call with the stored "path" value, which becomes null
   * when the key is absent.
   */
  private static String sUnzipLocalUpdatePath = "";

  private static String sUnzipLocalUpdateVersion = "";

  /**
   * 是否可以初始化uc
   *
   * @return 如果有预置uc包/成功下载 返回true
   * 没有预置包/下载失败 返回false
   */
  public static boolean canInit() {
    // A preset package wins even when a downloaded library is also recorded, so the download
    // branch is reached only without a preset.
    if (hasPresetUcCore()) {
      // 已经有预置包，直接使用，不用下载
      return true;
    }
    // 无预置包，在已经下载so的场景下，使用本地so
    H5Log.d(TAG, "do not use default uc so.");
    // 如果正在下载，先不做处理
    if (isDownloading) {
      H5Log.e(TAG, "uc so is downloading, can not init.");
      return false;
    }

    // 本地已经有动态下载so，使用动态so
    boolean canInit = hasDownloadUcCore();
    if (!canInit) {
      H5Log.e(TAG, "can not use uc, plz download uc so.");
    }
    return canInit;
  }

  /**
   * 下载uc最新so
   *
   * @param readerParams 包含如下参数：
   *                     coreVersion——uc版本号，url——下载路径，classifier——so名称
   * @param callback     下载结果和进度回调
   */
  public synchronized static void downloadUcCore(Bundle readerParams, final TransportCallback callback) {
    // The method is synchronized, so two concurrent calls cannot both pass this check; a repeated
    // call returns without invoking its callback.
    if (isDownloading) {
      H5Log.e(TAG, "uc so is downloading,plz do not download repeatedly.");
      return;
    }
    String coreVersion = H5Utils.getString(readerParams, "coreVersion", "");
    final String classifier = H5Utils.getString(readerParams, "classifier", "");
    String url = H5Utils.getString(readerParams, "url", "");
    // All three values are required; on a missing one the method returns with the flag still false
    // and no callback fired.
    if (TextUtils.isEmpty(coreVersion)
        || TextUtils.isEmpty(url)
        || TextUtils.isEmpty(classifier)) {
      H5Log.e(TAG, "download uc error, param is empty.");
      return;
    }
    File libDir = LauncherApplicationAgent.getInstance().getApplicationContext()
        .getDir("plugins_lib", Context.MODE_PRIVATE);
    // Resolves the classifier against the directory and rejects names that escape it, e.g.
    // "../other.so" canonicalizes outside the directory and is refused.
    if (!isInsideDir(libDir, new File(libDir, classifier))) {
      H5Log.e(TAG, "download uc error, invalid classifier.");
      return;
    }
    // app_plugins_lib目录下的so名称
    final String path = libDir + "/" + classifier;
    DownloadService downloadService = (DownloadService) LauncherApplicationAgent.getInstance()
        .getMicroApplicationContext().findServiceByInterface(DownloadService.class.getName());
    if (downloadService == null) {
      H5Log.e(TAG, "download uc error, no download service.");
      return;
    }
    // Raised only after every check passes, so each early return above leaves downloads possible.
    isDownloading = true;
    DownloadRequest downloadRequest = new DownloadRequest(url);
    downloadRequest.setPath(path);
    // The wrapper carries path and version so they are stored only once the download reports
    // completion.
    downloadRequest.setTransportCallback(new TransportCallbackWrapper(path, coreVersion, callback));
    downloadService.addDownload(downloadRequest);
  }

  private static boolean isInsideDir(File dir, File file) {
    try {
      // The trailing separator stops a sibling such as "app_plugins_lib2/x" from matching the
      // prefix "app_plugins_lib".
      String dirPath = dir.getCanonicalPath() + File.separator;
      return file.getCanonicalPath().startsWith(dirPath);
    } catch (IOException e) {
      return false;
    }
  }

  /**
   * 是否下载过动态so
   *
   * @return sp中保存了路径和版本时返回true
   */
  public static boolean hasDownloadUcCore() {
    // Same preference file the wrapper writes, so this reads what the last completed download
    // stored.
    APSharedPreferences sp = SharedPreferencesManager.getInstance(LoggerFactory.getLogContext().getApplicationContext(), "h5_ucsdkLocalUpdatePath"); //UC sdk最新版本下载路径
    sUnzipLocalUpdatePath = sp.getString("path", null);
    sUnzipLocalUpdateVersion = sp.getString("version", null);
    // Both strings must be non-empty; a path without a version counts as no download.
    if(TextUtils.isEmpty(sUnzipLocalUpdatePath) || TextUtils.isEmpty(sUnzipLocalUpdateVersion)){
      return false;
    }
    H5Log.d(TAG, "use dynamic uc so.\npath = " + sUnzipLocalUpdatePath + "\nversion = " + sUnzipLocalUpdateVersion);
    return true;
  }

  /**
   * 是否有预置so
   */
  public synchronized static boolean hasPresetUcCore() {
    // The lookup runs once per process; the finally block marks it done even when it throws,
    // leaving the preset flag false from then on.
    if (!sHasInitPresetUcCore) {
      try {
        // 判断是否有预置uc包
        String zipFile = UcServiceSetup.getZipPathFromLibDir(
            LoggerFactory.getLogContext().getApplicationContext());
        // A null or empty zip path means no preset package.
        boolean hasPreCompress = !TextUtils.isEmpty(zipFile);
        if (hasPreCompress) {
          H5Log.d(TAG, "has preset uc so.");
          sHasPresetUcCore = true;
        }
      } catch (Exception e) {
        H5Log.e(TAG, "hasPresetUcCore error. ", e);
      } finally {
        sHasInitPresetUcCore = true;
      }
    }
    return sHasPresetUcCore;
  }

  /**
   * 下载回调封装类
   */
  public static class TransportCallbackWrapper implements TransportCallback {
    public TransportCallback mCallback;
    // 路径
    public String fileName;
    // 版本号
    public String coreVersion;

    /**
     * Private, so only downloadUcCore creates wrappers.
     */
    private TransportCallbackWrapper(String fileName, String coreVersion, TransportCallback callback) {
      this.mCallback = callback;
      this.fileName = fileName;
      this.coreVersion = coreVersion;
    }

    @Override
    public void onPreExecute(Request request) {
      H5Log.d(TAG, "start download.");
      if (mCallback != null) {
        mCallback.onPreExecute(request);
      }
    }

    @Override
    public void onPostExecute(Request request, Response response) {
      // 缓存当前下载数据
      final APSharedPreferences sp = SharedPreferencesManager.getInstance(H5Utils.getContext(), "h5_ucsdkLocalUpdatePath"); //UC sdk最新版本下载路径
      sp.putString("path", fileName);
      sp.putString("version", coreVersion);
      sp.commit();

      H5Log.d(TAG, "download finish.");
      // Clearing the flag lets canInit use the new library and permits another download.
      isDownloading = false;
      if (mCallback != null) {
        mCallback.onPostExecute(request, response);
      }
    }

    @Override
    public void onProgressUpdate(Request request, double progress) {
      H5Log.d(TAG, "downloading: " + progress);
      if (mCallback != null) {
        mCallback.onProgressUpdate(request, progress);
      }
    }

    @Override
    public void onCancelled(Request request) {
      H5Log.d(TAG, "download cancel.");
      // A cancelled download stores nothing, only frees the flag.
      isDownloading = false;
      if (mCallback != null) {
        mCallback.onCancelled(request);
      }
    }

    @Override
    public void onFailed(Request request, int code, String msg) {
      // Failure also frees the flag, so the caller may retry downloadUcCore.
      isDownloading = false;
      H5Log.e(TAG, "download error: " + msg);
      if (mCallback != null) {
        mCallback.onFailed(request, code, msg);
      }
    }
  }
}
