/*
 * Three string resource ids, each holding the hex value in its name.
 */
package com.caldatix.heartstikers.emojigif.whatsapp;

public final class R$string {
    public static int string_7f0f001c = 0x7f0f001c;
    public static int string_7f0f001e = 0x7f0f001e;
    public static int string_7f0f001f = 0x7f0f001f;
}
