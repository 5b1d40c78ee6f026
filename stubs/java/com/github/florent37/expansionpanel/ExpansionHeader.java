// Stand-in for the florent37 expansion panel, which is not served: a small working replacement
// whose tap toggles its ExpansionLayout and whose indicator turns with the layout's state.
package com.github.florent37.expansionpanel;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import mcpe.mods.modsforminecraft.lari.R;

public class ExpansionHeader extends FrameLayout {

    private final int expansionLayoutId;
    private final int headerIndicatorId;
    private final boolean toggleOnClick;
    private ExpansionLayout expansionLayout;

    public ExpansionHeader(Context context) {
        this(context, null);
    }

    public ExpansionHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ExpansionHeader);
        expansionLayoutId = a.getResourceId(R.styleable.ExpansionHeader_expansion_layout, View.NO_ID);
        headerIndicatorId = a.getResourceId(R.styleable.ExpansionHeader_expansion_headerIndicator, View.NO_ID);
        toggleOnClick = a.getBoolean(R.styleable.ExpansionHeader_expansion_toggleOnClick, true);
        a.recycle();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (expansionLayout == null && expansionLayoutId != View.NO_ID && getParent() instanceof ViewGroup) {
            View layout = ((ViewGroup) getParent()).findViewById(expansionLayoutId);
            if (layout instanceof ExpansionLayout) {
                setExpansionLayout((ExpansionLayout) layout);
            }
        }
    }

    public void setExpansionLayout(ExpansionLayout layout) {
        expansionLayout = layout;
        turnIndicator(layout.isExpanded());
        layout.addListener((l, expanded) -> turnIndicator(expanded));
        if (toggleOnClick) {
            setOnClickListener(v -> expansionLayout.toggle(true));
        }
    }

    private void turnIndicator(boolean expanded) {
        View indicator = headerIndicatorId == View.NO_ID ? null : findViewById(headerIndicatorId);
        if (indicator != null) {
            indicator.setRotation(expanded ? 180f : 0f);
        }
    }
}
