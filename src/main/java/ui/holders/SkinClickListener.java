/*
 * Opens the detail screen for the SkinItem its SkinHolder most recently bound.
 */
package ui.holders;

import android.view.View;

class SkinClickListener implements  View.OnClickListener {
    final SkinHolder holder;

    SkinClickListener(SkinHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        holder.openDetail(holder.model);
    }
}
