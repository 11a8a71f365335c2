// Stand-in for the core of the Yahoo Mobile SDK (com.yahoo.ads), not served: called members only; no ad is fetched.
package com.yahoo.ads;

import android.content.Context;

import java.net.URI;
import java.net.URL;

/** A plugin of the SDK. */
public abstract class n0 {
    private final String id, name, version, author;
    private final URI email;
    private final URL website;
    private final int minApiLevel;

    protected n0(Context context, String id, String name, String version, String build, String author,
                 URI email, URL website, int minApiLevel) {
        this.id = id;
        this.name = name;
        this.version = version;
        this.author = author;
        this.email = email;
        this.website = website;
        this.minApiLevel = minApiLevel;
    }

    protected abstract boolean j();

    protected abstract void i();

    /** Registers an adapter class for an ad class, with the validator that picks its content. */
    protected void k(Class<?> adClass, Class<?> adapterClass, a0 validator) {}

    public String d() { return id; }
    public String f() { return name; }
    public String g() { return version; }
    public String b() { return author; }
    public URI c() { return email; }
    public URL h() { return website; }
    public int e() { return minApiLevel; }
}
