/*
 * Holds one app's notification-filter record (package name, display label, whitelist flag,
 * system-app flag and a title string), persisted through LitePal's DataSupport and passed between
 * components as a Parcelable. NotificationAppManager builds these from resolved activities, fills
 * in the label and flag, and saves them. The Parcel constructor and writeToParcel must keep the
 * same field order, or values land in the wrong fields.
 */
package com.zaltano.clean.data.db.model.notificationcleaner;

import android.content.pm.ApplicationInfo;
import android.os.Parcel;
import android.os.Parcelable;

import org.litepal.crud.DataSupport;

/**
 * 应用信息实体
 */
public class NotificationAppInfo extends DataSupport implements Parcelable {

    private long id; //id

    private String packageName; //包名
    private String appName; //app名字
    private boolean isWhite; //该app应用是否加入白名单

    /**
     * app信息
     */
    private ApplicationInfo appInfo;
    /**
     * 是否系统应用
     */
    private boolean isSysApp;

    /**
     * Free-form title string with no use in this class beyond its accessors; it is parcelled last.
     */
    private String topTitle;

    /**
     * constructor
     *
     * @param packageName 包名
     * @param isWhite     该app应用是否加入白名单
     */
    public NotificationAppInfo(String packageName, boolean isWhite) {
        // Leaves id, appName and appInfo at their defaults; NotificationAppManager sets the label
        // afterwards with setAppName.
        this.packageName = packageName;
        this.isWhite = isWhite;
    }

    /**
     * Empty constructor leaving every field at its default: 0 for id, null for the strings and
     * appInfo, false for both flags.
     */
    public NotificationAppInfo() {
    }

    public ApplicationInfo getAppInfo() {
        return appInfo;
    }

    public String getAppName() {
        return appName;
    }

    public long getId() {
        return id;
    }

    public String getPackageName() {
        return packageName;
    }

    public boolean isSysApp() {
        return isSysApp;
    }

    public boolean isWhite() {
        return isWhite;
    }

    public void setAppInfo(ApplicationInfo appInfo) {
        this.appInfo = appInfo;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setIsWhite(boolean isWhite) {
        this.isWhite = isWhite;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setSysApp(boolean sysApp) {
        isSysApp = sysApp;
    }

    public String getTopTitle() {
        return topTitle;
    }

    public void setTopTitle(String topTitle) {
        this.topTitle = topTitle;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no flattened field carries a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields are written in a fixed order that the Parcel constructor reads back exactly;
        // adding or reordering a field needs the same change in both places.
        dest.writeLong(this.id);
        dest.writeString(this.packageName);
        dest.writeString(this.appName);
        // Booleans travel as one byte, 1 for true and 0 for false; the reader treats any non-zero
        // byte as true.
        dest.writeByte(this.isWhite ? (byte) 1 : (byte) 0);
        dest.writeParcelable(this.appInfo, flags);
        dest.writeByte(this.isSysApp ? (byte) 1 : (byte) 0);
        dest.writeString(this.topTitle);
    }

    public NotificationAppInfo(Parcel in) {
        this.id = in.readLong();
        this.packageName = in.readString();
        this.appName = in.readString();
        this.isWhite = in.readByte() != 0;
        // ApplicationInfo's own class loader is passed so the framework type can be re-created; a
        // null appInfo written above comes back as null.
        this.appInfo = in.readParcelable(ApplicationInfo.class.getClassLoader());
        this.isSysApp = in.readByte() != 0;
        this.topTitle = in.readString();
    }

    /**
     * Android looks up this static CREATOR to unparcel the type; createFromParcel delegates to the
     * Parcel constructor, and newArray only allocates an array of nulls.
     */
    public static final Parcelable.Creator<NotificationAppInfo> CREATOR = new Parcelable.Creator<NotificationAppInfo>() {
        @Override
        public NotificationAppInfo[] newArray(int size) {
            return new NotificationAppInfo[size];
        }

        @Override
        public NotificationAppInfo createFromParcel(Parcel source) {
            return new NotificationAppInfo(source);
        }
    };
}
