/*
 * Completes the fullTextSearch call from searchFullText. It clears the loading flag set there,
 * then merges the paged result through processPagedResult or logs the error to Crashlytics.
 */
package app.parse;

import com.crashlytics.android.Crashlytics;
import com.parse.FunctionCallback;
import com.parse.ParseException;

import java.util.HashMap;

final class SearchCallback implements FunctionCallback<HashMap<String, Object>> {

    final HashMap liveDataMap;

    SearchCallback(HashMap liveDataMap) {
        this.liveDataMap = liveDataMap;
    }

    @Override public void done(HashMap<String, Object> resultHashMap, ParseException e) {
        ParseRepository.finishLoading();
        if (e == null) {
            ParseRepository.processPagedResult(resultHashMap, liveDataMap);
        } else {
            Crashlytics.logException(e);
        }
    }
}
