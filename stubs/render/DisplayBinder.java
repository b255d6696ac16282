// Stand-in for TTVideoEngine's texture renderer binding (render.DisplayBinder), which can't be had
// here: the super-resolution processor and mode. The engine stand-in renders straight to the
// surface, so it never makes one.
package render;

import com.ss.a.l_2;

public final class DisplayBinder {
    public l_2 srProcessor;
    public volatile int srMode;

    public void setSrMode(int mode) {
        srMode = mode;
    }
}
