/*
 * Lists one tile per ContentType, all with the same layout. Every holder receives the full type
 * array and category list, so a tap can look up the category that matches the tapped position.
 */
package ui.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.data.model.CategoryItem;
import app.data.model.ContentType;
import app.databinding2.SquareImageBinding;

import java.util.List;

import mcpe.mods.modsforminecraft.lari.R;
import ui.holders.ModelTypeHolder;

public class ModelTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Adapter positions index this array directly, both for the item count and for binding.
     */
    private ContentType[] modelTypes;
    private List<CategoryItem> configModels;

    public ModelTypeAdapter(ContentType[] modelTypes, List<CategoryItem> configModels) {
        this.modelTypes = modelTypes;
        this.configModels = configModels;
    }

    @Override
    public int getItemCount() {
        return modelTypes.length;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        SquareImageBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.model_type_item,
                parent,
                false);

        return new ModelTypeHolder(binding, modelTypes, configModels);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ModelTypeHolder) holder).bindModelType(modelTypes[position], position);
    }
    @Override
    public boolean onFailedToRecycleView(RecyclerView.ViewHolder holder) {
        // Lets RecyclerView recycle tiles even while an animation is still running on them.
        return true;
    }
}
