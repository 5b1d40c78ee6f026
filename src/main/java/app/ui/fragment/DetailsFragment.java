/*
 * Shows the detail page for one BannerModel passed in the arguments. onCreate builds a
 * PackDetailViewModel from a factory given the application and the model, fills a pager adapter
 * through it, and starts its observation. onCreateView inflates the layout and wires that adapter,
 * the progress stub, the action button and an ad. onActivityCreated adds the recommended list on a
 * first start and keeps the button colour in step with the view model, and onDestroyView detaches
 * the adapter again.
 */
package app.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import app.databinding2.HeaderTabsBaseBinding;
import app.model.item.BannerModel;
import app.ui.list.ListFragment;
import app.ui.list.ListKeys;
import app.ui.pager.FragmentListPagerAdapter;
import app.viewmodel.PackDetailViewModel;
import app.viewmodel.factory.PackDetailViewModelFactory;

import mcpe.mods.modsforminecraft.lari.R;

public class DetailsFragment extends ListFragment {

    /**
     * Package-visible so the click and stub listeners can reach the binding and the view model.
     */
    HeaderTabsBaseBinding binding;
    PackDetailViewModel viewModel;
    private FragmentListPagerAdapter pagerAdapter;

    public DetailsFragment() {
        // Required empty public constructor
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaches the pager adapter, which outlives each view because it is created in onCreate.
        binding.bannerPager.setAdapter(null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = ViewModelProviders.of(this, new PackDetailViewModelFactory(getActivity().getApplication(), getModel())).get(PackDetailViewModel.class);
        // Created before any view exists so that onCreateView can attach it to the pager.
        pagerAdapter = new FragmentListPagerAdapter(getChildFragmentManager());
        viewModel.fillList(pagerAdapter);

        viewModel.observe(this);
    }

    public static DetailsFragment newInstance(BannerModel model) {

        DetailsFragment fragment = new DetailsFragment();

        Bundle args = new Bundle();
        args.putParcelable(ListKeys.itemModelKey, model);

        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Only on a first start; after a restore the child fragment manager recreates its own
        // fragments.
        if (savedInstanceState == null) {
            viewModel.showRecommendedList(getChildFragmentManager());
        }

        binding.setLifecycleOwner(this);

        // Observed with the view as owner, so the observer goes with the view it colours.
        viewModel.getColor().observe(getViewLifecycleOwner(), backGroundColor -> binding.actionButton.setBackgroundColor(backGroundColor));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.deteils_fragment, container, false);

        // viewModel is already set by onCreate, which runs before the view is created.
        binding.setViewModel(viewModel);
        // When the stub inflates, its download progress layout is bound to the same view model.
        binding.progressStub.setOnInflateListener(new DetailsStubListener(this));
        binding.actionButton.setOnClickListener(new DetailsClickListener(this));

        binding.bannerPager.setAdapter(pagerAdapter);
        binding.pageIndicator.setViewPager(binding.bannerPager);
        loadAd(binding.nativeAdBinding.adView);

        return binding.getRoot();
    }

}
