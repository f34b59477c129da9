package android.databinding;

/**
 * The layouts use no binding adapters, so the component carries nothing; callers pass null.
 */
public interface DataBindingComponent {
}
