package app.ui3

import com.ralviza.fenrotix.application.BaseApplication
import logging.ErrorReporter
import plugins.Plugin

class InstabugController(
  private val application: BaseApplication
) : Plugin {

  private val appender = LogAppender()
  private val logTag = "InstabugController"


  override val tag: String get() = logTag


  /**
   * Does nothing when disabled, matching setup.
   */
  override fun teardown() {
    if (isEnabled()) {
      val state = te.a_2.a_3.DISABLED
      // Detached before stopping, so the logger stops routing events here first.
      ErrorReporter.logger?.detachAppender(appender)
      appender.stop()
      ye.c_2.b(ib.c_2(state), "LanvaLin.setState")
      ErrorReporter.info(logTag, "Instabug teardown", null)
    }
  }


  override fun setup(prerequisites: Prerequisites) {
    if (isEnabled()) {

      // Prerequisites are resolved before any SDK state is changed.
      prerequisites.resolve()

      val enabled = te.a_2.a_3.ENABLED
      ye.c_2.b(ib.c_2(enabled), "LanvaLin.setState")

      val builder = te.e_2.a_2(application, "YOUR_INSTABUG_TOKEN")
        .apply {
          d = arrayOf(wh.a_2.NONE)
          k = 2
          j = te.a_2.a_3.DISABLED
          l = te.a_2.a_3.DISABLED
        }

      // Builds the SDK only once; later attempts are just logged.
      cv.a0_2.n = System.currentTimeMillis()
      te.e_2.c = builder.b
      a0.c_2.u("IBG-Core", "building sdk with default state ")
      if (te.e_2.a_2.r) {
        a0.c_2.N("IBG-Core", "isBuildCalled true returning..")
      } else {
        // The flag is set before the build task is queued, so a second setup sees it even while
        // that build is pending.
        te.e_2.a_2.r = true
        oj.b_2.f("API-executor").execute(te.d_2(builder, enabled))
        cv.a0_2.o = System.currentTimeMillis()
      }

      ye.c_2.b(te.k_2(), "Instabug.setWelcomeMessageState")
      val crashState = te.a_2.a_3.DISABLED
      a0.c_2.u("IBG-CR", "CrashReporting setState:$crashState")
      ye.c_2.b(md.c_2(), "CrashReporting.setState")
      ye.c_2.b(ib.b_2(intArrayOf(0, 1)), "LanvaLin.setReportTypes")
      ye.c_2.b(ib.e_2(intArrayOf(8)), "LanvaLin.NonNull")
      ye.c_2.b(ib.d_2(), "LanvaLin.setAttachmentTypesEnabled")
      val invokeCallback = InvokeCallback()
      val task = ib.f_2(invokeCallback)
      val invocation = q8.k_2(1, task, "LanvaLin.setOnInvokeCallback")
      oj.b_2.f("API-executor").execute(invocation)

      // Log forwarding is attached only after all SDK calls have been queued.
      ErrorReporter.logger?.addAppender(appender)
      appender.start()

      ErrorReporter.info(logTag, "Instabug initialized", null)
    } else {
      ErrorReporter.notice(logTag, "Instabug is disabled")
    }
  }


  companion object {

    @JvmField
    var initCallback: (() -> Unit)? = null

    /**
     * An empty token disables setup, teardown and shake reporting alike.
     */
    fun isEnabled() = "YOUR_INSTABUG_TOKEN".isNotEmpty()

  }

}
