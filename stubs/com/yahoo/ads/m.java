// Stand-in for the core of the Yahoo Mobile SDK (com.yahoo.ads), not served: called members only; no ad is fetched.
package com.yahoo.ads;

/** Ad content. */
public class m {
    private final String content;

    public m(String content) { this.content = content; }

    public String a() { return content; }
}
