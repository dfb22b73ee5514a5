// Stand-in for the ad service's SDK: a plain stand-in, not the SDK.
package adclient;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The ads client's flag values, by name (AdFlags.initialize puts the defaults). */
public final class AdConfig {
    public static final AdConfig instance = new AdConfig();
    public final Map<String, Boolean> flags = new ConcurrentHashMap<>();
}
