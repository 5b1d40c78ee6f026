package app.parse;

import com.crashlytics.android.Crashlytics;
import com.parse.FunctionCallback;
import com.parse.ParseException;

import java.util.HashMap;

/**
 * Handles fullTextSearch results with the same paged merge as model queries.
 */
final class SearchCallback implements FunctionCallback<HashMap<String, Object>> {

    final HashMap resultMap;

    SearchCallback(HashMap resultMap) {
        this.resultMap = resultMap;
    }

    @Override public void done(HashMap<String, Object> objectHashMap, ParseException e) {
        ParseRepository.finishLoading();
        if (e == null) {
            ParseRepository.processPagedResult(objectHashMap, resultMap);
        } else {
            Crashlytics.logException(e);
        }
    }
}
