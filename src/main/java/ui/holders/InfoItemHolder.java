/*
 * Binds a SpannedItem into a card row and opens its detail screen when the card is tapped.
 */
package ui.holders;

import app.databinding2.CardBinding;
import app.model.item.SpannedItem;

public class InfoItemHolder extends BaseHolder {

    public CardBinding binding;

    /**
     * Replaced on each bind and read by the click listener at tap time, so it is null until the
     * first bind.
     */
    SpannedItem model;

    public InfoItemHolder(CardBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
        this.binding.getRoot().setOnClickListener(new InfoItemClickListener(this));

    }

    @Override
    public void recycle() {}

    @Override
    public void bind(Object object, int position) {
        model = (SpannedItem) object;

        binding.setItem(model);

        binding.executePendingBindings();
    }

}
