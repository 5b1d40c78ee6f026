/*
 * Common base for the row holders: it declares the recycle and bind hooks and opens the detail
 * screen for a tapped item.
 */
package ui.holders;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.model.item.BannerModel;
import mcpe.mods.modsforminecraft.lari.R;
import mcpe.mods.modsforminecraft.lari.activitys.BaseActivity;
import mcpe.mods.modsforminecraft.lari.activitys.DetailActivity;

public abstract  class BaseHolder extends RecyclerView.ViewHolder {

    /**
     * Taken from the item view at construction; openDetail casts it to BaseActivity, so rows must
     * be shown inside one.
     */
    private Context context;

    public BaseHolder(View itemView) {
        super(itemView);
        this.context = itemView.getContext();
    }

    public abstract void recycle();

    public void openDetail(BannerModel model) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, DetailActivity.class);
        intent.putExtra("detailItem", model);
        // The transition has to follow startActivity right away to apply to this launch; the ad is
        // shown after it.
        context.startActivity(intent);
        ((BaseActivity)context).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        ((BaseActivity)context).showAd();
    }

    public abstract void bind(Object object, int position);
}
