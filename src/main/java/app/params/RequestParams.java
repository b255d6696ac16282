/*
 * Holds a large set of public, mutable request fields, each starting at a "not set" value,
 * together with static helpers that copy a value into a raw HashMap only when it differs from that
 * value. Callers fill whichever fields apply and then pass each field and its key to the helper
 * for its type, so the map receives only the entries that were assigned. The helpers are static
 * and never read the instance, so the only state is the fields themselves. Each field's default
 * must equal the sentinel its helper tests, or unassigned defaults will appear in the map.
 */
package app.params;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Request parameter holder. Integer.MIN_VALUE (also for long fields), Float.MIN_VALUE,
 * empty strings and null/empty collections mean "not set" and are skipped by the put helpers.
 */
public final class RequestParams {

    /**
     * Only isLive comes from the argument. Every other field keeps its declared default, so two
     * fresh instances differ only in that flag.
     */
    public RequestParams(boolean hasSign) {
        this.isLive = hasSign;
    }

    /**
     * Stores v under k unless TextUtils.isEmpty(v) is true, which covers both null and a
     * zero-length string; a string of only spaces is stored. A skipped value leaves any earlier
     * entry for k in place, while a stored value replaces it, as HashMap.put does.
     */
    public static void putString(String k, String v, HashMap map) {
        if (!TextUtils.isEmpty(v)) {
            map.put(k, v);
        }
    }

    /**
     * The parameter order differs from the other helpers: key first, then the target map, then the
     * value. A null or empty map is skipped. A non-empty one is stored as the same object, not a
     * copy, so later changes to it show through the target map.
     */
    public static void putMap(String k, HashMap map, Map newMap) {
        if (newMap != null && !newMap.isEmpty()) {
            map.put(k, newMap);
        }
    }

    /**
     * Float.MIN_VALUE is the smallest positive float (about 1.4e-45), not the most negative one.
     * So 0, negative values and every ordinary reading are stored, and only a value exactly equal
     * to that tiny positive number counts as not set. The value is boxed as Float.
     */
    public static void putFloat(HashMap map, String key, float value) {
        if (value != Float.MIN_VALUE) {
            map.put(key, value);
        }
    }

    /**
     * Integer.MIN_VALUE (-2147483648) marks "not set", so a real value of exactly that number can
     * never be sent. Every other int, including 0 and -1, is stored, boxed as Integer.
     */
    public static void putInt(HashMap map, String key, int value) {
        if (value != Integer.MIN_VALUE) {
            map.put(key, value);
        }
    }

    /**
     * Compares against Integer.MIN_VALUE widened to -2147483648L, not against Long.MIN_VALUE,
     * which matches how the long fields are initialised. For example, putLong(map, "k",
     * -2147483648L) adds nothing, while putLong(map, "k", Long.MIN_VALUE) stores that value.
     * Stored values are boxed as Long, even when the number would fit in an int.
     */
    public static void putLong(HashMap map, String key, long value) {
        if (value != Integer.MIN_VALUE) {
            map.put(key, value);
        }
    }

    /**
     * Null or empty lists are skipped. A non-empty list is stored by reference, so elements added
     * to it afterwards are also visible through the map.
     */
    public static void putList(HashMap map, String key, ArrayList value) {
        if (value != null && !value.isEmpty()) {
            map.put(key, value);
        }
    }

    /**
     * map_B2, str_h2 and str_k2 have no initializer and start as null. putMap and putString both
     * treat null as not set, so these fields need no explicit default.
     */
    public HashMap map_B2;
    public String str_h2;
    public String str_k2;
    /**
     * String fields default to "" so that putString skips them until assigned. Assigning null
     * later has the same effect, because both count as empty.
     */
    public String str_a = "";
    public String str_b = "";
    public String str_c = "";
    public String str_d = "";
    public String str_e = "";
    public String str_f = "";
    public String str_g = "";
    public String str_h = "";
    public String str_i = "";
    public String str_j = "";
    public String str_k = "";


    /**
     * Int fields default to Integer.MIN_VALUE so that putInt skips them until assigned.
     */
    public int int_l = Integer.MIN_VALUE;
    /**
     * Long fields are initialised with the int constant Integer.MIN_VALUE, widened to
     * -2147483648L, which is exactly the value putLong tests. A long field initialised to
     * Long.MIN_VALUE instead would be stored by putLong as if it were real.
     */
    public long long_m = Integer.MIN_VALUE;
    public long long_n = Integer.MIN_VALUE;
    public long long_o = Integer.MIN_VALUE;
    public long long_p = Integer.MIN_VALUE;
    public long long_q = Integer.MIN_VALUE;
    public long long_r = Integer.MIN_VALUE;
    public long long_s = Integer.MIN_VALUE;
    public long long_t = Integer.MIN_VALUE;
    public long long_u = Integer.MIN_VALUE;
    public long long_v = Integer.MIN_VALUE;
    public long long_w = Integer.MIN_VALUE;
    public long long_x = Integer.MIN_VALUE;
    public long long_y = Integer.MIN_VALUE;
    public long long_z = Integer.MIN_VALUE;
    public long long_A = Integer.MIN_VALUE;
    public long long_B = Integer.MIN_VALUE;
    public long long_C = Integer.MIN_VALUE;
    public long long_D = Integer.MIN_VALUE;
    public long long_E = Integer.MIN_VALUE;
    public long long_F = Integer.MIN_VALUE;
    public long long_G = Integer.MIN_VALUE;
    public long long_H = Integer.MIN_VALUE;
    public long long_I = Integer.MIN_VALUE;
    public long long_J = Integer.MIN_VALUE;


    public int int_K = Integer.MIN_VALUE;


    public int int_L = Integer.MIN_VALUE;
    public int int_M = Integer.MIN_VALUE;

    /**
     * Starts as an empty ArrayList rather than null, so elements can be added without a null
     * check. putList skips it until it holds at least one element.
     */
    public ArrayList list_N = new ArrayList();
    public int int_O = Integer.MIN_VALUE;
    public int int_P = Integer.MIN_VALUE;
    public int int_Q = Integer.MIN_VALUE;
    public int int_R = Integer.MIN_VALUE;
    public int int_S = Integer.MIN_VALUE;
    public int int_T = Integer.MIN_VALUE;

    public long long_U = Integer.MIN_VALUE;


    public final int int_V = Integer.MIN_VALUE;

    /**
     * putString skips only null and "", so setting any of these to a single space makes it appear
     * in the map.
     */
    public String str_W = "";
    public String str_X = "";
    public String str_Y = "";
    public String str_Z = "";

    public String str_a0 = "";
    public int int_b0 = Integer.MIN_VALUE;
    public int int_c0 = Integer.MIN_VALUE;
    public int int_d0 = Integer.MIN_VALUE;
    public int int_e0 = Integer.MIN_VALUE;
    public int int_f0 = Integer.MIN_VALUE;
    public int int_g0 = Integer.MIN_VALUE;
    public String str_h0 = "";
    /**
     * Map fields default to null, which putMap skips. A map that is assigned but empty is skipped
     * too, so assigning an empty map is the same as never assigning one.
     */
    public Map map_i0 = null;
    public Map map_j0 = null;
    public String str_k0 = "";
    public String str_l0 = "";
    public String str_m0 = "";
    public String str_n0 = "";
    public String str_o0 = "";
    public String str_p0 = "";
    public String str_q0 = "";

    /**
     * Typed as HashMap rather than Map, but putMap accepts either because its value parameter is
     * the raw Map type.
     */
    public HashMap map_r0 = null;

    public final int int_s0 = Integer.MIN_VALUE;
    public int int_t0 = Integer.MIN_VALUE;
    public String str_u0 = "";
    public int int_v0 = Integer.MIN_VALUE;
    public int int_w0 = Integer.MIN_VALUE;
    public int int_x0 = Integer.MIN_VALUE;
    public int int_y0 = Integer.MIN_VALUE;
    public String str_z0 = "";
    public String str_A0 = "";
    public String str_B0 = "";
    public int int_C0 = Integer.MIN_VALUE;
    public int int_D0 = Integer.MIN_VALUE;
    public int int_E0 = Integer.MIN_VALUE;

    public String str_F0 = "";
    public String str_G0 = "";
    public HashMap map_H0 = null;
    public long long_I0 = Integer.MIN_VALUE;
    public long long_J0 = Integer.MIN_VALUE;
    public long long_K0 = Integer.MIN_VALUE;
    public long long_L0 = Integer.MIN_VALUE;
    public long long_M0 = Integer.MIN_VALUE;
    public long long_N0 = Integer.MIN_VALUE;
    public long long_O0 = Integer.MIN_VALUE;
    public long long_P0 = Integer.MIN_VALUE;
    public long long_Q0 = Integer.MIN_VALUE;
    public long long_R0 = Integer.MIN_VALUE;
    public long long_S0 = Integer.MIN_VALUE;
    public long long_T0 = Integer.MIN_VALUE;
    public long long_U0 = Integer.MIN_VALUE;
    /**
     * Float fields default to Float.MIN_VALUE, the sentinel putFloat tests, so they are skipped
     * until assigned.
     */
    public float float_V0 = Float.MIN_VALUE;
    public float float_W0 = Float.MIN_VALUE;
    public long long_X0 = Integer.MIN_VALUE;
    public int int_Y0 = Integer.MIN_VALUE;

    public long long_Z0 = Integer.MIN_VALUE;
    public long long_a1 = Integer.MIN_VALUE;
    public long long_b1 = Integer.MIN_VALUE;

    public long long_c1 = Integer.MIN_VALUE;
    public long long_d1 = Integer.MIN_VALUE;
    public String str_e1 = "";
    public long long_f1 = Integer.MIN_VALUE;
    public long long_g1 = Integer.MIN_VALUE;
    public long long_h1 = Integer.MIN_VALUE;
    public int int_i1 = Integer.MIN_VALUE;
    public int int_j1 = Integer.MIN_VALUE;
    public int int_k1 = Integer.MIN_VALUE;
    public int int_l1 = Integer.MIN_VALUE;
    public int int_m1 = Integer.MIN_VALUE;
    public int int_n1 = Integer.MIN_VALUE;

    public int int_o1 = Integer.MIN_VALUE;
    public int int_p1 = Integer.MIN_VALUE;
    public int int_q1 = Integer.MIN_VALUE;
    public int int_r1 = Integer.MIN_VALUE;
    public String str_s1 = "";
    public String str_t1 = "";
    public String str_u1 = "";
    public String str_v1 = "";
    public int int_w1 = Integer.MIN_VALUE;
    public int int_x1 = Integer.MIN_VALUE;

    public String str_y1 = "";
    public HashMap map_z1 = null;
    public int int_A1 = Integer.MIN_VALUE;
    public int int_B1 = Integer.MIN_VALUE;
    public int int_C1 = Integer.MIN_VALUE;
    public int int_D1 = Integer.MIN_VALUE;
    public int int_E1 = Integer.MIN_VALUE;
    public int int_F1 = Integer.MIN_VALUE;
    public int int_G1 = Integer.MIN_VALUE;
    public int int_H1 = Integer.MIN_VALUE;
    public int int_I1 = Integer.MIN_VALUE;
    public int int_J1 = Integer.MIN_VALUE;
    public String str_K1 = "";
    public String str_L1 = "";
    public String str_M1 = "";
    public long long_N1 = Integer.MIN_VALUE;
    public long long_O1 = Integer.MIN_VALUE;
    public long long_P1 = Integer.MIN_VALUE;


    public int int_Q1 = Integer.MIN_VALUE;
    public int int_R1 = Integer.MIN_VALUE;
    public final long long_S1 = Integer.MIN_VALUE;
    public int int_T1 = Integer.MIN_VALUE;
    public String str_U1 = "";
    public String str_V1 = "";
    public String str_W1 = "";
    public String str_X1 = "";
    public int int_Y1 = Integer.MIN_VALUE;
    public int int_Z1 = Integer.MIN_VALUE;
    public int int_a2 = Integer.MIN_VALUE;

    public int int_b2 = Integer.MIN_VALUE;
    public String str_c2 = "";
    public int int_d2 = Integer.MIN_VALUE;
    public int int_e2 = Integer.MIN_VALUE;
    public int int_f2 = Integer.MIN_VALUE;
    public int int_g2 = Integer.MIN_VALUE;
    public Map map_i2 = null;
    /**
     * The only map field with type arguments. The raw Map parameter of putMap accepts it without a
     * cast.
     */
    public Map<String, Object> map_j2 = null;
    public int int_l2 = Integer.MIN_VALUE;
    public int int_m2 = Integer.MIN_VALUE;
    public int int_n2 = Integer.MIN_VALUE;
    public int int_o2 = Integer.MIN_VALUE;
    public String str_p2 = "";
    public int int_q2 = Integer.MIN_VALUE;
    public int int_r2 = Integer.MIN_VALUE;
    public String str_s2 = "";
    public String str_t2 = "";

    /**
     * Defaults to 0, not the sentinel, so putInt would store 0 for this field even if it was never
     * assigned.
     */
    public int int_u2 = 0;

    public int int_v2 = Integer.MIN_VALUE;
    public int int_w2 = Integer.MIN_VALUE;
    public int int_x2 = Integer.MIN_VALUE;
    public long long_y2 = Integer.MIN_VALUE;
    public long long_z2 = Integer.MIN_VALUE;
    public long long_A2 = Integer.MIN_VALUE;

    public int int_C2 = Integer.MIN_VALUE;
    public int int_D2 = Integer.MIN_VALUE;
    public int int_E2 = Integer.MIN_VALUE;
    public int int_F2 = Integer.MIN_VALUE;
    public long long_G2 = Integer.MIN_VALUE;
    public long long_H2 = Integer.MIN_VALUE;
    public long long_I2 = Integer.MIN_VALUE;
    public long long_J2 = Integer.MIN_VALUE;
    public long long_K2 = Integer.MIN_VALUE;
    public long long_L2 = Integer.MIN_VALUE;
    public int int_M2 = Integer.MIN_VALUE;
    public long long_N2 = Integer.MIN_VALUE;
    /**
     * Defaults to null instead of "", and putString treats both the same way.
     */
    public String str_O2 = null;
    /**
     * These long fields default to 0 rather than -2147483648L, so putLong stores them as 0 even
     * when unassigned.
     */
    public long long_P2 = 0;
    public long long_Q2 = 0;
    public long long_R2 = 0;
    /**
     * No helper takes a double. Casting one of these defaults for putLong gives (long)
     * -2147483648.0 = -2147483648L, which putLong skips; any fractional part would be truncated by
     * the cast.
     */
    public double double_S2 = Integer.MIN_VALUE;
    public double double_T2 = Integer.MIN_VALUE;
    /**
     * A default of -1 is not the sentinel, so putInt stores -1 for these fields when they are
     * unassigned.
     */
    public int int_U2 = -1;
    public int int_V2 = -1;
    public int int_W2 = -1;
    public int int_X2 = -1;
    public int int_Y2 = 0;

    public String str_Z2 = "";
    public long long_a3 = Integer.MIN_VALUE;
    public long long_b3 = Integer.MIN_VALUE;
    public int int_c3 = Integer.MIN_VALUE;
    public int int_d3 = Integer.MIN_VALUE;
    public int int_e3 = Integer.MIN_VALUE;
    public int int_f3 = Integer.MIN_VALUE;
    public int int_g3 = Integer.MIN_VALUE;
    public String str_h3 = "";
    public int int_i3 = Integer.MIN_VALUE;
    public long long_j3 = Integer.MIN_VALUE;
    /**
     * The fields from here through int_r3 start at 0. Any put helper would store that 0, so an
     * unassigned field cannot be told apart from one set to zero.
     */
    public long long_k3 = 0;
    public int int_l3 = 0;
    public long long_m3 = 0;
    public long long_n3 = 0;
    public long long_o3 = 0;
    public int int_p3 = 0;
    public int int_q3 = 0;
    public int int_r3 = 0;
    /**
     * Defaults return to the sentinel here. Unlike the zero-initialised fields just above, these
     * are skipped by their helpers until assigned.
     */
    public long long_s3 = Integer.MIN_VALUE;
    public int int_t3 = Integer.MIN_VALUE;
    public int int_u3 = Integer.MIN_VALUE;
    public int int_v3 = Integer.MIN_VALUE;
    public int int_w3 = Integer.MIN_VALUE;
    public int int_x3 = 0;
    /**
     * Boolean fields have no put helper and no "not set" state, so an unassigned false looks the
     * same as an assigned one.
     */
    public boolean boolean_y3 = false;
    public boolean boolean_z3 = false;
    public int int_A3 = 0;
    public int int_B3 = 0;
    public int int_C3 = 0;
    public int int_D3 = 0;
    public String str_E3 = "";
    public int int_F3 = Integer.MIN_VALUE;
    public int int_G3 = Integer.MIN_VALUE;
    /**
     * Has no initializer, so it is set only from the constructor argument. It is public and
     * non-final, so it can be reassigned later.
     */
    public boolean isLive;

    // The fields the video event logger (com.ss.ttvideoengine.log.VideoEventLoggerImpl) writes, in the
    // order its EventRunnable reports them; firstTimestamp, last, is only read by the logger itself.
    public String p2pLoadInfo = "";
    /**
     * Starts at the int sentinel, like every int in this group apart from the explicitly listed
     * exceptions, so putInt skips it until assigned.
     */
    public int vsc = Integer.MIN_VALUE;
    public String vscMessage = "";
    public String sdkVersion = "";
    public int pluginException = Integer.MIN_VALUE;
    public String sv = "";
    public String pv = "";
    public String pc = "";
    public String ffv = "";
    public String vcnv = "";
    public String trv = "";
    public String prldv = "";
    public String abrv = "";
    public String prdtv = "";
    public String vid = "";
    public int playType = Integer.MIN_VALUE;
    public long pt = Integer.MIN_VALUE;
    public long at = Integer.MIN_VALUE;
    /**
     * Unassigned timing fields hold -2147483648L rather than 0, so subtracting one from an
     * assigned time gives a huge value. For example, 1000 - (-2147483648) = 2147484648, so check
     * both ends of a pair before computing a duration.
     */
    public long prepareStartTime = Integer.MIN_VALUE;
    public long prepareEndTime = Integer.MIN_VALUE;
    public long playPreparedTime = Integer.MIN_VALUE;
    public long playStartedTime = Integer.MIN_VALUE;
    public long vt = Integer.MIN_VALUE;
    public long et = Integer.MIN_VALUE;
    public long lt = Integer.MIN_VALUE;
    public int bc = Integer.MIN_VALUE;
    public int dbc = Integer.MIN_VALUE;
    public int br = Integer.MIN_VALUE;
    /**
     * Like list_N, this starts as an empty ArrayList. putList skips it while it is empty and, once
     * it has elements, stores the same list object.
     */
    public ArrayList vu = new ArrayList();
    public int vd = Integer.MIN_VALUE;
    public int vs = Integer.MIN_VALUE;
    public int vps = Integer.MIN_VALUE;
    public int vds = Integer.MIN_VALUE;
    public int width = Integer.MIN_VALUE;
    public int height = Integer.MIN_VALUE;
    public int superRes = Integer.MIN_VALUE;
    public int asyncInit = Integer.MIN_VALUE;
    public int asyncCodecId = Integer.MIN_VALUE;
    /**
     * A long field, so it must go through putLong. Passing it to putInt would need a narrowing
     * cast, and any value above 2147483647 would wrap.
     */
    public long downloadSpeed = Integer.MIN_VALUE;
    public int videoPreloadSize = Integer.MIN_VALUE;
    public int errt = Integer.MIN_VALUE;
    public int errc = Integer.MIN_VALUE;
    public String df = "";
    public String lf = "";
    public String codec = "";
    public String renderType = "";
    /**
     * Null until assigned. putMap skips both null and empty maps, so an error map with no entries
     * produces no entry.
     */
    public Map mError = null;
    public int hijack = Integer.MIN_VALUE;
    public int hw = Integer.MIN_VALUE;
    public int hwUser = Integer.MIN_VALUE;
    public int audioHwUser = Integer.MIN_VALUE;
    public int cacheFile = Integer.MIN_VALUE;
    public int decoderType = Integer.MIN_VALUE;
    public int usePreload = Integer.MIN_VALUE;
    public long dnsTime = Integer.MIN_VALUE;
    public long tranConnectTime = Integer.MIN_VALUE;
    public long tranFirstTime = Integer.MIN_VALUE;
    public long audioDnsTime = Integer.MIN_VALUE;
    public long audioTranConnectTime = Integer.MIN_VALUE;
    public long audioTranFirstTime = Integer.MIN_VALUE;
    public long firstVideoFrameRenderTime = Integer.MIN_VALUE;
    public long firstVideoFrameDecodeTime = Integer.MIN_VALUE;
    public long firstAudioFrameRenderTime = Integer.MIN_VALUE;
    public long firstAudioFrameDecodeTime = Integer.MIN_VALUE;
    public long bufferAccuTime = Integer.MIN_VALUE;
    public long decoderBufferAccuTime = Integer.MIN_VALUE;
    public long pauseAccuTime = Integer.MIN_VALUE;
    public String internalIp = "";
    public int accuErrc = Integer.MIN_VALUE;
    public int tryErrC = Integer.MIN_VALUE;
    public String tag = "";
    public String subtag = "";
    public Map ex = null;
    public long firstBufferStartTime = Integer.MIN_VALUE;
    public long firstBufferEndTime = Integer.MIN_VALUE;
    public long curPlayPos = Integer.MIN_VALUE;
    public int loadState = Integer.MIN_VALUE;
    public int playbackState = Integer.MIN_VALUE;
    public int engineState = Integer.MIN_VALUE;
    /**
     * videoOutFps and containerFps are floats whose sentinel is Float.MIN_VALUE, while
     * videoDecoderFps is an int whose sentinel is Integer.MIN_VALUE. Each must go through the
     * helper for its own type, or its default will not match the value tested.
     */
    public float videoOutFps = Float.MIN_VALUE;
    public float containerFps = Float.MIN_VALUE;
    public int videoDecoderFps = Integer.MIN_VALUE;
    public long clockDiff = Integer.MIN_VALUE;
    public int dropCount = Integer.MIN_VALUE;
    public long videoDeviceOpenedTime = Integer.MIN_VALUE;
    public long audioDeviceOpenedTime = Integer.MIN_VALUE;
    public long generateP2pInfoStartTime = Integer.MIN_VALUE;
    public long generateP2pInfoEndTime = Integer.MIN_VALUE;
    public long getP2pUrlTime = Integer.MIN_VALUE;
    public int finish = Integer.MIN_VALUE;
    public String cacheDir = "";
    public String filePath = "";
    public String fileKey = "";
    public int isStartPlayAutomatically = Integer.MIN_VALUE;
    public String playerCreateException = "";
    /**
     * preload and playItem start as null, so putMap skips them. Once assigned a non-empty map,
     * that same object is what the target map holds.
     */
    public Map preload = null;
    public Map playItem = null;
    public String customStr = "";
    public String initialUrl = "";
    public String initAudioUrl = "";
    public String initialHost = "";
    public String initialIp = "";
    public String initialResolution = "";
    public String initialQuality = "";
    public int apiVer = Integer.MIN_VALUE;
    public String auth = "";
    public int apiVerFinal = Integer.MIN_VALUE;
    public Map playParam = null;
    public String vtype = "";
    public String dynamicType = "";
    public int lc = Integer.MIN_VALUE;
    public int switchResolutionC = Integer.MIN_VALUE;
    public int watchDur = Integer.MIN_VALUE;
    public int seekCount = Integer.MIN_VALUE;
    public int vidCache = Integer.MIN_VALUE;
    public int p2pCdnType = Integer.MIN_VALUE;
    public int customP2pCdnType = Integer.MIN_VALUE;
    public String p2pUrl = "";
    public String p2pSdkVersion = "";
    public int startTime = Integer.MIN_VALUE;
    public int reuseSocket = Integer.MIN_VALUE;
    public int disableAccurateStart = Integer.MIN_VALUE;
    public int audioCodecNameId = Integer.MIN_VALUE;
    public int videoCodecNameId = Integer.MIN_VALUE;
    public int formatType = Integer.MIN_VALUE;
    public long surfaceSetTime = Integer.MIN_VALUE;
    public String surfaceCode = "";
    public int framesDropSetNum = Integer.MIN_VALUE;
    public long videoDeviceStartTime = Integer.MIN_VALUE;
    public long audioDeviceStartTime = Integer.MIN_VALUE;
    public int videoLength = Integer.MIN_VALUE;
    public int audioLength = Integer.MIN_VALUE;
    public long deSVideoFrameTime = Integer.MIN_VALUE;
    public String externLogFromApp = "";
    public String apiStr = "";
    public String netClient = "";
    public int fetchLv = Integer.MIN_VALUE;
    public int volume = Integer.MIN_VALUE;
    public int coreVolume = Integer.MIN_VALUE;
    public int mute = Integer.MIN_VALUE;
    public String sourceType = "";
    public int sharp = Integer.MIN_VALUE;
    public String dnsServerIp = "";
    public Map abrInfo = null;
    public Map abrGeneralInfo = null;
    public String encKey = "";
    public int playC = Integer.MIN_VALUE;
    public String hwCodecName = "";
    public int hwCodecException = Integer.MIN_VALUE;
    public String proxyUrl = "";
    public int enableBash = Integer.MIN_VALUE;
    public int enableMdl = Integer.MIN_VALUE;
    public int networkTryCount = Integer.MIN_VALUE;
    public String chipBoard = "";
    public String chipHardware = "";
    public int bufferTimeout = Integer.MIN_VALUE;
    public long dnsStartTime = Integer.MIN_VALUE;
    public long dnsEndTime = Integer.MIN_VALUE;
    public long playerCreatedTime = Integer.MIN_VALUE;
    public int firErrt = Integer.MIN_VALUE;
    public int firErrc = Integer.MIN_VALUE;
    public int firErrcIn = Integer.MIN_VALUE;
    public Map vidInfo = null;
    public int lvReason = Integer.MIN_VALUE;
    public int lvBt = Integer.MIN_VALUE;
    public int lvMethod = Integer.MIN_VALUE;
    public int sat = Integer.MIN_VALUE;
    public long lsst = Integer.MIN_VALUE;
    public long lset = Integer.MIN_VALUE;
    public long lbst = Integer.MIN_VALUE;
    public long lbet = Integer.MIN_VALUE;
    public long ldst = Integer.MIN_VALUE;
    public long ldet = Integer.MIN_VALUE;
    public int lsp = Integer.MIN_VALUE;
    public long slDiff = Integer.MIN_VALUE;
    public String traceId = "";
    public long vpls = Integer.MIN_VALUE;
    public long dVpls = Integer.MIN_VALUE;
    public long dApls = Integer.MIN_VALUE;
    public int networkTimeout = Integer.MIN_VALUE;
    public int isPrefNearSam = Integer.MIN_VALUE;
    public int mediacodecRender = Integer.MIN_VALUE;
    public int isDisableShortSeek = Integer.MIN_VALUE;
    public int checkHijack = Integer.MIN_VALUE;
    public int hijackRetry = Integer.MIN_VALUE;
    public int firstHijackCode = Integer.MIN_VALUE;
    public int lastHijackCode = Integer.MIN_VALUE;
    public int drmType = Integer.MIN_VALUE;
    public String drmTokenUrl = "";
    public String mdlLoaderType = "";
    public String mdlVersion = "";
    public int dnsMod = Integer.MIN_VALUE;
    public int vdErr = Integer.MIN_VALUE;
    public int adErr = Integer.MIN_VALUE;
    public int vrErr = Integer.MIN_VALUE;
    /**
     * These doubles are initialised with Float.MIN_VALUE, which widens exactly to about 1.4e-45.
     * Casting the default back with (float) yields Float.MIN_VALUE again, so putFloat(map, key,
     * (float) vtSpeed) skips an unassigned field.
     */
    public double vtSpeed = Float.MIN_VALUE;
    public double endSpeed = Float.MIN_VALUE;
    public int tr = Integer.MIN_VALUE;
    public String trErr = "";
    public long pbt = Integer.MIN_VALUE;
    public int cp = Integer.MIN_VALUE;
    public long bitRate = Integer.MIN_VALUE;
    public int coldStart = Integer.MIN_VALUE;
    public long avGap = Integer.MIN_VALUE;
    public long moovPos = Integer.MIN_VALUE;
    public long mdatPos = Integer.MIN_VALUE;
    public int frangeSize = Integer.MIN_VALUE;
    public int netSpeedLevel = Integer.MIN_VALUE;
    public int videoModelVersion = Integer.MIN_VALUE;
    public int p2pPlayNum = Integer.MIN_VALUE;
    public int p2pMinPlayNum = Integer.MIN_VALUE;
    public int p2pMinSpeed = Integer.MIN_VALUE;
    public int p2pProbeSpeed = Integer.MIN_VALUE;
    public long prepareBeforePlayTime = Integer.MIN_VALUE;
    public long setDataSourceTime = Integer.MIN_VALUE;
    public long psTime = Integer.MIN_VALUE;
    public long ptNew = Integer.MIN_VALUE;
    public long audioDnsStartTime = Integer.MIN_VALUE;
    public long formaterCreateTime = Integer.MIN_VALUE;
    public long avformatOpenTime = Integer.MIN_VALUE;
    public long demuxerBeginTime = Integer.MIN_VALUE;
    public long demuxerCreateTime = Integer.MIN_VALUE;
    public long decoderCreateTime = Integer.MIN_VALUE;
    public long outletCreateTime = Integer.MIN_VALUE;
    public long videoRenderFirstTime = Integer.MIN_VALUE;
    public long audioRenderFirstTime = Integer.MIN_VALUE;
    public long audioDecoderStartTime = Integer.MIN_VALUE;
    public long videoDecoderStartTime = Integer.MIN_VALUE;
    public long audioDecoderOpenedTime = Integer.MIN_VALUE;
    public long videoDecoderOpenedTime = Integer.MIN_VALUE;
    public int radioMode = Integer.MIN_VALUE;
    /**
     * These booleans start as false and have no sentinel. No helper filters them, so any check for
     * them has to read the value directly.
     */
    public boolean videoDisabled = false;
    public boolean audioDisabled = false;
    public int isReplay = Integer.MIN_VALUE;
    public String playLogId = "";
    public int enableNnsr = Integer.MIN_VALUE;
    public int atR = Integer.MIN_VALUE;
    public int atRs = Integer.MIN_VALUE;
    public int videoCodecProfile = Integer.MIN_VALUE;
    public int audioCodecProfile = Integer.MIN_VALUE;
    /**
     * The last field, also defaulting to -2147483648L, so putLong skips it until assigned.
     */
    public long firstTimestamp = Integer.MIN_VALUE;
}
