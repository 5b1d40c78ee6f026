package ui.holders;

import android.view.View;

/**
 * Passes the bound item's size field as the app id to openApp.
 */
class RecommendedSquareClickListener implements  View.OnClickListener {
    final RecommendedSquareHolder holder;

    RecommendedSquareClickListener(RecommendedSquareHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        holder.openApp(holder.model.getSize(), view);
    }
}
