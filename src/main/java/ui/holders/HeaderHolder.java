/*
 * Binds a TextItem to a title row; recycle has nothing to reset.
 */
package ui.holders;

import app.model.item.TextItem;
import app.databinding2.TitleBaseBinding;

public class HeaderHolder extends BaseHolder {

    private TitleBaseBinding binding;


    public HeaderHolder(TitleBaseBinding binding) {
        super(binding.getRoot());
        this.binding = binding;

    }

    @Override
    public void recycle() {}

    @Override
    public void bind(Object object, int position) {
        TextItem model = (TextItem) object;

        binding.setTitleModel(model);
        // Applies the binding now, so the row is sized with its new title before layout rather
        // than on the next frame.
        binding.executePendingBindings();
    }
}
