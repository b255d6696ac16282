// Stand-in for the ad SDK runtime's obfuscated HTTP call c6.b (a Retrofit-style Call, which can't be
// had here): a(callback) sends the call and tells the callback its outcome.
package c6;

public interface b<T> {
    void a(e<T> callback);
}
