/*
 * Holds static data that the app reads as shared state: the quotes string array from resources and
 * an ordered table of color resource IDs. All fields are public, non-final and set once when the
 * class loads, so reassigning one changes what every reader sees. Because the quotes are read
 * through App.getInstance(), the application object must already exist and supply resources before
 * this class is first touched. The sequence counter is plain shared state with no logic here
 * around it.
 */
package app.util;

import com.quarorio.babyshowerinvitationmaker.App;
import com.quarorio.babyshowerinvitationmaker.R;

import java.util.Arrays;
import java.util.List;

/**
 * Only static fields are declared, so callers use the class without creating an instance.
 */
public final class ResourceLists {

    /**
     * Arrays.asList wraps the resource array in a fixed-size list, so set works but add or remove
     * throws UnsupportedOperationException. Because this is a static initializer, a failure in
     * App.getInstance() surfaces as ExceptionInInitializerError on first use of the class, and
     * later uses then fail with NoClassDefFoundError. The strings are taken from the configuration
     * current at class load and are not reread if that configuration later changes. An empty
     * quotes array gives an empty list, so code indexing it must check the size first.
     */
    public static List<String> quotes = Arrays.asList(
            App.getInstance().getResources().getStringArray(R.array.quotes)
    );

    /**
     * The order is black, white, then nineteen families of ten shades each, from the _05 shade
     * through _9, for 192 entries. Position is the only link to a color, so from index 2 upward
     * the family is (index - 2) / 10 and the shade slot is (index - 2) % 10. For example, index 25
     * gives 23 / 10 = 2, the third family, brown, and 23 % 10 = 3, so brown_3. Inserting or
     * removing a color shifts every later index, and any stored index would then point at a
     * different color.
     */
    public static int[] colorResIds = {
            R.color.black,
            R.color.white,

            //dark blue
            R.color.dark_blue_05,
            R.color.dark_blue_1,
            R.color.dark_blue_2,
            R.color.dark_blue_3,
            R.color.dark_blue_4,
            R.color.dark_blue_5,
            R.color.dark_blue_6,
            R.color.dark_blue_7,
            R.color.dark_blue_8,
            R.color.dark_blue_9,

            //grey
            R.color.grey_05,
            R.color.grey_1,
            R.color.grey_2,
            R.color.grey_3,
            R.color.grey_4,
            R.color.grey_5,
            R.color.grey_6,
            R.color.grey_7,
            R.color.grey_8,
            R.color.grey_9,

            //brown
            R.color.brown_05,
            R.color.brown_1,
            R.color.brown_2,
            R.color.brown_3,
            R.color.brown_4,
            R.color.brown_5,
            R.color.brown_6,
            R.color.brown_7,
            R.color.brown_8,
            R.color.brown_9,

            //deep orange
            R.color.deep_orange_05,
            R.color.deep_orange_1,
            R.color.deep_orange_2,
            R.color.deep_orange_3,
            R.color.deep_orange_4,
            R.color.deep_orange_5,
            R.color.deep_orange_6,
            R.color.deep_orange_7,
            R.color.deep_orange_8,
            R.color.deep_orange_9,

            //orange
            R.color.orange_05,
            R.color.orange_1,
            R.color.orange_2,
            R.color.orange_3,
            R.color.orange_4,
            R.color.orange_5,
            R.color.orange_6,
            R.color.orange_7,
            R.color.orange_8,
            R.color.orange_9,

            //amber
            R.color.amber_05,
            R.color.amber_1,
            R.color.amber_2,
            R.color.amber_3,
            R.color.amber_4,
            R.color.amber_5,
            R.color.amber_6,
            R.color.amber_7,
            R.color.amber_8,
            R.color.amber_9,

            //yellow
            R.color.yellow_05,
            R.color.yellow_1,
            R.color.yellow_2,
            R.color.yellow_3,
            R.color.yellow_4,
            R.color.yellow_5,
            R.color.yellow_6,
            R.color.yellow_7,
            R.color.yellow_8,
            R.color.yellow_9,

            //lime
            R.color.lime_05,
            R.color.lime_1,
            R.color.lime_2,
            R.color.lime_3,
            R.color.lime_4,
            R.color.lime_5,
            R.color.lime_6,
            R.color.lime_7,
            R.color.lime_8,
            R.color.lime_9,

            //light green
            R.color.light_green_05,
            R.color.light_green_1,
            R.color.light_green_2,
            R.color.light_green_3,
            R.color.light_green_4,
            R.color.light_green_5,
            R.color.light_green_6,
            R.color.light_green_7,
            R.color.light_green_8,
            R.color.light_green_9,

            //green
            R.color.green_05,
            R.color.green_1,
            R.color.green_2,
            R.color.green_3,
            R.color.green_4,
            R.color.green_5,
            R.color.green_6,
            R.color.green_7,
            R.color.green_8,
            R.color.green_9,

            //teal
            R.color.teal_05,
            R.color.teal_1,
            R.color.teal_2,
            R.color.teal_3,
            R.color.teal_4,
            R.color.teal_5,
            R.color.teal_6,
            R.color.teal_7,
            R.color.teal_8,
            R.color.teal_9,

            //cyan
            R.color.cyan_05,
            R.color.cyan_1,
            R.color.cyan_2,
            R.color.cyan_3,
            R.color.cyan_4,
            R.color.cyan_5,
            R.color.cyan_6,
            R.color.cyan_7,
            R.color.cyan_8,
            R.color.cyan_9,

            //light blue
            R.color.light_blue_05,
            R.color.light_blue_1,
            R.color.light_blue_2,
            R.color.light_blue_3,
            R.color.light_blue_4,
            R.color.light_blue_5,
            R.color.light_blue_6,
            R.color.light_blue_7,
            R.color.light_blue_8,
            R.color.light_blue_9,

            //blue
            R.color.blue_05,
            R.color.blue_1,
            R.color.blue_2,
            R.color.blue_3,
            R.color.blue_4,
            R.color.blue_5,
            R.color.blue_6,
            R.color.blue_7,
            R.color.blue_8,
            R.color.blue_9,

            //indigo
            R.color.indigo_05,
            R.color.indigo_1,
            R.color.indigo_2,
            R.color.indigo_3,
            R.color.indigo_4,
            R.color.indigo_5,
            R.color.indigo_6,
            R.color.indigo_7,
            R.color.indigo_8,
            R.color.indigo_9,

            //deep purple
            R.color.deep_purple_05,
            R.color.deep_purple_1,
            R.color.deep_purple_2,
            R.color.deep_purple_3,
            R.color.deep_purple_4,
            R.color.deep_purple_5,
            R.color.deep_purple_6,
            R.color.deep_purple_7,
            R.color.deep_purple_8,
            R.color.deep_purple_9,

            //purple
            R.color.purple_05,
            R.color.purple_1,
            R.color.purple_2,
            R.color.purple_3,
            R.color.purple_4,
            R.color.purple_5,
            R.color.purple_6,
            R.color.purple_7,
            R.color.purple_8,
            R.color.purple_9,

            //pink
            R.color.pink_05,
            R.color.pink_1,
            R.color.pink_2,
            R.color.pink_3,
            R.color.pink_4,
            R.color.pink_5,
            R.color.pink_6,
            R.color.pink_7,
            R.color.pink_8,
            R.color.pink_9,

            //red
            R.color.red_05,
            R.color.red_1,
            R.color.red_2,
            R.color.red_3,
            R.color.red_4,
            R.color.red_5,
            R.color.red_6,
            R.color.red_7,
            R.color.red_8,
            R.color.red_9,
    };

    /**
     * This field has no initializer, so it starts at 0 when the class loads, and nothing in this
     * class ever changes it.
     */
    public static int sequence;
}
