/*
 * Completes the getModel call made by ParseRepository.fetchModel. It clears the loading flag,
 * passes the paged result to processPagedResult for merging into the list LiveData, and logs a
 * breadcrumb; errors go to Crashlytics.
 */
package app.parse;

import com.crashlytics.android.Crashlytics;
import com.parse.FunctionCallback;
import com.parse.ParseException;

import java.util.HashMap;

import app.launcher.Analytics;

final class ModelCallback implements FunctionCallback<HashMap<String, Object>> {

    final HashMap liveDataMap;

    ModelCallback(HashMap liveDataMap) {
        this.liveDataMap = liveDataMap;
    }

    @Override public void done(HashMap<String, Object> resultHashMap, ParseException e) {
        ParseRepository.finishLoading();
        if (e == null) {
            ParseRepository.processPagedResult(resultHashMap, liveDataMap);
            Analytics.logMessage("ParseRecyclerQue", "done  ");
        } else {
            Crashlytics.logException(e);
        }
    }
}
