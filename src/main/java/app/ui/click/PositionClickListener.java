package app.ui.click;

import android.view.View;

/** Click listener that passes the item's position when clicked. */
public final class PositionClickListener implements View.OnClickListener {
    /**
     * Receives both the stored position and the clicked view.
     */
    public interface ClickCallback {
        /**
         * Convenience callback that provides the item's position when clicked.
         *
         * @param position the clicked view position
         */
        void onItemClick(int position, View view);
    }

    /**
     * Position is fixed at construction; a listener reused after the item moves reports the old
     * position.
     */
    final int position;
    final PositionClickListener.ClickCallback callback;

    /**
     * Constructs the view's position listener
     *
     * @param callback core callback implementation
     * @param position the view position
     */
    public PositionClickListener(PositionClickListener.ClickCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        callback.onItemClick(position, v);
    }
}
