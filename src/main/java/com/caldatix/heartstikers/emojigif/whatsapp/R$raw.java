/*
 * Raw resource ids; splashVideo's id is built into the android.resource URI that HomeLbgeActivity
 * plays.
 */
package com.caldatix.heartstikers.emojigif.whatsapp;

public final class R$raw {
    public static int splashVideo = 0x7f0e0000;
    public static int raw_7f0e0001 = 0x7f0e0001;
    public static int raw_7f0e0002 = 0x7f0e0002;
    public static int raw_7f0e0003 = 0x7f0e0003;
    public static int raw_7f0e0004 = 0x7f0e0004;
    public static int raw_7f0e0005 = 0x7f0e0005;
    public static int raw_7f0e0006 = 0x7f0e0006;
}
