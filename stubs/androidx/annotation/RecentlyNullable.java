// Stand-in for the Android SDK's compile-time annotation androidx.annotation.RecentlyNullable (in android.jar only, not served).
package androidx.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface RecentlyNullable {
}
