package mcpe.mods.modsforminecraft.lari.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView that builds its own layout manager from a LayoutKind and an orientation.
 */
public class RecyclerViewWithLayoutManager extends RecyclerView {

    /** Columns (or rows, when horizontal) of a grid list. */
    private static final int GRID_SPAN_COUNT = 2;

    public RecyclerViewWithLayoutManager(Context context) {
        super(context);
    }

    public RecyclerViewWithLayoutManager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RecyclerViewWithLayoutManager(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Sets a LinearLayoutManager or a GridLayoutManager, as the kind names, scrolling in the given
     * orientation (RecyclerView.HORIZONTAL or RecyclerView.VERTICAL).
     */
    public void setupLayoutManager(LayoutKind kind, int orientation) {
        // The kinds are compared with ==, so a null kind falls through to a linear list.
        if (kind == LayoutKind.GridLayoutManager) {
            // reverseLayout is false: items are laid out from the start edge.
            setLayoutManager(new GridLayoutManager(getContext(), GRID_SPAN_COUNT, orientation, false));
        } else {
            // LinearLayoutManager throws IllegalArgumentException for an orientation other than
            // HORIZONTAL or VERTICAL.
            setLayoutManager(new LinearLayoutManager(getContext(), orientation, false));
        }
    }
}
