/*
 * Completes ParseRepository.fetchItem: it clears the loading flag, casts the fetched object to
 * ContentItem, converts it with ItemMapper and sets it on the caller's LiveData. Errors go to
 * Crashlytics.
 */
package app.parse;

import androidx.lifecycle.MutableLiveData;

import com.crashlytics.android.Crashlytics;
import com.parse.GetCallback;
import com.parse.ParseException;
import com.parse.ParseObject;

import app.model.item.mapper.ItemMapper;
import app.data.model.content.ContentItem;

public final class LiveDataGetCallback implements GetCallback<ParseObject> {

    private final MutableLiveData liveData;

    public LiveDataGetCallback(MutableLiveData liveData) {
        this.liveData = liveData;
    }

    @Override public void done(ParseObject parseObject, ParseException e) {
        ParseRepository.hideLoading();
        if (e == null) {
            // setValue rather than postValue, so this callback must run on the main thread.
            liveData.setValue(ItemMapper.convertItem((ContentItem) parseObject));
        } else {
            Crashlytics.logException(e);
        }
    }
}
