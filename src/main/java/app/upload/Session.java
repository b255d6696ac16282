/*
 * Contract for a named session that can be renamed, checked for activity and closed.
 */
package app.upload;

public interface Session {
    String getName();
    void close();
    void setName(String name);
    boolean isActive();
}
