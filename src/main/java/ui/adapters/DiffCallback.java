/*
 * Tells the AsyncListDiffer in PagingAdapter how to match BannerModel rows between an old list and
 * a new one.
 */
package ui.adapters;

import androidx.recyclerview.widget.DiffUtil;

import app.model.item.BannerModel;

// Compares list items by equality and by hash code
final class DiffCallback extends DiffUtil.ItemCallback<BannerModel> {
    @Override
    public boolean areItemsTheSame(BannerModel oldItem, BannerModel newItem) {
        return oldItem.equals(newItem);
    }

    @Override
    public boolean areContentsTheSame(BannerModel oldItem, BannerModel newItem) {
        // Equal hash codes count as unchanged content, so a row is rebound only when its hash
        // changes.
        return oldItem.hashCode() == newItem.hashCode();
    }
}
