// Stand-in for the ad SDK runtime's obfuscated HTTP response c6.z (renamed z_2; a Retrofit-style
// Response, which can't be had here): b is the body.
package c6;

public class z_2<T> {
    public final T b;

    public z_2(T body) {
        this.b = body;
    }
}
