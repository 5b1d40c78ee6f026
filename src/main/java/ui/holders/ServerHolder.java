/*
 * Binds a DescribedItem into a server row and opens its detail screen on a tap; recycle stops any
 * running animation on the row.
 */
package ui.holders;

import app.databinding2.CountryBannerBase;
import app.model.item.DescribedItem;

public class ServerHolder extends BaseHolder {

    public CountryBannerBase binding;
    /**
     * Reassigned on every bind and read by ServerClickListener at tap time.
     */
    DescribedItem model;

    public ServerHolder(CountryBannerBase binding) {
        super(binding.getRoot());
        this.binding = binding;
        this.binding.getRoot().setOnClickListener(new ServerClickListener(this));


    }
    @Override
    public void recycle() {
        binding.getRoot().clearAnimation();
    }

    @Override
    public void bind(Object object, int position) {
        model = (DescribedItem) object;

        binding.setServerInfo(model);
        binding.executePendingBindings();

    }
}
