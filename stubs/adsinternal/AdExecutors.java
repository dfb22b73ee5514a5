// Stand-in for the ad service's SDK: a plain stand-in, not the SDK.
package adsinternal;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** The ads client's executors (their threads start on first use). */
public final class AdExecutors {
    public static final ExecutorService background = Executors.newSingleThreadExecutor();
    public static final ExecutorService worker = Executors.newSingleThreadExecutor();
}
