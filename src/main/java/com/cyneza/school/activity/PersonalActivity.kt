/*
 * Lets the user edit a school profile (photo, English name, birthday, sex and ID number) and send
 * it to the server as JSON. initView fills the form from the "personal" extra, and the click
 * handlers write the edits into fields and views. A new photo goes from the camera or the document
 * picker (request codes 0 and 1) to the crop screen (code 2) and is then uploaded; the returned
 * URL replaces pictureUrl. submitForm reads those fields and views into map. Then, sometimes after
 * a confirm dialog, submitPersonalInfo posts it through updateViewModel, which closes the screen
 * with result 1000 on success.
 */
package com.cyneza.school.activity

import android.app.AlertDialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.provider.MediaStore
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.databinding.DataBindingUtil
import com.bumptech.glide.Glide
import com.cyneza.school.R
import com.cyneza.school.base.BaseActivity
import com.cyneza.school.base.LoadState
import com.cyneza.school.bean.SchoolDataItem
import com.cyneza.school.databinding.ActivityPersonalBinding
import com.cyneza.school.listener.ConfirmListener
import app.util.formatDate
import app.util.isIdCard
import app.util.showToast
import com.cyneza.school.util.ParamsMap
import com.cyneza.school.util.PickerUtils
import com.cyneza.school.viewmodel.UpdateViewModel
import com.cyneza.school.viewmodel.UploadViewModel
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import java.io.File
import java.util.Calendar

/**
 * 完善信息的界面
 */
class PersonalActivity : BaseActivity(), View.OnClickListener {
    init {
        val avatarPath = "${Environment.getExternalStorageDirectory()}" +
            File.separator + "avatarPath" + File.separator
    }

    /**
     * Read from the intent in initView and may be null; submitForm takes id and schoolId from it,
     * so a missing item sends both as null.
     */
    private var personalItem: SchoolDataItem? = null
    private lateinit var binding: ActivityPersonalBinding
    private lateinit var imageUri: Uri
    private lateinit var outputImage: File
    private val uploadViewModel by lazy { UploadViewModel() }
    private val updateViewModel by lazy { UpdateViewModel() }
    /**
     * Starts as the stored URL and is replaced by the URL from the upload observer, so the form
     * sends whichever photo was last uploaded.
     */
    private var pictureUrl: String? = null
    /**
     * 1 and 0 are the two sexes set by updateSex; -1 means none was chosen, and both icons then
     * stay unchecked.
     */
    private var sex = -1
    /**
     * The file the crop screen writes into; request code 2 in onActivityResult uploads this same
     * file, so cropImage must set it before the crop starts.
     */
    private var outputFile: File? = null
    private var dialog: BottomSheetDialog? = null
    /**
     * lateinit and assigned only in submitForm, so submitPersonalInfo must not run before
     * submitForm has built it.
     */
    private lateinit var map: ParamsMap
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_personal)
        initTitleBar()
        initView()
        bindClickListeners()
    }

    fun initView() {
        // Masked ID numbers (with "*") come from the server as already stored; below, such a field
        // loses touch focus so it can't be typed into.
        personalItem = intent.getSerializableExtra("personal") as SchoolDataItem?
        binding.tvName.text = personalItem?.name
        binding.tvEnglishName.setText(personalItem?.englishName)
        binding.tvBirthday.text = personalItem?.birthDate
        if (!TextUtils.isEmpty(personalItem?.idCard)) {
            binding.tvIdNo.setText(personalItem?.idCard)
            if (binding.tvIdNo.text.toString().contains("*")) {
                binding.tvIdNo.isFocusableInTouchMode = false
                binding.tvIdNo.clearFocus()
            }
        }
        personalItem?.let { updateSex(it.sex) }
        pictureUrl = personalItem?.pictureUrl
        // With no stored URL, Glide loads the default logo resource instead.
        Glide.with(this)
            .load(pictureUrl ?: R.mipmap.mine_default_logo)
            .into(binding.ivHead)
    }

    fun initTitleBar() {
        binding.headBackLayout.tvHead.text = resources.getString(R.string.personal_update)
        fillStatusBar(binding.fillStatusBarView)
    }

    fun bindClickListeners() {
        binding.tvBirthday.setOnClickListener { showBirthdayPicker() }
        binding.rvHead.setOnClickListener { requestCameraPermission() }
        binding.ivBoy.setOnClickListener(this)
        binding.ivGirl.setOnClickListener(this)
        binding.tvBoy.setOnClickListener(this)
        binding.tvGirl.setOnClickListener(this)
        binding.rvSave.setOnClickListener { submitForm() }
    }

    fun requestCameraPermission() {
        // Both camera and storage must be granted; if only some are, a toast is shown and the
        // photo sheet stays closed.
        val permissions = XXPermissions.with(this)
        permissions.unchecked()
        permissions.permission("android.permission.CAMERA")
        permissions.permission(Permission.Group.STORAGE)
        permissions.request(object : OnPermissionCallback {
            override fun onDenied(denied: List<String>, never: Boolean) {
                // never is true when the user chose not to be asked again, so the only way left is
                // the app's system permission page.
                if (never) {
                    XXPermissions.startPermissionActivity(this@PersonalActivity)
                } else {
                    showToast(this@PersonalActivity, "获取权限失败")
                }
            }

            override fun onGranted(granted: List<String>, allGranted: Boolean) {
                if (allGranted) {
                    showPhotoSheet()
                } else {
                    showToast(this@PersonalActivity, "获取权限成功，部分权限未正常授予")
                }
            }
        })
    }

    fun submitForm() {
        // 提交前的封装参数
        map = ParamsMap()
        map.put("id", personalItem?.id)
        map.put("pictureUrl", pictureUrl)
        map.put("englishName", binding.tvEnglishName.text.toString())
        map.put("birthDate", binding.tvBirthday.text.toString())
        map.put("sex", sex)
        map.put("schoolId", personalItem?.schoolId)
        // An ID number that contains "*" is treated as already stored and is left out of the
        // request; only a new, unmasked number that passes isIdCard is added as idCard, and
        // only after the user confirms in the dialog.
        if (!TextUtils.isEmpty(binding.tvIdNo.text.toString())) {
            // 证件号码不等于空
            if (!binding.tvIdNo.text.toString().contains("*")) {
                if (isIdCard(binding.tvIdNo.text.toString())) {
                    map.put("idCard", binding.tvIdNo.text.toString())
                    // The update is sent only when the user taps yes; on no, nothing is sent and
                    // the form stays as it is.
                    showConfirmDialog(object : ConfirmListener {
                        override fun onResult(result: Boolean) {
                            if (result) {
                                submitPersonalInfo()
                            }
                        }
                    })
                } else {
                    val idError = resources.getString(R.string.id_error)
                    showToast(this, idError)
                }
            } else {
                submitPersonalInfo()
            }
        } else {
            submitPersonalInfo()
        }
    }

    fun submitPersonalInfo() {
        // The post waits 500 ms; after the confirm dialog's own 1000 ms delay, the request leaves
        // about 1.5 s after the tap on yes.
        Handler().postDelayed(object : Runnable {
            override fun run() {
                updatePersonalInfo(
                    RequestBody.create(
                        MediaType.parse("application/json;charset=UTF-8"),
                        Gson().toJson(map)
                    )
                )
            }
        }, 500)
    }

    fun updateSex(status: Int) {
        sex = status
        // Both icons are reset to unchecked first, so at most one stays checked; e.g.
        // updateSex(-1) leaves both unchecked.
        loadSexIcons()
        when (status) {
            1 -> Glide.with(this).load(R.drawable.drawable_sex_check).into(
                binding.ivBoy
            )

            0 -> Glide.with(this).load(R.drawable.drawable_sex_check).into(
                binding.ivGirl
            )

            else -> {}
        }
    }

    fun onSexClick(v: View) {
        // The icon and the label of each option map to the same value, so either one selects it.
        when (v.id) {
            R.id.iv_boy -> updateSex(1)
            R.id.iv_girl -> updateSex(0)
            R.id.tv_boy -> updateSex(1)
            R.id.tv_girl -> updateSex(0)
            else -> {}
        }
    }

    override fun onClick(v: View?) {
        onSexClick(v!!)
    }

    fun loadSexIcons() {
        Glide.with(this).load(R.drawable.drawable_sex_uncheck).into(
            binding.ivBoy
        )
        Glide.with(this).load(R.drawable.drawable_sex_uncheck).into(
            binding.ivGirl
        )
    }

    fun showPhotoSheet() {
        val sheet = BottomSheetDialog(this)
        dialog = sheet
        sheet.setContentView(R.layout.select_dialog)
        // lin_photo opens the camera and lin_camera opens the document picker; each closes the
        // sheet before starting.
        sheet.findViewById<LinearLayout>(R.id.lin_photo)?.setOnClickListener {
            sheet.dismiss()
            takePhoto()
        }
        sheet.findViewById<LinearLayout>(R.id.lin_camera)?.setOnClickListener {
            sheet.dismiss()
            openGallery()
        }
        sheet.findViewById<LinearLayout>(R.id.lin_dismiss)?.setOnClickListener { sheet.dismiss() }
        sheet.show()
    }

    fun takePhoto() {
        // The file is deleted and made again, so an old capture can't be cropped by mistake.
        outputImage = File(externalCacheDir, "output_image.jpg")
        if (outputImage.exists()) {
            outputImage.delete()
        }
        outputImage.createNewFile()
        imageUri = if (Build.VERSION.SDK_INT >= 24) {
            FileProvider.getUriForFile(
                this@PersonalActivity,
                "cn.com.giraffe.school.app.fileprovider",
                outputImage
            )
        } else {
            Uri.fromFile(outputImage)
        }
        val intent = Intent("android.media.action.IMAGE_CAPTURE")
        // The camera writes to this URI instead of returning data; imageUri is kept in a field
        // because the result intent doesn't carry it.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri)
        startActivityForResult(intent, 0)
    }

    fun openGallery() {
        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        intent.type = "image/*"
        startActivityForResult(intent, 1)
    }

    fun showBirthdayPicker() {
        val selectedDate = Calendar.getInstance()
        val startDate = Calendar.getInstance()
        val endDate = Calendar.getInstance()

        // Calendar months are zero-based, so this is 1 January 1950 and the next line is 31
        // December 2050, the picker's range.
        startDate[1950, 0] = 1
        endDate[2050, 11] = 31

        val builder = TimePickerBuilder(this, OnTimeSelectListener { date, _ ->
            binding.tvBirthday.text = formatDate(date)
        })
        builder.setType(PickerUtils.timeType())
        builder.setCancelText("取消")
        builder.setSubmitText("确定")
        builder.setContentTextSize(18)
        builder.setTitleSize(20)
        builder.setTitleText("")
        builder.setOutSideCancelable(true)
        builder.isCyclic(true)
        builder.setTitleColor(resources.getColor(R.color.white))
        builder.setSubmitColor(resources.getColor(R.color.personal_sex_check_color))
        builder.setCancelColor(resources.getColor(R.color.personal_sex_check_color))
        builder.setTitleBgColor(Color.WHITE)
        builder.setBgColor(Color.WHITE)
        // The picker opens on today's date, not on the stored birthday.
        builder.setDate(selectedDate)
        builder.setRangDate(startDate, endDate)
        builder.setLabel("年", "月", "日", "时", "分", "秒")
        builder.isCenterLabel(false)
        builder.isDialog(false)
        val pvTime = builder.build()

        pvTime.show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        when (requestCode) {
            0 -> if (resultCode == RESULT_OK) {
                // The camera filled the file behind imageUri, which is why the intent's data is
                // not read here.
                cropImage(imageUri)
            }

            1 -> if (resultCode == RESULT_OK && intent != null) {
                // The picker returns the chosen document's URI in data, which then replaces the
                // camera URI.
                imageUri = intent.data!!
                cropImage(imageUri)
            }

            2 -> if (resultCode == RESULT_OK) {
                val body =
                    RequestBody.create(MediaType.parse("image/jpeg"), outputFile)
                // The server gets the cropped file under the form field name multipartFile, with
                // its own file name.
                val part = MultipartBody.Part.createFormData(
                    "multipartFile",
                    outputFile!!.name,
                    body
                )
                uploadAvatar(part)
            }

            else -> {}
        }
    }

    fun cropImage(uri: Uri?) {
        if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
            // The name is the current time in milliseconds plus .jpg, so each crop writes a new
            // file in external storage.
            outputFile = File(
                Environment.getExternalStorageDirectory(),
                System.currentTimeMillis().toString() + ".jpg"
            )
        }
        val cropIntent = Intent("com.android.camera.action.CROP")
        cropIntent.setDataAndType(uri, "image/*")
        cropIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        cropIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        cropIntent.putExtra("crop", "true")
        // A 1:1 aspect and 600×600 output give a square avatar of fixed size.
        cropIntent.putExtra("aspectX", 1)
        cropIntent.putExtra("aspectY", 1)
        cropIntent.putExtra("outputX", 600)
        cropIntent.putExtra("outputY", 600)
        cropIntent.putExtra(
            MediaStore.EXTRA_OUTPUT,
            Uri.fromFile(outputFile)
        )
        // With return-data false, the crop screen saves the image to EXTRA_OUTPUT and doesn't
        // return a bitmap in the intent.
        cropIntent.putExtra(
            "return-data",
            false
        )
        cropIntent.putExtra(
            "outputFormat",
            Bitmap.CompressFormat.JPEG.toString()
        )
        cropIntent.putExtra("noFaceDetection", true)
        startActivityForResult(cropIntent, 2)
    }

    /**
     * The first upload adds the observers; later uploads reuse them.
     */
    fun uploadAvatar(part: MultipartBody.Part) {
        // The hasObservers checks stop repeated uploads from adding more observers, which would
        // run each handler more than once.
        if (!uploadViewModel.getAvatarUrl().hasObservers()) {
            uploadViewModel.getAvatarUrl().observe(this) { s: String? ->
                pictureUrl = s
                Glide.with(this@PersonalActivity).load(s).into(binding.ivHead)
            }
        }
        if (!uploadViewModel.getUploadState().hasObservers()) {
            uploadViewModel.getUploadState().observe(this) { upload: LoadState? ->
                if (upload == null) return@observe
                when (upload) {
                    LoadState.FAIL -> showToast(
                        this@PersonalActivity,
                        uploadViewModel.getUploadError().value.toString()
                    )

                    else -> {}
                }
            }
        }
        // token and lifecycleProvider come from BaseActivity and are passed through to the view
        // model's upload.
        uploadViewModel.uploadFile(part, token, lifecycleProvider)
    }

    /**
     * Result code 1000 is returned to the caller only when the update succeeds; on failure the
     * screen stays open and shows the error. The first submit adds the observer; later ones reuse
     * it.
     */
    fun updatePersonalInfo(info: RequestBody) {
        if (!updateViewModel.getLoadState().hasObservers()) {
            updateViewModel.getLoadState().observe(this) { state: LoadState? ->
                if (state == null) return@observe
                when (state) {
                    LoadState.SUCCESS -> {
                        // Setting the result before finish() is what makes the caller receive
                        // 1000.
                        setResult(1000)
                        finish()
                    }

                    LoadState.FAIL -> showToast(
                        this@PersonalActivity,
                        updateViewModel.errorMessage.value.toString()
                    )

                    else -> {}
                }
            }
        }
        // The observer reacts only to SUCCESS and FAIL; any other state changes nothing on screen.
        updateViewModel.updateInfo(info, token, lifecycleProvider)
    }

    fun showConfirmDialog(confirm: ConfirmListener) {
        val dialog = AlertDialog.Builder(this).create()
        val child = layoutInflater.inflate(R.layout.dialog_exit, null)
        // Zero spacing on all four sides lets the inflated layout fill the dialog window.
        dialog.setView(child, 0, 0, 0, 0)
        dialog.show()
        val display = windowManager!!.defaultDisplay // 获取屏幕宽、高用
        val layoutParams = dialog.window!!.attributes // 获取对话框当前的参数值
        // The width is three quarters of the screen; for 1080 px that is 1080 − 270 = 810 px.
        layoutParams.width = (display.width - display.width / 4) // 宽度设置为屏幕的3/4
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        layoutParams.gravity = Gravity.CENTER
        dialog.window!!.attributes = layoutParams // 设置生效
        dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        // Not cancelable, so back or an outside tap can't close it; the user has to pick yes or
        // no.
        dialog.setCancelable(false)
        // These lookups come after show(), when AlertDialog has built its content; before that,
        // the views wouldn't be found.
        val no = dialog.findViewById<TextView>(R.id.tv_no)
        val yes = dialog.findViewById<TextView>(R.id.tv_yes)
        val tvTitle = dialog.findViewById<TextView>(R.id.tv_title)
        tvTitle.text = "手机端提交身份证号后将无法修改，如修改请联系校区,是否提交？"
        no.setOnClickListener {
            dialog.dismiss()
            confirm.onResult(false)
        }
        yes.setOnClickListener {
            dialog.dismiss()
            // 延迟回调结果
            Handler().postDelayed(object : Runnable {
                override fun run() {
                    confirm.onResult(true)
                }
            }, 1000)
        }
    }
}
