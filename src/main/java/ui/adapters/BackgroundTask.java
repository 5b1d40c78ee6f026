/*
 * Runs a Callback's load() on AsyncTask's worker thread, then calls its onLoaded() on the main
 * thread once load() returns, so onLoaded can touch views.
 */
package ui.adapters;

import android.os.AsyncTask;

public class BackgroundTask extends AsyncTask<Void, Void, Void> {

    private Callback callback;

    public interface Callback {
        void load();
        void onLoaded();
    }

    public BackgroundTask(final Callback callback) {
        this.callback = callback;
    }


    @Override
    protected Void doInBackground(Void... params) {
            callback.load();

        return null;
    }


    @Override
    protected void onPostExecute(Void result) {
        super.onPostExecute(result);

        callback.onLoaded();

    }
}
