/*
 * Shows a list of strings as tappable rows. Each holder remembers the text and position it was
 * last bound to, and on a tap a SpinnerClickListener hands them to the adapter's
 * OnItemSelectedListener.
 */
package ui.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding2.ListItemBaseBinding;

import java.util.ArrayList;

import mcpe.mods.modsforminecraft.lari.R;

public class SpinnerAdapter extends RecyclerView.Adapter<SpinnerAdapter.SpinnerHolder> {

    /**
     * SpinnerClickListener reads this field directly on every tap, so it must be set before any
     * row can be clicked.
     */
    OnItemSelectedListener listener;

    private ArrayList<String> items;

    public SpinnerAdapter(ArrayList<String> items) {
        this.items = items;
    }

    public String getItem(int position) {
        return items.get(position);
    }

    @Override
    public void onBindViewHolder(SpinnerHolder holder, int position) {
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    public class SpinnerHolder extends RecyclerView.ViewHolder {
        private ListItemBaseBinding binding;

        /**
         * Set by bind so a tap reports the row's current item rather than the one it showed when
         * created.
         */
        String text;

        int position;


        public SpinnerHolder(ListItemBaseBinding binding) {
            super(binding.getRoot());

            this.binding = binding;
            // Attached once per holder; the listener reads the holder's fields at tap time, so
            // rebinding needs no new listener.
            binding.getRoot().setOnClickListener(new SpinnerClickListener(this, SpinnerAdapter.this));

        }

        public void bind(int position) {
            this.text = items.get(position);
            this.position = position;

            binding.itemText.setText(text);
        }

    }

    @Override
    public SpinnerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ListItemBaseBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.spinner_item, parent, false);
        return new SpinnerHolder(binding);
    }
}
