package app.mods.core.common.launcher;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Asks the platform whether a network is connected and hands the answer to the callback.
 */
public class InternetChecker {

    public interface Callback {
        void onResult(boolean connected);
    }

    public InternetChecker(Context context, Callback callback) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager and no active network both report false.
        NetworkInfo info = cm != null ? cm.getActiveNetworkInfo() : null;
        // The callback runs synchronously inside the constructor, before it returns.
        callback.onResult(info != null && info.isConnected());
    }
}
