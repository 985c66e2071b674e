/*
 * Holds two static int arrays, filled once in the static initializer: one with one value, one with
 * two.
 */
package app.colorui;

public final class ThemeAttrs {

   public static final int[] pairAttrs;
   public static final int[] singleAttr;


   static {
      int[] single = new int[]{2130969101};
      singleAttr = single;
      int[] pair = new int[]{2130968579, 2130968580};
      pairAttrs = pair;
   }
}
