/*
 * Opens the detail screen for whatever item its InfoItemHolder has bound at the moment of the tap.
 */
package ui.holders;

import android.view.View;

class InfoItemClickListener implements  View.OnClickListener {
    final InfoItemHolder holder;

    InfoItemClickListener(InfoItemHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        holder.openDetail(holder.model);
    }
}
