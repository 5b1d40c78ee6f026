/*
 * Shows one image that Picasso loads from a URL passed in the arguments, and reads a position from
 * the arguments into a field.
 */
package app.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.squareup.picasso.Picasso;

import app.databinding2.ImageBinding;

import mcpe.mods.modsforminecraft.lari.R;

public class ImageFragment extends Fragment {

    /**
     * Argument keys shared by newInstance and the lifecycle methods that read them back.
     */
    private static String imageKey = "imageKey";
    private static String positionKey = "positionKey";

    private int position;

    private ImageBinding binding;

    public ImageFragment() {
        // Required empty public constructor
    }

    public static ImageFragment newInstance(String imageUrl, int position) {

        Bundle args = new Bundle();
        args.putString(imageKey, imageUrl);
        args.putInt(positionKey, position);

        ImageFragment fragment = new ImageFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without a position argument the field keeps its default of 0.
        if (getArguments() != null && getArguments().containsKey(positionKey)) {
            position = getArguments().getInt(positionKey);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.image_list_fragment, container, false);

        // The image is loaded each time the view is created; without the key the image view is
        // left empty.
        if (getArguments() != null && getArguments().containsKey(imageKey)) {
            String imageUrl = getArguments().getString(imageKey);
            Picasso.get().load(imageUrl).into(binding.imageView);
        }

        return binding.getRoot();
    }

}
