package com.zaltano.clean.push;

import android.content.Intent;
import android.net.Uri;

/** Hands the extras and link of a push launch on to the next screen. */
public class PushIntentHelper {
    public static void copyExtras(Intent target, Intent source) {
        if (target == null || source == null) {
            return;
        }
        if (source.getExtras() != null) {
            target.putExtras(source.getExtras());
        }
        if (source.getData() != null) {
            target.setData(source.getData());
        }
    }

    /** Puts the query parameters of the source's link into the target as string extras. */
    public static void addPathExtras(Intent target, Intent source) {
        Uri uri = source == null ? null : source.getData();
        if (target == null || uri == null || uri.isOpaque()) {
            return;
        }
        for (String name : uri.getQueryParameterNames()) {
            target.putExtra(name, uri.getQueryParameter(name));
        }
    }
}
