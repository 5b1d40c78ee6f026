// Stand-in for an SDK's set-up call, which is not served: it only logs that set-up ran.
package sdk.core.setup;

import android.content.Context;
import android.util.Log;

public class Initializer {

    public static void init(Context context) {
        Log.i("Initializer", "SDK set up for " + context.getPackageName());
    }
}
