package helper;

/**
 * The ad unit ids stand hex-encoded in the code, and this build decodes none of them: its ads
 * come from a stand-in (stubs/) that takes any id. So both steps hand the string on as it is.
 */
public class PackageNameUtil {

    public static String parse(String hex) {
        return hex;
    }

    public static String decode(String value) {
        return value;
    }
}
