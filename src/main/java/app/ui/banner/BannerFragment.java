/*
 * Shows one banner image. The BannerModel travels in the fragment arguments and is kept across
 * recreation in the saved state. A fragment-scoped PosterViewModel receives the banner in
 * onCreate. It then loads the image, handles clicks and binds the view once onCreateView inflates
 * the layout. Each item the view model emits opens its detail screen. onCreateView depends on
 * onCreate having created the view model first.
 */
package app.ui.banner;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import app.databinding2.ImageLayoutBinding;
import app.model.item.BannerModel;
import app.viewmodel.PosterViewModel;

import mcpe.mods.modsforminecraft.lari.R;

/** Fragment showing a single banner image. */
public class BannerFragment extends Fragment {

    /**
     * Bundle key shared by newInstance, onCreate and onSaveInstanceState for the parcelled banner.
     */
    private static String bannerKey = "bannerModelKey";

    private BannerModel banner;

    private PosterViewModel viewModel;

    /**
     * Creates a new banner fragment for the given banner.
     *
     * @param item the banner item to display
     * @return A new instance of fragment {@link BannerFragment}.
     */
    public static BannerFragment newInstance(BannerModel item) {
        // The banner goes into arguments rather than a field, so the system can rebuild the
        // fragment with it.
        Bundle args = new Bundle();
        args.putParcelable(bannerKey, item);
        BannerFragment fragment = new BannerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Saved state wins over arguments; without either, banner stays null and null is passed to
        // the view model.
        if (savedInstanceState == null) {
            if (getArguments() != null && getArguments().containsKey(bannerKey)) {
                banner = getArguments().getParcelable(bannerKey);
            }
        } else {
            banner = savedInstanceState.getParcelable(bannerKey);
        }

        // Scoped to this fragment, so the same view model survives configuration changes while the
        // fragment lives.
        viewModel = ViewModelProviders.of(this).get(PosterViewModel.class);
        viewModel.setItem(banner);
        // Every item emitted by the view model opens its detail screen, using the fragment's
        // current context.
        viewModel
                .getItemLiveData()
                .observe(this, item -> viewModel.openDetail(getContext(), item));
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the banner so onCreate can restore it after the process or activity is recreated.
        outState.putParcelable(bannerKey, banner);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        ImageLayoutBinding binding =
                DataBindingUtil.inflate(inflater, R.layout.banner_image_fragment, container, false);
        viewModel.loadImage(binding.image);

        // Clicks are handed to the view model with the clicked view's context.
        binding.image.setOnClickListener(view -> viewModel.handleClick(view.getContext()));

        viewModel.bindView(binding);

        return binding.getRoot();
    }
}
