package com.lorlebex.sdk.data;

/** A scanned app and the verdict on it: score 1 unknown, up to 10 for the worst. */
public class AppInfo {
    private String packageName;
    private String md5;
    private String apkPath;
    private long sizeInBytes;
    private boolean systemApp;
    private String certSha1;
    private String appName;
    private int score;
    private String virusName;
    private String[] summary;
    private String[] category;
    private int upload;
    private int deepScan;

    public AppInfo(String packageName, String md5) {
        this.packageName = packageName;
        this.md5 = md5;
    }

    public String getPackageName() { return packageName; }
    public String getMd5() { return md5; }
    public void setMd5(String md5) { this.md5 = md5; }
    public String getApkPath() { return apkPath; }
    public void setApkPath(String apkPath) { this.apkPath = apkPath; }
    public long getSizeInBytes() { return sizeInBytes; }
    public void setSizeInBytes(long sizeInBytes) { this.sizeInBytes = sizeInBytes; }
    public boolean isSystemApp() { return systemApp; }
    public void setSystemApp(boolean systemApp) { this.systemApp = systemApp; }
    public String getCertSha1() { return certSha1; }
    public void setCertSha1(String certSha1) { this.certSha1 = certSha1; }
    public String getAppName() { return appName; }
    public void setAppName(String appName) { this.appName = appName; }
    public int getScore() { return score; }
    public void setScore(int score) { this.score = score; }
    public String getVirusName() { return virusName; }
    public void setVirusName(String virusName) { this.virusName = virusName; }
    public String[] getSummary() { return summary; }
    public void setSummary(String[] summary) { this.summary = summary; }
    public String[] getCategory() { return category; }
    public void setCategory(String[] category) { this.category = category; }
    public int getUpload() { return upload; }
    public void setUpload(int upload) { this.upload = upload; }
    public int getDeepScan() { return deepScan; }
    public void setDeepScan(int deepScan) { this.deepScan = deepScan; }

    /** For a verdict without a description entry: a name, summary and category that follow the score. */
    public void setVirusNameAndSummaryByScore(int score) {
        String name = score <= 1 ? "Unknown" : score <= 5 ? "Safe" : "Risk";
        virusName = name;
        summary = new String[]{name, name};
        category = new String[]{name, name};
    }
}
