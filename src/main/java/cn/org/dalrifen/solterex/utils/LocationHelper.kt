/*
 * Gets the device position from LocationManager and passes longitude, then latitude, to the
 * callback whenever they differ from the pair last reported. startLocating picks the network
 * provider if it is enabled, otherwise GPS, otherwise it shows a permission toast. It then reads
 * the last known location and, on the first call, registers a listener that asks for updates every
 * 3000 ms or 1 m. Each location received is also reverse geocoded and logged. stopLocating removes
 * the listener, so a later startLocating registers a new one.
 */
package cn.org.dalrifen.solterex.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.location.Criteria
import android.location.Geocoder
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import cn.org.dalrifen.solterex.R
import java.util.Locale

/**
 * 地理位置助手类
 * 定位成功后通过回调返回 经度-纬度，经、纬度初始值为 361
 * @property activity Activity? 用于获取定位服务的Activity
 * @property callback Function2<Double, Double, Unit> 经|纬度回调
 */
class LocationHelper(val activity: Activity?, val callback: (Double,Double)-> Unit) {

    /**
     * Created from the activity on the first startLocating and reused by later calls and by
     * stopLocating.
     */
    private var locationManager: LocationManager? = null
    private var locationListener: LocationListener? = null
    //用于判断经、纬度是否有被更新
    private var longitude = 361.0
    /**
     * 361 lies outside every valid longitude and latitude, so the first real location always
     * differs and triggers the callback.
     */
    private var latitude = 361.0


    /**
     * 开始定位
     * 优先使用Network定位，其次使用GPS定位；获取最后一次位置信息，并在首次调用时注册周期性的位置更新监听
     */
    @SuppressLint("MissingPermission")
    fun startLocating() {
        try {
            activity?.let {
                if (locationManager == null)
                    locationManager = it.getSystemService(Context.LOCATION_SERVICE) as LocationManager
                locationManager?.let { manager ->
                    val listOfProviders = manager.getProviders(true) // 获取所有可用的位置提供器
                    // getProviders(true) lists only enabled providers, so a disabled network
                    // provider falls through to GPS.
                    val provider = if (listOfProviders.contains(LocationManager.NETWORK_PROVIDER)) { // 优先使用Network定位
                        LogUtils.logInfo("定位方式Network")
                        LocationManager.NETWORK_PROVIDER
                    } else if (listOfProviders.contains(LocationManager.GPS_PROVIDER)) { // 使用GPS定位
                        LogUtils.logInfo("定位方式GPS")
                        LocationManager.GPS_PROVIDER
                    } else { // 当没有可用的位置提供器时，弹出Toast提示用户
                        it.runOnUiThread { ToastUtils.show(it, R.string.check_permissions) }
                        // This returns from startLocating itself, so no last location is read and
                        // no listener is registered.
                        return
                    }
                    manager.getBestProvider(createCriteria(), true)

                    // A null last location is ignored by updateLocation, so the first callback
                    // then waits for the listener.
                    updateLocation(manager.getLastKnownLocation(provider)) // 获取最后一次位置信息

                    // Updates are requested only once until stopLocating. Later calls just re-read the
                    // last known location, and the provider stays the one chosen first.
                    if (locationListener == null) { // 位置监听更新
                        locationListener = object : LocationListener {
                            override fun onLocationChanged(location: Location) {
                                LogUtils.logInfo("onLocationChanged"); updateLocation(location)
                            }
                            override fun onProviderDisabled(provider: String) {}
                            override fun onProviderEnabled(provider: String) {}
                            override fun onStatusChanged(provider: String, status: Int, extras: Bundle) {}
                        }
                        // 绑定定位事件，监听位置是否改变 第一个参数为控制器类型第二个参数为监听位置变化的时间间隔(单位：毫秒)
                        // 第三个参数为位置变化的间隔（单位：米）第四个参数为位置监听器
                        locationManager!!.requestLocationUpdates(provider, 3000, 1f, locationListener!!)
                    }
                }
            }
        } catch (e: Exception) {
            LogUtils.logError(e)
            // Any exception, such as a SecurityException when location permission is missing, is
            // logged, and the same permission toast is posted on the UI thread.
            activity?.runOnUiThread { ToastUtils.show(activity, R.string.check_permissions) }
        }
    }
    /**
     * 创建一个Criteria
     * setAccuracy设置设备的定位精度
     * 定位精度的高低影响到provider的优劣排序
     */
    private fun createCriteria(): Criteria {
        val criteria = Criteria()
        //是否要求设备的具体位置
        criteria.accuracy = Criteria.ACCURACY_FINE
        //是否要求速度
        criteria.isSpeedRequired = false
        // 是否允许付费
        criteria.isCostAllowed = false
        // 是否需要方位信息
        criteria.isBearingRequired = false
        // 是否需要海拔信息
        criteria.isAltitudeRequired = false
        // 允许的功耗
        criteria.powerRequirement = Criteria.POWER_LOW
        return criteria
    }

    /**
     * 位置更新
     * @param location Location? 当前坐标
     */
    private fun updateLocation(location: Location?) {
        location?.let {
            // Geocoding runs before the change check, so every received location is geocoded and
            // logged even when its coordinates repeat.
            reverseGeocode(location) //反向解析获取地址
            LogUtils.logInfo("经纬度："+it.longitude+","+it.latitude)
            //坐标变化时回调新的经、纬度
            if (longitude != it.longitude || latitude != it.latitude) {
                longitude = it.longitude
                latitude = it.latitude
                callback(longitude,latitude)
            }
        }
    }

    /**
     * 反向解析获取地址
     * @param location Location
     */
    private fun reverseGeocode(location: Location) {
        if (activity == null) return
        //反向解析当前经纬度并打印地址
        try {
            // Runs on the calling thread; errors such as a missing geocoder backend or an
            // IOException are only logged.
            val geoCoder = Geocoder(activity, Locale.getDefault())
            // Asks for at most one address and passes latitude first, the reverse of the
            // callback's longitude-first order.
            LogUtils.logInfo(
                geoCoder.getFromLocation(
                    location.latitude, location.longitude,
                    1
                ).toString()
            )
        } catch (e: Exception) {
            LogUtils.logError(e)
        }
    }

    @SuppressLint("MissingPermission")
    fun stopLocating() {
        try {
            // The listener is cleared after removal, so a later startLocating requests
            // updates again.
            locationListener?.let {
                locationManager?.removeUpdates(it)
            }
            // Cleared even when the manager is null or removal throws, so the next start always
            // registers again.
            locationListener = null
        } catch (e: Exception) {
            LogUtils.logError(e)
        }

    }
}
