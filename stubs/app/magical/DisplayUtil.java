// Stand-in for PictureSelector (com.luck.picture.lib), which can't be had here (not on Maven Central).
// Written from its callers in app/magical; only what they use, under the (obfuscated) names they use.
package app.magical;

/** Where a grid item sat on screen (left, top, width p, height q), for the zoom transition. */
public final class DisplayUtil {
    public int left;
    public int top;
    public int p;
    public int q;

    public DisplayUtil(int left, int top, int width, int height) {
        this.left = left;
        this.top = top;
        this.p = width;
        this.q = height;
    }
}
