package sdk.marker;

import com.google.android.gms.common.annotation.KeepForSdk;

/**
 * Marker interface annotated with {@link KeepForSdk}.
 */
@KeepForSdk
public interface SdkKeepMarker {}
