package androidx.databinding;

/**
 * The component interface that the data-binding compiler writes for each app. It is empty: no
 * layout of the app uses an instance (non-static) binding adapter.
 */
public interface DataBindingComponent {
}
