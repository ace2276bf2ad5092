package com.instabug.library.ui.onboarding;

import androidx.fragment.app.FragmentActivity;

/**
 * The SDK's welcome screen; app.widget.OnboardingTask starts it with the welcome state in the
 * "welcome_state" extra.
 */
public class OnboardingActivity extends FragmentActivity {
    public static int L;
}
