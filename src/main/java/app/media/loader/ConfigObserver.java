/*
 * Empty marker interface in the loader package; it declares no methods.
 */
package app.media.loader;

public interface ConfigObserver {

}
