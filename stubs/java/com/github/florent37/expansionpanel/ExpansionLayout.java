// Stand-in for the florent37 expansion panel, which is not served: a small working replacement
// that shows (expanded) or hides (collapsed) its content.
package com.github.florent37.expansionpanel;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import mcpe.mods.modsforminecraft.lari.R;

public class ExpansionLayout extends FrameLayout {

    public interface Listener {
        void onExpansionChanged(ExpansionLayout expansionLayout, boolean expanded);
    }

    private final List<Listener> listeners = new ArrayList<>();
    private boolean expanded;

    public ExpansionLayout(Context context) {
        this(context, null);
    }

    public ExpansionLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ExpansionLayout);
        expanded = a.getBoolean(R.styleable.ExpansionLayout_expansion_expanded, false);
        a.recycle();
        setVisibility(expanded ? VISIBLE : GONE);
    }

    public boolean isExpanded() {
        return expanded;
    }

    /** The content is shown or hidden at once; animated is accepted and not used. */
    public void expand(boolean animated) {
        setExpanded(true);
    }

    public void collapse(boolean animated) {
        setExpanded(false);
    }

    public void toggle(boolean animated) {
        setExpanded(!expanded);
    }

    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    private void setExpanded(boolean expanded) {
        if (this.expanded == expanded) {
            return;
        }
        this.expanded = expanded;
        setVisibility(expanded ? VISIBLE : GONE);
        for (Listener listener : listeners) {
            listener.onExpansionChanged(this, expanded);
        }
    }
}
