/*
 * View resource ids held as non-final static int fields; fields named with a hex suffix hold that
 * same value. HomeLbgeActivity matches clicked views against the category ids and finds its video,
 * splash, placeholder, image and banner views here, and WebLoveBgeActivity finds its web view
 * here.
 */
package com.caldatix.heartstikers.emojigif.whatsapp;

public final class R$id {
    /**
     * Sticker button whose click sends ClickTag 1 with pack index 1.
     */
    public static int stickerCategory1Id = 0x7f08010d;
    public static int image_7f08010e = 0x7f08010e;
    /**
     * Sticker button whose click sends ClickTag 2 with pack index 0.
     */
    public static int stickerCategory2Id = 0x7f08010f;
    /**
     * Hidden by onVideoInfo once the first video frame renders.
     */
    public static int videoPlaceholderId = 0x7f080110;
    public static int stickerCategory4Id = 0x7f080111;
    public static int stickerCategory3Id = 0x7f080112;
    public static int image_7f080113 = 0x7f080113;
    public static int image_7f080114 = 0x7f080114;
    public static int gifCategory5Id = 0x7f080115;
    public static int privacyPolicyId = 0x7f080116;
    public static int id_7f080124 = 0x7f080124;
    public static int id_7f080127 = 0x7f080127;
    public static int gifCategory1Id = 0x7f080128;
    public static int gifCategory3Id = 0x7f08012a;
    public static int gifCategory2Id = 0x7f08012c;
    public static int gifCategory4Id = 0x7f08012d;
    public static int id_7f08012e = 0x7f08012e;
    public static int id_7f08012f = 0x7f08012f;
    public static int id_7f080131 = 0x7f080131;
    /**
     * Splash cover, hidden by a delayed runnable or by onConsentResult.
     */
    public static int splashLayoutId = 0x7f080132;
    /**
     * GIF button whose click sends ClickTag 0.
     */
    public static int gifCategory0Id = 0x7f08017f;
    public static int id_7f0801f4 = 0x7f0801f4;
    public static int id_7f0801f5 = 0x7f0801f5;
    public static int videoViewId = 0x7f0801fd;
    public static int id_7f0801fe = 0x7f0801fe;
    public static int id_7f0801ff = 0x7f0801ff;
    public static int id_7f08004c = 0x7f08004c;
    public static int id_7f080200 = 0x7f080200;
    public static int id_7f08004d = 0x7f08004d;
    /**
     * Looked up by WebLoveBgeActivity after it sets its content view.
     */
    public static int webViewId = 0x7f080208;
    public static int id_7f08004e = 0x7f08004e;
    public static int id_7f08004f = 0x7f08004f;
    public static int id_7f080050 = 0x7f080050;
    public static int id_7f080051 = 0x7f080051;
    public static int id_7f080052 = 0x7f080052;
    public static int id_7f080053 = 0x7f080053;
    public static int id_7f080054 = 0x7f080054;
    public static int id_7f080068 = 0x7f080068;
    public static int id_7f08007a = 0x7f08007a;
    public static int id_7f0800b8 = 0x7f0800b8;
    public static int id_7f0800b9 = 0x7f0800b9;
    public static int id_7f0800ba = 0x7f0800ba;
    public static int id_7f0800bb = 0x7f0800bb;
    public static int id_7f0800bc = 0x7f0800bc;
    public static int id_7f0800e8 = 0x7f0800e8;
    public static int id_7f0800e9 = 0x7f0800e9;
    /**
     * Banner view fetched by loadBanner and sized to the screen width.
     */
    public static int adContainerId = 0x7f0800f4;
    public static int id_7f0800fe = 0x7f0800fe;
    public static int id_7f0800ff = 0x7f0800ff;
    public static int id_7f080100 = 0x7f080100;
    public static int id_7f080101 = 0x7f080101;
    public static int id_7f080103 = 0x7f080103;
    public static int id_7f08010b = 0x7f08010b;
    public static int image_7f08010c = 0x7f08010c;
}
