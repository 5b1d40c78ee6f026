/*
 * Shows the detail page of one BannerModel taken from the arguments, backed by a
 * RecommendedDetailViewModel from a factory given the application and that model. onCreate builds
 * the view model, and onCreateView inflates the layout and loads a native ad into it.
 * onActivityCreated binds the view model, adds the recommended list through the child fragment
 * manager, and makes the fragment the binding's lifecycle owner.
 */
package app.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import app.databinding2.ServerDetailBinding;
import app.model.item.BannerModel;
import app.ui.list.ListFragment;
import app.ui.list.ListKeys;
import app.viewmodel.RecommendedDetailViewModel;
import app.viewmodel.factory.RecommendedDetailViewModelFactory;

import mcpe.mods.modsforminecraft.lari.R;

public class ServerFragment extends ListFragment {

    private ServerDetailBinding binding;
    private RecommendedDetailViewModel viewModel;

    public ServerFragment() {
        // Required empty public constructor
    }

    public static ServerFragment newInstance(BannerModel model) {

        Bundle args = new Bundle();
        ServerFragment fragment = new ServerFragment();
        args.putParcelable(ListKeys.itemModelKey, model);

        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // viewModel already exists at this point because onCreate runs before the view is created.
        binding.setViewModel(viewModel);
        viewModel.showRecommendedList(getChildFragmentManager());
        // With a lifecycle owner set, LiveData used in the layout's binding expressions updates
        // the views.
        binding.setLifecycleOwner(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.server_fragment, container, false);
        loadAd(binding.nativeAd.adView);
        return binding.getRoot();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getActivity() is non-null here because onCreate runs while the fragment is attached.
        viewModel = ViewModelProviders.of(this, new RecommendedDetailViewModelFactory(getActivity().getApplication(), getModel())).get(RecommendedDetailViewModel.class);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

}
