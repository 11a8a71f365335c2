package common.scan;

import java.io.File;

/** One installed package to be scanned: where its apk is and what the package manager says of it. */
public class ScanRequest {
    private final String apkPath;
    private String packageName;
    private String appName;
    private String versionName;
    private int versionCode;
    private boolean systemApp;
    private String certSha1;
    private String certificate;
    private String installSource;
    private int flags;
    private String deviceTag;

    public ScanRequest(String apkPath) {
        this.apkPath = apkPath;
    }

    public String getApkPath() { return apkPath; }
    public String getPath() { return apkPath; }
    public long getSizeInMb() { return new File(apkPath).length() / 1024 / 1024; }
    public String getPackageName() { return packageName; }
    public void setPackageName(String packageName) { this.packageName = packageName; }
    public String getLabel() { return appName; }
    public void setAppName(String appName) { this.appName = appName; }
    public String getVersion() { return versionName; }
    public void setVersionName(String versionName) { this.versionName = versionName; }
    public int getVersionCode() { return versionCode; }
    public void setVersionCode(int versionCode) { this.versionCode = versionCode; }
    public boolean isSystemApp() { return systemApp; }
    public void setSystemApp(boolean systemApp) { this.systemApp = systemApp; }
    public String getCertSha1() { return certSha1; }
    public void setCertSha1(String certSha1) { this.certSha1 = certSha1; }
    /** The apk's md5 when already known, else null. */
    public String getCertificate() { return certificate; }
    public String getInstallSource() { return installSource; }
    public void setInstallSource(String installSource) { this.installSource = installSource; }
    public int getFlags() { return flags; }
    public void setFlags(int flags) { this.flags = flags; }
    public String getDeviceTag() { return deviceTag; }
    public void setDeviceTag(String deviceTag) { this.deviceTag = deviceTag; }
}
