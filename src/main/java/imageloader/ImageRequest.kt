package imageloader

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.View
import androidx.annotation.DrawableRes
import java.io.File

/**
 * 针对图片加载的一些重要属性抽象
 */
open class ImageRequest : BaseImageRequest {
    /**
     * Only the source given to the constructor is set; the lateinit getters for other sources
     * throw UninitializedPropertyAccessException if read.
     */
    private var resourceId: Int = 0
    /**
     * targetView and callBack are set only by intoView or intoCallback respectively, so a loader
     * should read just the one matching how the request was started.
     */
    private lateinit var targetView: View
    private lateinit var placeholderDrawable: Drawable
    private var placeholderResId: Int = 0
    private lateinit var callBack: ImageLoadCallback
    private lateinit var bitmap: Bitmap
    private lateinit var drawable: Drawable
    private lateinit var file: File
    private lateinit var uri: Uri
    private var width = 0
    private var height: Int = 0
    /**
     * Zero until set; a loader reading it should treat 0 as no scaling requested.
     */
    private var sizeMultiplier: Float = 0f
    private var overrideWidth = 0
    /**
     * Zero means no aspect ratio was requested.
     */
    private var aspectRatio = 0f
    private var overrideHeight: Int = 0

    private var noMemoryCache = false // 是否不加载内存缓存

    private var ignoreError: Boolean = false  // 忽略异常信息

    private var retryOnError: Boolean = false // 加载异常后，重新加载

    /**
     * RGB_565 is the default pixel config; it has no alpha channel, so callers needing
     * transparency must call withConfig.
     */
    private var config = Bitmap.Config.RGB_565

    private var resizeEnabled: Boolean = false // 是否需要修改大小

    private var circleCrop: Boolean = false // 圆形裁剪

    private var fitCenter = false

    private var noDiskCache: Boolean = false // 是否不使用本地磁盘缓存

    private var imageLoader: ImageLoader? = null

    private var animated: Boolean = false // 支持是否具有动画效果

    /**
     * Creates an [ImageRequest] for loading images from the given resource.
     * @param uri to resource
     */
    constructor(uri: Uri) : super() {
        setUri(uri)
    }

    /**
     * Creates an [ImageRequest] for loading images from the given resource.
     * @param drawable to resource
     */
    constructor(drawable: Drawable) : super() {
        setDrawable(drawable)
    }

    /**
     * Creates an [ImageRequest] for loading images from the given resource.
     * @param file the content information
     */
    constructor(file: File) {
        setFile(file)
    }

    /**
     * @param path  待加载的路径
     */
    constructor(path: String?) {
        setPath(path)
    }

    /**
     * @param resourceId drawable资源id
     */
    constructor(resourceId: Int) {
        this.resourceId = resourceId
    }

    /**
     * 加载 Bitmap 图片文件
     * @param bitmap  Bitmap File
     */
    constructor(bitmap: Bitmap) {
        setBitmap(bitmap)
    }

    /**
     * 加载目标 View
     * @param targetView  目标 View
     */
    fun intoView(targetView: View){
        setTargetView(targetView)
        ImageManager.getInstance().execute(this)
    }

    /**
     * 加载文件，但是并不显示
     * @param callBack  目标结果回调
     */
    fun intoCallback(callBack: ImageLoadCallback){
        setCallback(callBack)
        ImageManager.getInstance().execute(this)
    }

    /**
     * 获取配置中的加载目标
     */
    fun getUri(): Uri {
        return uri
    }

    fun isAnimated(): Boolean {
        return animated
    }

    fun isResizeEnabled(): Boolean {
        return resizeEnabled
    }

    fun isNoMemoryCache(): Boolean {
        return noMemoryCache
    }

    fun isIgnoreError(): Boolean {
        return ignoreError
    }

    fun isRetryOnError(): Boolean {
        return retryOnError
    }

    fun withFitCenter(fitCenter: Boolean): ImageRequest {
        this.fitCenter = fitCenter
        return this
    }

    fun isFitCenter(): Boolean {
        return fitCenter
    }

    /**
     * 获取是否不需要本地缓存
     * @return 默认允许本地缓存
     */
    fun isNoDiskCache(): Boolean {
        return noDiskCache
    }

    /**
     * 设置是否圆形裁剪
     */
    fun withCircleCrop(circleCrop: Boolean): ImageRequest {
        this.circleCrop = circleCrop
        return this
    }

    /**
     * 获取是否展示圆形图片
     */
    fun isCircleCrop(): Boolean {
        return circleCrop
    }

    fun withImageLoader(imageLoader: ImageLoader): ImageRequest {
        this.imageLoader = imageLoader
        return this
    }

    /**
     * 支持是否具有动画效果
     * @param animated 是否可以开启动画效果
     */
    fun withAnimated(animated: Boolean): ImageRequest {
        this.animated = animated
        return this
    }

    /**
     * 错误后是否再次重试
     * @param retryOnError 错误时是否重试加载
     */
    fun withRetryOnError(retryOnError: Boolean): ImageRequest {
        this.retryOnError = retryOnError
        return this
    }

    /**
     * 设置占位符默认图片
     * @param resourceId drawable图片id
     */
    fun withPlaceholderRes(@DrawableRes resourceId: Int): ImageRequest {
        setPlaceholderRes(resourceId)
        return this
    }


    /**
     * 设置占位符默认图片
     * @param placeholder drawable图片
     */
    fun withPlaceholder(placeholder: Drawable): ImageRequest {
        setPlaceholder(placeholder)
        return this
    }

    /**
     * 设置目标展示尺寸
     * @param width 需要展示的目标宽度
     * @param height 需要展示的目标高度
     */
    fun withOverride(width: Int, height: Int): ImageRequest {
        this.overrideWidth = width
        this.overrideHeight = height
        return this
    }

    /**
     * 设置期望的结果长宽高比例
     * @param aspectRatio 期望的长宽比
     */
    fun withAspectRatio(aspectRatio: Float): ImageRequest {
        this.aspectRatio = aspectRatio
        return this
    }

    /**
     * 设置容错 图片
     */
    fun withErrorRes(@DrawableRes resourceId: Int): ImageRequest {
        setErrorRes(resourceId)
        return this
    }


    /**
     * 设置图片Config属性
     * @param config 位图像素配置
     */
    fun withConfig(config: Bitmap.Config): ImageRequest {
        this.config = config
        return this
    }

    /**
     * 忽略加载失败异常
     */
    fun withIgnoreError(): ImageRequest {
        ignoreError = true
        return this
    }

    /**
     * 使用指定的 图片大小 进行裁剪
     * @param width 需要裁剪的 宽值
     * @param height 需要裁剪的 高值
     */
    fun withResize(width: Int, height: Int): ImageRequest {
        resizeEnabled = true
        this.width = width
        this.height = height
        return this
    }

    /**
     * 不使用内存缓存
     */
    fun withNoMemoryCache(): ImageRequest {
        noMemoryCache = true
        return this
    }

    /**
     * 不使用本地磁盘缓存
     */
    fun withNoDiskCache(): ImageRequest {
        noDiskCache = true
        return this
    }

    /**
     * 设置设置占位图
     */
    fun withPlaceholderResId(placeholderResId: Int): ImageRequest {
        this.placeholderResId = placeholderResId
        return this
    }


    /**
     * 设置 图加载的 input 输入源
     * @param uri  the uri info
     */
    fun setUri(uri: Uri) {
        this.uri = uri
    }

    /**
     * 设置 图加载的 input 输入源
     * @param file  the local file info
     */
    fun setFile(file: File) {
        this.file = file
    }

    /**
     * 设置 图加载的 input 输入源
     * @param drawable  the drawable info
     */
    fun setDrawable(drawable: Drawable) {
        this.drawable = drawable
    }

    /**
     * 设置 图加载的 input 输入源
     * @param bitmap  the bitmap info
     */
    fun setBitmap(bitmap: Bitmap) {
        this.bitmap = bitmap
    }

    /**
     * 获取 图加载的 input 输入源
     */
    fun getFile(): File {
        return file
    }

    /**
     * 获取 图加载的 input 输入源
     */
    fun getDrawable(): Drawable {
        return drawable
    }

    /**
     * 获取 图加载的 input 输入源
     */
    fun getBitmap(): Bitmap {
        return bitmap
    }

    /**
     * 设置 是否展示动画效果
     */
    fun setAnimated(animated: Boolean) {
        this.animated = animated
    }

    /**
     * 设置 目标结果的回调方法
     */
    fun setCallback(callBack: ImageLoadCallback) {
        this.callBack = callBack
    }

    /**
     * 设置 是否对图像进行缩放
     */
    fun setResizeEnabled(resizeEnabled: Boolean) {
        this.resizeEnabled = resizeEnabled
    }

    fun setSizeMultiplier(sizeMultiplier: Float) {
        this.sizeMultiplier = sizeMultiplier
    }

    fun setWidth(width: Int) {
        this.width = width
    }

    fun setHeight(height: Int) {
        this.height = height
    }

    /**
     * 设置 图加载的 是否启用 内存缓存
     */
    fun setNoMemoryCache(noMemoryCache: Boolean) {
        this.noMemoryCache = noMemoryCache
    }

    fun setIgnoreError(ignoreError: Boolean) {
        this.ignoreError = ignoreError
    }

    fun setFitCenter(fitCenter: Boolean) {
        this.fitCenter = fitCenter
    }

    /**
     * 用于显示 图像的像素配置
     */
    fun setConfig(config: Bitmap.Config) {
        this.config = config
    }

    /**
     * 用于显示 图像的像素配置
     */
    fun getConfig(): Bitmap.Config {
        return config
    }

    /**
     * 设置缩放比例，同时开启圆形裁剪
     */
    fun withSizeMultiplier(sizeMultiplier: Float): ImageRequest {
        this.circleCrop = true
        this.sizeMultiplier = sizeMultiplier
        return this
    }

    /**
     * 设置 扩展属性使用，加载文件长宽比例
     */
    fun setAspectRatio(aspectRatio: Float) {
        this.aspectRatio = aspectRatio
    }

    /**
     * 获取 加载图像长宽比例
     */
    fun getAspectRatio(): Float {
        return aspectRatio
    }

    /**
     * 获取 目标结果的回调方法
     */
    fun getCallback(): ImageLoadCallback {
        return callBack
    }

    /**
     * 获取 占位 Drawable 图
     */
    fun getPlaceholderDrawable(): Drawable {
        return placeholderDrawable
    }

    /**
     * 获取 占位图资源 id
     */
    fun getPlaceholderResId(): Int {
        return placeholderResId
    }

    /**
     * 获取 目标 Resource Id
     */
    fun getResourceId(): Int {
        return resourceId
    }


    /**
     * 获取配置Imageview目标
     */
    fun getTargetView(): View {
        return targetView
    }

    /**
     * 设置目标imageView
     */
    fun setTargetView(targetView: View) {
        this.targetView = targetView
    }


    fun getWidth(): Int {
        return width
    }


    fun getHeight(): Int {
        return height
    }

    fun getOverrideWidth(): Int {
        return overrideWidth
    }

    fun getOverrideHeight(): Int {
        return overrideHeight
    }

    fun getSizeMultiplier(): Float {
        return sizeMultiplier
    }

    /**
     * Null means ImageManager.execute falls back to the shared loader.
     */
    fun getImageLoader(): ImageLoader? {
        return imageLoader
    }

    /**
     * 设置 占位图资源 id
     */
    fun setPlaceholderResId(placeholderResId: Int) {
        this.placeholderResId = placeholderResId
    }

    /**
     * 设置目标 Resource Id
     */
    fun setResourceId(resourceId: Int) {
        this.resourceId = resourceId
    }


    fun setOverrideWidth(overrideWidth: Int) {
        this.overrideWidth = overrideWidth
    }

    fun setOverrideHeight(overrideHeight: Int) {
        this.overrideHeight = overrideHeight
    }

    fun setImageLoader(imageLoader: ImageLoader?) {
        this.imageLoader = imageLoader
    }

    /**
     * 设置 占位Drawable图
     */
    fun setPlaceholder(drawable: Drawable) {
        this.placeholderDrawable = drawable
    }

    fun setRetryOnError(retryOnError: Boolean) {
        this.retryOnError = retryOnError
    }

    fun setNoDiskCache(noDiskCache: Boolean) {
        this.noDiskCache = noDiskCache
    }

    fun setCircleCrop(circleCrop: Boolean) {
        this.circleCrop = circleCrop
    }
}
