/*
 * Takes its settings from an ImageSelectorParams in the intent and fills a three-column grid. The
 * grid shows the first media folder, and the folder popup can swap in another. Taps, the Done and
 * Preview buttons, camera shots, preview returns and crop returns all end in finishWithPaths.
 * finishWithPaths drops null paths and returns RESULT_OK with the list under EXTRA_RESULT.
 * cameraPath is kept across recreation because the camera result carries no path of its own.
 */
package cn.org.dalrifen.solterex.view.customview.wximgpicker.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.provider.MediaStore
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import app.gallery.MediaFolderLoader
import cn.org.dalrifen.solterex.databinding.ActivityImageselectorBinding
import cn.org.dalrifen.solterex.utils.StorageUtils
import cn.org.dalrifen.solterex.view.activity.BaseActivity
import cn.org.dalrifen.solterex.view.customview.popupwindows.PhotoFolderPopupWindow
import cn.org.dalrifen.solterex.view.customview.wximgpicker.model.LocalFile
import cn.org.dalrifen.solterex.view.customview.wximgpicker.model.LocalMediaFolder
import cn.org.dalrifen.solterex.view.params.ImageSelectorParams
import com.alibaba.android.arouter.facade.annotation.Route
import ui.picker.ImagePickerAdapter
import java.io.File

/**
 * 相册选图：按文件夹浏览本机图片，可拍照、预览、裁剪。
 * 多选模式（MODE_MULTIPLE）勾选最多 maxSelectNum 张后点“完成”；单选模式（MODE_SINGLE）点一张即选中
 * （enableCrop 时先裁剪）。选中的路径以 ArrayList<String> 放在 "outputList" 里，以 REQUEST_IMAGE 返回。
 */
@Route(path = "/app/imageSelector")
class ImageSelectorActivity : BaseActivity() {

    companion object {
        const val REQUEST_IMAGE = 66
        const val MODE_MULTIPLE = 1
        const val MODE_SINGLE = 2
        const val EXTRA_RESULT = "outputList"
        const val EXTRA_PARAMS = "imageSelectorParams"
        /**
         * Private, since camera results are handled only inside this activity.
         */
        private const val REQUEST_CAMERA = 67

        /**
         * The Parcelable cast picks the putExtra overload that getParcelableExtra in onCreate
         * reads back.
         */
        private fun createIntent(
            activity: Activity, maxSelectNum: Int, mode: Int, isShow: Boolean,
            enablePreview: Boolean, enableCrop: Boolean, cropType: Int
        ): Intent = Intent(activity, ImageSelectorActivity::class.java).putExtra(
            EXTRA_PARAMS,
            ImageSelectorParams(maxSelectNum, mode, isShow, enablePreview, enableCrop, cropType) as Parcelable
        )

        /**
         * @param isShow whether the camera tile is shown first in the grid
         */
        @JvmStatic
        @JvmOverloads
        fun start(
            activity: Activity?, maxSelectNum: Int, mode: Int, isShow: Boolean,
            enablePreview: Boolean, enableCrop: Boolean, cropType: Int = 0
        ) {
            // A null activity makes the call a no-op.
            activity ?: return
            activity.startActivityForResult(
                createIntent(activity, maxSelectNum, mode, isShow, enablePreview, enableCrop, cropType),
                REQUEST_IMAGE
            )
        }

        /** The result comes back to fragment.onActivityResult. */
        @JvmStatic
        @JvmOverloads
        fun start(
            fragment: Fragment, maxSelectNum: Int, mode: Int, isShow: Boolean,
            enablePreview: Boolean, enableCrop: Boolean, cropType: Int = 0
        ) {
            // A fragment with no activity opens nothing.
            val activity = fragment.activity ?: return
            fragment.startActivityForResult(
                createIntent(activity, maxSelectNum, mode, isShow, enablePreview, enableCrop, cropType),
                REQUEST_IMAGE
            )
        }

        @JvmStatic
        @JvmOverloads
        fun startForResult(
            activity: Activity, maxSelectNum: Int, mode: Int, isShow: Boolean,
            enablePreview: Boolean, enableCrop: Boolean, cropType: Int = 0
        ) = start(activity, maxSelectNum, mode, isShow, enablePreview, enableCrop, cropType)

        /** The paths a finished picker returned in data, or null. */
        @JvmStatic
        fun getSelectedImages(data: Intent?): ArrayList<String>? {
            // Returns null when data is null or the extra is not a list; items that are not
            // Strings are dropped.
            val list = data?.getSerializableExtra(EXTRA_RESULT) as? ArrayList<*> ?: return null
            return list.filterIsInstanceTo(ArrayList<String>())
        }
    }

    private lateinit var binding: ActivityImageselectorBinding
    private lateinit var params: ImageSelectorParams
    private lateinit var adapter: ImagePickerAdapter
    private var folderWindow: PhotoFolderPopupWindow? = null
    private val folders = ArrayList<LocalMediaFolder>()
    private var currentFolderName: String? = null
    private var cameraPath: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without params the picker allows up to 9 images in multiple mode, with the camera tile
        // and preview on and cropping off.
        params = intent.getParcelableExtra(EXTRA_PARAMS)
            ?: ImageSelectorParams(9, MODE_MULTIPLE, true, true, false)
        // The activity may be recreated while the camera is in front; without this, the camera
        // result would find no path.
        cameraPath = savedInstanceState?.getString("cameraPath")
        binding = ActivityImageselectorBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.toolbar.setNavigationOnClickListener { finish() }

        adapter = ImagePickerAdapter(this, params.maxSelectNum, params.mode, params.isShow, params.enablePreview)
        adapter.setListener(object : ImagePickerAdapter.OnSelectListener {
            override fun onSelectionChanged(selectedFiles: List<LocalFile>) {
                updateSelectedCount(selectedFiles.size)
            }

            override fun onPreview(localFile: LocalFile, position: Int) {
                // In single mode a tap selects the image rather than previewing it.
                if (params.mode == MODE_SINGLE) {
                    onPicked(localFile.path)
                } else if (params.enablePreview) {
                    ImagePreviewActivity.start(
                        this@ImageSelectorActivity, currentFolderName, adapter.selectedFiles,
                        params.maxSelectNum, position, localFile.path
                    )
                }
            }

            override fun onCameraClick() {
                startCameraWrapperWithPermissionCheck()
            }
        })
        binding.folderList.layoutManager = GridLayoutManager(this, 3)
        binding.folderList.adapter = adapter

        // Done is enabled only with at least one selection, see updateSelectedCount.
        binding.doneText.setOnClickListener { finishWithPaths(adapter.selectedFiles.map { it.path }) }
        binding.previewText.setOnClickListener {
            val selected = adapter.selectedFiles
            if (selected.isNotEmpty()) {
                ImagePreviewActivity.start(this, currentFolderName, selected, params.maxSelectNum, 0, selected[0].path)
            }
        }
        // Single mode picks on tap, so there is nothing to confirm or preview.
        val multi = params.mode != MODE_SINGLE
        binding.doneText.visibility = if (multi) View.VISIBLE else View.GONE
        binding.previewText.visibility = if (multi && params.enablePreview) View.VISIBLE else View.GONE
        binding.folderLayout.setOnClickListener { toggleFolderWindow() }
        // Sets the initial button labels and disabled state before any image is picked.
        updateSelectedCount(0)
        loadImages()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("cameraPath", cameraPath)
    }

    private fun loadImages() {
        MediaFolderLoader(this, MediaFolderLoader.TYPE_IMAGE).loadFolders { list ->
            folders.clear()
            // Each load replaces the folder list and shows the first folder, or an empty grid when
            // there are none. It rebinds the popup only if the popup already exists.
            folders.addAll(list)
            if (folders.isNotEmpty()) showFolder(0) else adapter.setImages(ArrayList())
            folderWindow?.bindFolder(folders)
        }
    }

    private fun showFolder(index: Int) {
        // An index out of range is ignored.
        val folder = folders.getOrNull(index) ?: return
        currentFolderName = folder.name
        binding.folderName.text = folder.name
        adapter.setImages(folder.images)
    }

    private fun toggleFolderWindow() {
        // The popup is created on first use and reused afterwards. It is bound to the folders
        // loaded so far, and loadImages rebinds it if the folders arrive later.
        val window = folderWindow ?: PhotoFolderPopupWindow(this, object : PhotoFolderPopupWindow.OnFolderItemClickListener {
            override fun onItemClick(position: Int, folderName: String?, images: List<LocalFile>) {
                folderWindow?.dismiss()
                folderWindow?.setSelectedIndex(position)
                currentFolderName = folderName
                binding.folderName.text = folderName
                adapter.setImages(images)
            }
        }).also {
            it.bindFolder(folders)
            folderWindow = it
        }
        // The same control opens and closes the popup.
        if (window.isShowing) window.dismiss() else window.showAsDropDown(binding.toolbar)
    }

    private fun updateSelectedCount(count: Int) {
        binding.doneText.isEnabled = count > 0
        // E.g. three of nine picked shows "完成(3/9)".
        binding.doneText.text = if (count > 0) "完成($count/${params.maxSelectNum})" else "完成"
        binding.previewText.isEnabled = count > 0
        binding.previewText.text = if (count > 0) "预览($count)" else "预览"
    }

    /** A single picked picture: cropped first when asked, else returned at once. */
    private fun onPicked(path: String?) {
        // A null path is ignored and the activity stays open.
        path ?: return
        if (params.enableCrop) {
            ImageCropActivity.startCrop(this, path, params.cropType)
        } else {
            finishWithPaths(listOf(path))
        }
    }

    private fun finishWithPaths(paths: List<String?>) {
        // Nulls are dropped, so a crop that returns no path still finishes with RESULT_OK and an
        // empty list.
        val result = paths.filterNotNullTo(ArrayList())
        setResult(Activity.RESULT_OK, Intent().putExtra(EXTRA_RESULT, result))
        finish()
    }

    /** Opens the camera once the camera permission is granted. */
    fun startCameraWrapper() {
        // A timestamped name gives each shot its own file in the default image folder.
        val file = File(StorageUtils.getDefaultImageDir(), "IMG_" + System.currentTimeMillis() + ".jpg")
        file.parentFile?.mkdirs()
        // The path is recorded before launch, since the camera writes to this file and the result
        // says nothing about it.
        cameraPath = file.absolutePath
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        intent.putExtra(MediaStore.EXTRA_OUTPUT, StorageUtils.getFileUri(this, file.absolutePath, intent))
        // With no app to take the picture, nothing is launched and only a toast is shown.
        if (intent.resolveActivity(packageManager) != null) {
            startActivityForResult(intent, REQUEST_CAMERA)
        } else {
            showToast("无法打开相机")
        }
    }

    fun onPermissionDeniedExternal() {
        showToast("没有相机权限，无法拍照")
    }

    fun onPermissionNeverAsk() {
        showToast("请在系统设置中允许使用相机")
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Passes the request code and grant results on to the two-argument overload.
        onRequestPermissionsResult(requestCode, grantResults)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled camera, preview or crop screens leave the picker open with its selection
        // unchanged.
        if (resultCode != Activity.RESULT_OK) return
        when (requestCode) {
            REQUEST_CAMERA -> {
                val path = cameraPath ?: return
                // A photo file that was never written is ignored.
                if (!File(path).exists()) return
                if (params.mode == MODE_SINGLE) {
                    onPicked(path)
                } else {
                    val selected = ArrayList(adapter.selectedFiles)
                    // The new photo is added only if there is room, and the picker then finishes
                    // at once. With 9 of 9 already selected, the nine are returned without the
                    // photo.
                    if (selected.size < params.maxSelectNum) selected.add(LocalFile(path))
                    finishWithPaths(selected.map { it.path })
                }
            }
            ImagePreviewActivity.REQUEST_CODE -> {
                val selected = data?.getParcelableArrayListExtra<LocalFile>(ImagePreviewActivity.OUTPUT_LIST) ?: return
                // Done in the preview finishes with its list; otherwise its list replaces the
                // grid's selection.
                if (data.getBooleanExtra(ImagePreviewActivity.IS_DONE, false)) {
                    finishWithPaths(selected.map { it.path })
                } else {
                    adapter.setSelectedFiles(selected)
                    adapter.notifyDataSetChanged()
                }
            }
            ImageCropActivity.REQUEST_CROP -> {
                // The cropped file's path is the single result.
                finishWithPaths(listOf(data?.getStringExtra(ImageCropActivity.OUTPUT_PATH)))
            }
        }
    }
}
