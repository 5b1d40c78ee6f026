/*
 * Shows a mixed list of BannerModel items, picking one of eight row layouts from each model's own
 * view type and handing the item to the matching holder's bind. The item list, paging state and
 * loading all come from PagingAdapter; this class only maps types to layouts and holders. The
 * recommended-apps row nests a second, horizontal HomeAdapter, and that row's holder supplies its
 * items.
 */
package ui.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.data.filter.QueryType;
import app.databinding2.AppCardBinding;
import app.databinding2.AppItemBinding;
import app.databinding2.CardBinding;
import app.databinding2.CountryBannerBase;
import app.databinding2.ProgressBinding;
import app.databinding2.RecommendedAppsBinding;
import app.databinding2.SquareCardBaseBinding;
import app.databinding2.TitleBaseBinding;
import app.model.item.BannerModel;
import ui.holders.BaseHolder;
import ui.holders.HeaderHolder;
import ui.holders.InfoItemHolder;
import ui.holders.LoadingHolder;
import ui.holders.RecommendedAppsHolder;
import ui.holders.RecommendedListHolder;
import ui.holders.RecommendedSquareHolder;
import ui.holders.ServerHolder;
import ui.holders.SkinHolder;

import java.util.HashMap;

import mcpe.mods.modsforminecraft.lari.R;
import mcpe.mods.modsforminecraft.lari.views.LayoutKind;

public class HomeAdapter extends PagingAdapter {


    private int lastPosition = 0;

    /**
     * dataSource and cache go straight to PagingAdapter; the nested adapter made for type 7 passes
     * null for both and is filled through setItems.
     */
    public HomeAdapter(QueryType dataSource, HashMap<String, MutableLiveData> cache) {
        super(cache, dataSource);
    }

    @Override
    public int getItemCount() {
        // Counts the list the differ currently holds, which can lag a just-submitted list until
        // its diff finishes.
        return getItems().size();
    }

    /**
     * Lets each holder drop per-row state, such as a running animation, before the holder is
     * reused for another item.
     */
    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        ((BaseHolder)holder).recycle();
    }

    @Override
    public BaseHolder onCreateViewHolder(ViewGroup parent, int type) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        // The type comes from getItemViewType, so each number here must agree with the view types
        // set on models and with the class the chosen holder casts to in bind.
        switch (type) {
            case 0: {
                CardBinding binding = DataBindingUtil.inflate(inflater, R.layout.info_item_list, parent, false);
                return new InfoItemHolder(binding);
            }
            case 1: {
                SquareCardBaseBinding binding = DataBindingUtil.inflate(inflater, R.layout.grid_skin_item, parent, false);
                return new SkinHolder(binding);
            }
            case 2: {
                ProgressBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_loading, parent, false);
                return new LoadingHolder(binding);
            }

            case 3: {
                CountryBannerBase binding = DataBindingUtil.inflate(inflater, R.layout.server_list_item, parent, false);
                return new ServerHolder (binding);
            }

            case 4: {
                TitleBaseBinding binding = DataBindingUtil.inflate(inflater, R.layout.header_item, parent, false);
                return new HeaderHolder(binding);
            }

            case 5: {
                AppItemBinding binding = DataBindingUtil.inflate(inflater, R.layout.recommended_square_item, parent, false);
                return new RecommendedSquareHolder(binding);
            }

            case 6: {
                AppCardBinding binding = DataBindingUtil.inflate(inflater, R.layout.recommended_list_item, parent, false);
                return new RecommendedListHolder(binding);
            }

            case 7: {
                RecommendedAppsBinding binding = DataBindingUtil.inflate(inflater, R.layout.recommended_apps_list_item, parent, false);
                // Each recommended-apps row gets its own horizontal adapter, and its holder later
                // pushes the row's item list into it.
                HomeAdapter adapter = new HomeAdapter(null, null);

                binding.recyclerView.setHasFixedSize(true);
                binding.recyclerView.setupLayoutManager(LayoutKind.LinearLayoutManager, RecyclerView.HORIZONTAL);
                binding.recyclerView.setAdapter(adapter);
                // Turned off so the inner horizontal list does not join nested scrolling with the
                // outer list.
                binding.recyclerView.setNestedScrollingEnabled(false);


                return new RecommendedAppsHolder(binding, adapter);
            }

            // An unknown type falls back to a loading row instead of failing.
            default: {
                ProgressBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_loading, parent, false);
                return new LoadingHolder(binding);
            }
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BannerModel model = (BannerModel) getItems().get(position);
        ((BaseHolder)holder).bind(model, position);
    }

    @Override
    public int getItemViewType(int position) {
        BannerModel model = (BannerModel) getItems().get(position);
        // For example, a model reporting 4 gets a header row from onCreateViewHolder.
        return model.getViewType();
    }

    @Override
    public boolean onFailedToRecycleView(RecyclerView.ViewHolder holder) {
        // Returning true makes RecyclerView reuse a holder even when its view still has transient
        // state, such as an animation.
        return true;
    }

}
