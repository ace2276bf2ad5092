package app.ui3

import logging.ErrorReporter

/**
 * Handed to the SDK as its on-invoke callback: told when the SDK is invoked, before its dialog
 * opens.
 */
class InvokeCallback {

  fun onInvoke() {
    ErrorReporter.info("InstabugController", "Instabug invoked", null)
  }

}
