/*
 * Keeps a set of static helpers used across the launcher. It joins strings, stores two one-way
 * consent flags in private preferences, reads string arrays from Parse objects, and formats byte
 * counts. It also picks a random page transformer, swaps a ViewPager's scroller through
 * reflection, and rewrites the skin-type entry in the game's options file on external storage.
 * None of the helpers share state; only the options rewrite and its private writer work as a pair.
 */
package app.launcher;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;
import android.view.animation.LinearInterpolator;

import androidx.viewpager.widget.ViewPager;

import com.crashlytics.android.Crashlytics;
import com.parse.ParseObject;

import app.ui.transform.page.BasePageTransformer;
import app.ui.transform.page.DepthPageTransformer;
import app.ui.transform.page.FlipPageTransformer;
import app.ui.transform.page.RotateDownPageTransformer;
import app.ui.transform.page.TranslationPageTransformer;
import app.ui.transform.page.ZoomInPageTransformer;
import app.ui.transform.scroll.FixedSpeedScroller;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;

public class AppUtils {
    /**
     * Puts ", " only between neighbours, so ["a","b","c"] gives "a, b, c". An empty list gives ""
     * because lastIndex is -1 and the loop never runs.
     */
    public static String joinWithComma(ArrayList<String> strings) {
        StringBuilder builder = new StringBuilder();
        int lastIndex = strings.size() - 1;
        for (int i = 0; i < strings.size(); i++) {
            builder.append(strings.get(i));
            if (i < lastIndex) {
                builder.append(", ");
            }
        }
        return builder.toString();
    }

    /**
     * Both flags live in the same preferences file, opened in private mode, and default to
     * false.
     */
    public static boolean isAppRated(Context context) {
        return context.getSharedPreferences("APP_PREFERENCES", Context.MODE_PRIVATE).getBoolean("AppRated", false);
    }

    public static boolean isPrivacyAccepted(Context context) {
        return context.getSharedPreferences("APP_PREFERENCES", Context.MODE_PRIVATE).getBoolean("PrivacyPolicy", false);
    }

    /**
     * Both setters only ever write true, so neither flag can be cleared here. apply() updates the
     * in-memory preferences at once and writes to disk in the background, so an immediate
     * isPrivacyAccepted call already sees true.
     */
    public static void setPrivacyAccepted(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("APP_PREFERENCES", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("PrivacyPolicy", true);
        editor.apply();
    }

    public static void setAppRated(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("APP_PREFERENCES", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("AppRated", true);
        editor.apply();
    }

    /**
     * A missing key yields a null array and an empty list. If getString fails partway, the
     * exception is only printed and the elements read so far are returned.
     */
    public static ArrayList<String> readJsonArray(String key, ParseObject parseObject) {
        ArrayList<String> list = new ArrayList<>();
        try {
            JSONArray array = parseObject.getJSONArray(key);
            if (array != null) {
                for (int i = 0; i < array.length(); i++) {
                    list.add(array.getString(i));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }

    public static String formatBytes(long bytes) {
        if (bytes <= 0) {
            return "0";
        }
        String[] units = {"B", "KB", "MB", "GB", "TB"};
        // The unit index is floor(log base 1024 of bytes). For 1536, log10(1536)/log10(1024) ≈
        // 1.06 gives 1, and 1536/1024 = 1.5 formats as "1.5 KB". Values of 0 or less return "0"
        // with no unit.
        int unitIndex = (int) (Math.log10(bytes) / Math.log10(1024.0d));
        return new DecimalFormat("#,##0.#").format(bytes / Math.pow(1024.0d, unitIndex)) + " " + units[unitIndex];
    }

    public static BasePageTransformer randomPageTransformer() {
        // nextInt(5) yields 0 to 4, mapping 0 to Depth, 1 to Flip, 2 to RotateDown, 3 to
        // Translation and 4 to ZoomIn, each with equal chance.
        int i = new Random().nextInt(5);
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    if (i != 3) {
                        if (i != 4) {
                            return new DepthPageTransformer();
                        }
                        return new ZoomInPageTransformer();
                    }
                    return new TranslationPageTransformer();
                }
                return new RotateDownPageTransformer();
            }
            return new FlipPageTransformer();
        }
        return new DepthPageTransformer();
    }

    public static void setScrollerDuration(ViewPager mViewPager, Context context, int duration) {
        // replaces the pager's internal scroller field through reflection
        try {
            // The private field is looked up by name. If it is absent or inaccessible, the stack
            // trace is printed and the pager keeps its own scroller.
            Field mScroller = ViewPager.class.getDeclaredField("mScroller");
            mScroller.setAccessible(true);
            mScroller.set(mViewPager, new FixedSpeedScroller(context, new LinearInterpolator(), duration));
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

    }

    public static void fixSkinTypeInOptions(Context context) {
        // Reads the whole options file, then writes it back with the first skin suffix changed to
        // "_Custom". The read and the write run on the calling thread, so callers such as
        // OptionsLoadTask run this off the main thread.
        String path = Environment.getExternalStorageDirectory()
                .getAbsolutePath()+  "/games/com.mojang/minecraftpe/options.txt";
        FileInputStream fIn;
        StringBuilder
                instr = new StringBuilder();
        try {
            fIn = new FileInputStream(new File(path));
            BufferedReader input = new BufferedReader(new InputStreamReader(fIn));
            String line;
            while ((line = input.readLine()) != null) {
                // Each line is re-terminated with "\n", so the rewritten file always uses that
                // line ending and ends with a newline.
                instr.append(line).append("\n");
            }
            fIn.close();
            input.close();
            // Only the first match is replaced, and "_Alex" takes precedence. The second replace
            // index is pos plus the matched suffix length, 5 for "_Alex" and 6 for "_Steve".
            int pos = instr.indexOf("_Alex");
            if (pos != -1) {
                instr.replace(pos, pos + 5, "_Custom");
            } else {
                pos = instr.indexOf("_Steve");
                if (pos != -1) {
                    instr.replace(pos, pos + 6, "_Custom");
                }
            }
            writeText(instr.toString(), path);
        } catch (IOException e) {
            // A failed read, for example a missing file, is reported to Crashlytics and skips the
            // write inside the try, leaving instr empty.
            Crashlytics.logException(e);
            e.printStackTrace();
        }
        // An empty buffer, whether the read failed or the file held nothing, gets a single default
        // skin-type line written in its place.
        if (instr.toString().length() == 0) {
            writeText("game_skintypefull:Standard_Custom", path);
        }

    }

    /**
     * FileWriter without an append flag truncates the file, so the whole text replaces its
     * contents. Write errors are only printed.
     */
    private static void writeText(String txt, String path) {
        try {
            BufferedWriter writer = new BufferedWriter(new FileWriter(path));
            writer.write(txt);
            writer.flush();
            writer.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
