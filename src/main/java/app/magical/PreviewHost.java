package app.magical;

/**
 * Declares no methods; listeners here cast it to RetainCallback to reach the preview fragment.
 */
public interface PreviewHost {
}
