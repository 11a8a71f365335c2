// Stand-in for the core of the Yahoo Mobile SDK (com.yahoo.ads), not served: called members only; no ad is fetched.
package com.yahoo.ads;

/** An ad session: the adapter holding the ad and when it expires. */
public class p {
    private long expiry;
    private k adAdapter;

    public void v(long expiry) { this.expiry = expiry; }

    public long r() { return expiry; }

    public k p() { return adAdapter; }
}
