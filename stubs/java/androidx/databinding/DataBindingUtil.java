// Stand-in for the data-binding runtime, which is not served: inflates layouts and creates their
// bindings through the app's registered mapper.
package androidx.databinding;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class DataBindingUtil {

    private static final DataBinderMapper sMapper = new DataBinderMapperImpl();

    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent,
            boolean attachToParent) {
        View view = inflater.inflate(layoutId, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return (T) bind(null, view, layoutId);
    }

    /** Sets the activity's content to the layout and returns the layout's binding. */
    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T setContentView(Activity activity, int layoutId) {
        activity.setContentView(layoutId);
        ViewGroup content = activity.getWindow().getDecorView().findViewById(android.R.id.content);
        // Binds only the last child of content; the library binds every child the layout added.
        return (T) bind(null, content.getChildAt(content.getChildCount() - 1), layoutId);
    }

    /** The binding made for the layout whose root is view, or null when it has none. */
    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T getBinding(View view) {
        return (T) ViewDataBinding.getBinding(view);
    }

    static ViewDataBinding bind(DataBindingComponent component, View root, int layoutId) {
        return sMapper.getDataBinder(component, root, layoutId);
    }
}
