/*
 * Drawable resource ids held as static int fields; each field named with a hex suffix holds that
 * same value. The fields are not final, so they are not compile-time constants. HomeLbgeActivity
 * loads four of them into its home images through Glide.
 */
package com.caldatix.heartstikers.emojigif.whatsapp;

public final class R$drawable {
    public static int drawable_7f070083 = 0x7f070083;
    public static int drawable_7f070131 = 0x7f070131;
    public static int drawable_7f070084 = 0x7f070084;
    public static int drawable_7f070132 = 0x7f070132;
    public static int drawable_7f070085 = 0x7f070085;
    public static int drawable_7f070133 = 0x7f070133;
    public static int drawable_7f070086 = 0x7f070086;
    public static int drawable_7f070087 = 0x7f070087;
    public static int drawable_7f070088 = 0x7f070088;
    public static int drawable_7f070089 = 0x7f070089;
    public static int drawable_7f07008a = 0x7f07008a;
    public static int drawable_7f07008b = 0x7f07008b;
    public static int drawable_7f07008c = 0x7f07008c;
    public static int drawable_7f07008d = 0x7f07008d;
    public static int drawable_7f07008e = 0x7f07008e;
    public static int drawable_7f07008f = 0x7f07008f;
    public static int drawable_7f070090 = 0x7f070090;
    public static int drawable_7f070091 = 0x7f070091;
    public static int drawable_7f070092 = 0x7f070092;
    public static int drawable_7f070093 = 0x7f070093;
    public static int drawable_7f070094 = 0x7f070094;
    public static int drawable_7f0700c5 = 0x7f0700c5;
    public static int drawable_7f0700c6 = 0x7f0700c6;
    public static int drawable_7f0700c7 = 0x7f0700c7;
    public static int drawable_7f0700c8 = 0x7f0700c8;
    public static int drawable_7f0700c9 = 0x7f0700c9;
    public static int drawable_7f0700ca = 0x7f0700ca;
    public static int drawable_7f0700cb = 0x7f0700cb;
    public static int drawable_7f0700cc = 0x7f0700cc;
    public static int drawable_7f070069 = 0x7f070069;
    public static int drawable_7f0700cd = 0x7f0700cd;
    public static int drawable_7f07006a = 0x7f07006a;
    public static int drawable_7f0700ce = 0x7f0700ce;
    public static int drawable_7f07006b = 0x7f07006b;
    public static int drawable_7f0700cf = 0x7f0700cf;
    public static int drawable_7f07006c = 0x7f07006c;
    public static int drawable_7f0700d0 = 0x7f0700d0;
    public static int drawable_7f07006d = 0x7f07006d;
    public static int drawable_7f0700d1 = 0x7f0700d1;
    public static int drawable_7f07006e = 0x7f07006e;
    public static int drawable_7f0700d2 = 0x7f0700d2;
    public static int drawable_7f07006f = 0x7f07006f;
    public static int drawable_7f0700d3 = 0x7f0700d3;
    public static int drawable_7f070070 = 0x7f070070;
    /**
     * Loaded by Glide into image_7f080114 on the home screen.
     */
    public static int drawable_7f0700d4 = 0x7f0700d4;
    public static int drawable_7f070071 = 0x7f070071;
    /**
     * Loaded by Glide into image_7f08010c on the home screen.
     */
    public static int drawable_7f0700d8 = 0x7f0700d8;
    public static int drawable_7f070072 = 0x7f070072;
    /**
     * Loaded by Glide into image_7f080113 on the home screen.
     */
    public static int drawable_7f0700db = 0x7f0700db;
    public static int drawable_7f070073 = 0x7f070073;
    /**
     * Loaded by Glide into image_7f08010e on the home screen.
     */
    public static int drawable_7f0700dc = 0x7f0700dc;
    public static int drawable_7f070074 = 0x7f070074;
    public static int drawable_7f070121 = 0x7f070121;
    public static int drawable_7f070075 = 0x7f070075;
    public static int drawable_7f070122 = 0x7f070122;
    public static int drawable_7f070076 = 0x7f070076;
    public static int drawable_7f070123 = 0x7f070123;
    public static int drawable_7f070077 = 0x7f070077;
    public static int drawable_7f070124 = 0x7f070124;
    public static int drawable_7f070078 = 0x7f070078;
    public static int drawable_7f070125 = 0x7f070125;
    public static int drawable_7f070079 = 0x7f070079;
    public static int drawable_7f070126 = 0x7f070126;
    public static int drawable_7f07007a = 0x7f07007a;
    public static int drawable_7f070127 = 0x7f070127;
    public static int drawable_7f07007b = 0x7f07007b;
    public static int drawable_7f070128 = 0x7f070128;
    public static int drawable_7f07007c = 0x7f07007c;
    public static int drawable_7f070129 = 0x7f070129;
    public static int drawable_7f07007d = 0x7f07007d;
    public static int drawable_7f07012a = 0x7f07012a;
    public static int drawable_7f07007e = 0x7f07007e;
    public static int drawable_7f07012b = 0x7f07012b;
    public static int drawable_7f07007f = 0x7f07007f;
    public static int drawable_7f07012c = 0x7f07012c;
    public static int drawable_7f070080 = 0x7f070080;
    public static int drawable_7f07012e = 0x7f07012e;
    public static int drawable_7f070081 = 0x7f070081;
    public static int drawable_7f07012f = 0x7f07012f;
    public static int drawable_7f070082 = 0x7f070082;
    public static int drawable_7f070130 = 0x7f070130;
}
