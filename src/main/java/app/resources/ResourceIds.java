/*
 * Declares only public static final data: int constants holding small positions, and int arrays
 * holding large ids drawn from two numeric ranges, one just above 16842750 and one just above
 * 2130968570. Nothing here computes or changes anything after loading; the class initializer
 * builds each array once, when the class is first used. A position is meaningful only against one
 * particular array, because the same id sits at different positions in different arrays. Any
 * change to an array's contents or order must therefore be matched by changes to every position
 * read against it.
 */
package app.resources;

/* Attribute id arrays and the indices of single attributes within them. */
public abstract class ResourceIds {
    /**
     * Static final int fields set from a literal are compile-time constants, so Java copies the
     * literal 12 into each class that reads VALUE_A0; after changing a value here, every reader
     * must be recompiled or it keeps using the old number.
     */
    public static final int VALUE_A0 = 12;
    public static final int VALUE_A1 = 35;
    /**
     * VALUE_A3 and VALUE_A6 both hold 5, and many other constants here share values too. A value
     * alone cannot tell which constant produced it, and two such constants cannot both be case
     * labels in one switch, since Java rejects duplicate labels.
     */
    public static final int VALUE_A3 = 5;
    public static final int VALUE_A5 = 1;
    public static final int VALUE_A6 = 5;
    public static final int VALUE_A7 = 13;
    public static final int VALUE_A8 = 67;
    public static final int VALUE_B0 = 13;
    public static final int VALUE_B1 = 36;
    public static final int VALUE_B3 = 7;
    public static final int VALUE_B5 = 2;
    public static final int VALUE_B6 = 6;
    public static final int VALUE_B7 = 14;
    public static final int VALUE_B8 = 68;
    public static final int VALUE_C0 = 14;
    public static final int VALUE_C1 = 37;
    public static final int VALUE_C3 = 8;
    public static final int VALUE_C5 = 3;
    public static final int VALUE_C6 = 7;
    public static final int VALUE_C7 = 15;
    public static final int VALUE_C8 = 69;
    public static final int VALUE_D0 = 15;
    /**
     * Among constants ending in 1, the values jump from VALUE_C1's 37 to 39 here. No constant
     * ending in 1 holds 38, and none holds 3 through 8, because VALUE_O1 is 2 and VALUE_a1 is 9.
     */
    public static final int VALUE_D1 = 39;
    public static final int VALUE_D3 = 9;
    public static final int VALUE_D5 = 4;
    public static final int VALUE_D6 = 8;
    public static final int VALUE_D7 = 16;
    public static final int VALUE_D8 = 70;
    public static final int VALUE_E0 = 16;
    public static final int VALUE_E1 = 40;
    public static final int VALUE_E3 = 10;
    public static final int VALUE_E5 = 5;
    public static final int VALUE_E6 = 9;
    public static final int VALUE_E7 = 17;
    public static final int VALUE_E8 = 71;
    public static final int VALUE_F0 = 17;
    public static final int VALUE_F1 = 41;
    public static final int VALUE_F5 = 6;
    public static final int VALUE_F6 = 10;
    public static final int VALUE_F7 = 18;
    public static final int VALUE_F8 = 72;
    /**
     * VALUE_G through VALUE_Z, the bare capital-letter names, count 0 to 19 without a gap: G is 0,
     * P is 9 and Z is 19. The bare lowercase runs restart at 0 separately, at VALUE_l and again at
     * VALUE_w.
     */
    public static final int VALUE_G = 0;
    public static final int VALUE_G0 = 18;
    public static final int VALUE_G3 = 0;
    public static final int VALUE_G5 = 7;
    public static final int VALUE_G6 = 11;
    public static final int VALUE_G7 = 19;
    public static final int VALUE_G8 = 73;
    public static final int VALUE_H = 1;
    public static final int VALUE_H0 = 19;
    /**
     * Constants ending in 2 restart at 0 several times: VALUE_H2, VALUE_O2, VALUE_W2, VALUE_e2,
     * VALUE_i2 and VALUE_n2 all hold 0. The suffix therefore does not mark one shared sequence of
     * positions.
     */
    public static final int VALUE_H2 = 0;
    public static final int VALUE_H3 = 1;
    public static final int VALUE_H5 = 8;
    public static final int VALUE_H6 = 12;
    public static final int VALUE_H7 = 20;
    public static final int VALUE_I = 2;
    public static final int VALUE_I0 = 20;
    public static final int VALUE_I2 = 1;
    public static final int VALUE_I3 = 2;
    public static final int VALUE_I5 = 9;
    public static final int VALUE_I6 = 13;
    public static final int VALUE_I7 = 21;
    /**
     * Constants ending in 8 cover 0 to 2 (I8, J8, K8), then resume at 39 with VALUE_a8. No
     * constant ending in 8 holds 3 through 38, or 62 and 63. The largest value in the file, 73, is
     * VALUE_G8, so any array read at that position needs at least 74 elements.
     */
    public static final int VALUE_I8 = 0;
    public static final int VALUE_J = 3;
    public static final int VALUE_J0 = 21;
    public static final int VALUE_J1 = 0;
    public static final int VALUE_J2 = 2;
    public static final int VALUE_J3 = 3;
    public static final int VALUE_J6 = 14;
    public static final int VALUE_J7 = 22;
    public static final int VALUE_J8 = 1;
    public static final int VALUE_K = 4;
    public static final int VALUE_K0 = 23;
    public static final int VALUE_K1 = 1;
    public static final int VALUE_K2 = 3;
    public static final int VALUE_K3 = 4;
    public static final int VALUE_K4 = 0;
    /**
     * VALUE_K4 and VALUE_K5 are both 0. They are separate constants and do not stand for one
     * another.
     */
    public static final int VALUE_K5 = 0;
    public static final int VALUE_K6 = 15;
    public static final int VALUE_K7 = 23;
    public static final int VALUE_K8 = 2;
    public static final int VALUE_L = 5;
    public static final int VALUE_L2 = 4;
    public static final int VALUE_L3 = 5;
    public static final int VALUE_L4 = 1;
    public static final int VALUE_L5 = 1;
    public static final int VALUE_L6 = 16;
    public static final int VALUE_L7 = 24;
    public static final int VALUE_M = 6;
    public static final int VALUE_M1 = 0;
    public static final int VALUE_M3 = 6;
    public static final int VALUE_M4 = 2;
    public static final int VALUE_M5 = 2;
    public static final int VALUE_M6 = 17;
    public static final int VALUE_M7 = 25;
    public static final int VALUE_N = 7;
    public static final int VALUE_N1 = 1;
    public static final int VALUE_N3 = 7;
    public static final int VALUE_N4 = 3;
    public static final int VALUE_N5 = 3;
    public static final int VALUE_N6 = 18;
    public static final int VALUE_N7 = 26;
    public static final int VALUE_O = 8;
    public static final int VALUE_O1 = 2;
    public static final int VALUE_O2 = 0;
    public static final int VALUE_O3 = 8;
    public static final int VALUE_O4 = 4;
    public static final int VALUE_O5 = 4;
    public static final int VALUE_O6 = 19;
    public static final int VALUE_O7 = 27;
    public static final int VALUE_P = 9;
    public static final int VALUE_P0 = 0;
    public static final int VALUE_P2 = 1;
    public static final int VALUE_P3 = 9;
    public static final int VALUE_P5 = 5;
    public static final int VALUE_P6 = 20;
    public static final int VALUE_P7 = 28;
    public static final int VALUE_Q = 10;
    public static final int VALUE_Q2 = 2;
    public static final int VALUE_Q4 = 0;
    public static final int VALUE_Q5 = 6;
    public static final int VALUE_Q6 = 21;
    public static final int VALUE_Q7 = 29;
    public static final int VALUE_R = 11;
    public static final int VALUE_R2 = 3;
    public static final int VALUE_R4 = 1;
    /**
     * Among VALUE_K5 to VALUE_S5 the count runs 0 to 6 and then jumps to 9 here. The only
     * constants ending in 5 that hold 7 and 8 are VALUE_G5 and VALUE_H5.
     */
    public static final int VALUE_R5 = 9;
    public static final int VALUE_R6 = 22;
    public static final int VALUE_R7 = 30;
    public static final int VALUE_S = 12;
    public static final int VALUE_S0 = 0;
    public static final int VALUE_S2 = 4;
    public static final int VALUE_S3 = 0;
    public static final int VALUE_S4 = 2;
    public static final int VALUE_S5 = 10;
    public static final int VALUE_S6 = 23;
    public static final int VALUE_S7 = 31;
    public static final int VALUE_T = 13;
    public static final int VALUE_T0 = 1;
    public static final int VALUE_T2 = 5;
    public static final int VALUE_T3 = 1;
    public static final int VALUE_T4 = 3;
    public static final int VALUE_T6 = 24;
    public static final int VALUE_T7 = 32;
    public static final int VALUE_U = 14;
    public static final int VALUE_U0 = 3;
    public static final int VALUE_U2 = 6;
    public static final int VALUE_U3 = 2;
    public static final int VALUE_U4 = 4;
    public static final int VALUE_U5 = 2;
    public static final int VALUE_U6 = 25;
    public static final int VALUE_U7 = 33;
    public static final int VALUE_V = 15;
    public static final int VALUE_V0 = 4;
    public static final int VALUE_V3 = 3;
    public static final int VALUE_V4 = 5;
    public static final int VALUE_V5 = 3;
    public static final int VALUE_V6 = 26;
    public static final int VALUE_V7 = 34;
    public static final int VALUE_W = 16;
    public static final int VALUE_W0 = 5;
    public static final int VALUE_W2 = 0;
    public static final int VALUE_W3 = 4;
    public static final int VALUE_W4 = 6;
    public static final int VALUE_W5 = 4;
    public static final int VALUE_W7 = 35;
    public static final int VALUE_X = 17;
    public static final int VALUE_X0 = 6;
    public static final int VALUE_X2 = 1;
    public static final int VALUE_X3 = 6;
    public static final int VALUE_X4 = 7;
    public static final int VALUE_X5 = 5;
    public static final int VALUE_X6 = 0;
    public static final int VALUE_X7 = 36;
    public static final int VALUE_Y = 18;
    public static final int VALUE_Y0 = 7;
    public static final int VALUE_Y2 = 2;
    public static final int VALUE_Y3 = 7;
    public static final int VALUE_Y4 = 8;
    public static final int VALUE_Y5 = 6;
    public static final int VALUE_Y6 = 1;
    public static final int VALUE_Y7 = 37;
    public static final int VALUE_Z = 19;
    public static final int VALUE_Z0 = 8;
    public static final int VALUE_Z2 = 3;
    public static final int VALUE_Z3 = 8;
    public static final int VALUE_Z4 = 9;
    public static final int VALUE_Z6 = 2;
    public static final int VALUE_Z7 = 38;
    public static final int VALUE_a0 = 20;
    public static final int VALUE_a1 = 9;
    public static final int VALUE_a3 = 4;
    public static final int VALUE_a4 = 9;
    public static final int VALUE_a5 = 10;
    public static final int VALUE_a7 = 3;
    public static final int VALUE_a8 = 39;
    public static final int VALUE_b0 = 21;
    public static final int VALUE_b1 = 10;
    public static final int VALUE_b3 = 5;
    public static final int VALUE_b4 = 10;
    public static final int VALUE_b5 = 11;
    public static final int VALUE_b7 = 4;
    public static final int VALUE_b8 = 40;
    public static final int VALUE_c0 = 22;
    public static final int VALUE_c1 = 11;
    public static final int VALUE_c3 = 6;
    public static final int VALUE_c5 = 12;
    /**
     * Constants ending in 6 hold three overlapping runs. VALUE_c6 to VALUE_l6 count 0 to 9,
     * VALUE_v6 to VALUE_z6 count 0 to 4 and continue through VALUE_A6 to VALUE_V6 from 5 to 26,
     * and VALUE_X6 to VALUE_Z6 count 0 to 2. So 0 is held by c6, v6 and X6.
     */
    public static final int VALUE_c6 = 0;
    public static final int VALUE_c7 = 5;
    public static final int VALUE_c8 = 41;
    public static final int VALUE_d0 = 23;
    public static final int VALUE_d1 = 12;
    public static final int VALUE_d3 = 7;
    public static final int VALUE_d5 = 13;
    public static final int VALUE_d6 = 1;
    public static final int VALUE_d7 = 6;
    public static final int VALUE_d8 = 42;
    public static final int VALUE_e0 = 24;
    public static final int VALUE_e1 = 13;
    public static final int VALUE_e2 = 0;
    public static final int VALUE_e3 = 8;
    public static final int VALUE_e5 = 14;
    public static final int VALUE_e6 = 2;
    public static final int VALUE_e7 = 7;
    public static final int VALUE_e8 = 43;
    public static final int VALUE_f0 = 25;
    public static final int VALUE_f1 = 14;
    public static final int VALUE_f2 = 1;
    public static final int VALUE_f3 = 9;
    public static final int VALUE_f4 = 0;
    public static final int VALUE_f5 = 15;
    public static final int VALUE_f6 = 3;
    public static final int VALUE_f7 = 8;
    public static final int VALUE_f8 = 44;
    public static final int VALUE_g0 = 26;
    public static final int VALUE_g1 = 15;
    public static final int VALUE_g3 = 10;
    public static final int VALUE_g4 = 1;
    public static final int VALUE_g6 = 4;
    public static final int VALUE_g7 = 9;
    public static final int VALUE_g8 = 45;
    public static final int VALUE_h1 = 16;
    public static final int VALUE_h3 = 11;
    public static final int VALUE_h6 = 5;
    public static final int VALUE_h7 = 10;
    public static final int VALUE_h8 = 46;
    public static final int VALUE_i1 = 17;
    public static final int VALUE_i2 = 0;
    public static final int VALUE_i3 = 12;
    public static final int VALUE_i4 = 0;
    public static final int VALUE_i6 = 6;
    /**
     * VALUE_i7 and VALUE_j7 step by two, to 12 and then 14, while VALUE_a7 to VALUE_h7 step by one
     * from 3 to 10. The values 12 and 14 are also held by VALUE_z7 and VALUE_B7.
     */
    public static final int VALUE_i7 = 12;
    public static final int VALUE_i8 = 47;
    public static final int VALUE_j1 = 18;
    public static final int VALUE_j3 = 13;
    public static final int VALUE_j4 = 1;
    public static final int VALUE_j6 = 7;
    public static final int VALUE_j7 = 14;
    public static final int VALUE_j8 = 48;
    public static final int VALUE_k0 = 0;
    public static final int VALUE_k1 = 19;
    public static final int VALUE_k3 = 14;
    public static final int VALUE_k6 = 8;
    public static final int VALUE_k8 = 49;
    public static final int VALUE_l = 0;
    public static final int VALUE_l0 = 1;
    public static final int VALUE_l1 = 20;
    public static final int VALUE_l3 = 15;
    public static final int VALUE_l6 = 9;
    public static final int VALUE_l7 = 0;
    public static final int VALUE_l8 = 50;
    public static final int VALUE_m = 1;
    public static final int VALUE_m0 = 2;
    public static final int VALUE_m1 = 21;
    public static final int VALUE_m3 = 16;
    public static final int VALUE_m4 = 0;
    public static final int VALUE_m8 = 51;
    public static final int VALUE_n = 2;
    public static final int VALUE_n1 = 22;
    public static final int VALUE_n2 = 0;
    /**
     * VALUE_n3 jumps from VALUE_m3's 16 to 19. No constant ending in 3 holds 17 or 18.
     */
    public static final int VALUE_n3 = 19;
    public static final int VALUE_n4 = 1;
    public static final int VALUE_n7 = 0;
    public static final int VALUE_n8 = 52;
    public static final int VALUE_o = 3;
    public static final int VALUE_o0 = 0;
    public static final int VALUE_o1 = 23;
    public static final int VALUE_o2 = 1;
    public static final int VALUE_o3 = 20;
    public static final int VALUE_o4 = 2;
    public static final int VALUE_o5 = 0;
    public static final int VALUE_o7 = 1;
    public static final int VALUE_o8 = 53;
    public static final int VALUE_p = 4;
    public static final int VALUE_p0 = 1;
    public static final int VALUE_p1 = 24;
    public static final int VALUE_p2 = 2;
    public static final int VALUE_p3 = 21;
    public static final int VALUE_p7 = 2;
    public static final int VALUE_p8 = 54;
    public static final int VALUE_q = 5;
    public static final int VALUE_q0 = 2;
    public static final int VALUE_q1 = 25;
    public static final int VALUE_q4 = 0;
    public static final int VALUE_q7 = 3;
    public static final int VALUE_q8 = 55;
    public static final int VALUE_r = 6;
    public static final int VALUE_r0 = 3;
    public static final int VALUE_r1 = 26;
    public static final int VALUE_r3 = 0;
    public static final int VALUE_r4 = 1;
    public static final int VALUE_r7 = 4;
    public static final int VALUE_r8 = 56;
    public static final int VALUE_s = 7;
    public static final int VALUE_s0 = 4;
    public static final int VALUE_s1 = 27;
    public static final int VALUE_s3 = 1;
    public static final int VALUE_s4 = 2;
    public static final int VALUE_s5 = 0;
    public static final int VALUE_s7 = 5;
    public static final int VALUE_s8 = 57;
    public static final int VALUE_t = 8;
    public static final int VALUE_t0 = 5;
    public static final int VALUE_t1 = 28;
    public static final int VALUE_t3 = 2;
    public static final int VALUE_t7 = 6;
    public static final int VALUE_t8 = 58;
    public static final int VALUE_u0 = 6;
    public static final int VALUE_u1 = 29;
    public static final int VALUE_u3 = 3;
    public static final int VALUE_u7 = 7;
    public static final int VALUE_u8 = 59;
    public static final int VALUE_v0 = 7;
    public static final int VALUE_v1 = 30;
    public static final int VALUE_v4 = 0;
    public static final int VALUE_v5 = 0;
    public static final int VALUE_v6 = 0;
    public static final int VALUE_v7 = 8;
    public static final int VALUE_v8 = 60;
    /**
     * VALUE_w, VALUE_x and VALUE_y are 0, 1 and 2. This repeats the values of VALUE_l, VALUE_m and
     * VALUE_n and of VALUE_G, VALUE_H and VALUE_I.
     */
    public static final int VALUE_w = 0;
    public static final int VALUE_w0 = 8;
    public static final int VALUE_w1 = 31;
    public static final int VALUE_w3 = 1;
    public static final int VALUE_w4 = 1;
    public static final int VALUE_w6 = 1;
    public static final int VALUE_w7 = 9;
    public static final int VALUE_w8 = 61;
    public static final int VALUE_x = 1;
    public static final int VALUE_x0 = 9;
    public static final int VALUE_x1 = 32;
    public static final int VALUE_x3 = 2;
    public static final int VALUE_x4 = 2;
    public static final int VALUE_x6 = 2;
    public static final int VALUE_x7 = 10;
    /**
     * The run of constants ending in 8 skips from VALUE_w8's 61 to 64 here, so no constant ending
     * in 8 holds 62 or 63.
     */
    public static final int VALUE_x8 = 64;
    public static final int VALUE_y = 2;
    public static final int VALUE_y0 = 10;
    public static final int VALUE_y1 = 33;
    public static final int VALUE_y3 = 3;
    public static final int VALUE_y4 = 3;
    public static final int VALUE_y6 = 3;
    public static final int VALUE_y7 = 11;
    public static final int VALUE_y8 = 65;
    public static final int VALUE_z0 = 11;
    public static final int VALUE_z1 = 34;
    public static final int VALUE_z3 = 4;
    public static final int VALUE_z4 = 4;
    public static final int VALUE_z5 = 0;
    public static final int VALUE_z6 = 4;
    public static final int VALUE_z7 = 12;
    public static final int VALUE_z8 = 66;
    /**
     * The array has 29 elements, so only positions 0 to 28 are valid, and its values rise in
     * ascending order. The id 2130969038 sits at position 12 here. It also appears in several
     * other arrays, at position 0 in ARRAY_b2 and position 1 in ARRAY_c2, which is why a position
     * is tied to one array. Final fixes only the array reference: writing an element changes it
     * for every reader, so callers must treat the contents as read-only.
     */
    public static final int[] ARRAY_a = {2130968656, 2130968663, 2130968664, 2130968935, 2130968936, 2130968937, 2130968938, 2130968939, 2130968940, 2130968982, 2130969002, 2130969003, 2130969038, 2130969160, 2130969168, 2130969176, 2130969177, 2130969181, 2130969200, 2130969223, 2130969366, 2130969501, 2130969554, 2130969562, 2130969563, 2130969726, 2130969730, 2130969870, 2130969884};
    /**
     * There is a single element, so only position 0 is valid. The same id 16842931 also opens
     * ARRAY_Y1, ARRAY_D2 and ARRAY_h5.
     */
    public static final int[] ARRAY_b = {16842931};
    public static final int[] ARRAY_c = {16843071};
    /**
     * The array is empty, so every index throws ArrayIndexOutOfBoundsException and only
     * length-based code such as a for-each loop handles it. Each evaluation of new int[0] creates
     * its own object, so ARRAY_d and ARRAY_z are equal by content but not by ==.
     */
    public static final int[] ARRAY_d = new int[0];
    /**
     * The array has 6 elements and shares five of them with ARRAY_a, at other positions. For
     * example, 2130969160 is position 3 here but position 13 in ARRAY_a, so a position computed
     * for one array cannot be reused for the other.
     */
    public static final int[] ARRAY_e = {2130968656, 2130968663, 2130968836, 2130969160, 2130969730, 2130969884};
    public static final int[] ARRAY_f = {2130969066, 2130969207};
    public static final int[] ARRAY_g = {16842994, 2130968734, 2130968737, 2130969354, 2130969355, 2130969497, 2130969659, 2130969677};
    /**
     * The contents are identical to ARRAY_o6, but the two fields are separate objects. A write to
     * one is not seen through the other, and == between them is false while Arrays.equals is true.
     */
    public static final int[] ARRAY_h = {16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
    public static final int[] ARRAY_i = {16842960, 16843161};
    /**
     * The first element, 16843161, is the last element of ARRAY_i and the only element of
     * ARRAY_p6, so the same id is at position 0 here, position 1 in ARRAY_i and position 0 in
     * ARRAY_p6.
     */
    public static final int[] ARRAY_j = {16843161, 16843849, 16843850, 16843851};
    public static final int[] ARRAY_k = {16842964, 16843919, 16844096, 2130969038, 2130969067, 2130969343, 2130969344, 2130969345, 2130969716};
    public static final int[] ARRAY_u = {2130969707, 2130969708, 2130969712, 2130969713};
    /**
     * The three values are consecutive, 2130969338 to 2130969340, so in this array the value
     * equals 2130969338 plus the position.
     */
    public static final int[] ARRAY_v = {2130969338, 2130969339, 2130969340};
    /**
     * A second empty array; no position is valid. It is a different object from ARRAY_d.
     */
    public static final int[] ARRAY_z = new int[0];
    public static final int[] ARRAY_A = {16843033, 2130969696, 2130969867, 2130969868};
    public static final int[] ARRAY_B = {16843074, 2130969860, 2130969861, 2130969862};
    /**
     * All seven values come from the lower range, starting with 16842804. The same first id opens
     * ARRAY_D, ARRAY_R0, ARRAY_p4, ARRAY_w5, ARRAY_x5, ARRAY_H8 and ARRAY_M8.
     */
    public static final int[] ARRAY_C = {16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
    public static final int[] ARRAY_D = {16842804, 2130968648, 2130968649, 2130968650, 2130968651, 2130968652, 2130969018, 2130969019, 2130969020, 2130969021, 2130969023, 2130969024, 2130969025, 2130969026, 2130969042, 2130969099, 2130969137, 2130969146, 2130969254, 2130969347, 2130969774, 2130969829};
    /**
     * Values from the lower range, 16842839 and 16842926, come first, and the higher range follows
     * in ascending order. Inserting a value anywhere but the end shifts the position of every
     * later element by one.
     */
    public static final int[] ARRAY_E = {16842839, 16842926, 2130968578, 2130968579, 2130968580, 2130968581, 2130968582, 2130968583, 2130968584, 2130968585, 2130968586, 2130968587, 2130968588, 2130968589, 2130968590, 2130968592, 2130968593, 2130968594, 2130968595, 2130968596, 2130968597, 2130968598, 2130968599, 2130968600, 2130968601, 2130968602, 2130968603, 2130968604, 2130968605, 2130968606, 2130968607, 2130968608, 2130968609, 2130968610, 2130968615, 2130968619, 2130968620, 2130968621, 2130968622, 2130968645, 2130968706, 2130968726, 2130968727, 2130968728, 2130968729, 2130968730, 2130968739, 2130968740, 2130968774, 2130968785, 2130968849, 2130968850, 2130968851, 2130968853, 2130968854, 2130968855, 2130968856, 2130968881, 2130968883, 2130968905, 2130968950, 2130968999, 2130969000, 2130969001, 2130969008, 2130969013, 2130969031, 2130969032, 2130969035, 2130969036, 2130969037, 2130969176, 2130969194, 2130969350, 2130969351, 2130969352, 2130969353, 2130969356, 2130969357, 2130969358, 2130969359, 2130969360, 2130969361, 2130969362, 2130969363, 2130969364, 2130969528, 2130969529, 2130969530, 2130969553, 2130969555, 2130969570, 2130969572, 2130969573, 2130969574, 2130969606, 2130969607, 2130969608, 2130969609, 2130969687, 2130969688, 2130969739, 2130969797, 2130969799, 2130969800, 2130969801, 2130969803, 2130969804, 2130969805, 2130969806, 2130969817, 2130969818, 2130969887, 2130969888, 2130969890, 2130969891, 2130969943, 2130969957, 2130969958, 2130969959, 2130969960, 2130969961, 2130969962, 2130969963, 2130969964, 2130969965, 2130969966};
    public static final int[] ARRAY_F = {2130968643, 2130968657, 2130968667, 2130968668, 2130968669, 2130968670, 2130968671, 2130968673, 2130968674, 2130968675, 2130968676, 2130968677, 2130968678, 2130968679, 2130968680, 2130968681, 2130968682, 2130968683, 2130969178, 2130969179, 2130969253, 2130969427, 2130969432, 2130969507, 2130969509, 2130969940, 2130969941};
    public static final int[] ARRAY_h0 = {16843065, 2130969165, 2130969201, 2130969206, 2130969441, 2130969648, 2130969650, 2130969900, 2130969903, 2130969910};
    public static final int[] ARRAY_i0 = {2130968618, 2130968665, 2130969038, 2130969085, 2130969086, 2130969087, 2130969088, 2130969089, 2130969090, 2130969091, 2130969169, 2130969437, 2130969500, 2130969520, 2130969522, 2130969523, 2130969584};
    public static final int[] ARRAY_j0 = {16843072, 2130968925, 2130969217, 2130969615, 2130969623};
    public static final int[] ARRAY_n0 = {16843039, 16843040, 16843840, 2130968665, 2130968692, 2130968693, 2130968694, 2130968695, 2130968696, 2130968698, 2130968699, 2130968700, 2130968701, 2130969153, 2130969374, 2130969375, 2130969376, 2130969520, 2130969522, 2130969523, 2130969527, 2130969615, 2130969623, 2130969647};
    public static final int[] ARRAY_L0 = {2130968625};
    public static final int[] ARRAY_M0 = {2130969569, 2130969646};
    public static final int[] ARRAY_N0 = {16843071, 16843072, 2130968750, 2130968751, 2130968752, 2130968754, 2130968755, 2130968756, 2130968941, 2130968942, 2130968944, 2130968945, 2130968947};
    /**
     * The eleven values run without a gap from 2130968758 to 2130968768, so position p holds
     * 2130968758 + p; for example, position 4 holds 2130968762.
     */
    public static final int[] ARRAY_O0 = {2130968758, 2130968759, 2130968760, 2130968761, 2130968762, 2130968763, 2130968764, 2130968765, 2130968766, 2130968767, 2130968768};
    public static final int[] ARRAY_Q0 = {16843016, 2130968771, 2130968772, 2130968773};
    public static final int[] ARRAY_R0 = {16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968777, 2130968778, 2130968782, 2130968783, 2130968786, 2130968787, 2130968788, 2130968790, 2130968791, 2130968792, 2130968793, 2130968794, 2130968795, 2130968796, 2130968801, 2130968802, 2130968803, 2130968805, 2130968829, 2130968830, 2130968831, 2130968832, 2130968833, 2130968834, 2130968835, 2130969055, 2130969166, 2130969182, 2130969186, 2130969588, 2130969615, 2130969623, 2130969656, 2130969819, 2130969834};
    public static final int[] ARRAY_G1 = {2130968776, 2130968797, 2130968798, 2130968799, 2130969610, 2130969678, 2130969679};
    public static final int[] ARRAY_H1 = {2130969202, 2130969204, 2130969205};
    public static final int[] ARRAY_I1 = {2130968825, 2130968828};
    public static final int[] ARRAY_L1 = {2130968826, 2130969405, 2130969611};
    public static final int[] ARRAY_P1 = {2130968840, 2130968841, 2130968842, 2130968948, 2130969069, 2130969070, 2130969071, 2130969072, 2130969073, 2130969074, 2130969075, 2130969076, 2130969084, 2130969148, 2130969431, 2130969595, 2130969597, 2130969717, 2130969870, 2130969872, 2130969873, 2130969880, 2130969883, 2130969886};
    public static final int[] ARRAY_Q1 = {2130969268, 2130969269};
    /**
     * The array begins with 16843173, the same id that opens ARRAY_t2 and sits at position 2 in
     * ARRAY_J4.
     */
    public static final int[] ARRAY_R1 = {16843173, 16843551, 16844359, 2130968626, 2130969249};
    public static final int[] ARRAY_S1 = {16843015, 2130968731, 2130968741, 2130968742};
    public static final int[] ARRAY_T1 = {16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968630, 2130968633, 2130968687, 2130968688, 2130968689, 2130968770, 2130968930, 2130968931, 2130969017, 2130969117, 2130969118, 2130969119, 2130969120, 2130969121, 2130969122, 2130969123, 2130969124, 2130969125, 2130969126, 2130969127, 2130969128, 2130969129, 2130969131, 2130969132, 2130969133, 2130969134, 2130969135, 2130969155, 2130969270, 2130969271, 2130969272, 2130969273, 2130969274, 2130969275, 2130969276, 2130969277, 2130969278, 2130969279, 2130969280, 2130969281, 2130969282, 2130969283, 2130969284, 2130969285, 2130969286, 2130969287, 2130969288, 2130969289, 2130969290, 2130969291, 2130969292, 2130969293, 2130969294, 2130969295, 2130969296, 2130969297, 2130969298, 2130969299, 2130969300, 2130969301, 2130969302, 2130969303, 2130969304, 2130969305, 2130969306, 2130969307, 2130969308, 2130969309, 2130969310, 2130969311, 2130969312, 2130969313, 2130969314, 2130969315, 2130969317, 2130969318, 2130969322, 2130969323, 2130969324, 2130969325, 2130969326, 2130969327, 2130969328, 2130969331, 2130969342, 2130969491, 2130969492, 2130969536, 2130969543, 2130969551, 2130969564, 2130969565, 2130969566, 2130969913, 2130969915, 2130969917, 2130969948};
    public static final int[] ARRAY_U1 = {16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16842996, 16842997, 16842998, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843699, 16843700, 16843701, 16843702, 16843840, 16844091, 16844092, 2130968687, 2130968688, 2130968689, 2130968770, 2130968818, 2130968819, 2130968820, 2130968821, 2130968822, 2130968927, 2130968930, 2130968931, 2130969117, 2130969118, 2130969119, 2130969120, 2130969121, 2130969122, 2130969123, 2130969124, 2130969125, 2130969126, 2130969127, 2130969128, 2130969129, 2130969131, 2130969132, 2130969133, 2130969134, 2130969135, 2130969155, 2130969261, 2130969270, 2130969271, 2130969272, 2130969273, 2130969274, 2130969275, 2130969276, 2130969277, 2130969278, 2130969279, 2130969280, 2130969281, 2130969282, 2130969283, 2130969284, 2130969285, 2130969286, 2130969287, 2130969288, 2130969289, 2130969290, 2130969291, 2130969292, 2130969293, 2130969294, 2130969295, 2130969296, 2130969297, 2130969298, 2130969299, 2130969300, 2130969301, 2130969302, 2130969303, 2130969304, 2130969305, 2130969306, 2130969307, 2130969308, 2130969309, 2130969310, 2130969311, 2130969312, 2130969313, 2130969314, 2130969315, 2130969317, 2130969318, 2130969322, 2130969323, 2130969324, 2130969325, 2130969326, 2130969327, 2130969328, 2130969331, 2130969336, 2130969342};
    public static final int[] ARRAY_V1 = {2130968933, 2130969547};
    /**
     * This array overlaps heavily with ARRAY_T1 and ARRAY_U1, but it contains 16843189 and
     * 16843190, which ARRAY_T1 lacks. Because of this, shared ids sit at different positions:
     * everything after 16843072 is shifted by two relative to ARRAY_T1.
     */
    public static final int[] ARRAY_W1 = {16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968630, 2130968633, 2130968687, 2130968688, 2130968689, 2130968770, 2130968926, 2130968930, 2130968931, 2130968998, 2130969017, 2130969117, 2130969118, 2130969119, 2130969120, 2130969121, 2130969122, 2130969123, 2130969124, 2130969125, 2130969126, 2130969127, 2130969128, 2130969129, 2130969131, 2130969132, 2130969133, 2130969134, 2130969135, 2130969155, 2130969270, 2130969271, 2130969272, 2130969273, 2130969274, 2130969275, 2130969276, 2130969277, 2130969278, 2130969279, 2130969280, 2130969281, 2130969282, 2130969283, 2130969284, 2130969285, 2130969286, 2130969287, 2130969289, 2130969290, 2130969291, 2130969292, 2130969293, 2130969294, 2130969295, 2130969296, 2130969297, 2130969298, 2130969299, 2130969300, 2130969301, 2130969302, 2130969303, 2130969304, 2130969305, 2130969306, 2130969307, 2130969308, 2130969309, 2130969310, 2130969312, 2130969313, 2130969314, 2130969315, 2130969317, 2130969318, 2130969322, 2130969323, 2130969324, 2130969325, 2130969326, 2130969327, 2130969328, 2130969331, 2130969342, 2130969491, 2130969492, 2130969536, 2130969543, 2130969551, 2130969566, 2130969915, 2130969917};
    public static final int[] ARRAY_X1 = {2130969248, 2130969715};
    public static final int[] ARRAY_Y1 = {16842931, 2130969265, 2130969266, 2130969267, 2130969316, 2130969329, 2130969330};
    /**
     * The eleven values skip 2130968982 between 2130968981 and 2130968983. That skipped id is
     * element 9 of ARRAY_a.
     */
    public static final int[] ARRAY_Z1 = {2130968642, 2130968976, 2130968977, 2130968978, 2130968979, 2130968980, 2130968981, 2130968983, 2130968984, 2130968985, 2130969439};
    public static final int[] ARRAY_a2 = {2130968639, 2130968640, 2130968684, 2130968848, 2130969022, 2130969152, 2130969686, 2130969841};
    public static final int[] ARRAY_b2 = {2130969038};
    public static final int[] ARRAY_c2 = {2130968839, 2130969038, 2130969077, 2130969078, 2130969166, 2130969656, 2130969669};
    public static final int[] ARRAY_d2 = {2130968690, 2130968691};
    public static final int[] ARRAY_g2 = {16842766, 2130968665, 2130968666, 2130968705, 2130969038, 2130969055, 2130969092, 2130969093, 2130969166, 2130969180, 2130969429, 2130969561, 2130969588, 2130969615, 2130969623, 2130969656, 2130969933};
    /**
     * The single element is the first element of ARRAY_d2, so position 0 means the same id in both
     * arrays, while ARRAY_d2 also has a position 1.
     */
    public static final int[] ARRAY_h2 = {2130968690};
    public static final int[] ARRAY_j2 = {2130969234, 2130969348};
    public static final int[] ARRAY_k2 = {2130969138, 2130969139, 2130969140, 2130969141, 2130969142, 2130969143, 2130969144};
    public static final int[] ARRAY_l2 = {16844082, 16844083, 16844095, 16844143, 16844144, 2130969136, 2130969145, 2130969146, 2130969147, 2130969922};
    public static final int[] ARRAY_m2 = {16843017, 16843264, 2130969150};
    public static final int[] ARRAY_q2 = {16842755, 16842960, 16842961};
    /**
     * This array equals ARRAY_q2 with its middle element removed, so 16842961 is position 2 in
     * ARRAY_q2 but position 1 here.
     */
    public static final int[] ARRAY_r2 = {16842755, 16842961};
    public static final int[] ARRAY_s2 = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
    public static final int[] ARRAY_t2 = {16843173, 16844052};
    public static final int[] ARRAY_u2 = {2130968628, 2130968702, 2130968724, 2130968949, 2130968971, 2130969195, 2130969196, 2130969197, 2130969198, 2130969518, 2130969590, 2130969591, 2130969592, 2130969950};
    public static final int[] ARRAY_v2 = {2130969374, 2130969375, 2130969376, 2130969520, 2130969522, 2130969523, 2130969525, 2130969527};
    public static final int[] ARRAY_w2 = {16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130968975, 2130969151, 2130969491, 2130969493, 2130969913, 2130969915, 2130969917};
    /**
     * The array has 21 elements, the same length as ARRAY_z2. The two agree in their first 16
     * elements and differ only in the last five: this array ends 2130969952 to 2130969956, while
     * ARRAY_z2 ends 2130969951 to 2130969955.
     */
    public static final int[] ARRAY_x2 = {16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130968975, 2130969151, 2130969491, 2130969493, 2130969915, 2130969917, 2130969952, 2130969953, 2130969954, 2130969955, 2130969956};
    public static final int[] ARRAY_y2 = {2130968975, 2130969017, 2130969151, 2130969246, 2130969493, 2130969536, 2130969538, 2130969539, 2130969540, 2130969541, 2130969680, 2130969915};
    public static final int[] ARRAY_z2 = {16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130968975, 2130969151, 2130969491, 2130969493, 2130969915, 2130969917, 2130969951, 2130969952, 2130969953, 2130969954, 2130969955};
    public static final int[] ARRAY_A2 = {2130969151, 2130969493, 2130969494, 2130969495, 2130969510, 2130969512, 2130969513, 2130969919, 2130969920, 2130969921, 2130969945, 2130969946, 2130969947};
    public static final int[] ARRAY_B2 = {16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702, 2130968687, 2130968688, 2130968689, 2130968770, 2130968930, 2130968931, 2130969155, 2130969270, 2130969271, 2130969272, 2130969273, 2130969274, 2130969275, 2130969276, 2130969277, 2130969278, 2130969279, 2130969280, 2130969281, 2130969282, 2130969283, 2130969284, 2130969285, 2130969286, 2130969287, 2130969288, 2130969289, 2130969290, 2130969291, 2130969292, 2130969293, 2130969294, 2130969295, 2130969296, 2130969297, 2130969298, 2130969299, 2130969300, 2130969301, 2130969302, 2130969303, 2130969305, 2130969306, 2130969307, 2130969308, 2130969309, 2130969310, 2130969311, 2130969312, 2130969313, 2130969314, 2130969315, 2130969317, 2130969318, 2130969322, 2130969323, 2130969324, 2130969325, 2130969326, 2130969327, 2130969328, 2130969331, 2130969342, 2130969428, 2130969434, 2130969440, 2130969444};
    public static final int[] ARRAY_C2 = {16842927, 16842948, 16843046, 16843047, 16843048, 2130969003, 2130969011, 2130969435, 2130969654};
    public static final int[] ARRAY_D2 = {16842931, 16842996, 16842997, 16843137};
    public static final int[] ARRAY_E2 = {2130969199, 2130969203, 2130969909};
    public static final int[] ARRAY_F2 = {16843436, 16843437};
    /**
     * The first four values are consecutive, 2130968658 to 2130968661, and the last jumps to
     * 2130968665, so position 4 does not follow the +1 pattern.
     */
    public static final int[] ARRAY_G2 = {2130968658, 2130968659, 2130968660, 2130968661, 2130968665};
    public static final int[] ARRAY_M2 = {2130969377, 2130969378, 2130969379, 2130969380, 2130969381, 2130969382};
    public static final int[] ARRAY_N2 = {16843296, 16843916, 2130969030, 2130969673, 2130969674, 2130969675, 2130969676};
    public static final int[] ARRAY_V2 = {16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968665, 2130968666, 2130968959, 2130969038, 2130969181, 2130969183, 2130969184, 2130969185, 2130969187, 2130969188, 2130969588, 2130969615, 2130969623, 2130969718, 2130969719, 2130969885};
    public static final int[] ARRAY_q3 = {16842766, 2130968775, 2130969610, 2130969679};
    public static final int[] ARRAY_v3 = {16843277, 2130968665, 2130968986, 2130968987, 2130968988, 2130968989, 2130969506, 2130969571, 2130969971, 2130969972, 2130969973};
    public static final int[] ARRAY_F3 = {16843191, 16843192, 16843193, 16843194, 2130969215, 2130969227, 2130969228, 2130969235, 2130969236, 2130969241};
    public static final int[] ARRAY_Q3 = {16843237, 2130968753, 2130968777, 2130968779, 2130968780, 2130968781, 2130968782, 2130969588, 2130969615, 2130969623, 2130969709, 2130969718, 2130969719};
    public static final int[] ARRAY_R3 = {16843015, 2130968731, 2130968733, 2130968735, 2130968736, 2130968741, 2130968769, 2130968784, 2130969056, 2130969063, 2130969935};
    public static final int[] ARRAY_c4 = {2130969710, 2130969711};
    public static final int[] ARRAY_d4 = {2130969004, 2130969009, 2130969010, 2130969012, 2130969255};
    public static final int[] ARRAY_e4 = {2130968741, 2130969935};
    /**
     * This pair, 2130969615 and 2130969623, appears next to each other inside many other arrays,
     * such as at positions 3 and 4 in ARRAY_j0. Its position differs from array to array.
     */
    public static final int[] ARRAY_h4 = {2130969615, 2130969623};
    public static final int[] ARRAY_k4 = {2130969845, 2130969846, 2130969847, 2130969848, 2130969904, 2130969905, 2130969906};
    public static final int[] ARRAY_l4 = {16843958, 16844159, 2130969347};
    /**
     * The array differs from ARRAY_l4 only in its first element, so 16844159 and 2130969347 sit at
     * positions 1 and 2 in both arrays.
     */
    public static final int[] ARRAY_p4 = {16842804, 16844159, 2130969347};
    public static final int[] ARRAY_t4 = {2130968665, 2130968827, 2130969247};
    public static final int[] ARRAY_u4 = {2130969367, 2130969369, 2130969500, 2130969727, 2130969871};
    public static final int[] ARRAY_A4 = {16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
    public static final int[] ARRAY_B4 = {16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234, 16843235, 16843236, 16843237, 16843375, 2130968591, 2130968611, 2130968613, 2130968627, 2130968934, 2130969187, 2130969188, 2130969508, 2130969649, 2130969893};
    public static final int[] ARRAY_C4 = {16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969560, 2130969720};
    /**
     * The six values run without a gap from 2130969445 to 2130969450, so position p holds
     * 2130969445 + p.
     */
    public static final int[] ARRAY_D4 = {2130969445, 2130969446, 2130969447, 2130969448, 2130969449, 2130969450};
    public static final int[] ARRAY_E4 = {2130968630, 2130968633, 2130969017, 2130969490, 2130969492, 2130969536, 2130969564, 2130969565, 2130969566, 2130969915};
    public static final int[] ARRAY_F4 = {2130969511, 2130969514};
    public static final int[] ARRAY_G4 = {2130968637, 2130968972, 2130969261, 2130969451, 2130969491, 2130969657};
    public static final int[] ARRAY_H4 = {2130968990, 2130969262};
    public static final int[] ARRAY_I4 = {2130969771, 2130969772, 2130969773};
    public static final int[] ARRAY_J4 = {16843093, 16843097, 16843173, 2130969373, 2130969615};
    public static final int[] ARRAY_P4 = {2130968614, 2130968665, 2130969038, 2130969213, 2130969214, 2130969219, 2130969220, 2130969224, 2130969225, 2130969226, 2130969238, 2130969239, 2130969240, 2130969241, 2130969252, 2130969436};
    public static final int[] ARRAY_g5 = {2130969159, 2130969222, 2130969438, 2130969520, 2130969525, 2130969527, 2130969615, 2130969623};
    public static final int[] ARRAY_h5 = {16842931, 16842964, 16842973, 16843039, 2130968708, 2130969009, 2130969010, 2130969028, 2130969038, 2130969159, 2130969214, 2130969216, 2130969218, 2130969219, 2130969220, 2130969221, 2130969226, 2130969227, 2130969228, 2130969229, 2130969230, 2130969231, 2130969232, 2130969233, 2130969237, 2130969239, 2130969241, 2130969242, 2130969436, 2130969615, 2130969623, 2130969721, 2130969722, 2130969723, 2130969724, 2130969894};
    public static final int[] ARRAY_i5 = {2130968824, 2130969770};
    public static final int[] ARRAY_j5 = {2130968644, 2130969014, 2130969015, 2130969016, 2130969346, 2130969424, 2130969433, 2130969496, 2130969504, 2130969516, 2130969589, 2130969691, 2130969692, 2130969693, 2130969694, 2130969695, 2130969895, 2130969896, 2130969897};
    public static final int[] ARRAY_k5 = {16843126, 16843465, 2130969517};
    public static final int[] ARRAY_l5 = {2130969706};
    public static final int[] ARRAY_m5 = {16842972, 16843551, 2130969304, 2130969491, 2130969948};
    public static final int[] ARRAY_n5 = {2130969405};
    public static final int[] ARRAY_p5 = {2130969442, 2130969939};
    public static final int[] ARRAY_q5 = {2130969519, 2130969526};
    public static final int[] ARRAY_r5 = {16842948, 16842987, 16842993, 2130969094, 2130969095, 2130969096, 2130969097, 2130969098, 2130969263, 2130969587, 2130969685, 2130969697};
    public static final int[] ARRAY_t5 = {2130969208};
    public static final int[] ARRAY_u5 = {2130968697};
    public static final int[] ARRAY_w5 = {16842804, 16843087, 16843088, 2130968665, 2130968991, 2130968993, 2130969038, 2130969149, 2130969167, 2130969500, 2130969718, 2130969719, 2130969869};
    public static final int[] ARRAY_x5 = {16842804, 16842970, 16843039, 16843087, 16843088, 16843296, 16843364, 2130968631, 2130968632, 2130968647, 2130968655, 2130968665, 2130968829, 2130968924, 2130968992, 2130969154, 2130969159, 2130969167, 2130969189, 2130969260, 2130969567, 2130969568, 2130969603, 2130969604, 2130969605, 2130969725, 2130969734, 2130969934, 2130969949};
    /**
     * The ten values skip 2130968959, so the +1 pattern breaks after position 4: position 4 holds
     * 2130968958, but position 5 holds 2130968960.
     */
    public static final int[] ARRAY_y5 = {2130968954, 2130968955, 2130968956, 2130968957, 2130968958, 2130968960, 2130968961, 2130968962, 2130968963, 2130968964};
    /**
     * Positions 0 to 6 run without a gap from 2130968941 to 2130968947. ARRAY_N0 holds five of
     * these values but lacks 2130968943 and 2130968946, so there 2130968944 is position 10 rather
     * than 3.
     */
    public static final int[] ARRAY_J5 = {2130968941, 2130968942, 2130968943, 2130968944, 2130968945, 2130968946, 2130968947, 2130969615, 2130969623, 2130969718, 2130969719};
    public static final int[] ARRAY_T5 = {16843039, 16843040, 16843840, 2130968665, 2130968692, 2130968953, 2130969615, 2130969623};
    public static final int[] ARRAY_Z5 = {16842766, 16842788, 16843078, 16843486, 16843487, 2130969156, 2130969157, 2130969250, 2130969251, 2130969443, 2130969842, 2130969843, 2130969844, 2130969849, 2130969850, 2130969851, 2130969855, 2130969856, 2130969857, 2130969858, 2130969859, 2130969863, 2130969864, 2130969865, 2130969900, 2130969901, 2130969902, 2130969907, 2130969908, 2130969909};
    public static final int[] ARRAY_a6 = {2130969682, 2130969683, 2130969684};
    public static final int[] ARRAY_b6 = {16843039, 2130968612, 2130968634, 2130968662, 2130968665, 2130968666, 2130969038, 2130969425, 2130969615, 2130969623};
    public static final int[] ARRAY_m6 = {16842930, 16843126, 16843131, 16843362, 2130969554};
    public static final int[] ARRAY_n6 = {16842960, 2130968932};
    /**
     * The contents match ARRAY_h element for element, but this is a separate array object.
     */
    public static final int[] ARRAY_o6 = {16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
    public static final int[] ARRAY_p6 = {16843161};
    public static final int[] ARRAY_q6 = {2130968994};
    public static final int[] ARRAY_r6 = {16843044, 16843045, 16843074, 2130969658, 2130969690, 2130969737, 2130969738, 2130969740, 2130969852, 2130969853, 2130969854, 2130969899, 2130969911, 2130969912};
    /**
     * The single element is the second element of ARRAY_e4, so the same id is position 0 here and
     * position 1 there.
     */
    public static final int[] ARRAY_s6 = {2130969935};
    public static final int[] ARRAY_t6 = {16842754, 16842994, 16843087};
    /**
     * The 27 values rise by one except that 2130969763 and 2130969766 are skipped, so from
     * position 22 onward the value is larger than 2130969741 + p.
     */
    public static final int[] ARRAY_u6 = {2130969741, 2130969742, 2130969743, 2130969744, 2130969745, 2130969746, 2130969747, 2130969748, 2130969749, 2130969750, 2130969751, 2130969752, 2130969753, 2130969754, 2130969755, 2130969756, 2130969757, 2130969758, 2130969759, 2130969760, 2130969761, 2130969762, 2130969764, 2130969765, 2130969767, 2130969768, 2130969769};
    public static final int[] ARRAY_W6 = {16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107, 16843108, 16843692, 16844165, 2130969137, 2130969146, 2130969774, 2130969829};
    public static final int[] ARRAY_k7 = {2130969824};
    /**
     * The array begins with seven lower-range ids and then lists higher-range ids in ascending
     * order. As with every array here, read positions depend on that exact order.
     */
    public static final int[] ARRAY_m7 = {16842766, 16842906, 16843039, 16843071, 16843088, 16843095, 16843098, 2130968713, 2130968714, 2130968715, 2130968716, 2130968717, 2130968718, 2130968719, 2130968720, 2130968721, 2130968722, 2130968723, 2130968965, 2130968966, 2130968967, 2130968968, 2130968969, 2130968970, 2130968973, 2130968974, 2130969045, 2130969046, 2130969047, 2130969048, 2130969049, 2130969050, 2130969051, 2130969052, 2130969057, 2130969058, 2130969059, 2130969060, 2130969061, 2130969062, 2130969064, 2130969065, 2130969068, 2130969161, 2130969162, 2130969163, 2130969164, 2130969172, 2130969173, 2130969174, 2130969175, 2130969531, 2130969532, 2130969533, 2130969534, 2130969535, 2130969544, 2130969545, 2130969546, 2130969557, 2130969558, 2130969559, 2130969615, 2130969623, 2130969699, 2130969700, 2130969701, 2130969702, 2130969703, 2130969704, 2130969705, 2130969731, 2130969732, 2130969733};
    public static final int[] ARRAY_H8 = {16842804, 2130969053, 2130969054};
    public static final int[] ARRAY_L8 = {16842927, 16843072, 2130968732, 2130968837, 2130968838, 2130968935, 2130968936, 2130968937, 2130968938, 2130968939, 2130968940, 2130969366, 2130969368, 2130969426, 2130969436, 2130969498, 2130969499, 2130969554, 2130969726, 2130969728, 2130969729, 2130969870, 2130969874, 2130969875, 2130969876, 2130969877, 2130969878, 2130969879, 2130969881, 2130969882};
    public static final int[] ARRAY_M8 = {16842804, 16842904, 16842965, 16842998, 16843071, 16843072, 16843087, 2130968665, 2130969655};
    /**
     * The array has 12 elements: nine consecutive lower-range ids from 16843552 to 16843560, then
     * 16843770, 16843840 and one higher-range id at position 11.
     */
    public static final int[] ARRAY_N8 = {16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130969913};
    public static final int[] ARRAY_O8 = {16842960, 2130968653, 2130968928, 2130968929, 2130969033, 2130969262, 2130969488, 2130969536, 2130969698, 2130969914, 2130969916};
    public static final int[] ARRAY_P8 = {2130968932, 2130969580, 2130969581, 2130969582, 2130969583};
    public static final int[] ARRAY_Q8 = {16842752, 16842970, 2130969521, 2130969524, 2130969840};
    public static final int[] ARRAY_R8 = {16842964, 2130968665, 2130968666};
    /**
     * There is a single element, so only position 0 is valid. The id 16842948 also opens ARRAY_T1,
     * ARRAY_U1, ARRAY_W1 and ARRAY_r5.
     */
    public static final int[] ARRAY_S8 = {16842948};
    /**
     * The three values are all from the lower range, and 16842960 is at position 0 here. It is at
     * position 1 in ARRAY_q2 and in ARRAY_T1.
     */
    public static final int[] ARRAY_T8 = {16842960, 16842994, 16842995};
}
