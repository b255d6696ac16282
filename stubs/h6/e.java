// Stand-in for the ad SDK runtime's obfuscated request body h6.e (a typed byte array, which can't be
// had here): the bytes of a POST body and their content type.
package h6;

public class e {
    public final String contentType;
    public final byte[] bytes;

    public e(String contentType, byte[] bytes) {
        this.contentType = contentType;
        this.bytes = bytes;
    }
}
