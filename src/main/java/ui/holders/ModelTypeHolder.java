/*
 * Shows one ContentType tile with its label and icon, and on a tap opens MainActivity with that
 * type and a matching CategoryItem. ModelTypeAdapter fills it through bindModelType, which records
 * the position that openModelType later uses to index the shared arrays; the generic bind is left
 * empty.
 */
package ui.holders;

import android.content.Context;
import android.content.Intent;

import com.squareup.picasso.Picasso;

import app.data.model.CategoryItem;
import app.data.model.ContentType;
import app.databinding2.SquareImageBinding;

import java.util.List;

import mcpe.mods.modsforminecraft.lari.R;
import mcpe.mods.modsforminecraft.lari.activitys.MainActivity;
import mcpe.mods.modsforminecraft.lari.activitys.StartActivity;

public class ModelTypeHolder extends BaseHolder {

    public SquareImageBinding binding;
    private ContentType[] modelTypes;
    private List<CategoryItem> configModels;
    /**
     * Set by bindModelType; openModelType uses it as an index into modelTypes.
     */
    int position;

    public ModelTypeHolder(SquareImageBinding binding, ContentType[] modelTypes, List<CategoryItem> configModels) {
        super(binding.getRoot());
        this.binding = binding;
        this.modelTypes = modelTypes;
        this.configModels = configModels;
        binding.getRoot().setOnClickListener(new ModelTypeClickListener(this));
    }

    @Override
    public void recycle() {
        binding.getRoot().clearAnimation();
    }

    public void bindModelType(ContentType model, int position) {
        this.position = position;

        binding.titleView.setText(model.getLabel());
        Picasso.get().load(model.getIconRes()).into(binding.squareImage);
        binding.executePendingBindings();

    }

    @Override
    public void bind(Object object, int position) {


    }

    public void openModelType(Context context, int position) {
        String label = modelTypes[position].getLabel();
        CategoryItem configModel = null;
        // Takes the first category whose type contains the label; if none matches, a null
        // configModel is sent.
        for (int i = 0; i<configModels.size(); i++) {
            if (configModels.get(i).getType().contains(label)) {
                configModel = configModels.get(i);
                break;
            }
        }

        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("configModel", configModel);
        intent.putExtra("modelType", modelTypes[position]);
        // Reorder-to-front brings an existing MainActivity forward instead of starting another
        // one.
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        // The context must be a StartActivity, since the transition and ad calls cast it.
        context.startActivity(intent);
        ((StartActivity)context).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        ((StartActivity)context).showAd();
    }
}
