/*
 * Color resource ids; statusBarColor tints HomeLbgeActivity's status bar.
 */
package com.caldatix.heartstikers.emojigif.whatsapp;

public final class R$color {
    public static int color_7f0500db = 0x7f0500db;
    public static int statusBarColor = 0x7f0500f1;
}
