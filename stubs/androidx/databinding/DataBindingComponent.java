/* Stand-in: androidx.databinding.DataBindingComponent of the data-binding runtime (the runtime is not served; the app has no binding adapters, so the component is empty). */
package androidx.databinding;

public interface DataBindingComponent {
}
