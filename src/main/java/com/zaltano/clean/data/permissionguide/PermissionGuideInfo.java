package com.zaltano.clean.data.permissionguide;

import android.os.Parcel;
import android.os.Parcelable;

/** What a permission guide shows: a permission kind, b guide type, c and d guide options. */
public class PermissionGuideInfo implements Parcelable {
    public int a;
    public int b;
    public int c;
    public int d;

    public PermissionGuideInfo() {
    }

    protected PermissionGuideInfo(Parcel in) {
        a = in.readInt();
        b = in.readInt();
        c = in.readInt();
        d = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(a);
        dest.writeInt(b);
        dest.writeInt(c);
        dest.writeInt(d);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PermissionGuideInfo> CREATOR = new Creator<PermissionGuideInfo>() {
        @Override
        public PermissionGuideInfo createFromParcel(Parcel in) {
            return new PermissionGuideInfo(in);
        }

        @Override
        public PermissionGuideInfo[] newArray(int size) {
            return new PermissionGuideInfo[size];
        }
    };
}
