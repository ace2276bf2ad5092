/*
 * Sets one user attribute from a key and value when run. A key that the attribute checker returns
 * 1 for is dropped silently. A null value is logged as an error and ignored. Any other value is
 * sanitized before it is stored under the key.
 */
package app.api;

import android.util.Pair;

import logging.SdkLog;

import attributes.UserAttributes;

import sanitizing.AttributeSanitizer;

public final class SetUserAttributeTask implements Runnable {
    public final String value;
    public final String key;

    public SetUserAttributeTask(String str, String str2) {
        this.key = str;
        this.value = str2;
    }

    @Override
    public final void run() {
        String str;
        Pair pair = new Pair(this.key, this.value);
        // A check result of 1 discards the pair, so the task returns without logging anything.
        if (UserAttributes.checkKey((String) pair.first) == 1) {
            pair = null;
        }
        if (pair != null) {
            // A null value never reaches the sanitizer. It falls through to the error log with the
            // key named in the message.
            if (pair.second != null) {
                String i = AttributeSanitizer.sanitize((String) pair.second);
                UserAttributes.setAttribute((String) pair.first, i);
                return;
            }
            StringBuilder sb = new StringBuilder("Passed null value to UserAttribute key: ");
            sb.append((String) pair.first);
            sb.append(".Ignoring this attribute.");
            str = sb.toString();
        } else {
            return;
        }
        SdkLog.error("IBG-Core", str);
    }
}
