// Stand-in for the core of the Yahoo Mobile SDK (com.yahoo.ads), not served: called members only; no ad is fetched.
package com.yahoo.ads;

/** Decides whether ad content suits an adapter. */
public interface a0 {
    boolean a(m adContent);
}
