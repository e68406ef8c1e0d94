/*
 * Stand-in for the Adlib ad SDK's manager, which no registry here serves. It reaches no ad
 * network: a "loaded" ad is only a key, and showing it displays nothing.
 */
package com.mocoplex.adlib;

import java.util.HashSet;
import java.util.Set;

public class AdlibManagerCore {
    private final Set<String> loaded = new HashSet<>();

    public void loadInterstitial(String key) {
        loaded.add(key);
    }

    /** Returns whether an ad was loaded under the key; it is used up. */
    public boolean showInterstitial(String key) {
        return loaded.remove(key);
    }
}
