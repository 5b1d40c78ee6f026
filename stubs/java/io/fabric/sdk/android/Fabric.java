// Stand-in for Fabric, which is not served: it only notes which kits were started.
package io.fabric.sdk.android;

import android.content.Context;
import android.util.Log;

public class Fabric {

    /**
     * Returns nothing, unlike Fabric.
     */
    public static void with(Context context, Object... kits) {
        for (Object kit : kits) {
            Log.d("Fabric", "started " + kit.getClass().getSimpleName());
        }
    }
}
