/*
 * Runs the main tabbed screen, where a ContentViewModel drives a looping banner pager, two
 * spinners and a child list fragment. onActivityCreated observes the banner items, rebuilding the
 * pager adapter with one BannerFragment per banner, and observes the query data, rebuilding both
 * spinner adapters. The view model's timer for banner auto-scroll is started and stopped from
 * lifecycle methods, the pager callback and the app bar listener. Both spinner listeners share the
 * two indexes kept here.
 */
package app.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import app.databinding2.MainBinding;
import app.model.item.BannerModel;
import ui.adapters.SpinnerAdapter;
import app.ui.banner.BannerCallback;
import app.ui.banner.BannerFragment;
import app.ui.pager.LoopingFragmentPagerAdapter;
import app.viewmodel.ContentViewModel;

import java.util.ArrayList;
import java.util.List;

import mcpe.mods.modsforminecraft.lari.R;
import mcpe.mods.modsforminecraft.lari.views.SpinnerConstraint;

public class TabsFragment extends Fragment implements BannerCallback {

    ContentViewModel viewModel;
    private MainBinding binding;
    private SpinnerAdapter firstSpinnerAdapter;
    private SpinnerAdapter secondSpinnerAdapter;
    private LoopingFragmentPagerAdapter pagerAdapter;

    /**
     * Package-visible so the spinner listeners can read and update them; both start at 0.
     */
    int secondIndex = 0;
    int firstIndex = 0;

    public TabsFragment() {
        // Required empty public constructor
    }

    public static TabsFragment newInstance() {
        return new TabsFragment();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the timer before the pager loses its adapter.
        pauseAutoScroll();
        binding.viewPager.setAdapter(null);
    }

    @Override
    public void onPause() {
        super.onPause();
        pauseAutoScroll();
    }

    @Override
    public void onResume() {
        // Runs before super.onResume(), unlike the other lifecycle overrides.
        resumeAutoScroll();
        super.onResume();
    }

    @Override
    public void resumeAutoScroll() {
        viewModel.startTimer();
    }

    @Override
    public void pauseAutoScroll() {
        viewModel.stopTimer();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        viewModel = ViewModelProviders.of(this).get(ContentViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.tabs_fragment, container, false);

        binding.collapsingToolbar.setContentScrimResource(R.drawable.shadow);

        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Only on a first start; after a restore the child fragment manager recreates its own
        // fragments.
        if (savedInstanceState == null) {
            viewModel.showListFragment(getChildFragmentManager());
        }

        // Both observers use the view's lifecycle owner, so they are removed with the view and
        // added again with the next one.
        viewModel.getItems().observe(getViewLifecycleOwner(), banners -> showTabs(banners));
        viewModel.getQuery().observe(getViewLifecycleOwner(), data -> {
            // Each emission replaces both adapters and listeners, while the indexes the listeners
            // compare against stay on this fragment and are not reset here.
            firstSpinnerAdapter = new SpinnerAdapter(data.getCategories());
            secondSpinnerAdapter = new SpinnerAdapter(data.getNames());
            // The first adapter goes on spinnerTabs and the second on spinnerSort.
            final SpinnerConstraint firstSpinner = binding.spinnerTabs;
            final SpinnerConstraint secondSpinner = binding.spinnerSort;
            firstSpinner.setAdapter(firstSpinnerAdapter);
            secondSpinner.setAdapter(secondSpinnerAdapter);
            firstSpinner.setListener(new FirstSpinnerListener(this));
            secondSpinner.setListener(new SecondSpinnerListener(this));
        });

        binding.viewPager.setBannersAutoScrollListener(this);

        // Passes whatever pagerAdapter holds at this point; showTabs calls setupPager again with a
        // fresh adapter each time banners arrive.
        if (savedInstanceState == null) {
            viewModel.setupPager(binding, pagerAdapter);
        }

        binding.appBar.addOnOffsetChangedListener(new AppBarStateListener(this));
    }

    private void showTabs(List<BannerModel> banners) {

        // Sized to the banner list; an empty list gives the pager adapter an empty fragment list.
        ArrayList<Fragment> fragments = new ArrayList<>(banners.size());

        for (BannerModel banner : banners) {
            BannerFragment fragment = BannerFragment.newInstance(banner);
            fragments.add(fragment);
        }

        // Each update replaces the field, so a later setupPager call from onActivityCreated uses
        // the latest adapter.
        pagerAdapter = new LoopingFragmentPagerAdapter(getChildFragmentManager(), fragments);

        viewModel.setupPager(binding, pagerAdapter);
    }

}
