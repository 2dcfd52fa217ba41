// Stand-in for the maker's location helper: names the compass direction of a heading.
package lib.app.common.util;

public class LocationUtil {

    private static final String[] DIRECTIONS = {"北", "东北", "东", "东南", "南", "西南", "西", "西北"};

    /** Eight sectors of 45 degrees, each centred on its direction (north is 337.5..22.5). */
    public static String getDirectionText(float degree) {
        float normalized = ((degree % 360f) + 360f) % 360f;
        return DIRECTIONS[(int) ((normalized + 22.5f) / 45f) % 8];
    }
}
