/*
 * Drives an activity's requested orientation from the accelerometer. A sensor listener turns each
 * reading into a 0-359 degree tilt angle and posts it to a handler. The handler requests
 * landscape, reverse landscape or portrait when the angle enters a band and differs from the
 * tracked portrait flag. A manual toggle flips the orientation and swaps in a second listener,
 * which hands control back once the device is physically held the way the toggle chose. Callers
 * get the singleton from init, call start with the activity and call stop when done; the handler,
 * the toggle and both listeners all share the portrait flag.
 */
package cn.org.dalrifen.solterex.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

/**
 * 屏幕方向切换
 */
public class ScreenSwitchUtils {

    public static final String TAG = "ScreenSwitchUtils";

    /**
     * Created once by init; volatile so the double-checked locking sees a fully built instance.
     */
    private static volatile ScreenSwitchUtils instance = null;

    private SensorManager sensorManager;
    private Sensor accelerometer;
    private OrientationSensorListener accelerometerListener;
    /**
     * Target for orientation requests: start sets it, stop clears it, and every use checks it for
     * null.
     */
    private Activity activity;
    /**
     * Last orientation requested, true for portrait; it starts as portrait whatever the real
     * screen state is.
     */
    private boolean portrait = true;

    /**
     * Built on the thread that creates the singleton, so handleMessage runs on that thread's
     * looper.
     */
    private Handler orientationHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 888: {
                    int orientation = msg.arg1;
                    // Readings around 90, e.g. raw values (-9.8, 0, 0), request reverse landscape.
                    // Changes happen only when leaving portrait, so turning from one landscape
                    // side to the other keeps the first one.
                    if (orientation >= 60 && orientation <= 120) {
                        if (portrait) {
                            if (activity != null) {
                                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
                            }
                            portrait = false;
                        }
                    } else if (orientation >= 150 && orientation <= 210) {
                        // upside down: orientation is left unchanged
                    } else if (orientation >= 240 && orientation <= 300) {
                        // Readings around 270, e.g. raw values (9.8, 0, 0), request normal
                        // landscape.
                        if (portrait) {
                            if (activity != null) {
                                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                            }
                            portrait = false;
                        }
                    } else if ((orientation >= 330 && orientation <= 360) || (orientation >= 0 && orientation <= 30)) {
                        if (!portrait) {
                            if (activity != null) {
                                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                            }
                            portrait = true;
                        }
                    }

                }
                break;
            }
        }
    };

    private SensorManager secondSensorManager;
    private Sensor secondSensor;
    private OrientationSensorListener1 secondListener;

    /**
     * Both managers come from the same system service and use the default accelerometer; the
     * second pair serves only the toggle hand-off.
     */
    private ScreenSwitchUtils(Context context) {
        Log.d(TAG, "init orientation listener");
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        accelerometerListener = new OrientationSensorListener(orientationHandler);
        secondSensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        secondSensor = secondSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        secondListener = new OrientationSensorListener1();
    }

    /**
     * Only the first call's context is used; later calls return the existing instance and ignore
     * their argument.
     */
    public static ScreenSwitchUtils init(Context context) {
        if (instance == null) {
            synchronized (ScreenSwitchUtils.class) {
                if (instance == null) {
                    instance = new ScreenSwitchUtils(context);
                }
            }
        }
        return instance;
    }

    /**
     * 开启屏幕方向监听
     */
    public void start(Activity activity) {
        Log.d(TAG, "start orientation listener.");
        this.activity = activity;
        // SENSOR_DELAY_UI delivers readings at a rate suited to UI updates.
        sensorManager.registerListener(accelerometerListener, accelerometer, SensorManager.SENSOR_DELAY_UI);
    }

    /**
     * 取消屏幕方向监听
     */
    public void stop() {
        Log.d(TAG, "stop orientation listener.");
        this.activity = null;
        sensorManager.unregisterListener(accelerometerListener);
        // Unregisters both listeners, so a pending toggle hand-off is cancelled as well.
        secondSensorManager.unregisterListener(secondListener);
    }

    /**
     * 切换屏幕方向 （SCREEN_ORIENTATION_LANDSCAPE SCREEN_ORIENTATION_PORTRAIT）
     */
    public void toggleScreen() {
        // The automatic listener is paused first so it cannot undo the manual change while the
        // device is still held the old way.
        sensorManager.unregisterListener(accelerometerListener);
        secondSensorManager.registerListener(secondListener, secondSensor, SensorManager.SENSOR_DELAY_UI);
        // The toggle uses only normal landscape and portrait, never reverse landscape.
        if (portrait) {
            portrait = false;
            if (activity != null) {
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }
        } else {
            portrait = true;
            if (activity != null) {
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        }
    }

    /**
     * @return 是否是竖屏状态下
     */
    public boolean isPortrait() {
        return portrait;
    }

    /**
     * 传感器处理器
     */
    public class OrientationSensorListener implements SensorEventListener {


        //unknown actual orientation
        public static final int ORIENTATION_UNKNOWN = -1;

        //PORTRAIT
        private static final int ORIENTATION_PORTRAIT = 0;

        //LANDSCAPE
        private static final int ORIENTATION_LANDSCAPE = 1;

        //REVERSE
        private static final int ORIENTATION_REVERSE = 2;

        /**
         * Receives one what-888 message per reading, with the angle in arg1.
         */
        private Handler handler;

        //以第一次方向传感器的值为基准
        public OrientationSensorListener(Handler handler) {

            this.handler = handler;
        }

        @Override
        public void onSensorChanged(SensorEvent event) {
            float[] values = event.values;
            int orientation = ORIENTATION_UNKNOWN;
            //记录当前设备的方向
            float X = -values[0];
            float Y = -values[1];
            float Z = -values[2];
            float magnitude = X * X + Y * Y;
            // Don't trust the angle if the magnitude is small compared to the z value
            if (magnitude * 4 >= Z * Z) {
                // 180 divided by pi, converting radians to degrees.
                float OneEightyOverPi = 57.29577957855f;
                float angle = (float) Math.atan2(-Y, X) * OneEightyOverPi;
                // Upright, raw values (0, 9.8, 0) give X 0 and Y -9.8; atan2(9.8, 0) is 90
                // degrees, so orientation is 0.
                orientation = 90 - (int) Math.round(angle);
                // normalize to 0 - 359 range
                while (orientation >= 360) {
                    orientation -= 360;
                }
                while (orientation < 0) {
                    orientation += 360;
                }
            }

            if (handler != null) {
                // Sends even the unknown value -1; none of the handler's bands matches it.
                Message.obtain(handler, 888, orientation, 0).sendToTarget();
            }
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {

        }
    }

    /**
     * Active only between toggleScreen and the hand-off. It computes the same angle, but instead
     * of requesting an orientation it re-registers the automatic listener once the device is held
     * to match the portrait flag.
     */
    public class OrientationSensorListener1 implements SensorEventListener {

        //unknown actual orientation
        public static final int ORIENTATION_UNKNOWN = -1;

        //PORTRAIT
        private static final int ORIENTATION_PORTRAIT = 0;

        //LANDSCAPE
        private static final int ORIENTATION_LANDSCAPE = 1;

        //REVERSE
        private static final int ORIENTATION_REVERSE = 2;

        //以第二次方向传感器的值为基准
        //当第二次方向传感器结束后 将控制权给第一次方向传感器

        public OrientationSensorListener1() {


        }

        @Override
        public void onSensorChanged(SensorEvent event) {
            float[] values = event.values;
            int orientation = ORIENTATION_UNKNOWN;
            float X = -values[0];
            float Y = -values[1];
            float Z = -values[2];
            float magnitude = X * X + Y * Y;
            // Don't trust the angle if the magnitude is small compared to the z value
            if (magnitude * 4 >= Z * Z) {
                float OneEightyOverPi = 57.29577957855f;
                float angle = (float) Math.atan2(-Y, X) * OneEightyOverPi;
                orientation = 90 - (int) Math.round(angle);
                // normalize to 0 - 359 range
                while (orientation >= 360) {
                    orientation -= 360;
                }
                while (orientation < 0) {
                    orientation += 360;
                }
            }

            // After toggling to landscape while upright, readings near 0 do nothing; once the
            // device turns to about 90 or 270, the automatic listener resumes and this one stops.
            if (orientation >= 60 && orientation <= 120) {
                if (!portrait) {
                    sensorManager.registerListener(accelerometerListener, accelerometer, SensorManager.SENSOR_DELAY_UI);
                    secondSensorManager.unregisterListener(secondListener);
                }
            } else if (orientation >= 240 && orientation <= 300) {
                if (!portrait) {
                    sensorManager.registerListener(accelerometerListener, accelerometer, SensorManager.SENSOR_DELAY_UI);
                    secondSensorManager.unregisterListener(secondListener);
                }
            } else if ((orientation >= 330 && orientation <= 360) || (orientation >= 0 && orientation <= 30)) {
                // After toggling back to portrait, control returns only when the device is held
                // upright again.
                if (portrait) {
                    sensorManager.registerListener(accelerometerListener, accelerometer, SensorManager.SENSOR_DELAY_UI);
                    secondSensorManager.unregisterListener(secondListener);
                }
            }
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {

        }
    }

}
