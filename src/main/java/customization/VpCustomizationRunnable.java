package customization;

import features.SdkConfigurator;

/**
 * Applies the SDK's look (theme colour, priority) to the invocation again once the backend's
 * features allow customizing it (Feature.VP_CUSTOMIZATION); posted to the main thread.
 */
public final class VpCustomizationRunnable implements Runnable {
    @Override
    public void run() {
        SdkConfigurator.refresh();
    }
}
