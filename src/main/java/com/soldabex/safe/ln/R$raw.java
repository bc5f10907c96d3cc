/*
 * Holds thirteen int constants, 0x7f060000 through 0x7f06000c, one per name in character-code
 * order; their upper half 0x7f06 differs from R$layout's 0x7f03, so values never coincide.
 */
package com.soldabex.safe.ln;

public final class R$raw {
    public static final int appwhitelist = 0x7f060000;
    public static final int bd = 0x7f060001;
    public static final int data0 = 0x7f060002;
    public static final int data1 = 0x7f060003;
    public static final int data2 = 0x7f060004;
    public static final int go = 0x7f060005;
    public static final int keep = 0x7f060006;
    public static final int regions = 0x7f060007;
    public static final int rocket = 0x7f060008;
    public static final int voice = 0x7f060009;
    public static final int w1 = 0x7f06000a;
    public static final int w2 = 0x7f06000b;
    public static final int ydsjws = 0x7f06000c;
}
