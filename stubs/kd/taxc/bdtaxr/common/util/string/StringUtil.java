// Stand-in for the tax base module's string helper.
package kd.taxc.bdtaxr.common.util.string;

public class StringUtil {
    public static boolean isNotBlank(String text) {
        return text != null && !text.isBlank();
    }
}
