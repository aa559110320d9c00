/*
 * Lets the user pick a robot device, attach photos and write a description, then submit a repair
 * request and report the outcome to the calling activity. Photos chosen from the gallery or camera
 * are compressed on an IO thread into the small-image directory. dragImages holds the compressed
 * paths and originImages the source file URIs, and the two are kept index-aligned; the grid
 * adapter shows dragImages. Submitting uploads every compressed image, gathers the returned URLs
 * into a RepairsRequest and posts it; on success the screen switches to a finish panel that
 * returns ORDER_COMPLETE_RESULT_CODE. initData writes to deviceNameView, which initView assigns,
 * so initView has to run before initData.
 */
package com.videogo.sweepingrobot.saas

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.videogo.sweepingrobot.R
import com.videogo.sweepingrobot.saas.net.RepairsRequest
import com.videogo.sweepingrobot.saas.net.RobotDeviceRequest
import com.videogo.sweepingrobot.saas.net.SweepingRobotService
import com.videogo.sweepingrobot.saas.net.UploadImageResponse
import com.ys7.enterprise.core.application.YsCoreSDK
import com.ys7.enterprise.core.ui.BaseActivity
import com.ys7.enterprise.core.ui.widget.ChoosePhotoTypeDialog
import com.ys7.enterprise.core.ui.widget.EZDialog
import com.ys7.enterprise.core.ui.widget.TopDialog
import com.ys7.enterprise.core.ui.widget.WaitingDialog
import com.ys7.enterprise.core.ui.widget.util.ViewUtil
import com.ys7.enterprise.core.util.ImageUtil
import com.ys7.enterprise.core.util.PermissionHelper
import com.ys7.enterprise.core.util.PicturesSelectUtil
import com.ys7.enterprise.core.util.ScreenUtils
import com.ys7.enterprise.core.util.ToastUtils
import com.ys7.enterprise.http.constant.HttpCache
import com.ys7.enterprise.http.factory.RetrofitFactory
import com.ys7.enterprise.tools.DateTimeUtil
import com.ys7.enterprise.tools.FileUtils
import com.ys7.enterprise.yanglao.ui.widget.SpaceItemDecoration

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.util.Date

import kotlin.concurrent.thread

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

class RepairsActivity : BaseActivity() {

    companion object {
        private const val FILE_CAMERA_RESULT_CODE = 122
        private const val FILE_CHOOSER_RESULT_CODE = 121
        /**
         * Result code given to setResult when the user leaves the finish panel; callers compare it
         * in their own onActivityResult. It shares the value 1 with PERMISSION_REQUEST_CODE, but
         * result codes and permission request codes are separate channels.
         */
        const val ORDER_COMPLETE_RESULT_CODE = 1
        private const val PERMISSION_REQUEST_CODE = 1
        private const val PERMISSION_REQUEST_STORAGE_CODE = 2
        /**
         * Starts this screen for a result with the serial and name extras. The "fromRn" extra is
         * not set here, so it reads as false and the device row stays tappable.
         */
        fun toThis(activity: Activity, deviceSerial: String, deviceName: String, requestCode: Int) {
            activity.startActivityForResult(Intent(activity, RepairsActivity::class.java).apply {
                putExtra("deviceSerial", deviceSerial)
                putExtra("deviceName", deviceName)
            }, requestCode)
        }
    }

    private lateinit var parentLayout: LinearLayoutCompat
    private lateinit var deviceNameView: TextView
    private lateinit var etContent: EditText
    private lateinit var tvContentLength: TextView
    private lateinit var btnSubmit: Button
    private lateinit var recyclerView: RecyclerView
    private lateinit var adapter: ReceiptPicAdapter
    /**
     * Source file URIs, one per entry in dragImages at the same index; the viewer opens the entry
     * at the tapped index and deleteImage removes the same index from both lists.
     */
    private val originImages = ArrayList<Uri>()
    /**
     * Paths of the compressed copies; these are what the grid shows and what gets uploaded.
     */
    private val dragImages = ArrayList<String>()
    /**
     * Filled from the launch intent in initData and replaced when a robot is chosen from the list;
     * the submit button stays disabled while it is empty.
     */
    private var deviceSerial = ""
    private var deviceName = ""

    private var topDialog: TopDialog? = null
    private var choosePhotoTypeDialog: ChoosePhotoTypeDialog? = null
    private var takePhotoFileName = ""
    /**
     * All three subscriptions are disposed in onDestroy so their callbacks do not touch views
     * after the activity is gone.
     */
    private var uploadDisposable: Disposable? = null
    private var savePicDisposable: Disposable? = null
    private var loadDevicesDisposable: Disposable? = null

    /**
     * When true, tapping the device row does nothing, so the device stays the one passed at
     * launch.
     */
    private var fromRn = false

    /**
     * Enables submit only when there is at least one image, the trimmed description is non-empty
     * and a device serial is set. For example, a description of "   " trims to empty and keeps the
     * button disabled. Called after every change to images, text or device.
     */
    private fun refreshSubmitBtnState(){
        val enable = !dragImages.isNullOrEmpty() &&
                !TextUtils.isEmpty(etContent.text.toString().trim())&&
                !TextUtils.isEmpty(deviceSerial)
        btnSubmit.isEnabled = enable
    }

    /**
     * 检查图片
     * 检查内容
     */
    private fun checkDataAndUpload(){
        // These checks repeat the button rule with a message for each case; the serial is not
        // rechecked because the button cannot be enabled without it.
        if (dragImages.isNullOrEmpty()) {
            ToastUtils.toast("请拍照片")
            return
        }
        if (TextUtils.isEmpty(etContent.text.toString().trim())) {
            ToastUtils.toast("请输入服务说明")
            etContent.requestFocus()
            return
        }
        uploadAllImage()
    }

    /**
     * 删除图片
     */
    private fun deleteImage(index: Int){
        // The path is read before removeAt so the background thread deletes the right file. The
        // index has to be valid in both lists, since both are shortened at the same position.
        val fileName = dragImages[index]
        //删除图片文件
        thread{
            FileUtils.deleteFile(fileName)
        }
        dragImages.removeAt(index)
        originImages.removeAt(index)
        adapter.notifyDataSetChanged()
        refreshSubmitBtnState()
    }

    /**
     * 清理指定时间前的文件
     */
    private fun deleteOldFile(fileList: List<File>?, time: Long){
        // A null list is a no-op. Only regular files last modified before time are deleted, and an
        // exception on one file is swallowed so the loop goes on with the rest.
        fileList?.let{
            for (file in fileList) {
                try {
                    if (file.isFile && file.lastModified() < time) {
                        file.delete()
                    }
                }catch ( e:Exception){
                }
            }
        }
    }

    /** 初始化图片等目录 */
    private fun initFileDirs(){
        thread{
            try {
                // Cutoff is now minus seven days: a photo modified eight days ago is deleted, one
                // modified six days ago is kept.
                val time = DateTimeUtil.addDays(Date(), -7).time
                //删除图片
                deleteOldFile(FileUtils.listFilesInDir(FileUtils.getPhotoDir()), time)
                deleteOldFile(FileUtils.listFilesInDir(FileUtils.getSmallImageDir()), time)
                //创建文件夹
                FileUtils.createOrExistsDir(FileUtils.getPhotoDir())
                FileUtils.createOrExistsDir(FileUtils.getSmallImageDir())
            }catch (e:Exception){

            }
        }
    }

    /** 保存小尺寸图片 */
    private fun saveSmallImage(file: File):Boolean{
        // Returns true only when the compressed file exists after compression; any exception,
        // including from reading the orientation, gives false and adds nothing to the lists.
        return try {
            //读取图片旋转信息
            val rotate = ImageUtil.getOrientationIntFromFile(this, Uri.fromFile(file))
            //压缩
            val outFilePath = FileUtils.getSmallImageDir() + File.separator + System.nanoTime() + "_" + file.name
            // A leftover file with the same name is removed first, so an old copy is not mistaken
            // for fresh output. The output prefixes the source file name with a time value, so
            // each pick gets its own small file.
            if (FileUtils.isFileExists(outFilePath)) {
                FileUtils.deleteFile(outFilePath)
            }
            // The rotation read from the source file is passed along so the compression step can
            // orient the output from it.
            ImageUtil.compressFileByLength(file.path, outFilePath, rotate, 400)
            //判断文件是否存在
            if (FileUtils.isFile(outFilePath)){
                // Both lists grow only when the compressed file really exists, so a failed
                // compression leaves them aligned. This runs inside the map step of
                // saveSmallImageOnThread; the list updates are posted to the main thread.
                runOnUiThread {
                    dragImages.add(outFilePath)
                    originImages.add(Uri.fromFile(file))
                }
                true
            }else{
                false
            }
        }catch (e:Exception){
            false
        }
    }

    /**
     * Confirming calls deleteImage for the tapped index; cancelling only closes the dialog.
     */
    private fun showDeleteImageDialog(index: Int){
        EZDialog.Builder(this)
                .setTitle("提示")
                .setMessage("是否删除图片？")
                .setPositiveButton("删除") { _, _ ->
                    deleteImage(index)
                }
                .setNegativeButton("取消") { dialog, _ ->
                    dialog.dismiss()
                }
                .create().show()
    }

    /** 显示选择图片类型弹窗 */
    private fun showChoosePhotoTypeDialog(){
        // The dialog is built once and reused on later taps; back and outside touches cannot close
        // it, so the user must pick an option.
        if (choosePhotoTypeDialog == null) {
            choosePhotoTypeDialog = ChoosePhotoTypeDialog(this, object : ChoosePhotoTypeDialog.OnSelectPhotoTypeListener2 {
                /**
                 * 调用系统相册
                 */
                override fun onSelectPhoto() {
                    // Both the gallery and the camera option route the selected file into
                    // saveSmallImageOnThread; a null file is ignored and no dialog is shown.
                    PicturesSelectUtil.select(1, this@RepairsActivity,
                            resources.getString(R.string.permission_storage_title),
                            resources.getString(R.string.permission_storage_desc),
                            false,
                            400,
                            object : PicturesSelectUtil.OnPicturesCallback{
                                override fun onSelect(file: File?, type: Int) {
                                    file?.let{
                                        //保存小尺寸图片
                                        saveSmallImageOnThread(it)
                                    }
                                }

                                override fun onCancel() {

                                }
                            })
                }

                /**
                 * 调用系统相机
                 */
                override fun onTakePhoto() {
                    PicturesSelectUtil.select(2, this@RepairsActivity,
                            resources.getString(R.string.permission_camera_title),
                            resources.getString(R.string.permission_camera_desc),
                            false,
                            400,
                            object : PicturesSelectUtil.OnPicturesCallback{
                                override fun onSelect(file: File?, type: Int) {
                                    file?.let{
                                        //保存小尺寸图片
                                        saveSmallImageOnThread(it)
                                    }
                                }

                                override fun onCancel() {

                                }
                            })
                }

                /**
                 * 没选
                 */
                override fun onCancel() {
                }
            })
            choosePhotoTypeDialog!!.setCancelable(false)
            choosePhotoTypeDialog!!.setCanceledOnTouchOutside(false)
        }
        choosePhotoTypeDialog!!.show()
    }

    /**
     * Shows the waiting dialog, runs saveSmallImage on an IO thread and handles the Boolean on the
     * main thread: true refreshes the grid and the submit state, false shows a toast. The list
     * additions are posted inside saveSmallImage before the Boolean is emitted. The dialog is
     * closed in the error and completion callbacks.
     */
    internal fun saveSmallImageOnThread(it:File){
        showWaitingDialog()
        savePicDisposable = Observable.just(it).map {
            saveSmallImage(it)
        }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    if(it){
                        adapter.notifyDataSetChanged()
                        refreshSubmitBtnState()
                    }else
                        ToastUtils.toast("保存压缩图失败")
                }, {
                    ToastUtils.toast("保存压缩图失败")
                    dismissWaitingDialog()
                }, {
                    dismissWaitingDialog()
                })
    }

    /**
     * 上传单张图片
     */
    private fun uploadImage(filePath:String):Observable<UploadImageResponse> {
        // Wraps the file as a multipart part named "file" carrying the file's own name. The
        // returned Observable is not subscribed here; uploadAllImage subscribes to it through zip.
        val file = File(filePath)
        val requestFile = file.asRequestBody("multipart/form-data".toMediaTypeOrNull())
        val body = MultipartBody.Part.createFormData("file", file.name, requestFile)
        return RetrofitFactory.getInstance()
                .createService(SweepingRobotService::class.java)
                .uploadImage(body)
    }

    /** 循环调用上传所有图片，完成后再调用报修提交接口*/
    private fun uploadAllImage(){
        // Disabled first so a second tap cannot start a parallel upload while this one runs.
        btnSubmit.isEnabled = false
        val list = ArrayList<Observable<UploadImageResponse>>(dragImages.size)
        for (s in dragImages) {
            list.add(uploadImage(s))
        }
        WaitingDialog.showWaitingDialog(this@RepairsActivity,"上传中...",false)
        // zip waits for one response from each upload and passes them in the order of dragImages,
        // so with three photos it emits once with three URLs in photo order. An error from any
        // single upload fails the whole chain and the repair call is never made.
        uploadDisposable = Observable.zip(list.toList()) {
            val imageList = ArrayList<String>(it.size)
            for (any in it) {
                imageList.add((any as UploadImageResponse).data.imgUrl)
            }
            imageList
        }.map {imageList ->
            RepairsRequest().apply {
                userName = HttpCache.getInstance().userName
                userPhone = HttpCache.getInstance().userPhone
                deviceSerial = this@RepairsActivity.deviceSerial
                deviceName = this@RepairsActivity.deviceName
                repairType = 1
                description = etContent.text.toString().trim()
                this.imageList = imageList.toList()
            }
        }.flatMap { request ->
            RetrofitFactory.getInstance()
                    .createService(SweepingRobotService::class.java)
                    .repair(request)
        }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // A response that is not succeed() shows the server message and leaves the
                    // form in place, so the user can submit again once completion re-enables the
                    // button.
                    dismissWaitingDialog()
                    if(it.succeed()){
                        ToastUtils.toast("上传成功")
                        uploadSuccess()
                    }else{
                            ToastUtils.toast("上传失败:" + it.msg)
                    }
                }, {
                    // On a network or upload error the button is re-enabled so the whole upload
                    // can be retried from the start.
                    btnSubmit.isEnabled = true
                    ToastUtils.toast("上传失败,请重试")
                    dismissWaitingDialog()
                }, {
                    btnSubmit.isEnabled = true
                })

    }

    /**
     * 上传成功UI修改
     */
    private fun uploadSuccess(){
        // Clearing the lists does not delete the compressed files; they remain until initFileDirs
        // removes files older than seven days. The form is hidden and the finish panel shown.
        dragImages.clear()
        originImages.clear()
        findViewById<LinearLayout>(R.id.finish_layout).visibility = View.VISIBLE
        btnSubmit.visibility = View.GONE
        findViewById<ScrollView>(R.id.scrollView_layout).visibility = View.GONE
        // Only this button returns the "success" extra with ORDER_COMPLETE_RESULT_CODE; leaving by
        // back does not set this result here.
        findViewById<Button>(R.id.btn_finish).setOnClickListener {
            val intent = Intent()
            intent.putExtra("success", true)
            setResult(ORDER_COMPLETE_RESULT_CODE, intent)
            finish()
        }
    }

    /**
     * Created in initData for the camera permission; onRequestPermissionsResult forwards matching
     * results to it.
     */
    private var phCamera: PermissionHelper? = null

    override fun provideLayoutId(): Int {
        return R.layout.activity_repairs
    }

    override fun initData() {

        // The serial extra is required: a missing extra makes !! throw. The name is optional;
        // without it the text view and deviceName keep their current values.
        deviceSerial = intent.getStringExtra("deviceSerial")!!
        intent.getStringExtra("deviceName")?.let{
            deviceNameView.text = it
            deviceName = it
        }
        fromRn = intent.getBooleanExtra("fromRn", false)

        // Runs on a background thread, so the old-file cleanup does not block opening the screen.
        initFileDirs()
        phCamera = PermissionHelper(this, arrayOf(
                Manifest.permission.CAMERA
        ), PERMISSION_REQUEST_CODE)
    }

    override fun initView() {
        recyclerView = findViewById(R.id.recycler_view)
        findViewById<FrameLayout>(R.id.flNavBack).setOnClickListener { this@RepairsActivity.onBackPressed() }
        // Opens the robot list for choosing a different device unless the screen was opened with
        // fromRn.
        findViewById<LinearLayout>(R.id.deviceInfoLayout).setOnClickListener {
            if (!fromRn) {
                loadRobotList()
            }
        }

        findViewById<TextView>(R.id.tvNavTittle).text = "新增报修"

        deviceNameView = findViewById(R.id.deviceNameTv)
        // The three callbacks receive a grid index: view the original, confirm deletion, or open
        // the photo type dialog to add an image.
        adapter = ReceiptPicAdapter(this, dragImages, {
            //查看原图
            val intent = Intent(Intent.ACTION_VIEW)
            // The URI comes from Uri.fromFile in saveSmallImage, so path is the source file path.
            // FileProvider.getUriForFile throws IllegalArgumentException if that file lies outside
            // the paths the provider's authority covers.
            intent.setDataAndType(FileProvider.getUriForFile(this, YsCoreSDK.getInstance().getAuthorities(), File(originImages[it].path!!)), "image/*")
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            startActivity(intent)
        }, {
            //删除图片
            toDeleteImage(it)
        }, {
            showChoosePhotoTypeDialog()
        })

        etContent = findViewById(R.id.et_content)
        tvContentLength = findViewById(R.id.tv_content_length)
        btnSubmit = findViewById(R.id.btnSubmit)
        parentLayout = findViewById(R.id.parent_layout)

        val screenWidth = ScreenUtils.getScreenWidth(this)
        val itemWidth = ViewUtil.dip2px(this, 100f)
        // Space left beside three items after 24dp of padding. Example: a 1080px screen at density
        // 3 gives itemWidth 300, padding 72, margin 1080 − 72 − 900 = 108.
        val margin = screenWidth - ViewUtil.dip2px(this, 16f + 8f) - itemWidth * 3
        // 以item上下的space为标准
        val spaceVertical = ViewUtil.dip2px(this, 10f)
        // 用算式计算每个item左右的space
        val spaceHorizontal = margin / 3
        // 设置间隔
        recyclerView.addItemDecoration(SpaceItemDecoration(3, spaceVertical, spaceHorizontal))
        recyclerView.layoutManager = GridLayoutManager(this, 3)
        recyclerView.adapter = adapter

        etContent.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (s != null){
                    // The counter shows the current length over 100; the limit itself is not
                    // enforced in this listener.
                    tvContentLength.text = "${s.length}/100"
                }
                refreshSubmitBtnState()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })

        btnSubmit.setOnClickListener {
            checkDataAndUpload()
        }
    }

    /** 检查权限 */
    private fun checkSelfPermission(permission: Array<String>): Boolean{
        for (s in permission) {
            if (ContextCompat.checkSelfPermission(this, s)
                    != PackageManager.PERMISSION_GRANTED){
                return false
            }
        }
        return true
    }

    /**
     * 删除图片
     */
    private fun toDeleteImage(index: Int){
            showDeleteImageDialog(index)
    }

    /**
     * 加载机器人列表
     */
    private fun loadRobotList(){
        // Requests the first page of up to 200 robots. A non-empty result opens a picker whose
        // choice replaces the device serial and name and rechecks the submit state; an empty or
        // failed result only shows a toast.
        showWaitingDialog()
        val request = RobotDeviceRequest().apply {
            pageNo = 1
            pageSize = 200
        }
        loadDevicesDisposable = RetrofitFactory.getInstance()
                .createService(SweepingRobotService::class.java)
                .requestRobotList(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    if (it.succeed()) {
                        if (it.data.isNotEmpty()) {
                            val dialog = RoboSelectDialog(this, it.data) {
                                deviceNameView.text = it.deviceName
                                deviceSerial = it.deviceSerial
                                deviceName = it.deviceName
                                refreshSubmitBtnState()
                            }
                            dialog.show()
                        } else {
                            ToastUtils.toast("未查到数据")
                        }
                    } else {
                        ToastUtils.toast(it.msg)
                    }
                }, {
                    ToastUtils.toast("查询失败，请重试")
                    dismissWaitingDialog()
                }, {
                    dismissWaitingDialog()
                })
    }

    /**
     * Neither branch adds to the image lists; images arrive only through the PicturesSelectUtil
     * callbacks. Both branches only toast when the expected file or path cannot be found.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == FILE_CAMERA_RESULT_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                //拍摄照片状态->保存图片
                Uri.fromFile(File("${FileUtils.getPhotoDir()}${File.separator}${takePhotoFileName}"))
                if (!FileUtils.isFile(FileUtils.getPhotoDir() + File.separator + takePhotoFileName)) {
                    //保存失败提示
                    ToastUtils.toast("图片保存失败")
                }
            }
        } else if (requestCode == FILE_CHOOSER_RESULT_CODE) {
            data?.let {
                val uri = it.data
                uri?.let { uri ->
                    //打开相册->处理图片
                    if (ImageUtil.getFilePathByUri(this, uri) == null) {
                        //获取图片失败提示
                        ToastUtils.toast("图片保存失败")
                    }
                }
            }
        }
    }

    /**
     * Disposing stops pending callbacks; the plain threads started by initFileDirs and deleteImage
     * are not stopped and run to their end.
     */
    override fun onDestroy() {
        super.onDestroy()
        //结束请求
        uploadDisposable?.takeIf { !it.isDisposed }?.dispose()
        //保存压缩图进程
        savePicDisposable?.takeIf { !it.isDisposed }?.dispose()
        loadDevicesDisposable?.takeIf { !it.isDisposed }?.dispose()
    }

    /**
     * Only results for PERMISSION_REQUEST_CODE are passed to phCamera; other request codes are
     * left to the base class.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        phCamera?.let{
            if (requestCode == PERMISSION_REQUEST_CODE) {
                it.onRequestPermissionsResult(requestCode, permissions, grantResults)
            }
        }
    }
}
