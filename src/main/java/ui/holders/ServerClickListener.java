/*
 * Opens the detail screen for the DescribedItem that the ServerHolder currently has bound.
 */
package ui.holders;

import android.view.View;

class ServerClickListener implements  View.OnClickListener {
    final ServerHolder holder;

    ServerClickListener(ServerHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        holder.openDetail(holder.model);
    }
}
