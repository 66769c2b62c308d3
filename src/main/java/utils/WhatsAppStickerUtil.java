package utils;

/**
 * Package names of the two WhatsApp apps that the detail screen shares to.
 */
public class WhatsAppStickerUtil {
    public static final String SHARE_PACKAGE_PRIMARY = "com.whatsapp";
    public static final String SHARE_PACKAGE_SECONDARY = "com.whatsapp.w4b";
}
