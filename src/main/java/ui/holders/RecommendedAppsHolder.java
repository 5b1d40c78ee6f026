/*
 * Row holding a horizontal list of recommended apps; bind hands the ListItem's items to the nested
 * adapter HomeAdapter created along with this row.
 */
package ui.holders;

import app.databinding2.RecommendedAppsBinding;
import app.model.item.ListItem;
import ui.adapters.HomeAdapter;

public class RecommendedAppsHolder extends BaseHolder {

    private RecommendedAppsBinding binding;

    private HomeAdapter adapter;


    public RecommendedAppsHolder(RecommendedAppsBinding binding, HomeAdapter adapter) {
        super(binding.getRoot());

        this.adapter = adapter;
        this.binding = binding;
    }

    @Override
    public void recycle() {}

    @Override
    public void bind(Object object, int position) {
        ListItem collectionRecommendedItem = (ListItem) object;

        // The inner adapter diffs this list against its previous one.
        adapter.setItems(collectionRecommendedItem.getItems());
        binding.executePendingBindings();
    }
}
