package com.zaltano.clean.ui.cleanresult;

public class FeatureInfo {
    private int iconRes;
    private String title;
    private String content;
    private int action;

    private int viewType;

    public FeatureInfo(String title,int viewType, int iconRes, String content, int action) {
        this.iconRes = iconRes;
        this.title = title;
        this.content = content;
        this.action = action;
        this.viewType = viewType;
    }

    public int getAction() {
        return action;
    }

    public String getContent() {
        return content;
    }

    public int getViewType() {
        return viewType;
    }

    public int getIconRes() {
        return iconRes;
    }

    public String getTitle() {
        return title;
    }

    public FeatureInfo() {
    }

    public FeatureInfo(int viewType) {
        this.viewType = viewType;
    }
}
