package app.function;

/**
 * One tile of the home tools: a built-in function (title and icon resources) or a configured
 * entry (title, icon url and the package it opens).
 */
public class AppFunctionItem {
    private String key = "";
    private String title;
    private String iconUrl;
    private String target;
    private boolean builtIn;
    private int titleRes;
    private int iconRes;

    public String getKey() { return key; }
    public void setKey(String key) { this.key = key == null ? "" : key; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getIconUrl() { return iconUrl; }
    public void setIconUrl(String iconUrl) { this.iconUrl = iconUrl; }
    public void setTarget(String target) { this.target = target; }
    public String getPackageName() { return target; }
    public void setBuiltIn(boolean builtIn) { this.builtIn = builtIn; }
    public boolean isLocal() { return builtIn; }
    public void setTitleRes(int titleRes) { this.titleRes = titleRes; }
    public int getLocalTitle() { return titleRes; }
    public void setIconRes(int iconRes) { this.iconRes = iconRes; }
    public int getLocalIconRes() { return iconRes; }
}
