// Stand-in for the core of the Yahoo Mobile SDK (com.yahoo.ads), not served: called members only; no ad is fetched.
package com.yahoo.ads;

/** Makes URI handlers. */
public interface k0 {
    l0 a();
}
