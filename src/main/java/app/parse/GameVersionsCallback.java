/*
 * Receives the first GameVersions row queried by fetchVersionsIfMissing and clears the loading
 * flag whether or not the query failed. It then publishes the result to AppStore's versions
 * LiveData, whose value stops later fetches.
 */
package app.parse;

import com.crashlytics.android.Crashlytics;
import com.parse.GetCallback;
import com.parse.ParseException;

import app.data.store.AppStore;
import app.data.model.GameVersions;

final class GameVersionsCallback implements GetCallback<GameVersions> {

    @Override public void done(GameVersions gameVersions, ParseException e) {
        // Pairs with the showLoading in fetchVersionsIfMissing.
        ParseRepository.finishLoading();

        if (e == null) {
            AppStore.getInstance().getVersions().setValue(gameVersions);
        } else {
            Crashlytics.logException(e);
        }
    }
}
