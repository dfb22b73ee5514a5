/*
 * Shared ContentCallback singleton that overrides no callbacks, created once when the class loads.
 */
package sched;

import interstitial.ContentCallback;

public final class PlaceholderHolder extends ContentCallback {
    public static final PlaceholderHolder instance;


    static {
        instance = new PlaceholderHolder();
    }
}
