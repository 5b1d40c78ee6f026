/*
 * Shows a progress row; it carries no item data, so bind and recycle do nothing.
 */
package ui.holders;

import app.databinding2.ProgressBinding;

public class LoadingHolder extends BaseHolder {

    public LoadingHolder(ProgressBinding binding) {
        super(binding.getRoot());

        binding.executePendingBindings();
    }

    @Override
    public void recycle() {}

    @Override
    public void bind(Object object, int position) {

    }
}
