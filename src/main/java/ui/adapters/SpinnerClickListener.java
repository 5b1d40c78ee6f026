/*
 * Forwards a tap on a spinner row to the adapter's listener, using the position and text the row's
 * holder stored at its last bind.
 */
package ui.adapters;

import android.view.View;

class SpinnerClickListener implements  View.OnClickListener {
    final SpinnerAdapter.SpinnerHolder spinnerHolder;
    final SpinnerAdapter adapter;

    SpinnerClickListener(SpinnerAdapter.SpinnerHolder spinnerHolder, SpinnerAdapter adapter) {
        this.spinnerHolder = spinnerHolder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        adapter.listener.onItemSelected(spinnerHolder.position, spinnerHolder.text);
    }
}
