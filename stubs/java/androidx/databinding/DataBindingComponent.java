// Stand-in for the data-binding runtime, which is not served: the component handed to bindings
// (no instance adapters are used, so it declares nothing).
package androidx.databinding;

public interface DataBindingComponent {
}
