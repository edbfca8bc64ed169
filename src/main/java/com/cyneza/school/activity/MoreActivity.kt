/*
 * Builds the "more" settings screen: onCreate binds the layout, sets up the toolbar and wires four
 * rows. The exit row opens a confirmation dialog. Its yes button, after a 500 ms delay, calls
 * logout, which sends the push registration id through ExitViewModel and calls hideLoading when
 * the load state reports SUCCESS or FAIL. The clear-cache row runs CacheCleaner and shows a
 * self-dismissing notice only when cleaning succeeds. The mini-program row first asks for the
 * phone-state permission and launches the mini app from the grant callback, while the agreement
 * row opens AgreementActivity.
 */
package com.cyneza.school.activity

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import com.cyneza.school.R
import com.cyneza.school.base.BaseActivity
import com.cyneza.school.base.LoadState
import com.cyneza.school.bean.SchoolDataItem
import com.cyneza.school.databinding.ActivityMoreBinding
import com.cyneza.school.util.ParamsMap
import com.cyneza.school.viewmodel.ExitViewModel
import cn.jpush.android.api.JPushInterface
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import app.callback.ClearInterface
import app.util.CacheCleaner
import app.util.showToast
import app.util.startMiniApp
import shared.core.app.util.DeviceInfoUtil

class MoreActivity:BaseActivity() {

    /**
     * Created directly with its constructor on first access, which is the first logout, and not
     * through ViewModelProvider, so no ViewModelStore keeps it across activity recreation.
     */
    val exitViewModel by lazy {
        ExitViewModel()
    }
    /**
     * Assigned in onCreate before initToolbar and initListener run, because both read it; any
     * earlier access throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: ActivityMoreBinding

    fun initToolbar() {
        setupToolbar(binding.layoutToolbar.toolbar, getString(R.string.str_more))
        // The cast is non-null, so whenever an intent is present it must carry a SchoolDataItem
        // under "data"; a missing extra throws here.
        intent?.let {
            val schoolDataItem = it.getSerializableExtra("data") as SchoolDataItem
        }
    }

    fun logout(accessToken:String,schoolId:Int) {
        val map = ParamsMap()
        // The request parameters carry only the push registration id as deviceId, while the token
        // and school id travel as separate arguments to logout.
        map["deviceId"] = JPushInterface.getRegistrationID(this)

        // The observer is tied to this activity's lifecycle, so it is removed on destroy. Both
        // SUCCESS and FAIL call hideLoading, and every other state is ignored.
        exitViewModel.getLoadState().observe(this, Observer {
            when(it){
                LoadState.SUCCESS ->
                    hideLoading()
                LoadState.FAIL ->
                    hideLoading()
                else ->{}
            }
        })

        // The request starts only after the load-state observer is attached.
        exitViewModel.logout(map,accessToken,schoolId)
    }


     fun showExitDialog(){
        val dialog: AlertDialog = AlertDialog.Builder(this).create()
        val dialogView = layoutInflater.inflate(R.layout.dialog_exit,null)
        dialog.setView(dialogView,0, 0, 0, 0)
        // show() comes before the window and view lookups, because the dialog's content, including
        // tv_no and tv_yes, exists only once the dialog has been created.
        dialog.show()
        val width = windowManager?.defaultDisplay?.width//获取屏幕宽度
        val window = dialog.window
        val layoutParams: WindowManager.LayoutParams = window!!.attributes
        // Three quarters of the screen width; for example, 1080 px gives 1080 - 270 = 810 px.
        layoutParams.width = width!! - width / 4
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
        layoutParams.gravity = Gravity.CENTER
        dialog.window!!.attributes = layoutParams
        // A transparent window background leaves only the inflated layout's own drawing visible.
        dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        // Back presses and outside taps do not close it, so only the two buttons do.
        dialog.setCancelable(false)
        val tvNo = dialog.findViewById<TextView>(R.id.tv_no)
        val tvYes = dialog.findViewById<TextView>(R.id.tv_yes)
        tvNo.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
               dialog.dismiss()
            }
        })
        tvYes.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                dialog.dismiss()
                // Logout runs 500 ms after the dismiss, on the main thread, with the token and
                // school id read at that moment.
                Handler().postDelayed({
                    logout(getToken(), getSchoolId())
                }, 500)

            }

        })


    }

    fun showClearDialog(){
        // Unlike the exit dialog, this one wraps its content in both directions and has no
        // buttons.
        val clearDialog = AlertDialog.Builder(this,R.style.loading_dialog_style).create()
        val clearDialogView = layoutInflater.inflate(R.layout.dialog_clear,null)
        clearDialog.setView(clearDialogView,0, 0, 0, 0)
        clearDialog.show()
        val width = windowManager?.defaultDisplay?.width//获取屏幕宽度
        val window = clearDialog.window
        val layoutParams: WindowManager.LayoutParams = window!!.attributes
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
        layoutParams.gravity = Gravity.CENTER
        clearDialog.window!!.attributes = layoutParams
        // Closes itself after 1000 ms, and it is not made uncancelable, so back can close it
        // sooner.
        Handler().postDelayed({clearDialog.dismiss() }, 1000)
    }


    fun initListener(){



        binding.exitItem.setOnClickListener {
            showExitDialog()
        }

        binding.clearCacheItem.setOnClickListener {
            // A failed clean shows nothing, and only success brings up the notice dialog.
            CacheCleaner.clearCache(this, object : ClearInterface {
                override fun onClear(success: Boolean) {
                    if (success)
                        showClearDialog()
                }
            })
        }

        binding.miniProgramItem.setOnClickListener {
            // The bundle holds the session token, the ids, the app and system versions, the device
            // brand and the IMEI; it is sent only once the phone-state permission is granted.
            checkPhonePermission {
                val bundle = Bundle()

                bundle.putString("access_token",getToken())
                bundle.putInt("school_id",getSchoolId())
                bundle.putInt("studentId",getStudentId())
                bundle.putInt("userId",getUserId())
                bundle.putInt("appVersion",DeviceInfoUtil.getAppVersionCode(this))
                bundle.putString("systemVersion",DeviceInfoUtil.getSystemVersion())
                bundle.putString("deviceBrand",DeviceInfoUtil.getDeviceBrand())
                bundle.putString("imei",DeviceInfoUtil.getImei(this))
                startMiniApp("21052005",bundle)
            }

        }

        binding.agreementItem.setOnClickListener {
            // Opens AgreementActivity with no extras.
            val intent = Intent(this, AgreementActivity::class.java)
            startActivity(intent)
        }
    }




    //申请读取手机状态权限，全部授予时运行 onGranted，返回回调中是否已全部授予
    fun checkPhonePermission(onGranted: () -> Unit): Boolean{
        var hasPermission = false
        XXPermissions.with(this)
            .unchecked()
            .permission("android.permission.READ_PHONE_STATE")
            .request(object : OnPermissionCallback {
                // A denial always leaves the flag false. When quick is true, startPermissionActivity is called with
                // this activity; otherwise a failure toast is shown.
                override fun onDenied(permissions: List<String>, quick: Boolean) {
                    hasPermission = false
                    if (quick) {
                        XXPermissions.startPermissionActivity(this@MoreActivity)
                    } else {
                        showToast(this@MoreActivity, "获取权限失败")
                    }
                }
                // When all requested permissions are granted, the flag becomes true and onGranted
                // runs, at once or when the user grants them; a partial grant leaves it false and
                // shows a toast instead.
                override fun onGranted(permissions: List<String>, all: Boolean) {
                    if (all) {
                        hasPermission = true
                        onGranted()
                    } else {
                        showToast(this@MoreActivity, "获取权限成功，部分权限未正常授予")
                    }
                }
            })
        // The value returned is whatever hasPermission holds once the request chain has been set
        // up; a grant the user gives later arrives through onGranted.
        return hasPermission
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding is set first because initToolbar and initListener both read it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_more)
        initToolbar()
        initListener()
    }


}
