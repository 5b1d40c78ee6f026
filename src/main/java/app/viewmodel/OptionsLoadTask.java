/*
 * Rewrites the game's options file on a background thread and then opens the game on the main
 * thread. This order ensures the skin-type change is on disk before the game starts. Both steps
 * are skipped if the context has been collected.
 */
package app.viewmodel;

import android.content.Context;

import app.launcher.AppLauncher;
import app.launcher.AppUtils;
import app.launcher.ContextAsyncTask;

class OptionsLoadTask extends ContextAsyncTask {

    OptionsLoadTask(SkinViewModel skinViewModel, final Context context) {
        super(context);
        this.owner = skinViewModel;
    }

    final SkinViewModel owner;

    @Override
    public void doWork(Context context) {
        AppUtils.fixSkinTypeInOptions(context);
    }

    @Override
    public void onDone(Context context) {
        AppLauncher.openMinecraft(context);
    }
}
