/*
 * Binds a SkinItem into a square grid card and opens its detail screen on a tap; recycle clears
 * any animation left on the card.
 */
package ui.holders;

import app.databinding2.SquareCardBaseBinding;
import app.model.item.SkinItem;

public class SkinHolder extends BaseHolder {

    public SquareCardBaseBinding binding;

    SkinItem model;

    public SkinHolder(SquareCardBaseBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
        binding.getRoot().setOnClickListener(new SkinClickListener(this));

    }

    @Override
    public void recycle() {
        binding.getRoot().clearAnimation();
    }

    @Override
    public void bind(Object object, int position) {
        model = (SkinItem) object;

        binding.setProduct(model);
        // Applies the new item immediately, so a reused card does not show the previous skin.
        binding.executePendingBindings();
    }
}
