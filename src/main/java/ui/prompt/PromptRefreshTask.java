/*
 * Runnable that, when run, calls finish2 on the dialog of its ShareLauncher owner.
 */
package ui.prompt;

public final class PromptRefreshTask implements Runnable {
    public final ShareLauncher owner;

    public PromptRefreshTask(ShareLauncher shareLauncher) {
        this.owner = shareLauncher;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.owner.dialog.finish2();
    }
}
