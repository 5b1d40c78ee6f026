/*
 * Completes the getRecommendedModel call from fetchRecommended by passing the paged result to
 * processPagedResult. It leaves the loading flag alone, since fetchRecommended never sets it.
 */
package app.parse;

import com.crashlytics.android.Crashlytics;
import com.parse.FunctionCallback;
import com.parse.ParseException;

import java.util.HashMap;

final class RecommendedCallback implements FunctionCallback<HashMap<String, Object>> {

    final HashMap liveDataMap;

    RecommendedCallback(HashMap liveDataMap) {
        this.liveDataMap = liveDataMap;
    }

    @Override public void done(HashMap<String, Object> resultHashMap, ParseException e) {
        if (e == null) {
            ParseRepository.processPagedResult(resultHashMap, liveDataMap);
        } else {
            Crashlytics.logException(e);
        }
    }
}
