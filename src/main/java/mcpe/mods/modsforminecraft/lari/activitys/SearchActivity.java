/*
 * Searches content by text submitted in a toolbar SearchView and shows the results in a paged
 * list. A submitted query goes to ListViewModel.setQuery; the activity observes the model's count,
 * list, search-text and loading data to feed HomeAdapter, reset paging and toggle the progress
 * dialog. onSaveInstanceState stores the list, query and page counts, and onCreate restores them
 * and sets restoring so that the first search-text change after recreation does not reset the
 * adapter.
 */
package mcpe.mods.modsforminecraft.lari.activitys;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import app.data.filter.QueryType;
import app.databinding2.ToolbarRecyclerBinding;
import app.launcher.Analytics;
import ui.adapters.HomeAdapter;
import app.viewmodel.ListViewModel;

import java.util.ArrayList;
import java.util.List;

import mcpe.mods.modsforminecraft.lari.R;

public class SearchActivity extends BaseActivity
        implements SearchView.OnQueryTextListener {

    private ListViewModel viewModel;
    private HomeAdapter adapter;
    private SearchView searchView;
    /**
     * Bundle keys for the saved list, query, current page and page total.
     */
    private String listKey = "searchListKey";
    private String queryKey = "queryStringKey";
    private String pageKey = "searchCurrentPageKey";
    private String totalPageKey = "searchTotalPageKey";
    /**
     * Last submitted query; it starts empty and is written back into the SearchView when the menu
     * is created.
     */
    private String query = "";
    private int currentPage = 1;
    private int totalPages = 1;
    /**
     * True only from a restore in onCreate until the first search-text emission, which it
     * swallows.
     */
    private boolean restoring;

    private void search(String query) {
        viewModel.setQuery(query);
    }

    @Override
    public void retry() {

    }

    @Override
    public boolean onQueryTextChange(String newQuery) {
        // Returning false leaves typing to the SearchView's default handling; a search starts only
        // on submit.
        return false;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.search_parse_activity);

        viewModel = ViewModelProviders.of(this).get(ListViewModel.class);

        if(savedInstanceState != null) {
            ArrayList list = savedInstanceState.getParcelableArrayList(listKey);
            viewModel.setList(list);
            query = savedInstanceState.getString(queryKey);
            viewModel.setQuery(query);

            // A default of 1 matches the fields' starting values when a key is absent.
            currentPage = savedInstanceState.getInt(pageKey, 1);
            totalPages = savedInstanceState.getInt(totalPageKey, 1);
            restoring = true;

        }

        // Sets the same layout again through data binding, replacing the view set above and giving
        // the binding used below.
        ToolbarRecyclerBinding binding = DataBindingUtil.setContentView(this, R.layout.search_parse_activity);

        //Navigation Icon Before Title
        binding.toolbar.setNavigationIcon(R.drawable.outline_arrow_back_white_24);
        //SetSupportActionBar: Sets the Toolbar to act as the ActionBar for this Activity window.
        setSupportActionBar(binding.toolbar);

        if(getSupportActionBar() != null) {
            getSupportActionBar().setTitle("Search...");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        binding.toolbar.setNavigationOnClickListener(v -> onBackPressed());

        adapter = new HomeAdapter(QueryType.SEARCHABLE, viewModel.getListCache());
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setupLayoutManager(viewModel.getLayoutType(), RecyclerView.VERTICAL);
        // The saved page values reach the adapter before it is attached to the list.
        adapter.restoreState(currentPage, totalPages);
        binding.recyclerView.setAdapter(adapter);
        adapter.attachScrollListener(binding.recyclerView);

        viewModel.getCountLiveData().observe(this, adapter::onPageLoaded);
        viewModel.getListLiveData().observe(this, items -> {
            // An empty result shows a toast and still goes to setItems, so the old items are
            // replaced.
            if (items.isEmpty()) {
                Toast.makeText(this, "Nothing found!", Toast.LENGTH_LONG).show();
            }
            adapter.setItems(items);
        });
        viewModel.getSearchText().observe(this, text -> {
            // After a restore, the first query change comes from the saved query and must keep the
            // restored pages, so only the flag is cleared.
            if (restoring) {
                restoring = false;
                return;
            }
            // Any new query starts paging over.
            adapter.reset();
        });
        viewModel.getLoadingLiveData().observe(this, show -> {
            if (show) {
                showProgress();
            } else {
                dismissDialog();
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.search_activity, menu);
        // Get the SearchView
        MenuItem searchMenuItem = menu.findItem(R.id.action_search);
        if(searchMenuItem != null) {
            searchView = (SearchView) searchMenuItem.getActionView();
            searchView.setOnQueryTextListener(SearchActivity.this);
            // To expand the SearchView
            searchMenuItem.expandActionView();
            // Puts the last query back into the field without submitting it.
            searchView.setQuery(query, false);
            // To get callbacks for when the SearchView expands or collapses
            searchMenuItem.setOnActionExpandListener(new SearchExpandListener(this));
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onDestroy() {
        // The view model's query is cleared on every destroy; after recreation the saved bundle
        // sets it again.
        viewModel.clearQuery();
        super.onDestroy();
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        this.query = query;
        if (searchView != null)
            searchView.clearFocus();
        // An empty submission stores the empty query and returns true, with no search and no
        // analytics event.
        if(query.isEmpty())
            return true;

        search(query);
        Bundle bundle = new Bundle();
        // For a query "car" the term is "car (" plus getClassName() plus ")".
        bundle.putString("search_term", query + " (" + viewModel.getClassName() + ")");
        Analytics.logEvent(this, Analytics.AnalyticsEvent.SEARCH, bundle);
        // Returning false lets the SearchView run its default submit action as well.
        return false;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        List modelList = adapter.getItems();
        // The items are copied into a new ArrayList because putParcelableArrayList takes that
        // type.
        ArrayList copy = new ArrayList<>(modelList.size());
        copy.addAll(modelList);
        outState.putParcelableArrayList(listKey, copy);
        outState.putString(queryKey, query);
        outState.putInt(pageKey, adapter.getPage());
        // Stores getLoadedCount under the total key; onCreate passes it back as totalPages.
        outState.putInt(totalPageKey, adapter.getLoadedCount());
    }
}
