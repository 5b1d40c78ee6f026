/*
 * Shared, stateless callback for fetchBanners. On success it maps the posters, already ordered by
 * position in the query, to BannerModel and publishes them to AppStore's banners LiveData; errors
 * go only to Crashlytics.
 */
package app.parse;

import com.crashlytics.android.Crashlytics;
import com.parse.FindCallback;
import com.parse.ParseException;

import java.util.List;

import app.data.model.PosterModel;
import app.data.store.AppStore;
import app.model.item.BannerModel;
import app.model.item.mapper.ItemMapper;

public final class PosterListCallback implements FindCallback<PosterModel> {

    public static final PosterListCallback INSTANCE = new PosterListCallback();

    private PosterListCallback() {
    }

    @Override public void done(List<PosterModel> list, ParseException e) {
        if (e == null) {
            List<BannerModel> banners = ItemMapper.convertAll(list);
            AppStore.getInstance().getBanners().setValue(banners);
        } else {
            Crashlytics.logException(e);
        }
    }
}
