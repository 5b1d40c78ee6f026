// Stand-in for TedPermission, which is not served: checks the permissions with the platform and
// reports granted or denied to the listener; it draws no prompt.
package com.gun0912.tedpermission;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class TedPermission {

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        private final Context context;
        private PermissionListener listener;
        private CharSequence deniedMessage;
        private String[] permissions = new String[0];

        Builder(Context context) {
            this.context = context;
        }

        public Builder setPermissionListener(PermissionListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setDeniedMessage(CharSequence deniedMessage) {
            this.deniedMessage = deniedMessage;
            return this;
        }

        public Builder setPermissions(String... permissions) {
            this.permissions = permissions;
            return this;
        }

        /**
         * Unlike TedPermission, which asks the user for missing permissions and shows the denied
         * message in a dialog, this stub asks for nothing and only logs that message.
         */
        public void check() {
            List<String> denied = new ArrayList<>();
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    denied.add(permission);
                }
            }
            if (denied.isEmpty()) {
                listener.onPermissionGranted();
            } else {
                if (deniedMessage != null) {
                    Log.i("TedPermission", denied + " denied: " + deniedMessage);
                }
                listener.onPermissionDenied(denied);
            }
        }
    }
}
