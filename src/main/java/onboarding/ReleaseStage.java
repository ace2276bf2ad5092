/*
 * Three release stages: live, beta and disabled.
 */
package onboarding;

public enum ReleaseStage {

    LIVE,
    BETA,
    DISABLED

}
