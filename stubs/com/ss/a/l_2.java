// Stand-in for the TT renderer's super-resolution processor (R8 name com.ss.a.l_2), which can't be
// had here: a(w, h) takes the video size, b(w, h) says whether that size can be processed. There is
// no super-resolution here, so no size can.
package com.ss.a;

public final class l_2 {
    public int width;
    public int height;

    public void a(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public boolean b(int width, int height) {
        return false;
    }
}
