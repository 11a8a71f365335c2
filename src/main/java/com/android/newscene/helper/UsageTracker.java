package com.android.newscene.helper;

import java.util.HashMap;
import java.util.Map;

/** Scene name to the package whose icon the scene shows. */
public class UsageTracker {
    public static final Map<String, String> scenePackageMap = new HashMap<>();
}
