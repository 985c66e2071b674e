package app.colorui;

import android.content.Context;

import java.util.Arrays;
import java.util.List;

public final class ColorLists {
    /**
     * The colour strings of a string-array resource, in their order.
     */
    public static List<String> fromArray(Context context, int arrayId) {
        return Arrays.asList(context.getResources().getStringArray(arrayId));
    }
}
