/*
 * A picker over local images. MediaFolderLoader fills folders, the first folder's images go into
 * photos, and ImagePickerAdapter draws them and holds the selection. updateSelection mirrors that
 * selection on the done and preview buttons. Taps go through onPhotoClick to the camera tile, an
 * instant single pick, or a toggle within the limit. Every return with a result goes through
 * finishWithSelection, and the camera and preview screens report back in onActivityResult.
 */
package cn.org.dalrifen.solterex.view.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.provider.MediaStore
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import app.adapter.ImagePickerAdapter
import app.adapter2.BaseListAdapter
import app.gallery.MediaFolderLoader
import cn.org.dalrifen.solterex.databinding.ActivityPhotoPickBinding
import cn.org.dalrifen.solterex.utils.StorageUtils
import cn.org.dalrifen.solterex.view.customview.popupwindows.PhotoFolderPopupWindow
import cn.org.dalrifen.solterex.view.customview.wximgpicker.model.LocalFile
import cn.org.dalrifen.solterex.view.customview.wximgpicker.model.LocalMediaFolder
import cn.org.dalrifen.solterex.view.params.ImageSelectorParams
import java.io.File

/**
 * 选照片（问题反馈、笔记配图）：四列网格，第一格可拍照；最多选 maxSelectNum 张，只选一张时点图即返回。
 * 选中的图片（LocalFile）以 "outputList" 返回，请求码 REQUEST_CODE（66）。
 */
class PhotoPickActivity : BaseActivity() {

    companion object {
        /**
         * Callers match this code in their onActivityResult and read EXTRA_OUTPUT_LIST from the
         * returned data.
         */
        const val REQUEST_CODE = 66
        const val EXTRA_OUTPUT_LIST = "outputList"
        private const val EXTRA_PARAMS = "photoPickParams"
        /**
         * Request code of the camera Intent; onActivityResult handles it next to the preview's
         * request code.
         */
        private const val REQUEST_CAMERA = 67

        /**
         * Both start overloads build this same Intent, so every option reaches onCreate inside one
         * ImageSelectorParams.
         */
        private fun createIntent(
            activity: Activity, maxSelectNum: Int, mode: Int, showCamera: Boolean,
            enablePreview: Boolean, enableCrop: Boolean
        ) = Intent(activity, PhotoPickActivity::class.java)
            .putExtra(EXTRA_PARAMS, ImageSelectorParams(maxSelectNum, mode, showCamera, enablePreview, enableCrop))

        @JvmStatic
        fun start(
            activity: Activity, maxSelectNum: Int, mode: Int, showCamera: Boolean,
            enablePreview: Boolean, enableCrop: Boolean
        ) {
            activity.startActivityForResult(
                createIntent(activity, maxSelectNum, mode, showCamera, enablePreview, enableCrop), REQUEST_CODE
            )
        }

        /** The result comes back to fragment.onActivityResult. */
        @JvmStatic
        fun start(
            fragment: Fragment, maxSelectNum: Int, mode: Int, showCamera: Boolean,
            enablePreview: Boolean, enableCrop: Boolean
        ) {
            // A fragment that is not attached to an activity opens nothing.
            val activity = fragment.activity ?: return
            fragment.startActivityForResult(
                createIntent(activity, maxSelectNum, mode, showCamera, enablePreview, enableCrop), REQUEST_CODE
            )
        }
    }

    private lateinit var binding: ActivityPhotoPickBinding
    private lateinit var params: ImageSelectorParams
    private lateinit var adapter: ImagePickerAdapter
    private val photos = ArrayList<LocalFile>()
    private val folders = ArrayList<LocalMediaFolder>()
    /**
     * Created on the first toggle and then kept. It is bound to the folders known at creation
     * time, and the loader callback binds it again if it already exists.
     */
    private var folderWindow: PhotoFolderPopupWindow? = null
    /**
     * Path the camera is asked to write to. It is set before the camera opens and read when the
     * camera returns.
     */
    private var cameraPath: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing params fall back, in constructor order, to a limit of nine with the camera tile
        // shown, preview on and crop off.
        params = intent.getParcelableExtra(EXTRA_PARAMS) ?: ImageSelectorParams(9, 1, true, true, false)
        // Restores the photo path in case the screen was recreated while the camera was open.
        cameraPath = savedInstanceState?.getString("cameraPath")
        binding = ActivityPhotoPickBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The column count 4 matches the GridLayoutManager span below.
        adapter = ImagePickerAdapter(
            this, params.maxSelectNum, 4, params.isShow, true, photos,
            object : BaseListAdapter.OnItemClickListener {
                override fun onItemClick(position: Int) = onPhotoClick(position)
            })
        binding.rvPhoto.layoutManager = GridLayoutManager(this, 4)
        binding.rvPhoto.adapter = adapter

        binding.tvClose.setOnClickListener { finish() }
        // Returns the current selection; with nothing selected, finishWithSelection keeps the
        // screen open.
        binding.tvSelectedNum.setOnClickListener { finishWithSelection(adapter.selectedPhotos) }
        binding.tvPreview.setOnClickListener {
            if (adapter.selectedPhotos.isNotEmpty()) PhotoPreviewActivity.start(this, 0, adapter.selectedPhotos)
        }
        binding.tvFolderName.setOnClickListener { toggleFolderWindow() }
        binding.ivPhotoExpand.setOnClickListener { toggleFolderWindow() }
        // Runs before any photos load, so the buttons start disabled with the plain label.
        updateSelection()
        // The callback shows the first folder. With no folders, it shows an empty name and only
        // the camera tile, if that tile is on.
        MediaFolderLoader(this, MediaFolderLoader.TYPE_IMAGE).loadFolders { list ->
            folders.clear()
            folders.addAll(list)
            folderWindow?.bindFolder(folders)
            showImages(folders.firstOrNull()?.name, folders.firstOrNull()?.images ?: emptyList())
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("cameraPath", cameraPath)
    }

    private fun showImages(folderName: String?, images: List<LocalFile>) {
        binding.tvFolderName.text = folderName ?: ""
        photos.clear()
        // With the camera tile, position 0 is the tile and the photos start at 1.
        if (params.isShow) photos.add(LocalFile(""))
        photos.addAll(images)
        adapter.notifyDataSetChanged()
    }

    private fun onPhotoClick(position: Int) {
        if (params.isShow && position == 0) {
            startCameraWrapperWithPermissionCheck()
            return
        }
        // Position 0 with the camera tile was handled above, so here the position indexes photos
        // directly, and a position out of range is ignored.
        val photo = photos.getOrNull(position) ?: return
        // A limit of one or less returns the tapped photo at once, without marking it selected.
        if (params.maxSelectNum <= 1) {
            finishWithSelection(listOf(photo))
            return
        }
        // Matched by path, so the same file counts as selected whichever LocalFile object holds
        // it.
        val selected = adapter.selectedPhotos.any { it.path == photo.path }
        // Deselecting is always allowed; selecting stops at the limit. For example, with
        // maxSelectNum 3 and three photos selected, tapping a fourth shows the toast.
        if (!selected && adapter.selectedPhotos.size >= params.maxSelectNum) {
            showToast("最多选择${params.maxSelectNum}张图片")
            return
        }
        adapter.toggleImage(photo, position)
        updateSelection()
    }

    private fun updateSelection() {
        val count = adapter.selectedPhotos.size
        binding.tvSelectedNum.isEnabled = count > 0
        // For example, two photos with a limit of nine read 完成(2/9).
        binding.tvSelectedNum.text = if (count > 0) "完成($count/${params.maxSelectNum})" else "完成"
        binding.tvPreview.isEnabled = count > 0
    }

    private fun toggleFolderWindow() {
        // The window is made lazily and cached in folderWindow. A folder tap marks that folder,
        // closes the window and shows its images.
        val window = folderWindow ?: PhotoFolderPopupWindow(this, object : PhotoFolderPopupWindow.OnFolderItemClickListener {
            override fun onItemClick(position: Int, folderName: String?, images: List<LocalFile>) {
                folderWindow?.setSelectedIndex(position)
                folderWindow?.dismiss()
                showImages(folderName, images)
            }
        }).also {
            it.bindFolder(folders)
            folderWindow = it
        }
        // A second tap on the folder name or the arrow closes the open window.
        if (window.isShowing) window.dismiss() else window.showAsDropDown(binding.vTopLine)
    }

    private fun finishWithSelection(selection: List<LocalFile>) {
        // An empty selection keeps the screen open rather than returning an empty result.
        if (selection.isEmpty()) return
        setResult(Activity.RESULT_OK, Intent().putParcelableArrayListExtra(EXTRA_OUTPUT_LIST, ArrayList(selection)))
        finish()
    }

    /** Opens the camera (the camera permission is granted). */
    fun startCameraWrapper() {
        // The file name is built from the current time in milliseconds, and parent directories are
        // created before the camera writes there.
        val file = File(StorageUtils.getDefaultImageDir(), "IMG_" + System.currentTimeMillis() + ".jpg")
        file.parentFile?.mkdirs()
        // Stored before launching, so onActivityResult and a recreated screen both know where to
        // look.
        cameraPath = file.absolutePath
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        intent.putExtra(MediaStore.EXTRA_OUTPUT, StorageUtils.getFileUri(this, file.absolutePath, intent))
        // cameraPath is set even when no camera app is found; onActivityResult acts on it only
        // when the file exists.
        if (intent.resolveActivity(packageManager) != null) {
            startActivityForResult(intent, REQUEST_CAMERA)
        } else {
            showToast("无法打开相机")
        }
    }

    /**
     * Alias; both names start the camera the same way.
     */
    fun openCamera() = startCameraWrapper()

    fun onCameraPermissionDenied() {
        showToast("没有相机权限，无法拍照")
    }

    /**
     * Alias of onCameraPermissionDenied.
     */
    fun onCameraDenied() = onCameraPermissionDenied()

    fun permissionCameraNeverAsk() {
        showToast("请在系统设置中允许使用相机")
    }

    /**
     * Alias of permissionCameraNeverAsk.
     */
    fun onCameraNeverAskAgain() = permissionCameraNeverAsk()

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The two-argument call is a different overload from this override, so it does not
        // recurse.
        onRequestPermissionsResult(requestCode, grantResults)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled or failed result changes nothing, for both the camera and the preview.
        if (resultCode != Activity.RESULT_OK) return
        when (requestCode) {
            REQUEST_CAMERA -> {
                val path = cameraPath ?: return
                // If no file exists at the path, the picker stays open.
                if (!File(path).exists()) return
                val selection = ArrayList(adapter.selectedPhotos)
                // The new photo is added only while there is room. For example, with a limit of
                // nine and nine already selected, it is dropped and the nine are returned. Either
                // way the picker closes without showing the shot in the grid.
                if (selection.size < params.maxSelectNum) selection.add(LocalFile(path))
                finishWithSelection(selection)
            }
            PhotoPreviewActivity.REQUEST_CODE_PREVIEW -> {
                // The list returned by the preview replaces the current selection, and the buttons
                // are refreshed to match.
                val list = data?.getParcelableArrayListExtra<LocalFile>(PhotoPreviewActivity.EXTRA_OUTPUT_LIST) ?: return
                adapter.replaceSelectedPhotos(list)
                updateSelection()
            }
        }
    }
}
