/*
 * Turns one ScanRequest into a ScanItem and can run as a Callable. call wraps populateInfo, which
 * copies the request's fields and sets the size from the file on disk. The certificate comes from
 * the request or, if absent, from AssetReader.read on the APK. certificateSha1 is a separate
 * helper that hashes an encoded X.509 certificate.
 */
package com.lorlebex.sdk.cloudscan;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.util.Log;

import common.scan.ScanRequest;
import common.assets.AssetReader;
import com.lorlebex.sdk.data.ScanItem;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.concurrent.Callable;

public class PackageInfoCollector implements Callable<ScanItem> {
    /**
     * Set by the constructor; populateInfo reads it through getSource and call reads its path.
     */
    protected ScanRequest source;

    public PackageInfoCollector(ScanRequest info) {
        source = info;
    }

    /**
     * Only the FLAG_SYSTEM bit counts; pInfo and its applicationInfo must be non-null.
     */
    public static boolean isSystemApp(PackageInfo pInfo) {
        return ((pInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0);
    }

    /**
     * Hashes the re-encoded parsed certificate with SHA-1 and formats the digest through
     * InterestListStore.toHex; any failure is logged and gives an empty string rather than an
     * exception.
     */
    public static String certificateSha1(byte[] certificate) {
        String fp = "";
        try {
            CertificateFactory cf = CertificateFactory.getInstance("X509");
            InputStream in = new ByteArrayInputStream(certificate);
            X509Certificate c = (X509Certificate) cf.generateCertificate(in);

            MessageDigest sha1 = MessageDigest.getInstance("SHA1");
            sha1.update(c.getEncoded());
            fp = InterestListStore.toHex(sha1.digest());
            return fp;
        } catch (CertificateException e) {
            Log.e("TL","populateApkCertificate certificate error " +  e.getMessage());
        } catch (Exception e){
            Log.e("TL","populateApkCertificate Exception: " +e.getMessage());
        }
        return fp;
    }

    @Override
    public ScanItem call() throws Exception {
        long exTime = 0;
        exTime = System.currentTimeMillis();
        // trace messages are built but not written anywhere
        new StringBuilder("[Call] ").append(Thread.currentThread().getName()).append(", ").append(source.getPath());
        ScanItem info = populateInfo();
        // A null from populateInfo is returned as is, skipping the finishing trace.
        if (info == null) {
            return null;
        }
        // Size is whole megabytes rounded down: 5,500,000 bytes divided by 1024 twice gives 5M.
        new StringBuilder("[Call] Finished ").append(Thread.currentThread().getName()).append(", ").append(source.getPath())
                .append(",").append(info.getSummary()).append(",Size:").append(new File(source.getPath()).length() / 1024L / 1024L)
                .append("M,excute time:").append(System.currentTimeMillis() - exTime).append("ms");
        return info;
    }

    protected ScanRequest getSource() {
        return source;
    }

    /**
     * A null request gives null; a null or empty path gives an item holding only the package name.
     */
    public ScanItem populateInfo() {
        new StringBuilder("=> populating pkgInfo ").append(source.getPath());
        ScanRequest apkInfo = getSource();
        if (apkInfo == null) {
            return null;
        }
        ScanItem scanItem = new ScanItem(apkInfo.getPackageName());
        String apkPath = apkInfo.getPath();
        if (apkPath == null || apkPath.isEmpty()) {
            return scanItem;
        }


            File file = new File(apkPath);
            // A certificate already on the request wins; otherwise the APK file is read with
            // AssetReader.read, passing 8192.
            String certfficateHash1 = apkInfo.getCertificate();
            if (certfficateHash1 != null) {
                scanItem.setCertificate(certfficateHash1);
            }else {
                certfficateHash1 = AssetReader.read(file, 8192);
                scanItem.setCertificate(certfficateHash1);
            }
            scanItem.setVersion(apkInfo.getVersion());

            // Size comes from the file on disk, not the request, and File.length gives 0 if the
            // file does not exist.
            scanItem.setSize(file.length());
            scanItem.setPath(apkPath);
            scanItem.setLabel(apkInfo.getLabel());
            scanItem.setInstallSource(apkInfo.getInstallSource());
            scanItem.setVersion(apkInfo.getVersion());
            scanItem.setFlags(apkInfo.getFlags());
            scanItem.setDeviceTag(apkInfo.getDeviceTag());


        return scanItem;
    }
}
