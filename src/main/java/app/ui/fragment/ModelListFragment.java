/*
 * Shows a paged list of BannerModel items for the query type and orientation given in its
 * arguments. onActivityCreated gets a ListViewModel and restores a saved list and page counters
 * into it. On the first pass it builds a HomeAdapter whose page count, items and resets follow the
 * view model's LiveData, then it attaches the adapter and its scroll listener to the recycler.
 * onSaveInstanceState writes the adapter's items and counters to the bundle for the next restore.
 */
package app.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import app.data.filter.QueryType;
import app.data.filter.SearchFilter;
import app.databinding2.RecyclerBinding;
import app.model.item.BannerModel;
import ui.adapters.HomeAdapter;
import app.ui.list.ListFragment;
import app.ui.list.ListKeys;
import app.viewmodel.ListViewModel;

import java.util.ArrayList;
import java.util.List;

import mcpe.mods.modsforminecraft.lari.R;

public class ModelListFragment extends ListFragment {

    /**
     * Bundle keys for the saved list and page counters, written in onSaveInstanceState and read in
     * onActivityCreated.
     */
    private String listDataKey = "listDataKey";
    private String currentPageKey = "currentPageKey";
    private String totalPageKey = "totalPageKey";

    private ListViewModel viewModel;
    private HomeAdapter adapter;
    private RecyclerBinding binding;
    private List<BannerModel> dataList;
    private int currentPage = 1;
    private int totalPages = 1;

    public static ModelListFragment newInstance(QueryType queryType, int listOrientation) {

        Bundle args = new Bundle();

        args.putSerializable(ListKeys.queryTypeKey, queryType);
        args.putInt(ListKeys.listOrientationKey, listOrientation);

        ModelListFragment fragment = new ModelListFragment();
        fragment.setArguments(args);

        return fragment;
    }

    public ModelListFragment() {
        // Required empty public constructor
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        viewModel = ViewModelProviders.of(this).get(ListViewModel.class);

        if (savedInstanceState != null) {
            dataList = savedInstanceState.getParcelableArrayList(listDataKey);
            // getInt falls back to 1 for either counter missing from the bundle, the same as the
            // field defaults.
            currentPage = savedInstanceState.getInt(currentPageKey, 1);
            totalPages = savedInstanceState.getInt(totalPageKey, 1);

            // Hands the restored items to the view model before any of the observers below are
            // registered.
            viewModel.setList(dataList);
        }

        // The adapter survives a view rebuild in the same fragment instance, so its observers are
        // registered only once. They use the fragment, not the view, as lifecycle owner.
        if (adapter == null) {
            adapter = new HomeAdapter(getQueryType(), viewModel.getListCache());
            adapter.restoreState(currentPage, totalPages);

            viewModel.getCountLiveData().observe(this, count -> adapter.onPageLoaded(count));
            viewModel.getListLiveData().observe(this, list -> adapter.setItems(list));

            // With a restored list the replay of the query it was loaded for is skipped, so the reset
            // does not throw away the restored items; a later query still resets.
            SearchFilter restoredQuery = dataList == null ? null : viewModel.getItemQuery().getValue();
            viewModel.getItemQuery().observe(this, qry -> {
                if (qry != restoredQuery) adapter.reset();
            });
        }

        // These steps run on every pass, because each new view brings a new recycler that needs
        // the adapter and the scroll listener again.
        binding.recyclerView.setHasFixedSize(false);
        binding.recyclerView.setupLayoutManager(viewModel.getLayoutType(), getListOrientation());
        binding.recyclerView.setAdapter(adapter);
        adapter.attachScrollListener(binding.recyclerView);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        List<BannerModel> itemList = adapter.getItems();
        // Copied into an ArrayList because putParcelableArrayList accepts only that type.
        ArrayList<BannerModel> itemArrayList = new ArrayList<>(itemList.size());
        itemArrayList.addAll(itemList);

        outState.putParcelableArrayList(listDataKey, itemArrayList);
        outState.putInt(currentPageKey, adapter.getPage());
        // totalPageKey is filled from getLoadedCount, and onActivityCreated hands it back to restoreState as
        // the total page count.
        outState.putInt(totalPageKey, adapter.getLoadedCount());

    }

    // Inflate the layout for this fragment
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.model_recycler, container, false);
        return binding.getRoot();
    }
}
