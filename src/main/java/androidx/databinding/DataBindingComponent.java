package androidx.databinding;

/**
 * Stands in for the interface the data-binding compiler generates for the app. The app's binding
 * adapters are all static, so the component has no getters; bindings only pass it along.
 */
public interface DataBindingComponent {
}
