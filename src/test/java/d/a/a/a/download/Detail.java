package d.a.a.a.download;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.IBinder;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.liulishuo.filedownloader.services.FileDownloadService;
import com.parse.ParseCloud;
import com.parse.ParseObject;
import com.parse.ParseQuery;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import app.Host;
import app.data.model.ContentType;
import app.data.store.AppStore;
import app.model.item.BannerModel;
import app.model.item.mapper.ItemMapper;
import mcpe.mods.modsforminecraft.lari.R;
import mcpe.mods.modsforminecraft.lari.activitys.DetailActivity;

/** Opens an item's detail as the app does after a list tap, doing only the host's part. Not a test. */
public final class Detail {

    /**
     * One folder per JVM, named by its pid, so concurrent test runs do not share files. It stays
     * the same for every test in the run.
     */
    private static final File STORAGE = new File(System.getProperty("java.io.tmpdir"), "t-downloads-storage-" + ProcessHandle.current().pid());

    /**
     * Kept across tests; see where it is created.
     */
    private static IBinder downloader;

    private Detail() {
    }

    /**
     * Children go first, because a directory must be empty to be deleted. A missing file is a
     * no-op.
     */
    private static void deleteAll(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteAll(child);
            }
        }
        file.delete();
    }

    /** The first item of a content type's list, fetched and mapped as the app's list does (the type chosen as MainActivity does). */
    @SuppressWarnings("unchecked")
    public static BannerModel item(ContentType type) throws Exception {
        // Android's storage layout: public folders inside the external storage (Robolectric keeps them apart),
        // the same folder in every test, as the FileProvider keeps its roots for the process.
        ShadowEnvironment.setExternalStorageDirectory(STORAGE.toPath());
        // Public folders point at the same root, so "Download" and "games" both sit under it.
        ShadowEnvironment.setExternalStoragePublicDirectory(STORAGE.toPath());
        Host.startProcess(); // the app starts before its list is fetched
        AppStore.getInstance().selectContentType(type);
        // The parameters of the list's first page: all types, newest first, no skip, all versions.
        HashMap<String, Object> query = new HashMap<>();
        query.put("classType", type.getLabel());
        query.put("tabTag", "all types");
        query.put("sortTag", "newest");
        query.put("skipCount", 0);
        query.put("mcVersion", "all versions");
        HashMap<String, Object> page = ParseCloud.callFunction("getModel", query);
        // Copied into a new list because convertParseList drains its argument. Only row 0 is
        // returned.
        return ItemMapper.convertParseList(new ArrayList<>((List<ParseObject>) page.get("resultList"))).get(0);
    }

    /** Starts DetailActivity with the intent the list's item click builds; binds FileDownloader's service for bindService. */
    public static FragmentActivity open(BannerModel item) throws Exception {
        // Files left by an earlier test are removed, so checks on saved files see only this test's
        // output.
        deleteAll(new File(STORAGE, "Download"));
        deleteAll(new File(STORAGE, "games"));
        Application app = RuntimeEnvironment.getApplication();
        ComponentName service = new ComponentName(app, FileDownloadService.SeparateProcessService.class);
        if (downloader == null) { // one service for the process, as on Android (the downloader keeps its link to it)
            downloader = Robolectric.buildService(FileDownloadService.SeparateProcessService.class).create().get()
                    .onBind(new Intent().setComponent(service));
        }
        // Every bindService to the downloader's service receives this one binder.
        shadowOf(app).setComponentNameAndServiceForBindService(service, downloader);
        // "detailItem" is the extra the activity reads its item from.
        Intent intent = new Intent(app, DetailActivity.class).putExtra("detailItem", item);
        FragmentActivity activity = Robolectric.buildActivity(DetailActivity.class, intent).setup().get();
        // The detail is ready once the recommended list's header is shown.
        Host.until("the recommended list", () -> Host.texts(activity.getWindow().getDecorView()).contains("You may also like"));
        return activity;
    }

    /** Like Host.until, but lets the main looper's clock run too: the downloader posts its callbacks delayed. */
    public static void until(String what, BooleanSupplier condition) {
        Host.until(what, () -> {
            // Each poll advances the main looper's clock by 5 ms, so delayed callbacks come due.
            ShadowLooper.idleMainLooper(5, TimeUnit.MILLISECONDS);
            return condition.getAsBoolean();
        });
    }

    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T binding(FragmentActivity activity) {
        // The binding of the fragment in the detail container. The caller names the binding type,
        // and a wrong type fails at the caller's cast.
        Fragment fragment = activity.getSupportFragmentManager().findFragmentById(R.id.detail_activity_container);
        return (T) DataBindingUtil.getBinding(fragment.getView());
    }

    public static int counter(String type, String id) throws Exception {
        return ParseQuery.getQuery(type).get(id).getInt("downloads");
    }

    /** Makes a package present, with one activity. */
    public static void install(String pkg, String activity, int versionCode) {
        // The version code is stored as given, and the activity is added only if not already
        // present, so repeated installs do not duplicate it.
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.versionCode = versionCode;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(new ComponentName(pkg, activity));
    }
}
