/*
 * Turns accelerometer samples into a shake gesture that, when Instabug is enabled, asks
 * StateRegistry to show Instabug. Samples less than 400 ms after the last kept one are ignored. A
 * shake within 1000 ms of the previous one is not reported.
 */
package app.ui3

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import app.bugreport2.BugReportCallback
import commands.StateRegistry
import kotlin.math.abs
import logging.ErrorReporter
import tasks.InstabugShowTask

class ShakeDetector(
    context: Context,
    bugReportsFeature: BugReportCallback
) : SensorEventListener {

  val sensorManager: SensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager

  val accelerometer: Sensor? = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)

  private var lastX = 0F

  private var lastY = 0F

  private var lastZ = 0F

  private var lastShakeTime = 0L

  private var lastSampleTime = 0L


  override fun onSensorChanged(event: SensorEvent) {

    if (event.sensor.type == Sensor.TYPE_ACCELEROMETER) {

      val (x, y, z) = event.values

      val now = System.currentTimeMillis()
      val diffTime = now - lastSampleTime

      if (diffTime > 400) {

        // This is the change in the summed axes per elapsed millisecond, times 10000. A sum change
        // of 30 over 500 ms gives 600, which does not pass the strict 600 threshold.
        val speed = ((abs(x + y + z - lastX - lastY - lastZ) / diffTime) * 10000).toFloat()

        if (speed > 600.0F && now - lastShakeTime > 1000) {

          lastShakeTime = now

          if (InstabugController.isEnabled()) {

            ErrorReporter.log("", "Instabug sensor threshold reached. Showing shake to report confirmation", 3, null)

            StateRegistry.execute(InstabugShowTask(), "Instabug.show")

          }

        }

        // The baseline moves on for each kept sample, whether or not it was a shake.
        lastSampleTime = now
        lastX = x
        lastY = y
        lastZ = z

      }

    }

  }


  override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {
    // no-op
  }

}
