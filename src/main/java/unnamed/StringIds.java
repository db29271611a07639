package unnamed;

import com.blankj.utilcode.util.Utils;
import ysu.fe.app.R;

/** Holds the string resource ids used by the app, several of them exposed through getters. */
public final class StringIds {
    /**
     * Shared instance, created first in the static block below. The class has no declared
     * constructor, so the implicit public one still lets callers create more instances. Every
     * getter reads a static field, so any instance returns the same values as this one.
     */
    public static final StringIds instance;
    /**
     * Each ID_ field is a blank final, set exactly once in the static block to the R.string entry
     * with the same suffix. For example, ID_h0 takes R.string.h0. A new field needs a matching
     * assignment below, or the class does not compile. Removing or renaming a string resource
     * breaks the matching assignment at compile time.
     */
    public static final int ID_h0;
    public static final int ID_b5;
    public static final int ID_Y4;
    public static final int ID_Z4;
    public static final int ID_Q4;
    public static final int ID_X4;
    public static final int ID_R4;
    public static final int ID_S4;
    public static final int ID_T4;
    public static final int ID_U4;
    public static final int ID_V4;
    public static final int ID_W4;
    public static final int ID_P4;
    public static final int ID_c5;
    public static final int ID_u2;
    public static final int ID_p2;
    public static final int ID_q2;
    public static final int ID_r2;
    public static final int ID_j2;
    public static final int ID_n2;
    public static final int ID_k2;
    public static final int ID_l2;
    public static final int ID_m2;
    public static final int ID_i2;
    public static final int ID_s2;
    public static final int ID_t2;
    public static final int ID_o2;
    public static final int ID_e2;
    public static final int ID_s5;
    public static final int ID_t5;
    public static final int ID_n6;
    public static final int ID_e6;
    public static final int ID_f6;
    public static final int ID_i6;
    public static final int ID_b6;
    public static final int ID_o6;
    public static final int ID_k6;
    public static final int ID_q5;
    public static final int ID_r6;
    public static final int ID_s6;
    public static final int ID_t6;
    public static final int ID_u6;
    public static final int ID_v6;
    public static final int ID_o5;
    public static final int ID_p5;
    public static final int ID_r5;
    public static final int ID_p6;
    public static final int ID_q6;
    public static final int ID_l6;
    public static final int ID_m6;
    public static final int ID_c6;
    public static final int ID_d6;
    public static final int ID_D5;
    public static final int ID_L5;
    public static final int ID_M5;
    public static final int ID_U5;
    public static final int ID_G5;
    public static final int ID_E5;
    public static final int ID_F5;
    public static final int ID_m5;
    public static final int ID_k5;
    public static final int ID_H5;
    public static final int ID_l5;
    public static final int ID_j5;
    public static final int ID_T5;
    public static final int ID_K5;
    public static final int ID_n5;
    public static final int ID_y6;
    public static final int ID_w6;
    public static final int ID_x6;
    public static final int ID_f5;
    public static final int ID_d5;
    public static final int ID_e5;
    public static final int ID_z5;
    public static final int ID_x5;
    public static final int ID_y5;
    public static final int ID_v5;
    public static final int ID_i5;
    public static final int ID_g5;
    public static final int ID_X5;
    public static final int ID_V5;
    public static final int ID_S5;
    public static final int ID_R5;
    public static final int ID_Q5;
    public static final int ID_O5;
    public static final int ID_w5;
    public static final int ID_u5;
    public static final int ID_a6;
    public static final int ID_Y5;
    public static final int ID_J5;
    public static final int ID_I5;
    public static final int ID_C5;
    public static final int ID_B5;
    public static final int ID_h5;
    public static final int ID_W5;
    public static final int ID_N5;
    public static final int ID_P5;
    public static final int ID_Z5;
    public static final int ID_j6;
    public static final int ID_g6;
    public static final int ID_h6;
    public static final int ID_L6;
    public static final int ID_M6;
    public static final int ID_I6;
    public static final int ID_b3;
    public static final int ID_Z2;
    public static final int ID_a3;
    public static final int ID_X2;
    public static final int ID_Y2;
    public static final int ID_g4;
    public static final int ID_S3;
    public static final int ID_Q3;
    public static final int ID_R3;
    public static final int ID_N3;
    public static final int ID_J3;
    public static final int ID_K3;
    public static final int ID_L3;
    public static final int ID_M3;
    public static final int ID_s3;
    public static final int ID_e4;
    public static final int ID_x4;
    public static final int ID_u4;
    public static final int ID_w4;
    public static final int ID_v4;
    public static final int ID_c3;
    public static final int ID_q4;
    public static final int ID_v3;
    public static final int ID_w3;
    public static final int ID_x3;
    public static final int ID_T2;
    public static final int ID_U2;
    public static final int ID_R2;
    public static final int ID_A3;
    public static final int ID_e3;
    public static final int ID_M4;
    public static final int ID_C3;
    public static final int ID_B3;
    public static final int ID_T3;
    public static final int ID_O4;
    public static final int ID_N4;
    public static final int ID_G3;
    public static final int ID_E3;
    public static final int ID_H3;
    public static final int ID_I3;
    public static final int ID_F3;
    public static final int ID_D3;
    public static final int ID_r4;
    public static final int ID_p4;
    public static final int ID_d3;
    public static final int ID_H4;
    public static final int ID_n4;
    public static final int ID_D2;
    public static final int ID_l4;
    public static final int ID_f4;
    public static final int ID_P3;
    public static final int ID_O3;
    public static final int ID_F4;
    public static final int ID_G4;
    public static final int ID_b4;
    public static final int ID_a4;
    public static final int ID_o4;
    public static final int ID_E2;
    public static final int ID_u3;
    public static final int ID_V2;
    public static final int ID_r3;
    public static final int ID_q3;
    public static final int ID_S2;
    public static final int ID_h4;
    public static final int ID_k4;
    public static final int ID_t3;
    public static final int ID_E4;
    public static final int ID_B4;
    public static final int ID_C4;
    public static final int ID_A4;
    public static final int ID_z4;
    public static final int ID_D4;
    public static final int ID_i3;
    public static final int ID_j3;
    public static final int ID_V3;
    public static final int ID_Y3;
    public static final int ID_Z3;
    public static final int ID_W3;
    public static final int ID_X3;
    public static final int ID_d4;
    public static final int ID_m4;
    public static final int ID_K4;
    public static final int ID_J4;
    public static final int ID_I4;
    public static final int ID_f3;
    public static final int ID_g3;
    public static final int ID_h3;
    public static final int ID_i4;
    public static final int ID_j4;
    public static final int ID_M2;
    public static final int ID_N2;
    public static final int ID_O2;
    public static final int ID_P2;
    public static final int ID_Q2;
    public static final int ID_F2;
    public static final int ID_G2;
    public static final int ID_H2;
    public static final int ID_I2;
    public static final int ID_J2;
    public static final int ID_K2;
    public static final int ID_L2;
    public static final int ID_L4;
    public static final int ID_y4;
    public static final int ID_U3;
    public static final int ID_c4;
    public static final int ID_S;
    public static final int ID_T;
    public static final int ID_Q;
    public static final int ID_g8;
    public static final int ID_g2;
    public static final int ID_h8;
    public static final int ID_D0;
    public static final int ID_C0;
    public static final int ID_i0;
    public static final int ID_j0;
    public static final int ID_W2;
    public static final int ID_B2;
    public static final int ID_z2;
    public static final int ID_x2;
    public static final int ID_y2;
    public static final int ID_A2;
    public static final int ID_v2;
    public static final int ID_w2;
    public static final int ID_C2;
    public static final int ID_y3;
    public static final int ID_z3;
    public static final int ID_p3;
    public static final int ID_m3;
    public static final int ID_k3;
    public static final int ID_n3;
    public static final int ID_o3;
    public static final int ID_l3;
    public static final int ID_A0;
    public static final int ID_b2;
    public static final int ID_H0;
    public static final int ID_G0;
    public static final int ID_L0;
    public static final int ID_K0;
    public static final int ID_N0;
    public static final int ID_M0;
    public static final int ID_F6;
    public static final int ID_p0;
    public static final int ID_a2;
    public static final int ID_b;
    public static final int ID_q7;
    public static final int ID_R8;
    public static final int ID_M1;
    public static final int ID_W0;
    public static final int ID_m7;
    public static final int ID_Z6;
    public static final int ID_D8;
    public static final int ID_p;
    public static final int ID_q;
    public static final int ID_s;
    public static final int ID_I8;
    public static final int ID_J8;
    public static final int ID_K8;
    public static final int ID_L8;
    public static final int ID_X6;
    public static final int ID_W6;
    public static final int ID_U6;
    public static final int ID_V6;
    public static final int ID_V1;
    public static final int ID_U1;
    public static final int ID_S1;
    public static final int ID_T1;
    public static final int ID_R1;
    public static final int ID_h1;
    public static final int ID_d1;
    public static final int ID_f1;
    public static final int ID_g1;
    public static final int ID_B1;
    public static final int ID_C1;
    public static final int ID_E1;
    public static final int ID_F1;
    public static final int ID_G1;
    public static final int ID_H1;
    public static final int ID_I1;
    public static final int ID_J1;
    public static final int ID_K1;
    public static final int ID_L1;
    public static final int ID_D1;
    public static final int ID_X0;
    public static final int ID_Y0;
    public static final int ID_Z0;
    public static final int ID_a1;
    public static final int ID_S0;
    public static final int ID_T0;
    public static final int ID_e1;
    public static final int ID_z1;
    public static final int ID_y1;
    public static final int ID_r1;
    public static final int ID_s1;
    public static final int ID_t1;
    public static final int ID_u1;
    public static final int ID_v1;
    public static final int ID_w1;
    public static final int ID_x1;
    public static final int ID_O1;
    public static final int ID_Q1;
    public static final int ID_P1;
    public static final int ID_V0;
    public static final int ID_c1;
    public static final int ID_i1;
    public static final int ID_k1;
    public static final int ID_l1;
    public static final int ID_m1;
    public static final int ID_j1;
    public static final int ID_b1;
    public static final int ID_a7;
    public static final int ID_H8;
    public static final int ID_k0;
    public static final int ID_s7;
    public static final int ID_d7;
    public static final int ID_e7;
    public static final int ID_f7;
    public static final int ID_g7;
    public static final int ID_h7;
    public static final int ID_i7;
    public static final int ID_l7;
    public static final int ID_k7;
    public static final int ID_j7;
    public static final int ID_n7;
    public static final int ID_p7;
    public static final int ID_o7;
    public static final int ID_c7;
    public static final int ID_b7;
    public static final int ID_u8;
    public static final int ID_v8;
    public static final int ID_w8;
    public static final int ID_x8;
    public static final int ID_y8;
    public static final int ID_z8;
    public static final int ID_A8;
    public static final int ID_B8;
    public static final int ID_C8;
    public static final int ID_k8;
    public static final int ID_n8;
    public static final int ID_o8;
    public static final int ID_p8;
    public static final int ID_q8;
    public static final int ID_t8;
    public static final int ID_s8;
    public static final int ID_r8;
    public static final int ID_E8;
    public static final int ID_G8;
    public static final int ID_F8;
    public static final int ID_m8;
    public static final int ID_l8;
    public static final int ID_U0;
    public static final int ID_Y6;
    public static final int ID_U8;
    public static final int ID_T8;
    public static final int ID_Z7;
    public static final int ID_Y7;
    public static final int ID_X1;
    public static final int ID_Y1;
    public static final int ID_Z1;
    public static final int ID_f8;
    public static final int ID_e8;
    public static final int ID_A1;
    public static final int ID_n1;
    public static final int ID_q1;
    public static final int ID_p1;
    public static final int ID_o1;
    public static final int ID_N1;
    public static final int ID_P0;
    public static final int ID_Q0;
    public static final int ID_J0;
    public static final int ID_I0;
    public static final int ID_f2;
    public static final int ID_S8;
    public static final int ID_A;
    public static final int ID_B;
    public static final int ID_C;
    public static final int ID_D;
    public static final int ID_E;
    public static final int ID_F;
    public static final int ID_M8;
    public static final int ID_G;
    public static final int ID_y7;
    public static final int ID_z7;
    public static final int ID_L7;
    public static final int ID_F7;
    public static final int ID_G7;
    public static final int ID_H7;
    public static final int ID_C7;
    public static final int ID_M7;
    public static final int ID_I7;
    public static final int ID_w7;
    public static final int ID_P7;
    public static final int ID_Q7;
    public static final int ID_R7;
    public static final int ID_S7;
    public static final int ID_T7;
    public static final int ID_v7;
    public static final int ID_x7;
    public static final int ID_N7;
    public static final int ID_O7;
    public static final int ID_J7;
    public static final int ID_K7;
    public static final int ID_D7;
    public static final int ID_E7;
    public static final int ID_F0;
    public static final int ID_P6;
    public static final int ID_Q6;
    public static final int ID_i8;
    public static final int ID_A7;
    public static final int ID_O0;
    public static final int ID_R0;
    public static final int ID_z;
    public static final int ID_t7;
    public static final int ID_u7;
    public static final int ID_t0;
    public static final int ID_s0;
    public static final int ID_q0;
    public static final int ID_r0;
    public static final int ID_X7;
    public static final int ID_U7;
    public static final int ID_V7;
    public static final int ID_W7;
    public static final int ID_a;
    public static final int ID_c2;
    public static final int ID_r;
    public static final int ID_Q8;
    public static final int ID_O6;
    public static final int ID_O8;
    public static final int ID_J;
    public static final int ID_m0;
    public static final int ID_l0;
    public static final int ID_B0;
    public static final int ID_P8;
    public static final int ID_j8;
    public static final int ID_n0;
    public static final int ID_o0;
    public static final int ID_d2;
    public static final int ID_t4;
    public static final int ID_a5;
    public static final int ID_B7;
    public static final int ID_E6;
    public static final int ID_h2;
    public static final int ID_I;
    public static final int ID_W1;
    public static final int ID_S6;
    public static final int ID_R6;
    public static final int ID_a8;
    public static final int ID_b8;
    public static final int ID_N;
    public static final int ID_O;
    public static final int ID_R;
    public static final int ID_P;
    public static final int ID_h;
    public static final int ID_i;
    public static final int ID_M;
    public static final int ID_j;
    public static final int ID_K;
    public static final int ID_l;
    public static final int ID_G6;
    public static final int ID_W8;
    public static final int ID_J6;
    public static final int ID_K6;
    public static final int ID_E0;
    public static final int ID_D6;
    public static final int ID_z0;
    public static final int ID_d;
    public static final int ID_d8;
    public static final int ID_n;
    public static final int ID_X8;
    public static final int ID_c8;
    public static final int ID_L;
    public static final int ID_T6;
    public static final int ID_H;
    public static final int ID_y;
    public static final int ID_k;
    public static final int ID_N6;
    public static final int ID_g;
    public static final int ID_N8;
    public static final int ID_V8;
    public static final int ID_e;
    public static final int ID_z6;
    public static final int ID_u0;
    public static final int ID_m;
    public static final int ID_f;
    public static final int ID_H6;
    public static final int ID_y0;
    public static final int ID_w0;
    public static final int ID_x0;
    public static final int ID_B6;
    public static final int ID_C6;
    public static final int ID_o;
    public static final int ID_A6;
    public static final int ID_c;
    public static final int ID_v0;
    public static final int ID_s4;
    public static final int ID_A5;
    public static final int ID_U;
    public static final int ID_X;
    public static final int ID_Y;
    public static final int ID_W;
    public static final int ID_V;
    public static final int ID_b0;
    public static final int ID_c0;
    public static final int ID_d0;
    public static final int ID_e0;
    public static final int ID_f0;
    public static final int ID_g0;
    public static final int ID_a0;
    public static final int ID_Z;
    public static final int ID_x;
    public static final int ID_u;
    public static final int ID_v;
    public static final int ID_w;
    public static final int ID_t;
    public static final int ID_r7;

    /**
     * Only some ids have a getter; the other fields are read directly as StringIds.ID_x. Each
     * getter is an instance method that returns a static field. It can be called on instance or on
     * any other StringIds, with the same result.
     */
    public final int getID_J2() {
        return ID_J2;
    }

    public final int getID_v5() {
        return ID_v5;
    }

    public final int getID_K2() {
        return ID_K2;
    }

    public final int getID_w5() {
        return ID_w5;
    }

    public final int getID_L2() {
        return ID_L2;
    }

    public final int getID_x5() {
        return ID_x5;
    }

    public final int getID_M2() {
        return ID_M2;
    }

    public final int getID_y5() {
        return ID_y5;
    }

    public final int getID_N2() {
        return ID_N2;
    }

    public final int getID_z5() {
        return ID_z5;
    }

    public final int getID_O2() {
        return ID_O2;
    }

    public final int getID_A5() {
        return ID_A5;
    }

    public final int getID_P2() {
        return ID_P2;
    }

    public final int getID_B5() {
        return ID_B5;
    }

    public final int getID_Q2() {
        return ID_Q2;
    }

    public final int getID_C5() {
        return ID_C5;
    }

    public final int getID_S2() {
        return ID_S2;
    }

    public final int getID_I5() {
        return ID_I5;
    }

    public final int getID_T2() {
        return ID_T2;
    }

    public final int getID_J5() {
        return ID_J5;
    }

    public final int getID_U2() {
        return ID_U2;
    }

    public final int getID_N5() {
        return ID_N5;
    }

    public final int getID_h3() {
        return ID_h3;
    }

    public final int getID_O5() {
        return ID_O5;
    }

    public final int getID_i3() {
        return ID_i3;
    }

    public final int getID_P5() {
        return ID_P5;
    }

    public final int getID_j3() {
        return ID_j3;
    }

    public final int getID_Q5() {
        return ID_Q5;
    }

    public final int getID_t3() {
        return ID_t3;
    }

    public final int getID_R5() {
        return ID_R5;
    }

    public final int getID_O3() {
        return ID_O3;
    }

    public final int getID_S5() {
        return ID_S5;
    }

    public final int getID_P3() {
        return ID_P3;
    }

    public final int getID_V5() {
        return ID_V5;
    }

    public final int getID_V3() {
        return ID_V3;
    }

    public final int getID_W5() {
        return ID_W5;
    }

    public final int getID_W3() {
        return ID_W3;
    }

    public final int getID_X5() {
        return ID_X5;
    }

    public final int getID_X3() {
        return ID_X3;
    }

    public final int getID_Y5() {
        return ID_Y5;
    }

    public final int getID_Y3() {
        return ID_Y3;
    }

    public final int getID_Z5() {
        return ID_Z5;
    }

    public final int getID_Z3() {
        return ID_Z3;
    }

    public final int getID_a6() {
        return ID_a6;
    }

    public final int getID_a4() {
        return ID_a4;
    }

    public final int getID_g6() {
        return ID_g6;
    }

    public final int getID_i4() {
        return ID_i4;
    }

    public final int getID_j6() {
        return ID_j6;
    }

    public final int getID_j4() {
        return ID_j4;
    }

    public final int getID_w6() {
        return ID_w6;
    }

    public final int getID_n4() {
        return ID_n4;
    }

    public final int getID_x6() {
        return ID_x6;
    }

    public final int getID_c() {
        return ID_c;
    }

    public final int getID_s4() {
        return ID_s4;
    }

    public final int getID_y6() {
        return ID_y6;
    }

    public final int getID_d() {
        return ID_d;
    }

    public final int getID_v4() {
        return ID_v4;
    }

    public final int getID_A6() {
        return ID_A6;
    }

    public final int getID_e() {
        return ID_e;
    }

    public final int getID_w4() {
        return ID_w4;
    }

    public final int getID_B6() {
        return ID_B6;
    }

    public final int getID_f() {
        return ID_f;
    }

    public final int getID_x4() {
        return ID_x4;
    }

    public final int getID_C6() {
        return ID_C6;
    }

    public final int getID_m() {
        return ID_m;
    }

    public final int getID_z4() {
        return ID_z4;
    }

    public final int getID_D6() {
        return ID_D6;
    }

    public final int getID_n() {
        return ID_n;
    }

    public final int getID_A4() {
        return ID_A4;
    }

    public final int getID_E6() {
        return ID_E6;
    }

    public final int getID_O() {
        return ID_O;
    }

    public final int getID_B4() {
        return ID_B4;
    }

    public final int getID_J6() {
        return ID_J6;
    }

    public final int getID_Q() {
        return ID_Q;
    }

    public final int getID_C4() {
        return ID_C4;
    }

    public final int getID_K6() {
        return ID_K6;
    }

    public final int getID_R() {
        return ID_R;
    }

    public final int getID_D4() {
        return ID_D4;
    }

    public final int getID_M6() {
        return ID_M6;
    }

    public final int getID_T() {
        return ID_T;
    }

    public final int getID_E4() {
        return ID_E4;
    }

    /**
     * ID_r7 is declared last and assigned last in the static block. That order does not affect
     * this getter, because no getter can run before the whole static block has completed.
     */
    public final int getID_r7() {
        return ID_r7;
    }

    /**
     * ID_h0 is declared and assigned first among the ids, but, as with every getter, declaration
     * order has no effect on the value returned.
     */
    public final int getID_h0() {
        return ID_h0;
    }

    public final int getID_F4() {
        return ID_F4;
    }

    public final int getID_d8() {
        return ID_d8;
    }

    public final int getID_v0() {
        return ID_v0;
    }

    public final int getID_G4() {
        return ID_G4;
    }

    public final int getID_X8() {
        return ID_X8;
    }

    public final int getID_w0() {
        return ID_w0;
    }

    public final int getID_H4() {
        return ID_H4;
    }

    public final int getID_x0() {
        return ID_x0;
    }

    public final int getID_I4() {
        return ID_I4;
    }

    public final int getID_z0() {
        return ID_z0;
    }

    public final int getID_J4() {
        return ID_J4;
    }

    public final int getID_g2() {
        return ID_g2;
    }

    public final int getID_K4() {
        return ID_K4;
    }

    public final int getID_v2() {
        return ID_v2;
    }

    public final int getID_M4() {
        return ID_M4;
    }

    public final int getID_w2() {
        return ID_w2;
    }

    public final int getID_O4() {
        return ID_O4;
    }

    public final int getID_x2() {
        return ID_x2;
    }

    public final int getID_d5() {
        return ID_d5;
    }

    public final int getID_y2() {
        return ID_y2;
    }

    public final int getID_e5() {
        return ID_e5;
    }

    public final int getID_C2() {
        return ID_C2;
    }

    public final int getID_f5() {
        return ID_f5;
    }

    public final int getID_E2() {
        return ID_E2;
    }

    public final int getID_g5() {
        return ID_g5;
    }

    public final int getID_F2() {
        return ID_F2;
    }

    public final int getID_h5() {
        return ID_h5;
    }

    public final int getID_G2() {
        return ID_G2;
    }

    public final int getID_i5() {
        return ID_i5;
    }

    public final int getID_H2() {
        return ID_H2;
    }

    public final int getID_t5() {
        return ID_t5;
    }

    public final int getID_I2() {
        return ID_I2;
    }

    public final int getID_u5() {
        return ID_u5;
    }


    // Readable accessors: each reads the resource named after it (a string, or an icon for the *IconRes ones).

    public static final int defaultColor = R.string.defaultColor;
    public static final int emptyDaysHint = R.string.emptyDaysHint;
    public static final int notificationTipLinkId = R.string.notificationTipLinkId;
    public static final int notificationTipText = R.string.notificationTipText;
    public static final int titleResId = R.string.titleResId;
    public static final String signedInText = Utils.getApp().getString(R.string.signedInText);
    public static final String signedOutText = Utils.getApp().getString(R.string.signedOutText);

    public int airAlarmLabel() {
        return R.string.airAlarmLabel;
    }

    public int airAlarmTitle() {
        return R.string.airAlarmTitle;
    }

    public static int airLabel() {
        return R.string.airLabel;
    }

    public static int airQualityRes() {
        return R.string.airQualityRes;
    }

    public static int airTitle() {
        return R.string.airTitle;
    }

    public int airTitleRes() {
        return R.string.airTitleRes;
    }

    public int alarmTimeLabel() {
        return R.string.alarmTimeLabel;
    }

    public static int alarmOffMessage() {
        return R.string.alarmOffMessage;
    }

    public static int alarmOnMessage() {
        return R.string.alarmOnMessage;
    }

    public static int alertCountRes() {
        return R.string.alertCountRes;
    }

    public static int alertMessageRes() {
        return R.string.alertMessageRes;
    }

    public static int alertTitleRes() {
        return R.string.alertTitleRes;
    }

    public static int aqiFair() {
        return R.string.aqiFair;
    }

    public static int aqiGood() {
        return R.string.aqiGood;
    }

    public static int aqiModerate() {
        return R.string.aqiModerate;
    }

    public static int aqiPoor() {
        return R.string.aqiPoor;
    }

    public static int aqiVeryPoor() {
        return R.string.aqiVeryPoor;
    }

    public static int btnTextStringId() {
        return R.string.btnTextStringId;
    }

    public static int coldTip() {
        return R.string.coldTip;
    }

    public static int contentTextRes() {
        return R.string.contentTextRes;
    }

    public static int contentTitleRes() {
        return R.string.contentTitleRes;
    }

    public static int continuousRainTip() {
        return R.string.continuousRainTip;
    }

    public static int currentWeatherTitleRes() {
        return R.string.currentWeatherTitleRes;
    }

    public int defaultAlarmTitle() {
        return R.string.defaultAlarmTitle;
    }

    public static int defaultCityName() {
        return R.string.defaultCityName;
    }

    public int defaultTitleRes() {
        return R.string.defaultTitleRes;
    }

    public static int deleteStringId() {
        return R.string.deleteStringId;
    }

    public static int descRes() {
        return R.string.descRes;
    }

    public int eveningAlarmLabel() {
        return R.string.eveningAlarmLabel;
    }

    public int eveningAlarmTitle() {
        return R.string.eveningAlarmTitle;
    }

    public static int eveningLabel() {
        return R.string.eveningLabel;
    }

    public static int eveningTitle() {
        return R.string.eveningTitle;
    }

    public static int eveningTitleRes() {
        return R.string.eveningTitleRes;
    }

    public int getEveryDayRes() {
        return R.string.everyDayRes;
    }

    public static int failToastStringId() {
        return R.string.failToastStringId;
    }

    public String feedbackButton() {
        return Utils.getApp().getString(R.string.feedbackButton);
    }

    public static int feelsLikeRes() {
        return R.string.feelsLikeRes;
    }

    public int firstTextRes() {
        return R.string.firstTextRes;
    }

    public static int getAmResId() {
        return R.string.getAmResId;
    }

    public String getFeedbackToastText() {
        return Utils.getApp().getString(R.string.getFeedbackToastText);
    }

    public int getLabelCategory() {
        return R.string.labelCategory;
    }

    public int getLabelId() {
        return R.string.labelId;
    }

    public int getLabelPosition() {
        return R.string.labelPosition;
    }

    public int getLabelPressure() {
        return R.string.labelPressure;
    }

    public int getLabelSpeed() {
        return R.string.labelSpeed;
    }

    public int getLabelWind() {
        return R.string.labelWind;
    }

    public static int getNetworkErrorStringRes() {
        return R.string.getNetworkErrorStringRes;
    }

    public static int getPmResId() {
        return R.string.getPmResId;
    }

    public static String getSignInText() {
        return Utils.getApp().getString(R.string.getSignInText);
    }

    public static String getSignOutText() {
        return Utils.getApp().getString(R.string.getSignOutText);
    }

    public int highScoreTip() {
        return R.string.highScoreTip;
    }

    public static int hotTip() {
        return R.string.hotTip;
    }

    public static int labelResId() {
        return R.string.labelResId;
    }

    public int locationLabel() {
        return R.string.locationLabel;
    }

    public int lockAlarmButtonText() {
        return R.string.lockAlarmButtonText;
    }

    public int lowScoreTip() {
        return R.string.lowScoreTip;
    }

    public static int maxTempLabelRes() {
        return R.string.maxTempLabelRes;
    }

    public static int minTempLabelRes() {
        return R.string.minTempLabelRes;
    }

    public int morningAlarmLabel() {
        return R.string.morningAlarmLabel;
    }

    public int morningAlarmTitle() {
        return R.string.morningAlarmTitle;
    }

    public static int morningLabel() {
        return R.string.morningLabel;
    }

    public static int morningTitle() {
        return R.string.morningTitle;
    }

    public static int morningTitleRes() {
        return R.string.morningTitleRes;
    }

    public int moveDirectionLabel() {
        return R.string.moveDirectionLabel;
    }

    public int moveSpeedLabel() {
        return R.string.moveSpeedLabel;
    }

    public static int noAlertRes() {
        return R.string.noAlertRes;
    }

    public static int noDaysMessage() {
        return R.string.noDaysMessage;
    }

    public static int noFlashToast() {
        return R.string.noFlashToast;
    }

    public static int noLocationStringId() {
        return R.string.noLocationStringId;
    }

    public static int noRainDays() {
        return R.string.noRainDays;
    }

    public static int notificationBtnTextResId() {
        return R.string.notificationBtnTextResId;
    }

    public static int noWarningTipRes() {
        return R.string.noWarningTipRes;
    }

    public static int normalTip() {
        return R.string.normalTip;
    }

    public int pressureLabel() {
        return R.string.pressureLabel;
    }

    public static int rainAdvice1() {
        return R.string.rainAdvice1;
    }

    public static int rainAdvice2() {
        return R.string.rainAdvice2;
    }

    public static int rainAlertMessageRes() {
        return R.string.rainAlertMessageRes;
    }

    public static int rainAlertTitleRes() {
        return R.string.rainAlertTitleRes;
    }

    public static int rainDaysInPeriod() {
        return R.string.rainDaysInPeriod;
    }

    public static int rainHoursTitleRes() {
        return R.string.rainHoursTitleRes;
    }

    public static int rainStartHour() {
        return R.string.rainStartHour;
    }

    public static int rainStopHour() {
        return R.string.rainStopHour;
    }

    public static int rainStopMessageRes() {
        return R.string.rainStopMessageRes;
    }

    public static int rainStopTitleRes() {
        return R.string.rainStopTitleRes;
    }

    public static int rainTip() {
        return R.string.rainTip;
    }

    public static int rainyDaysCount() {
        return R.string.rainyDaysCount;
    }

    public String rateButton() {
        return Utils.getApp().getString(R.string.rateButton);
    }

    public static int saveLocationFailTip() {
        return R.string.saveLocationFailTip;
    }

    public static int saveLocationSuccessTip() {
        return R.string.saveLocationSuccessTip;
    }

    public static int savePromptSuffix() {
        return R.string.savePromptSuffix;
    }

    public static int savePromptTitle() {
        return R.string.savePromptTitle;
    }

    public int secondTextRes() {
        return R.string.secondTextRes;
    }

    public int starLabel() {
        return R.string.starLabel;
    }

    public static int stormTabName() {
        return R.string.stormTabName;
    }

    public static int successToastStringId() {
        return R.string.successToastStringId;
    }

    public static int sunlightMessageRes() {
        return R.string.sunlightMessageRes;
    }

    public static int sunlightTitleRes() {
        return R.string.sunlightTitleRes;
    }

    public static int tempRangeTitleRes() {
        return R.string.tempRangeTitleRes;
    }

    public static int temperatureAdvice1() {
        return R.string.temperatureAdvice1;
    }

    public static int temperatureAdvice2() {
        return R.string.temperatureAdvice2;
    }

    public String thanksText() {
        return Utils.getApp().getString(R.string.thanksText);
    }

    public static int thunderstormAdvice1() {
        return R.string.thunderstormAdvice1;
    }

    public static int thunderstormAdvice2() {
        return R.string.thunderstormAdvice2;
    }

    public static int thunderstormAdvice3() {
        return R.string.thunderstormAdvice3;
    }

    public static int thunderstormTip() {
        return R.string.thunderstormTip;
    }

    public int titleDescId() {
        return R.string.titleDescId;
    }

    public int titleHighlightId() {
        return R.string.titleHighlightId;
    }

    public static int titleRes() {
        return R.string.titleRes;
    }

    public static int tripTitleRes() {
        return R.string.tripTitleRes;
    }

    public static int updateSuccessText() {
        return R.string.updateSuccessText;
    }

    public static int updateTimeTextRes() {
        return R.string.updateTimeTextRes;
    }

    public int updatedMessage() {
        return R.string.updatedMessage;
    }

    public static int updatingTextRes() {
        return R.string.updatingTextRes;
    }

    public static int warningTipRes() {
        return R.string.warningTipRes;
    }

    public static int windMessageRes() {
        return R.string.windMessageRes;
    }

    public int windPowerLabel() {
        return R.string.windPowerLabel;
    }

    public int windSpeedLabel() {
        return R.string.windSpeedLabel;
    }

    public static int windTitleRes() {
        return R.string.windTitleRes;
    }

    public static int alertIconRes() {
        return R.drawable.alert_icon_res;
    }

    public static int currentWeatherIconRes() {
        return R.drawable.current_weather_icon_res;
    }

    public static int eveningIconRes() {
        return R.drawable.evening_icon_res;
    }

    public static int morningIconRes() {
        return R.drawable.morning_icon_res;
    }

    public static int rainAlertIconRes() {
        return R.drawable.rain_alert_icon_res;
    }

    public static int rainHoursIconRes() {
        return R.drawable.rain_hours_icon_res;
    }

    public static int rainStopIconRes() {
        return R.drawable.rain_stop_icon_res;
    }

    public static int sunlightIconRes() {
        return R.drawable.sunlight_icon_res;
    }

    public static int tempRangeIconRes() {
        return R.drawable.temp_range_icon_res;
    }

    public static int tripIconRes() {
        return R.drawable.trip_icon_res;
    }

    public static int windIconRes() {
        return R.drawable.wind_icon_res;
    }


    static {
        // The instance is built before any ID_ field is assigned. This works only because
        // construction reads no field. A constructor or instance initializer that read an ID_
        // field would see 0 here, since the assignments below have not run yet. Java gives an int
        // field the default 0 until it is set, and 0 is not a valid Android resource id.
        instance = new StringIds();
        // The assignments follow the declaration order, but none of them reads another field, so
        // they can be reordered freely. The JVM runs this block once, during class initialization,
        // under its class-initialization lock. Any thread that later uses StringIds sees every
        // field already set.
        ID_h0 = R.string.h0;
        ID_b5 = R.string.b5;
        ID_Y4 = R.string.Y4;
        ID_Z4 = R.string.Z4;
        ID_Q4 = R.string.Q4;
        ID_X4 = R.string.X4;
        ID_R4 = R.string.R4;
        ID_S4 = R.string.S4;
        ID_T4 = R.string.T4;
        ID_U4 = R.string.U4;
        ID_V4 = R.string.V4;
        ID_W4 = R.string.W4;
        ID_P4 = R.string.P4;
        ID_c5 = R.string.c5;
        ID_u2 = R.string.u2;
        ID_p2 = R.string.p2;
        ID_q2 = R.string.q2;
        ID_r2 = R.string.r2;
        ID_j2 = R.string.j2;
        ID_n2 = R.string.n2;
        ID_k2 = R.string.k2;
        ID_l2 = R.string.l2;
        ID_m2 = R.string.m2;
        ID_i2 = R.string.i2;
        ID_s2 = R.string.s2;
        ID_t2 = R.string.t2;
        ID_o2 = R.string.o2;
        ID_e2 = R.string.e2;
        ID_s5 = R.string.s5;
        ID_t5 = R.string.t5;
        ID_n6 = R.string.n6;
        ID_e6 = R.string.e6;
        ID_f6 = R.string.f6;
        ID_i6 = R.string.i6;
        ID_b6 = R.string.b6;
        ID_o6 = R.string.o6;
        ID_k6 = R.string.k6;
        ID_q5 = R.string.q5;
        ID_r6 = R.string.r6;
        ID_s6 = R.string.s6;
        ID_t6 = R.string.t6;
        ID_u6 = R.string.u6;
        ID_v6 = R.string.v6;
        ID_o5 = R.string.o5;
        ID_p5 = R.string.p5;
        ID_r5 = R.string.r5;
        ID_p6 = R.string.p6;
        ID_q6 = R.string.q6;
        ID_l6 = R.string.l6;
        ID_m6 = R.string.m6;
        ID_c6 = R.string.c6;
        ID_d6 = R.string.d6;
        ID_D5 = R.string.D5;
        ID_L5 = R.string.L5;
        ID_M5 = R.string.M5;
        ID_U5 = R.string.U5;
        ID_G5 = R.string.G5;
        ID_E5 = R.string.E5;
        ID_F5 = R.string.F5;
        ID_m5 = R.string.m5;
        ID_k5 = R.string.k5;
        ID_H5 = R.string.H5;
        ID_l5 = R.string.l5;
        ID_j5 = R.string.j5;
        ID_T5 = R.string.T5;
        ID_K5 = R.string.K5;
        ID_n5 = R.string.n5;
        ID_y6 = R.string.y6;
        ID_w6 = R.string.w6;
        ID_x6 = R.string.x6;
        ID_f5 = R.string.f5;
        ID_d5 = R.string.d5;
        ID_e5 = R.string.e5;
        ID_z5 = R.string.z5;
        ID_x5 = R.string.x5;
        ID_y5 = R.string.y5;
        ID_v5 = R.string.v5;
        ID_i5 = R.string.i5;
        ID_g5 = R.string.g5;
        ID_X5 = R.string.X5;
        ID_V5 = R.string.V5;
        ID_S5 = R.string.S5;
        ID_R5 = R.string.R5;
        ID_Q5 = R.string.Q5;
        ID_O5 = R.string.O5;
        ID_w5 = R.string.w5;
        ID_u5 = R.string.u5;
        ID_a6 = R.string.a6;
        ID_Y5 = R.string.Y5;
        ID_J5 = R.string.J5;
        ID_I5 = R.string.I5;
        ID_C5 = R.string.C5;
        ID_B5 = R.string.B5;
        ID_h5 = R.string.h5;
        ID_W5 = R.string.W5;
        ID_N5 = R.string.N5;
        ID_P5 = R.string.P5;
        ID_Z5 = R.string.Z5;
        ID_j6 = R.string.j6;
        ID_g6 = R.string.g6;
        ID_h6 = R.string.h6;
        ID_L6 = R.string.L6;
        ID_M6 = R.string.M6;
        ID_I6 = R.string.I6;
        ID_b3 = R.string.b3;
        ID_Z2 = R.string.Z2;
        ID_a3 = R.string.a3;
        ID_X2 = R.string.X2;
        ID_Y2 = R.string.Y2;
        ID_g4 = R.string.g4;
        ID_S3 = R.string.S3;
        ID_Q3 = R.string.Q3;
        ID_R3 = R.string.R3;
        ID_N3 = R.string.N3;
        ID_J3 = R.string.J3;
        ID_K3 = R.string.K3;
        ID_L3 = R.string.L3;
        ID_M3 = R.string.M3;
        ID_s3 = R.string.s3;
        ID_e4 = R.string.e4;
        ID_x4 = R.string.x4;
        ID_u4 = R.string.u4;
        ID_w4 = R.string.w4;
        ID_v4 = R.string.v4;
        ID_c3 = R.string.c3;
        ID_q4 = R.string.q4;
        ID_v3 = R.string.v3;
        ID_w3 = R.string.w3;
        ID_x3 = R.string.x3;
        ID_T2 = R.string.T2;
        ID_U2 = R.string.U2;
        ID_R2 = R.string.R2;
        ID_A3 = R.string.A3;
        ID_e3 = R.string.e3;
        ID_M4 = R.string.M4;
        ID_C3 = R.string.C3;
        ID_B3 = R.string.B3;
        ID_T3 = R.string.T3;
        ID_O4 = R.string.O4;
        ID_N4 = R.string.N4;
        ID_G3 = R.string.G3;
        ID_E3 = R.string.E3;
        ID_H3 = R.string.H3;
        ID_I3 = R.string.I3;
        ID_F3 = R.string.F3;
        ID_D3 = R.string.D3;
        ID_r4 = R.string.r4;
        ID_p4 = R.string.p4;
        ID_d3 = R.string.d3;
        ID_H4 = R.string.H4;
        ID_n4 = R.string.n4;
        ID_D2 = R.string.D2;
        ID_l4 = R.string.l4;
        ID_f4 = R.string.f4;
        ID_P3 = R.string.P3;
        ID_O3 = R.string.O3;
        ID_F4 = R.string.F4;
        ID_G4 = R.string.G4;
        ID_b4 = R.string.b4;
        ID_a4 = R.string.a4;
        ID_o4 = R.string.o4;
        ID_E2 = R.string.E2;
        ID_u3 = R.string.u3;
        ID_V2 = R.string.V2;
        ID_r3 = R.string.r3;
        ID_q3 = R.string.q3;
        ID_S2 = R.string.S2;
        ID_h4 = R.string.h4;
        ID_k4 = R.string.k4;
        ID_t3 = R.string.t3;
        ID_E4 = R.string.E4;
        ID_B4 = R.string.B4;
        ID_C4 = R.string.C4;
        ID_A4 = R.string.A4;
        ID_z4 = R.string.z4;
        ID_D4 = R.string.D4;
        ID_i3 = R.string.i3;
        ID_j3 = R.string.j3;
        ID_V3 = R.string.V3;
        ID_Y3 = R.string.Y3;
        ID_Z3 = R.string.Z3;
        ID_W3 = R.string.W3;
        ID_X3 = R.string.X3;
        ID_d4 = R.string.d4;
        ID_m4 = R.string.m4;
        ID_K4 = R.string.K4;
        ID_J4 = R.string.J4;
        ID_I4 = R.string.I4;
        ID_f3 = R.string.f3;
        ID_g3 = R.string.g3;
        ID_h3 = R.string.h3;
        ID_i4 = R.string.i4;
        ID_j4 = R.string.j4;
        ID_M2 = R.string.M2;
        ID_N2 = R.string.N2;
        ID_O2 = R.string.O2;
        ID_P2 = R.string.P2;
        ID_Q2 = R.string.Q2;
        ID_F2 = R.string.F2;
        ID_G2 = R.string.G2;
        ID_H2 = R.string.H2;
        ID_I2 = R.string.I2;
        ID_J2 = R.string.J2;
        ID_K2 = R.string.K2;
        ID_L2 = R.string.L2;
        ID_L4 = R.string.L4;
        ID_y4 = R.string.y4;
        ID_U3 = R.string.U3;
        ID_c4 = R.string.c4;
        // Single-letter suffixes such as S, T and Q follow the same rule as the others: each field
        // copies the R.string entry with exactly the same name. Case matters, so ID_S and ID_s map
        // to two separate resources.
        ID_S = R.string.S;
        ID_T = R.string.T;
        ID_Q = R.string.Q;
        ID_g8 = R.string.g8;
        ID_g2 = R.string.g2;
        ID_h8 = R.string.h8;
        ID_D0 = R.string.D0;
        ID_C0 = R.string.C0;
        ID_i0 = R.string.i0;
        ID_j0 = R.string.j0;
        ID_W2 = R.string.W2;
        ID_B2 = R.string.B2;
        ID_z2 = R.string.z2;
        ID_x2 = R.string.x2;
        ID_y2 = R.string.y2;
        ID_A2 = R.string.A2;
        ID_v2 = R.string.v2;
        ID_w2 = R.string.w2;
        ID_C2 = R.string.C2;
        ID_y3 = R.string.y3;
        ID_z3 = R.string.z3;
        ID_p3 = R.string.p3;
        ID_m3 = R.string.m3;
        ID_k3 = R.string.k3;
        ID_n3 = R.string.n3;
        ID_o3 = R.string.o3;
        ID_l3 = R.string.l3;
        ID_A0 = R.string.A0;
        ID_b2 = R.string.b2;
        ID_H0 = R.string.H0;
        ID_G0 = R.string.G0;
        ID_L0 = R.string.L0;
        ID_K0 = R.string.K0;
        ID_N0 = R.string.N0;
        ID_M0 = R.string.M0;
        ID_F6 = R.string.F6;
        ID_p0 = R.string.p0;
        ID_a2 = R.string.a2;
        // The mapping stays one field per resource name. Two fields never share an R.string entry
        // here, so a changed string resource affects only the field that carries its name.
        ID_b = R.string.b;
        ID_q7 = R.string.q7;
        ID_R8 = R.string.R8;
        ID_M1 = R.string.M1;
        ID_W0 = R.string.W0;
        ID_m7 = R.string.m7;
        ID_Z6 = R.string.Z6;
        ID_D8 = R.string.D8;
        ID_p = R.string.p;
        ID_q = R.string.q;
        ID_s = R.string.s;
        ID_I8 = R.string.I8;
        ID_J8 = R.string.J8;
        ID_K8 = R.string.K8;
        ID_L8 = R.string.L8;
        ID_X6 = R.string.X6;
        ID_W6 = R.string.W6;
        ID_U6 = R.string.U6;
        ID_V6 = R.string.V6;
        ID_V1 = R.string.V1;
        ID_U1 = R.string.U1;
        ID_S1 = R.string.S1;
        ID_T1 = R.string.T1;
        ID_R1 = R.string.R1;
        ID_h1 = R.string.h1;
        ID_d1 = R.string.d1;
        ID_f1 = R.string.f1;
        ID_g1 = R.string.g1;
        ID_B1 = R.string.B1;
        ID_C1 = R.string.C1;
        ID_E1 = R.string.E1;
        ID_F1 = R.string.F1;
        ID_G1 = R.string.G1;
        ID_H1 = R.string.H1;
        ID_I1 = R.string.I1;
        ID_J1 = R.string.J1;
        ID_K1 = R.string.K1;
        ID_L1 = R.string.L1;
        ID_D1 = R.string.D1;
        ID_X0 = R.string.X0;
        ID_Y0 = R.string.Y0;
        ID_Z0 = R.string.Z0;
        ID_a1 = R.string.a1;
        ID_S0 = R.string.S0;
        ID_T0 = R.string.T0;
        ID_e1 = R.string.e1;
        ID_z1 = R.string.z1;
        ID_y1 = R.string.y1;
        ID_r1 = R.string.r1;
        ID_s1 = R.string.s1;
        ID_t1 = R.string.t1;
        ID_u1 = R.string.u1;
        ID_v1 = R.string.v1;
        ID_w1 = R.string.w1;
        ID_x1 = R.string.x1;
        ID_O1 = R.string.O1;
        ID_Q1 = R.string.Q1;
        ID_P1 = R.string.P1;
        ID_V0 = R.string.V0;
        ID_c1 = R.string.c1;
        ID_i1 = R.string.i1;
        ID_k1 = R.string.k1;
        ID_l1 = R.string.l1;
        ID_m1 = R.string.m1;
        ID_j1 = R.string.j1;
        ID_b1 = R.string.b1;
        ID_a7 = R.string.a7;
        ID_H8 = R.string.H8;
        ID_k0 = R.string.k0;
        ID_s7 = R.string.s7;
        ID_d7 = R.string.d7;
        ID_e7 = R.string.e7;
        ID_f7 = R.string.f7;
        ID_g7 = R.string.g7;
        ID_h7 = R.string.h7;
        ID_i7 = R.string.i7;
        ID_l7 = R.string.l7;
        ID_k7 = R.string.k7;
        ID_j7 = R.string.j7;
        ID_n7 = R.string.n7;
        ID_p7 = R.string.p7;
        ID_o7 = R.string.o7;
        ID_c7 = R.string.c7;
        ID_b7 = R.string.b7;
        ID_u8 = R.string.u8;
        ID_v8 = R.string.v8;
        ID_w8 = R.string.w8;
        ID_x8 = R.string.x8;
        ID_y8 = R.string.y8;
        ID_z8 = R.string.z8;
        ID_A8 = R.string.A8;
        ID_B8 = R.string.B8;
        ID_C8 = R.string.C8;
        ID_k8 = R.string.k8;
        ID_n8 = R.string.n8;
        ID_o8 = R.string.o8;
        ID_p8 = R.string.p8;
        ID_q8 = R.string.q8;
        ID_t8 = R.string.t8;
        ID_s8 = R.string.s8;
        ID_r8 = R.string.r8;
        ID_E8 = R.string.E8;
        ID_G8 = R.string.G8;
        ID_F8 = R.string.F8;
        ID_m8 = R.string.m8;
        ID_l8 = R.string.l8;
        ID_U0 = R.string.U0;
        ID_Y6 = R.string.Y6;
        ID_U8 = R.string.U8;
        ID_T8 = R.string.T8;
        ID_Z7 = R.string.Z7;
        ID_Y7 = R.string.Y7;
        ID_X1 = R.string.X1;
        ID_Y1 = R.string.Y1;
        ID_Z1 = R.string.Z1;
        ID_f8 = R.string.f8;
        ID_e8 = R.string.e8;
        ID_A1 = R.string.A1;
        ID_n1 = R.string.n1;
        ID_q1 = R.string.q1;
        ID_p1 = R.string.p1;
        ID_o1 = R.string.o1;
        ID_N1 = R.string.N1;
        ID_P0 = R.string.P0;
        ID_Q0 = R.string.Q0;
        ID_J0 = R.string.J0;
        ID_I0 = R.string.I0;
        ID_f2 = R.string.f2;
        ID_S8 = R.string.S8;
        ID_A = R.string.A;
        ID_B = R.string.B;
        ID_C = R.string.C;
        ID_D = R.string.D;
        ID_E = R.string.E;
        ID_F = R.string.F;
        ID_M8 = R.string.M8;
        ID_G = R.string.G;
        ID_y7 = R.string.y7;
        ID_z7 = R.string.z7;
        ID_L7 = R.string.L7;
        ID_F7 = R.string.F7;
        ID_G7 = R.string.G7;
        ID_H7 = R.string.H7;
        ID_C7 = R.string.C7;
        ID_M7 = R.string.M7;
        ID_I7 = R.string.I7;
        ID_w7 = R.string.w7;
        ID_P7 = R.string.P7;
        ID_Q7 = R.string.Q7;
        ID_R7 = R.string.R7;
        ID_S7 = R.string.S7;
        ID_T7 = R.string.T7;
        ID_v7 = R.string.v7;
        ID_x7 = R.string.x7;
        ID_N7 = R.string.N7;
        ID_O7 = R.string.O7;
        ID_J7 = R.string.J7;
        ID_K7 = R.string.K7;
        ID_D7 = R.string.D7;
        ID_E7 = R.string.E7;
        ID_F0 = R.string.F0;
        ID_P6 = R.string.P6;
        ID_Q6 = R.string.Q6;
        ID_i8 = R.string.i8;
        ID_A7 = R.string.A7;
        ID_O0 = R.string.O0;
        ID_R0 = R.string.R0;
        ID_z = R.string.z;
        ID_t7 = R.string.t7;
        ID_u7 = R.string.u7;
        ID_t0 = R.string.t0;
        ID_s0 = R.string.s0;
        ID_q0 = R.string.q0;
        ID_r0 = R.string.r0;
        ID_X7 = R.string.X7;
        ID_U7 = R.string.U7;
        ID_V7 = R.string.V7;
        ID_W7 = R.string.W7;
        ID_a = R.string.a;
        ID_c2 = R.string.c2;
        ID_r = R.string.r;
        ID_Q8 = R.string.Q8;
        ID_O6 = R.string.O6;
        ID_O8 = R.string.O8;
        ID_J = R.string.J;
        ID_m0 = R.string.m0;
        ID_l0 = R.string.l0;
        ID_B0 = R.string.B0;
        ID_P8 = R.string.P8;
        ID_j8 = R.string.j8;
        ID_n0 = R.string.n0;
        ID_o0 = R.string.o0;
        ID_d2 = R.string.d2;
        ID_t4 = R.string.t4;
        ID_a5 = R.string.a5;
        ID_B7 = R.string.B7;
        ID_E6 = R.string.E6;
        ID_h2 = R.string.h2;
        ID_I = R.string.I;
        ID_W1 = R.string.W1;
        ID_S6 = R.string.S6;
        ID_R6 = R.string.R6;
        ID_a8 = R.string.a8;
        ID_b8 = R.string.b8;
        ID_N = R.string.N;
        ID_O = R.string.O;
        ID_R = R.string.R;
        ID_P = R.string.P;
        ID_h = R.string.h;
        ID_i = R.string.i;
        ID_M = R.string.M;
        ID_j = R.string.j;
        ID_K = R.string.K;
        ID_l = R.string.l;
        ID_G6 = R.string.G6;
        ID_W8 = R.string.W8;
        ID_J6 = R.string.J6;
        ID_K6 = R.string.K6;
        ID_E0 = R.string.E0;
        ID_D6 = R.string.D6;
        ID_z0 = R.string.z0;
        ID_d = R.string.d;
        ID_d8 = R.string.d8;
        ID_n = R.string.n;
        ID_X8 = R.string.X8;
        ID_c8 = R.string.c8;
        ID_L = R.string.L;
        ID_T6 = R.string.T6;
        ID_H = R.string.H;
        ID_y = R.string.y;
        ID_k = R.string.k;
        ID_N6 = R.string.N6;
        ID_g = R.string.g;
        ID_N8 = R.string.N8;
        ID_V8 = R.string.V8;
        ID_e = R.string.e;
        ID_z6 = R.string.z6;
        ID_u0 = R.string.u0;
        ID_m = R.string.m;
        ID_f = R.string.f;
        ID_H6 = R.string.H6;
        ID_y0 = R.string.y0;
        ID_w0 = R.string.w0;
        ID_x0 = R.string.x0;
        ID_B6 = R.string.B6;
        ID_C6 = R.string.C6;
        ID_o = R.string.o;
        ID_A6 = R.string.A6;
        ID_c = R.string.c;
        ID_v0 = R.string.v0;
        ID_s4 = R.string.s4;
        ID_A5 = R.string.A5;
        ID_U = R.string.U;
        ID_X = R.string.X;
        ID_Y = R.string.Y;
        ID_W = R.string.W;
        ID_V = R.string.V;
        ID_b0 = R.string.b0;
        ID_c0 = R.string.c0;
        ID_d0 = R.string.d0;
        ID_e0 = R.string.e0;
        ID_f0 = R.string.f0;
        ID_g0 = R.string.g0;
        ID_a0 = R.string.a0;
        ID_Z = R.string.Z;
        ID_x = R.string.x;
        ID_u = R.string.u;
        ID_v = R.string.v;
        ID_w = R.string.w;
        ID_t = R.string.t;
        // Last assignment in the block. When a string id is added, declare the field with the
        // others and assign it here from R.string. The blank final then forces exactly one
        // assignment, and the id becomes usable once class initialization has finished.
        ID_r7 = R.string.r7;
    }
}
