package com.instabug.library.invocation.invocationdialog;

import android.app.Activity;

import app.api.InternalActivity;

/**
 * The SDK's invocation dialog screen (the bug-reporting feature fills it in).
 */
public class InstabugDialogActivity extends Activity implements InternalActivity {
}
