/*
 * Starts and stops the Instabug reporting integration as a Plugin. Setup resolves prerequisites
 * and enables the feature. It then configures an AppContext.Builder and queues the SDK build on
 * the API-executor thread. After that it pushes further settings through StateRegistry and
 * attaches a LogAppender to ErrorReporter's logger. Teardown detaches and stops that appender and
 * sets the feature back to DISABLED. Both act only when isEnabled is true, and setup otherwise
 * logs a notice.
 */
package app.ui3

import app.api.AppContext
import app.api.Instabug
import app.api.Feature
import app.api.InitCallback
import app.api.SdkBuildTask
import app.api.WelcomeMessageStateSetter
import app.lanvalin.SetAttachmentTypesTask
import app.lanvalin.SetInvokeCallbackTask
import app.lanvalin.SetOptionsArrayTask
import app.lanvalin.SetOptionsTask
import app.lanvalin.SetStateTask
import app.localization.ClipStrings
import app.threads.BackgroundExecutor
import com.ralviza.fenrotix.application.BaseApplication
import commands.StateRegistry
import crash.state.CrashReportingStateSetter
import features.FeatureType
import logging.ErrorReporter
import logging.InstabugLog
import plugins.Plugin

class InstabugController(
  private val application: BaseApplication
) : Plugin {

  private val appender = LogAppender()
  private val logTag = "InstabugController"


  override val tag: String get() = logTag


  /**
   * The appender is detached from the logger before it is stopped; a null logger skips the detach,
   * but stop still runs.
   */
  override fun teardown() {
    if (isEnabled()) {
      val state = Feature.FeatureState.DISABLED
      ErrorReporter.logger?.detachAppender(appender)
      appender.stop()
      StateRegistry.execute(SetStateTask(state)::run, "LanvaLin.setState")
      ErrorReporter.info(logTag, "Instabug teardown", null)
    }
  }


  override fun setup(prerequisites: Prerequisites) {
    if (isEnabled()) {

      prerequisites.resolve()

      val enabled = Feature.FeatureState.ENABLED
      StateRegistry.execute(SetStateTask(enabled)::run, "LanvaLin.setState")

      val builder = AppContext.Builder(application, "YOUR_INSTABUG_TOKEN")
        .apply {
          invocationEvents = arrayOf<Any>(FeatureType.NONE)
          options = 2
          consoleLogState = Feature.FeatureState.DISABLED
          reproStepsState = Feature.FeatureState.DISABLED
          // Reads the companion's initCallback when the SDK fires it, not during setup, so it may
          // be assigned afterwards; a null value is skipped.
          initCallback = InitCallback { InstabugController.initCallback?.invoke() }
        }

      // Builds the SDK only once; later attempts are just logged.
      ClipStrings.phaseStartNanos = System.currentTimeMillis()
      Instabug.applicationContext = builder.applicationContext
      InstabugLog.d("IBG-Core", "building sdk with default state ")
      if (AppContext.Builder.isBuildCalled) {
        InstabugLog.i("IBG-Core", "isBuildCalled true returning..")
      } else {
        // The flag is set before the task is queued, so a repeated setup takes the logging branch
        // even while the build is still pending.
        AppContext.Builder.isBuildCalled = true
        BackgroundExecutor.getSingleThreadExecutor("API-executor").execute(SdkBuildTask(builder, enabled))
        ClipStrings.phaseEndNanos = System.currentTimeMillis()
      }

      StateRegistry.execute(WelcomeMessageStateSetter(), "Instabug.setWelcomeMessageState")
      val crashState = Feature.FeatureState.DISABLED
      InstabugLog.d("IBG-CR", "CrashReporting setState:$crashState")
      StateRegistry.execute(CrashReportingStateSetter(), "CrashReporting.setState")
      StateRegistry.execute(SetOptionsArrayTask(intArrayOf(0, 1))::run, "LanvaLin.setReportTypes")
      StateRegistry.execute(SetOptionsTask(intArrayOf(8))::run, "LanvaLin.NonNull")
      StateRegistry.execute(SetAttachmentTypesTask()::run, "LanvaLin.setAttachmentTypesEnabled")
      val invokeCallback = InvokeCallback()
      val task = SetInvokeCallbackTask(invokeCallback)
      // Unlike the StateRegistry calls above, setting the invoke callback is queued on the
      // API-executor instead of running here.
      val invocation = Runnable { StateRegistry.execute(task::run, "LanvaLin.setOnInvokeCallback") }
      BackgroundExecutor.getSingleThreadExecutor("API-executor").execute(invocation)

      // The appender joins the logger only after all SDK settings have been issued.
      ErrorReporter.logger?.addAppender(appender)
      appender.start()

      ErrorReporter.info(logTag, "Instabug initialized", null)
    } else {
      ErrorReporter.notice(logTag, "Instabug is disabled")
    }
  }


  companion object {

    /**
     * Called by the SDK init callback wired in setup; JvmField exposes it to Java as a static
     * field.
     */
    @JvmField
    var initCallback: (() -> Unit)? = null

    fun isEnabled() = "YOUR_INSTABUG_TOKEN".isNotEmpty()

  }

  object FeatureGuard {

    object StateMap {

      /**
       * How a report ended, indexed by the SDK's dismiss status less one: 1 submitted, 2
       * cancelled, 3 left to add an attachment.
       */
      @JvmField
      val stateOrdinals = intArrayOf(1, 2, 3)

    }

  }

}
