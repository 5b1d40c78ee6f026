/*
 * Process-wide startup: initializes analytics, stores the default display size in the static
 * screenSize, runs Initializer, registers the Parse model subclasses, connects Parse, and creates
 * and saves an automatic user. The subclasses are registered before Parse.initialize, which Parse
 * needs for custom ParseObject subclasses. Any code reading screenSize depends on onCreate having
 * run first.
 */
package mcpe.mods.modsforminecraft.lari.activitys;

import android.content.Context;
import android.graphics.Point;
import android.view.Display;
import android.view.WindowManager;

import androidx.multidex.MultiDexApplication;

import com.parse.Parse;
import com.parse.ParseObject;
import com.parse.ParseUser;

import app.data.model.CategoryItem;
import app.data.model.GameVersions;
import app.data.model.PosterModel;
import app.data.model.content.RecommendedItem;
import app.data.model.content.ServerItem;
import app.data.model.content.SkinItem;
import app.parse.catalog.AddonsCategory;
import app.parse.catalog.MapsCategory;
import app.parse.catalog.ModsCategory;
import app.parse.catalog.TexturesCategory;
import app.launcher.Analytics;
import sdk.core.setup.Initializer;

public class MyApplication extends MultiDexApplication {

    /**
     * Filled once in onCreate; it stays 0 by 0 if no WindowManager is returned.
     */
    public static final Point screenSize = new Point();

    @Override
    public void onCreate() {
        super.onCreate();
        Analytics.init(this);

        WindowManager wm = (WindowManager) getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        if(wm != null) {
            Display display = wm.getDefaultDisplay();
            display.getSize(screenSize);
        }

        Initializer.init(this);
        // Register your parse models here
        ParseObject.registerSubclass(GameVersions.class);
        ParseObject.registerSubclass(SkinItem.class);
        ParseObject.registerSubclass(AddonsCategory.class);
        ParseObject.registerSubclass(MapsCategory.class);
        ParseObject.registerSubclass(ServerItem.class);
        ParseObject.registerSubclass(ModsCategory.class);
        ParseObject.registerSubclass(TexturesCategory.class);
        ParseObject.registerSubclass(RecommendedItem.class);
        ParseObject.registerSubclass(PosterModel.class);
        ParseObject.registerSubclass(CategoryItem.class);

        // The id and server here must match the backend that holds the registered classes; the
        // server is the "parse.server" setting, the given URL by default.
        Parse.Configuration.Builder builder = new Parse.Configuration.Builder(this);
        builder.applicationId("myappID");
        builder.server(System.getProperty("parse.server", "https://parse-server.example/parse/"));

        Parse.initialize(builder.build());

        // With automatic users, getCurrentUser returns an anonymous user in place of null, so the
        // saveInBackground call on the next line has a user to store.
        ParseUser.enableAutomaticUser();
        ParseUser.getCurrentUser().saveInBackground();
    }
}
