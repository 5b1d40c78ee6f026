/*
 * Installs a downloaded script into one of two launcher apps, or starts one of them. installScript
 * picks the route: if the second launcher is present, it shows a single-choice dialog whose OK
 * handler calls installByChoice. Otherwise it installs straight into the first launcher, or calls
 * onRefresh when that is missing too. In both installByChoice and launchByChoice, index 0 means
 * the first launcher (pro edition preferred) and 1 means the second. Several installed-package
 * checks show a toast as a side effect when the package is missing.
 */
package app.launcher;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import java.io.File;
import java.util.ArrayList;

import d.a.a.a.download.StateCallback;
import mcpe.mods.modsforminecraft.lari.R;

public class LauncherInstaller {

    /**
     * Written by InstallChoiceListener on every row click. Because it is static, it keeps the last
     * choice across dialogs.
     */
    static int selectedIndex;

    /**
     * A choice other than 0 or 1 matches no case and does nothing.
     */
    static void installByChoice(Context context, File file, int choice) {
        switch (choice) {
            case 0:
                importScript( file, context);
                break;
            case 1:
                pushToMaster(file, context);
                break;
        }
    }

    /**
     * Targets the free edition's activity by explicit component. Any RuntimeException from
     * startActivity, including ActivityNotFoundException, is printed and reported as false.
     */
    protected static boolean launchMcpeLauncher(Context context) {
        Intent intent = new Intent(Intent.ACTION_MAIN)
                .addCategory(Intent.CATEGORY_LAUNCHER);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            intent.setComponent(new ComponentName("net.zhuoweizhang.mcpelauncher",
                    "net.zhuoweizhang.mcpelauncher.LauncherAppActivity"));
            context.startActivity(intent);
            return true;
        } catch (RuntimeException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Pro counterpart of launchMcpeLauncher; launchAny falls back to the free edition when this
     * returns false.
     */
    protected static boolean launchMcpeLauncherPro(Context context) {
        Intent intent = new Intent(Intent.ACTION_MAIN)
                .addCategory(Intent.CATEGORY_LAUNCHER);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            intent.setComponent(new ComponentName("net.zhuoweizhang.mcpelauncher.pro",
                    "net.zhuoweizhang.mcpelauncher.pro.LauncherProActivity"));
            context.startActivity(intent);
            return true;
        } catch (RuntimeException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Returns the versionCode of the pro package when it is installed, otherwise that of the free
     * one, or -1 when the lookup fails. The install check runs first and shows its toast when both
     * are absent.
     */
    private static int getLauncherVersion(Context context) {
        if (!isBlockLauncherInstalled(context)) {
            return -1;
        }

        PackageManager packageManager = context.getPackageManager();
        String packageName = isProInstalled(context)
                ? "net.zhuoweizhang.mcpelauncher.pro"
                : "net.zhuoweizhang.mcpelauncher";
        try {
            return packageManager.getPackageInfo(packageName, 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * Requires BlockLauncher version code 47 or higher; a missing launcher shows the install
     * check's toast and fails.
     */
    private static boolean isLauncherCompatible(Context context) {
        if (!isBlockLauncherInstalled(context)) {
            return false;
        }
        int version = getLauncherVersion(context);
        if (version == -1) {
            return false;
        }

        // For example, versionCode 46 is rejected and 47 is accepted.
        return version >= 47;
    }

    /**
     * Tries the pro package first, then the free one. Only when both lookups fail does it show the
     * no_blocklauncher toast, so every false result has already been shown to the user.
     */
    private static boolean isBlockLauncherInstalled(Context context) {
        PackageManager packageManager = context.getPackageManager();
        try {
            packageManager.getPackageInfo("net.zhuoweizhang.mcpelauncher.pro", 0);
            return true;
        } catch (PackageManager.NameNotFoundException ignored) {
        }

        try {
            packageManager.getPackageInfo("net.zhuoweizhang.mcpelauncher", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            Toast.makeText(context, R.string.no_blocklauncher, Toast.LENGTH_LONG)
                    .show();
            return false;
        }
    }

    /**
     * Shows the download_mcpe toast when the game is absent, before getMinecraftVersion returns
     * "null".
     */
    private static boolean isMcpeInstalled(Context context) {
        try {
            context.getPackageManager().getPackageInfo("com.mojang.minecraftpe", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            Toast.makeText(context, R.string.download_mcpe, Toast.LENGTH_LONG).show();
        }
        return false;
    }

    /**
     * Silent on absence; installScript uses the result only to decide whether to offer the choice
     * dialog.
     */
    private static boolean isMasterInstalled(Context context) {
        PackageManager packageManager = context.getPackageManager();
        try {
            packageManager.getPackageInfo("com.groundhog.mcpemaster", 0);
            return true;
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        return false;
    }

    /**
     * Returns false, after the install check's toast, when neither edition is installed. Otherwise
     * the pro edition is tried first, with the free one as fallback.
     */
    private static boolean launchAny(Context context) {
        if (!isBlockLauncherInstalled(context)) {
            return false;
        }

        if (isProInstalled(context)) {
            if (!launchMcpeLauncherPro(context)) {
                return launchMcpeLauncher(context);
            } else {
                return true;
            }
        } else {
            return launchMcpeLauncher(context);
        }
    }

    /**
     * A null launch intent and any RuntimeException from startActivity both end in the
     * download_master toast.
     */
    private static void launchMaster(Context context) {
        try {
            Intent intent = context.getPackageManager()
                    .getLaunchIntentForPackage("com.groundhog.mcpemaster");
            if (intent != null) {
                intent.addCategory(Intent.CATEGORY_LAUNCHER);
                context.startActivity(intent);
            } else {
                Toast.makeText(context, context.getResources().getText(R.string.download_master),
                        Toast.LENGTH_LONG).show();
            }
        } catch (RuntimeException ignored) {
            Toast.makeText(context, context.getResources().getText(R.string.download_master),
                    Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Checks run in order: launcher version, then a non-null file, then an existing file. A failed
     * file check shows a toast and returns without sending anything.
     */
    private static void importScript(File scriptFile, Context context) {
        if (!isLauncherCompatible( context)) {
            return;
        }
        if (scriptFile == null) {
            Toast.makeText(context, "Downloading Error!!!",
                    Toast.LENGTH_LONG).show();
            return;
        }
        if (!scriptFile.exists()) {
            Toast.makeText(context, "Downloading Error!!!",
                    Toast.LENGTH_LONG).show();
            return;
        }
        try {
            // The IMPORT_SCRIPT action goes explicitly to ImportScriptActivity, in the pro package
            // if it is installed and otherwise in the free one. The read grant lets that app open
            // the content URI.
            Intent intent = new Intent("net.zhuoweizhang.mcpelauncher.action.IMPORT_SCRIPT");
            intent.setData(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                    ? FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName() + ".provider",
                    scriptFile)
                    : Uri.fromFile(scriptFile));

            String packageName = isProInstalled(context)
                    ? "net.zhuoweizhang.mcpelauncher.pro"
                    : "net.zhuoweizhang.mcpelauncher";
            intent.setClassName(packageName,
                    "net.zhuoweizhang.mcpelauncher.api.ImportScriptActivity");
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, R.string.blockLauncher,
                    Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Uses the same indices as installByChoice; any other index does nothing.
     */
    public static void launchByChoice(int choiceIndex, Context context) {
        switch (choiceIndex) {
            case 0:
                launchAny(context);
                break;
            case 1:
                launchMaster(context);
                break;
        }
    }

    /**
     * The dialog preselects index 0. Its OK handler reads the checked row and reports it through
     * onPageSelected. The direct path reports 0 the same way, while the no-launcher path reports
     * through onRefresh instead.
     */
    public static void installScript(Context context, File file, StateCallback callback) {
        if (isMasterInstalled(context)) {
            CharSequence[] items = new CharSequence[]{
                    "BlockLauncher", "Master for Minecraft - Launcher"};

            androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(context);
            builder.setTitle(R.string.install_button_dialog_title);
            builder.setSingleChoiceItems(items, 0, new InstallChoiceListener());
            builder.setPositiveButton("\u041e\u043a", new InstallDialogOkListener(context, file, callback));
            builder.show();
        } else if (isBlockLauncherInstalled(context)) {
            installByChoice(context,file, 0);
            callback.onPageSelected(0);
        } else {
            callback.onRefresh();
        }
    }

    /**
     * Silent, unlike isBlockLauncherInstalled, so it can choose a package name without extra
     * toasts.
     */
    public static boolean isProInstalled(Context context) {
        PackageManager pm = context.getPackageManager();
        try {
            return pm.getPackageInfo("net.zhuoweizhang.mcpelauncher.pro", 0) != null;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * The file's absolute path goes into the "scripts" list extra with importType 1. A null or
     * missing file shows the error toast, and the intent is then sent with the list empty.
     */
    private static void pushToMaster(File scriptFile, Context context) {
        try {
            final ArrayList<String> scriptPaths = new ArrayList<>();
            if (scriptFile != null && scriptFile.exists()) {
                scriptPaths.add(scriptFile.getAbsolutePath());
            } else {
                Toast.makeText(context, "Downloading Error!!!",
                        Toast.LENGTH_LONG).show();
            }
            Intent intent = new Intent("com.groundhog.mcpemaster.action.SET_TEXTUREPACK")
                    .addCategory(Intent.CATEGORY_DEFAULT);
            intent.putStringArrayListExtra("scripts", scriptPaths);
            intent.putExtra("importType", 1);
            intent.setClassName("com.groundhog.mcpemaster",
                    "com.groundhog.mcpemaster.activity.base.ImportActivity");
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, R.string.download_master,
                    Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Returns the string "null", not a null reference, when the game is missing or the lookup
     * fails; otherwise it returns the installed versionName.
     */
    public static String getMinecraftVersion(Context context) {

        if (!isMcpeInstalled(context)) {
            return "null";
        }
        PackageManager packageManager = context.getPackageManager();
        try {
            return packageManager.getPackageInfo("com.mojang.minecraftpe", 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "null";
        }
    }
}
