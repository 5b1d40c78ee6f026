/*
 * Shows one skin item as a 3D model on a GLSurfaceView. onCreate builds a SkinViewModel from a
 * factory given the application and the model. onCreateView binds it, wires the load button,
 * progress stub and button colour, sets up the surface and a SkinRenderer, and asks Picasso to
 * load the skin image into a target that calls showSkin. showSkin converts a legacy skin if
 * needed, hands it to the renderer and hides the progress bar; onPause and onResume pause and
 * resume the GL surface.
 */
package app.ui.fragment;

import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import com.squareup.picasso.Picasso;

import app.databinding2.SkinsBinding;
import app.model.item.BannerModel;
import app.model.item.SkinItem;
import app.ui.list.ListFragment;
import app.ui.list.ListKeys;
import app.viewmodel.SkinViewModel;
import app.viewmodel.factory.SkinViewModelFactory;

import mcpe.mods.modsforminecraft.lari.R;
import mcpe.mods.modsforminecraft.lari.skin3d.render.SkinBitmaps;
import mcpe.mods.modsforminecraft.lari.skin3d.render.SkinGLSurfaceView;
import mcpe.mods.modsforminecraft.lari.skin3d.render.SkinRenderer;

public class SkinFragment extends ListFragment {

    /**
     * Package-visible, like binding and progressBar, so the click, stub and image callbacks can
     * use them.
     */
    SkinViewModel viewModel;
    SkinsBinding binding;
    private SkinGLSurfaceView glView;
    private SkinRenderer renderer;
    // Held here because Picasso keeps its targets only weakly.
    private final SkinImageCallback skinTarget = new SkinImageCallback(this);

    ProgressBar progressBar;

    public SkinFragment() {
        // Required empty public constructor
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
        // glView is not null-checked here, unlike in onResume(), so this expects the view to have been
        // created.
        glView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (glView != null) {
            glView.onResume();
        }

        // Loads again on every resume, in addition to the load done in onCreateView.
        loadSkin();
    }

    /**
     * load skin for this fragment
     */
    public void loadSkin() {
        // The model in the arguments must be a SkinItem, or this cast throws ClassCastException;
        // its getAuthor value is used as the image address.
        SkinItem item = (SkinItem) getModel();

        Picasso.get().load(item.getAuthor()).into(skinTarget);
    }

    public static SkinFragment newInstance(BannerModel model) {

        Bundle args = new Bundle();
        SkinFragment fragment = new SkinFragment();

        args.putParcelable(ListKeys.itemModelKey, model);

        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        viewModel.showRecommendedList(getChildFragmentManager());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        viewModel = ViewModelProviders.of(this, new SkinViewModelFactory(getActivity().getApplication(), getModel())).get(SkinViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.skin_fragment, container, false);

        binding.setViewModel(viewModel);
        binding.setLifecycleOwner(this);
        binding.progressStub.setOnInflateListener(new SkinStubListener(this));

        binding.loadButton.setOnClickListener(new SkinClickListener(this));
        // Tied to the view's lifecycle owner, so each new view registers its own colour observer
        // and the old one is removed.
        viewModel.getColor().observe(getViewLifecycleOwner(), backGroundColor -> binding.loadButton.setBackgroundColor(backGroundColor));

        glView = binding.skinView;
        renderer = new SkinRenderer(getContext(), R.raw.nullchar, false);

        glView.getHolder().setFormat(PixelFormat.RGBA_8888);
        glView.getHolder().setFormat(PixelFormat.TRANSLUCENT);
        // Keeps the surface behind the window rather than on top of it.
        glView.setZOrderOnTop(false);
        glView.setSkinRenderer(renderer, getResources().getDisplayMetrics().density);
        // Continuous mode redraws every frame instead of only on requestRender.
        glView.setRenderMode(GLSurfaceView.RENDERMODE_CONTINUOUSLY);
        renderer.config.setEnabled(true);

        // Set before loadSkin below, so onPrepareLoad in the image callback finds the progress
        // bar.
        progressBar = binding.progressBar;

        loadSkin();

        loadAd(binding.nativeAd.adView);

        return binding.getRoot();
    }

    public void showSkin(Bitmap skin) {
        try {
            // SkinBitmaps converts legacy skins before rendering; any exception here is printed
            // and the progress bar stays as it was.
            if (SkinBitmaps.isLegacySkin(skin))
                skin = SkinBitmaps.convertLegacySkin(skin);

            renderer.setSkin(skin);

            progressBar.setVisibility(View.INVISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
