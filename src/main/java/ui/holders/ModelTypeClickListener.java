/*
 * Hands the tapped tile's context and its last bound position to ModelTypeHolder.openModelType.
 */
package ui.holders;

import android.view.View;

class ModelTypeClickListener implements  View.OnClickListener {
    final ModelTypeHolder holder;

    ModelTypeClickListener(ModelTypeHolder holder) {
        this.holder = holder;
    }
    @Override
    public void onClick(View view) {
        holder.openModelType(holder.binding.getRoot().getContext(), holder.position);
    }
}
