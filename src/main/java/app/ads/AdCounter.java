/*
 * Holds a shared click tally that DetailsAdapter uses to decide when to show an interstitial.
 */
package app.ads;

public class AdCounter {
    public static int clickCount = 0;
}
