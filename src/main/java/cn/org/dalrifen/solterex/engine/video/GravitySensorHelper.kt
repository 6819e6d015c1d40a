/*
 * Watches the gravity sensor and reports which way the screen is held, calling the callback only
 * when that differs from the last reported orientation. Readings are ignored while the system
 * auto-rotate setting is off, while the device lies nearly flat, and while the angle falls upside
 * down or between bands. start and stop register and unregister the listener, so sensor readings
 * arrive only between them.
 */
package cn.org.dalrifen.solterex.engine.video

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.ActivityInfo
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.provider.Settings

import kotlin.math.roundToInt

/**
 *    desc   : 重力传感器帮助类
 */
class GravitySensorHelper(context: Context, callback: (Int) -> Unit) {

    private var sensorManager: SensorManager =
        context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
    private val gravitySensor = sensorManager.getDefaultSensor(Sensor.TYPE_GRAVITY)
    private val callback = callback

    // 当前屏幕方向
    private var oldScreenOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

    // 传感器监听
    private val listener = object : SensorEventListener {
        @SuppressLint("SourceLockedOrientationActivity")
        override fun onSensorChanged(event: SensorEvent?) {
            // Reads the auto-rotate setting on every event; any value other than 1 drops the
            // reading.
            if (Settings.System.getInt(
                    context.applicationContext.contentResolver,
                    Settings.System.ACCELEROMETER_ROTATION, 0
                ) != 1
            ) {
                return
            }
            var dstOrientation = -1
            val x = -event!!.values[0]
            val y = -event.values[1]
            val z = -event.values[2]
            // 这一步将其他方向排除
            if ((x * x + y * y) * 4 >= z * z) {
                // With values[0] near 9.8 and values[1] just above 0, x is -9.8, the angle is 180,
                // and orientation becomes -90, normalised to 270, landscape.
                val angle = Math.atan2(-y.toDouble(), x.toDouble()).toFloat() * (180 / Math.PI).toFloat()
                // Angle is normalised into 0..359, e.g. angle 90 gives 0, portrait.
                var orientation = 90 - angle.roundToInt()
                while (orientation >= 360) {
                    orientation -= 360
                }
                while (orientation < 0) {
                    orientation += 360
                }
                dstOrientation = orientation
            }
            // 这里是空间角度坐标轴下的四个角度
            if (dstOrientation in 60..120) {
                updateOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE)
            } else if (dstOrientation in 150..210) {
                // 这里不进行处理
            } else if (dstOrientation in 240..300) {
                updateOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE)
            } else if (dstOrientation in 330..360 || dstOrientation in 0..30) {
                updateOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
            }
        }

        override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}
    }

    fun getOrientation(): Int {
        return oldScreenOrientation
    }

    /**
     * 更新方向，方向变化时通知回调
     */
    internal fun updateOrientation(dstOrientation: Int) {
        // Repeated readings within the same band produce no further callbacks.
        if (oldScreenOrientation == dstOrientation) return
        oldScreenOrientation = dstOrientation
        callback.invoke(dstOrientation)
    }

    fun start() {
        sensorManager.registerListener(listener, gravitySensor, SensorManager.SENSOR_DELAY_NORMAL)
    }

    fun stop() {
        sensorManager.unregisterListener(listener, gravitySensor)

    }
}
