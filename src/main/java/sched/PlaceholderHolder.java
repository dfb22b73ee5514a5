package sched;

import androidx.activity.result.c_2;

/**
 * Single shared instance, created once when the class loads.
 */
public final class PlaceholderHolder extends c_2 {
    public static final PlaceholderHolder instance;


    static {
        PlaceholderHolder ph=new PlaceholderHolder();
        instance = ph;
    }
}
