package androidx.databinding;

/**
 * The binding component the runtime passes to every binding; the app declares no binding
 * adapters on instances, so it has no getters.
 */
public interface DataBindingComponent {
}
