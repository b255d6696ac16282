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

    public RequestParams(boolean hasSign) {
        this.boolean_H3 = hasSign;
    }

    public static void putString(String k, String v, HashMap map) {
        if (!TextUtils.isEmpty(v)) {
            map.put(k, v);
        }
    }

    public static void putMap(String k, HashMap map, Map newMap) {
        if (newMap != null && !newMap.isEmpty()) {
            map.put(k, newMap);
        }
    }

    public static void putFloat(HashMap map, String key, float value) {
        if (value != Float.MIN_VALUE) {
            map.put(key, value);
        }
    }

    public static void putInt(HashMap map, String key, int value) {
        if (value != Integer.MIN_VALUE) {
            map.put(key, value);
        }
    }

    public static void putLong(HashMap map, String key, long value) {
        if (value != Integer.MIN_VALUE) {
            map.put(key, value);
        }
    }

    public static void putList(HashMap map, String key, ArrayList value) {
        if (value != null && !value.isEmpty()) {
            map.put(key, value);
        }
    }

    public HashMap map_B2;
    public String str_h2;
    public String str_k2;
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


    public int int_l = Integer.MIN_VALUE;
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

    public ArrayList list_N = new ArrayList();
    public int int_O = Integer.MIN_VALUE;
    public int int_P = Integer.MIN_VALUE;
    public int int_Q = Integer.MIN_VALUE;
    public int int_R = Integer.MIN_VALUE;
    public int int_S = Integer.MIN_VALUE;
    public int int_T = Integer.MIN_VALUE;

    public long long_U = Integer.MIN_VALUE;


    public final int int_V = Integer.MIN_VALUE;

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
    public Map map_i0 = null;
    public Map map_j0 = null;
    public String str_k0 = "";
    public String str_l0 = "";
    public String str_m0 = "";
    public String str_n0 = "";
    public String str_o0 = "";
    public String str_p0 = "";
    public String str_q0 = "";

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
    public String str_O2 = null;
    public long long_P2 = 0;
    public long long_Q2 = 0;
    public long long_R2 = 0;
    public double double_S2 = Integer.MIN_VALUE;
    public double double_T2 = Integer.MIN_VALUE;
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
    public long long_k3 = 0;
    public int int_l3 = 0;
    public long long_m3 = 0;
    public long long_n3 = 0;
    public long long_o3 = 0;
    public int int_p3 = 0;
    public int int_q3 = 0;
    public int int_r3 = 0;
    public long long_s3 = Integer.MIN_VALUE;
    public int int_t3 = Integer.MIN_VALUE;
    public int int_u3 = Integer.MIN_VALUE;
    public int int_v3 = Integer.MIN_VALUE;
    public int int_w3 = Integer.MIN_VALUE;
    public int int_x3 = 0;
    public boolean boolean_y3 = false;
    public boolean boolean_z3 = false;
    public int int_A3 = 0;
    public int int_B3 = 0;
    public int int_C3 = 0;
    public int int_D3 = 0;
    public String str_E3 = "";
    public int int_F3 = Integer.MIN_VALUE;
    public int int_G3 = Integer.MIN_VALUE;
    public boolean boolean_H3;
}
