/*
 * Collects the nine localized onboarding tips and returns them as a new mutable list in random
 * order.
 */
package library

import app.localization.LocalizedStrings2 as LocalizedStrings

internal class OnboardingTipsShuffler {
    operator fun invoke(localizedStrings: LocalizedStrings): MutableList<String> {
        // Each call builds and shuffles a fresh list, so separate calls can differ in order, and
        // the caller may change the result freely.
        val listOfTips = arrayOf(
            localizedStrings.resources.onboardingTip1(),
            localizedStrings.resources.onboardingTip2(),
            localizedStrings.resources.onboardingTip3(),
            localizedStrings.resources.onboardingTip4(),
            localizedStrings.resources.onboardingTip5(),
            localizedStrings.resources.onboardingTip6(),
            localizedStrings.resources.onboardingTip7(),
            localizedStrings.resources.onboardingTip8(),
            localizedStrings.resources.onboardingTip9(),
        ).toMutableList().also(MutableList<String>::shuffle)

        return listOfTips
    }
}
