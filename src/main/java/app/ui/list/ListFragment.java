/*
 * Base fragment for list screens. It keeps three values across recreation: a BannerModel, a
 * QueryType and a RecyclerView orientation. They are read from the arguments on first creation and
 * from the saved bundle afterwards, under the keys in ListKeys. It also offers a helper that loads
 * a default ad request into an AdView.
 */
package app.ui.list;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import app.data.filter.QueryType;
import app.model.item.BannerModel;

public class ListFragment extends Fragment {

    private QueryType queryType;
    private int listOrientation;
    private BannerModel model;

    /**
     * Arguments are read only on first creation and only when non-empty. Otherwise queryType and
     * model stay null and listOrientation stays 0, which equals RecyclerView.HORIZONTAL.
     */
    private void restoreState(Bundle savedState) {
        if (savedState == null) {
            if (getArguments() != null && getArguments().size() > 0) {
                model = getArguments().getParcelable(ListKeys.itemModelKey);
                queryType = (QueryType) getArguments().getSerializable(ListKeys.queryTypeKey);
                // A missing orientation key falls back to RecyclerView.VERTICAL.
                listOrientation = getArguments().getInt(ListKeys.listOrientationKey,
                        RecyclerView.VERTICAL);
            }
        } else {
            model = savedState.getParcelable(ListKeys.itemModelKey);
            queryType = (QueryType) savedState.getSerializable(ListKeys.queryTypeKey);
            listOrientation = savedState.getInt(ListKeys.listOrientationKey,
                    RecyclerView.VERTICAL);
        }
    }

    /**
     * Writes the same three keys restoreState reads, so a restored fragment sees the same values.
     */
    private void saveState(Bundle outState) {
        outState.putParcelable(ListKeys.itemModelKey, model);
        outState.putSerializable(ListKeys.queryTypeKey, queryType);
        outState.putInt(ListKeys.listOrientationKey, listOrientation);
    }

    /**
     * Builds a request with no extra targeting and starts loading it into the given view.
     */
    public void loadAd(AdView adView) {
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        adView.loadAd(adRequest);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before any subclass view code, so the getters are set by the time views are
        // created.
        restoreState(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        saveState(outState);
    }

    public BannerModel getModel() {
        return model;
    }

    public int getListOrientation() {
        return listOrientation;
    }

    public QueryType getQueryType() {
        return queryType;
    }

}
