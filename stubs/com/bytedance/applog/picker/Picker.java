// Stand-in for the ByteDance AppLog SDK's com.bytedance.applog.picker.Picker (the visual event picker).
package com.bytedance.applog.picker;

import android.app.Application;

import com.bytedance.applog.InitConfig;

public class Picker {
    public Picker(Application application, InitConfig config) {
    }
}
