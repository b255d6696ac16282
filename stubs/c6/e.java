// Stand-in for the ad SDK runtime's obfuscated HTTP client callback c6.e (a Retrofit-style
// Callback, which can't be had here): told the response or the failure of one call.
package c6;

public interface e<T> {
    void a(b<T> call, z_2<T> response);

    void a(b<T> call, Throwable throwable);
}
