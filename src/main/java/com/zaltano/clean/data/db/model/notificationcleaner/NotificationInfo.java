/*
 * LitePal entity for one captured notification: the posting app's package, tag, post time, title
 * and text are stored as columns, while the PendingIntent is kept only in memory. It holds no
 * logic beyond its constructors and accessors.
 */
package com.zaltano.clean.data.db.model.notificationcleaner;

import android.app.PendingIntent;

import org.litepal.annotation.Column;
import org.litepal.crud.DataSupport;

/**
 * 通知消息实体
 */
public class NotificationInfo extends DataSupport {

    private long id; //表的ID
    private String targetPackage; //该实体对应的目标应用包名称
    private String notificationTag; //消息标签
    private long postTime; //消息发送的时间
    private String notificationTitle; //消息标题
    private String contentText; //消息内容文本

    /**
     * The ignore flag keeps this out of the table, so on any instance loaded from the database it
     * stays null until set directly, since it is a public field with no accessors.
     */
    @Column(ignore = true)
    public PendingIntent pendingIntent; //用于通知消息的PendingIntent，不存入数据库


    /**
     * Takes an int id that widens into the long field; the empty constructor below leaves every
     * field at 0 or null.
     */
    public NotificationInfo(int id, String targetPackage, String notificationTag,
                            long postTime, String notificationTitle, String contentText) {
        this.id = id;
        this.targetPackage = targetPackage;
        this.notificationTag = notificationTag;
        this.postTime = postTime;
        this.notificationTitle = notificationTitle;
        this.contentText = contentText;
    }

    public NotificationInfo() {
    }

    public String getContentText() {
        return contentText;
    }

    public long getId() {
        return id;
    }

    public String getNotificationTag() {
        return notificationTag;
    }

    public String getNotificationTitle() {
        return notificationTitle;
    }

    public long getPostTime() {
        return postTime;
    }

    public String getTargetPackage() {
        return targetPackage;
    }

    public void setContentText(String contentText) {
        this.contentText = contentText;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setNotificationTag(String notificationTag) {
        this.notificationTag = notificationTag;
    }

    public void setNotificationTitle(String notificationTitle) {
        this.notificationTitle = notificationTitle;
    }

    public void setPostTime(long postTime) {
        this.postTime = postTime;
    }

    public void setTargetPackage(String targetPackage) {
        this.targetPackage = targetPackage;
    }
}
