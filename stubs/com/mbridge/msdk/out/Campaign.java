// Stand-in for the Mintegral SDK (com.mbridge.msdk), not served: called members only.
package com.mbridge.msdk.out;

public class Campaign {
}
