// Stand-in for AppLog's start config (R8-renamed s5.l of com.bytedance.applog, which no registry
// serves): the app id and channel it is made with, and the fields the PAI SDK sets directly
// (e: the config of b6.e; f, b: flags set on; n: debug; h, i, j, k, p, q, o, m: whether MAC,
// phone state, OAID, Android id, ICCID, serial number, GAID and operator info may be read).
package s5;

public class l_2 {
    public final String appId;
    public final String channel;
    public b6.e e;
    public boolean f;
    public boolean b;
    public boolean n;
    public boolean h;
    public boolean i;
    public boolean j;
    public boolean k;
    public boolean p;
    public boolean q;
    public boolean o;
    public boolean m;

    public l_2(String appId, String channel) {
        this.appId = appId;
        this.channel = channel;
    }
}
