/*
 * Builds its two children in code: a label pinned to the top and a RecyclerView constrained below
 * it, which stays hidden until the label is clicked. setAdapter installs the adapter's row
 * callback, which updates the label and hides the list before calling the listener. The callback
 * reads the listener field at the moment a row is chosen, so setListener works whether it is
 * called before or after setAdapter.
 */
package mcpe.mods.modsforminecraft.lari.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ui.adapters.OnItemSelectedListener;
import ui.adapters.SpinnerAdapter;

/**
 * A drop-down choice: a label shows the chosen item; tapping it opens the adapter's list below,
 * and tapping a row chooses it, closes the list and tells the listener.
 */
public class SpinnerConstraint extends ConstraintLayout {

    private final TextView label;
    private final RecyclerView list;
    private OnItemSelectedListener listener;

    public SpinnerConstraint(Context context) {
        this(context, null);
    }

    public SpinnerConstraint(Context context, AttributeSet attrs) {
        super(context, attrs);

        label = new TextView(context);
        // A generated id is needed so the list's topToBottom constraint can refer to the label.
        label.setId(View.generateViewId());
        label.setGravity(Gravity.CENTER_VERTICAL);
        // 8 dp converted to pixels: at a density of 2.0 this is 16 px on each side.
        int pad = (int) (8 * getResources().getDisplayMetrics().density);
        label.setPadding(pad, pad, pad, pad);
        LayoutParams labelParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        labelParams.topToTop = LayoutParams.PARENT_ID;
        addView(label, labelParams);

        list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setVisibility(GONE);
        LayoutParams listParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        listParams.topToBottom = label.getId();
        addView(list, listParams);

        // Each click toggles the list between VISIBLE and GONE; GONE takes no space, so the view
        // shrinks back to the label.
        label.setOnClickListener(v -> list.setVisibility(list.getVisibility() == VISIBLE ? GONE : VISIBLE));
    }

    public void setAdapter(SpinnerAdapter adapter) {
        adapter.setListener((position, text) -> {
            label.setText(text);
            list.setVisibility(GONE);
            if (listener != null) {
                listener.onItemSelected(position, text);
            }
        });
        // Before any choice the label shows the first item, or empty text if the adapter is empty;
        // the listener is not called for this.
        label.setText(adapter.getItemCount() > 0 ? adapter.getItem(0) : "");
        list.setAdapter(adapter);
    }

    public void setListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }
}
