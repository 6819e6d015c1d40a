/*
 * Watches the gravity sensor and turns the device's tilt into one of three orientation codes, but
 * only while the system auto-rotate setting is on. Each reading becomes an angle in degrees, and
 * angle bands pick a code. The orientation setter invokes callback only when the code differs from
 * the current one. register and unregister attach and detach the listener.
 */
package app.player.ui

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Configuration
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.provider.Settings
import kotlin.math.atan2
import kotlin.math.roundToInt

/**
 * Desc: 重力传感器监听
 */

class OrientationSensor(
    context: Context,
    private val callback: (orientation: Int) -> Unit
) {
    var orientation: Int = Configuration.ORIENTATION_PORTRAIT
        set(value) {
            // Repeated readings in the same band therefore trigger callback only once.
            if (field == value) return
            field = value
            callback(field)
        }
    private var sensorManager: SensorManager
    private val sensor: Sensor? // 重力传感器
    private val listener: SensorEventListener// 监听重力传感变化
    init {
        sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        sensor = sensorManager.getDefaultSensor(Sensor.TYPE_GRAVITY)
        listener = object: SensorEventListener {
            @SuppressLint("SourceLockedOrientationActivity")
            override fun onSensorChanged(event: SensorEvent?) {
                // 读取系统是否自动旋转
                if (Settings.System.getInt(
                        context.applicationContext.contentResolver,
                        Settings.System.ACCELEROMETER_ROTATION, 0) != 1) return

                val values = event!!.values // [0] x轴 [1] y轴 [2] z轴
                val x = -values[0]
                val y = -values[1]
                val z = -values[2]
                val gv2 = x * x + y * y
                var rotation = -1
                // Requires the in-plane gravity to be at least half the z component. A device
                // lying near flat leaves rotation at -1, which matches no band.
                if ((gv2 * 4) >= z * z) {
                    // Upright, values[1] is positive and values[0] is zero, so atan2 gives 90
                    // degrees and angle is 0. Turned so that values[0] is positive, atan2 gives
                    // 180, angle is -90, and normalizing makes it 270.
                    var angle = 90 - (atan2(-y.toDouble(), x.toDouble()).toFloat() * 57.29578f).roundToInt()
                    // 归一化到 [0, 360)
                    while (angle >= 360) angle -= 360
                    while (angle < 0) angle += 360
                    rotation = angle
                }
                // Angles between the bands, such as 40 or 135, change nothing and keep the last
                // code.
                when (rotation) {
                    in 60..120 -> update(8)   // 横屏上下反转
                    in 150..210 -> {} // 不做处理
                    in 240..300 -> update(0) // 横屏
                    in 330..360, in 0..30 -> update(1) // 竖屏
                }
            }
            override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
            }
        }

    }

    private fun update(orientation: Int) {
        this.orientation = orientation

    }

    fun register() {
        sensorManager.registerListener(listener, sensor, SensorManager.SENSOR_DELAY_NORMAL)
    }
    fun unregister() {
        sensorManager.unregisterListener(listener, sensor)
    }
}
