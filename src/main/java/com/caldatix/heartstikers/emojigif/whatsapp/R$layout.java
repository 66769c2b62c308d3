/*
 * Layout resource ids; mainLayout is HomeLbgeActivity's content view and privacyPolicyLayout is
 * WebLoveBgeActivity's, set together with a title.
 */
package com.caldatix.heartstikers.emojigif.whatsapp;

public final class R$layout {
    public static int layout_7f0b001c = 0x7f0b001c;
    public static int layout_7f0b001d = 0x7f0b001d;
    public static int layout_7f0b001e = 0x7f0b001e;
    public static int mainLayout = 0x7f0b001f;
    public static int layout_7f0b0020 = 0x7f0b0020;
    public static int privacyPolicyLayout = 0x7f0b0021;
    public static int layout_7f0b0022 = 0x7f0b0022;
    public static int layout_7f0b003c = 0x7f0b003c;
    public static int layout_7f0b003d = 0x7f0b003d;
    public static int layout_7f0b003e = 0x7f0b003e;
    public static int layout_7f0b003f = 0x7f0b003f;
    public static int layout_7f0b0040 = 0x7f0b0040;
    public static int layout_7f0b0041 = 0x7f0b0041;
}
