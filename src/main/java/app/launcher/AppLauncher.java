/*
 * Hands work to the game app through intents: it opens a downloaded file with it, asks it to add
 * an external server, or simply starts it. Each path catches ActivityNotFoundException and shows
 * the download_mcpe toast instead of crashing.
 */
package app.launcher;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import java.io.File;

import mcpe.mods.modsforminecraft.lari.R;

public class AppLauncher {

    public static void openWithMinecraft(Context context, File file) {
        Uri fileUri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                ? FileProvider.getUriForFile(context, context.getPackageName() + ".provider",
                                                                                              file)
                : Uri.fromFile(file);
        Intent intent = new Intent(Intent.ACTION_VIEW, fileUri);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setPackage("com.mojang.minecraftpe");
        intent.setDataAndType(fileUri, "*/*");
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, R.string.download_mcpe, Toast.LENGTH_LONG).show();
        }
    }

    public static void joinServer(Context context, String serverName, String ip,
                           String port) {
        final String path = "minecraft://" + "?addExternalServer=" + serverName + "|" + ip + ":" + port;
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(path));
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, R.string.download_mcpe,
                                                                                   Toast.LENGTH_LONG).show();
        }
    }

    public static void openMinecraft(Context context) {
        Intent intent = context.getPackageManager()
                .getLaunchIntentForPackage("com.mojang.minecraftpe");
        try {
            // getLaunchIntentForPackage returns null when the package is not installed or has no
            // launcher activity. That case shows the same toast as a failed start.
            if (intent != null) {
                context.startActivity(intent);
            } else {
                Toast.makeText(context, R.string.download_mcpe, Toast.LENGTH_LONG).show();
            }
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, R.string.download_mcpe, Toast.LENGTH_LONG).show();
        }
    }
}
