/*
 * Runs doWork on AsyncTask's background thread and then onDone on the main thread, both with the
 * same context. The context is held only weakly, so a pending task does not keep it alive. If it
 * has been collected, the matching step is skipped.
 */
package app.launcher;

import android.content.Context;
import android.os.AsyncTask;

import java.lang.ref.WeakReference;

public abstract class ContextAsyncTask extends AsyncTask<Void, Void, Void> {
    private WeakReference<Context> contextRef;

    public abstract void doWork(Context context);

    public abstract void onDone(Context context);

    public ContextAsyncTask(Context context) {
        this.contextRef = new WeakReference<>(context);
    }

    @Override
    protected Void doInBackground(Void... params) {
        Context context = contextRef.get();
        // A context collected before the background step skips both doWork and, later, onDone.
        if (context != null) {
            doWork(context);
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        super.onPostExecute(result);
        Context context = contextRef.get();
        if (context != null) {
            onDone(context);
        }
    }
}
