package app.parse;

import com.crashlytics.android.Crashlytics;
import com.parse.FunctionCallback;
import com.parse.ParseException;

import java.util.HashMap;

/**
 * Handles the recommended cloud function; unlike the model and search callbacks it does not clear
 * the loading flag.
 */
final class RecommendedCallback implements FunctionCallback<HashMap<String, Object>> {

    final HashMap resultMap;

    RecommendedCallback(HashMap resultMap) {
        this.resultMap = resultMap;
    }

    @Override public void done(HashMap<String, Object> objectHashMap, ParseException e) {
        if (e == null) {
            ParseRepository.processPagedResult(objectHashMap, resultMap);
        } else {
            Crashlytics.logException(e);
        }
    }
}
