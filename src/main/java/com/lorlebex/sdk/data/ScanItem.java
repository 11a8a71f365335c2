package com.lorlebex.sdk.data;

/** One package as sent to the scan service: identified by the md5 of its apk. */
public class ScanItem {
    private final String packageName;
    private String md5;
    private String version;
    private long size;
    private String path;
    private String label;
    private String installSource;
    private int flags;
    private String deviceTag;
    private boolean systemApp;
    private String certSha1;
    private boolean interest;

    public ScanItem(String packageName) {
        this.packageName = packageName;
    }

    public String getPackageName() { return packageName; }
    public String getMd5() { return md5; }
    public void setCertificate(String md5) { this.md5 = md5; }
    public String getVersion() { return version; }
    public void setVersion(String version) { this.version = version; }
    public long getSizeInBytes() { return size; }
    public void setSize(long size) { this.size = size; }
    public String getApkPath() { return path; }
    public void setPath(String path) { this.path = path; }
    public String getAppName() { return label; }
    public void setLabel(String label) { this.label = label; }
    public String getInstallSource() { return installSource; }
    public void setInstallSource(String installSource) { this.installSource = installSource; }
    public int getFlags() { return flags; }
    public void setFlags(int flags) { this.flags = flags; }
    public String getDeviceTag() { return deviceTag; }
    public void setDeviceTag(String deviceTag) { this.deviceTag = deviceTag; }
    public boolean isSystemApp() { return systemApp; }
    public void setSystemApp(boolean systemApp) { this.systemApp = systemApp; }
    public String getCertSha1() { return certSha1; }
    public void setCertSha1(String certSha1) { this.certSha1 = certSha1; }
    public boolean isInterest() { return interest; }
    public void setInterest(boolean interest) { this.interest = interest; }

    public String getSummary() {
        return packageName + " " + md5 + " " + size;
    }

    public AppInfo toAppInfo() {
        AppInfo info = new AppInfo(packageName, md5);
        info.setApkPath(path);
        info.setSizeInBytes(size);
        info.setSystemApp(systemApp);
        info.setCertSha1(certSha1);
        info.setAppName(label);
        return info;
    }
}
