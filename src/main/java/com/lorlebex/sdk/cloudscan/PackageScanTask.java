/*
 * Fills in the package details of a ScanRequest by parsing its APK archive with PackageManager.
 * getSource parses only while the request has no certificate SHA-1, and fillAppInfo then sets one,
 * either a hash or an empty string, so later calls return the request unchanged. A null return
 * means the archive could not be parsed.
 */
package com.lorlebex.sdk.cloudscan;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import common.scan.ScanRequest;

public class PackageScanTask extends PackageInfoCollector {

	private Context context;

	public PackageScanTask(Context context, ScanRequest source) {
		super(source);
		this.context = context;
	}

	@Override
	protected ScanRequest getSource() {
		if (source.getCertSha1() == null) {
			PackageManager pm = context.getPackageManager();
			int flag = PackageManager.GET_SIGNATURES;

			// large archives are parsed without signatures
			if (source.getSizeInMb() > 300) {
				// Without GET_SIGNATURES no signatures are read, so fillAppInfo stores an empty
				// certificate SHA-1 for archives above 300 MB.
				flag = 0;
				new StringBuilder().append("Skip getting signature for ").append(source.getApkPath()).append(" with size ").append(source.getSizeInMb())
						.append(" MB");
			}

			long start = System.currentTimeMillis();
			PackageInfo pkgInfo = null;

				pkgInfo = pm.getPackageArchiveInfo(source.getApkPath(), flag);

			float time = (System.currentTimeMillis() - start) / 1000f;

			if (pkgInfo == null) {
				return null;
            }

			new StringBuilder().append("getPackageArchiveInfo for ").append(source.getApkPath()).append(" ").append(source.getSizeInMb())
					.append(" MB used ").append(time).append(" seconds with flag ").append(flag);

			// Pointing both source directories at the archive lets the label lookup below read
			// resources from that file.
			pkgInfo.applicationInfo.sourceDir = source.getApkPath();
			pkgInfo.applicationInfo.publicSourceDir = source.getApkPath();

			String appName = pm.getApplicationLabel(pkgInfo.applicationInfo).toString();

			fillAppInfo(pkgInfo, appName);
		}

		return source;
	}

	protected void fillAppInfo(PackageInfo info, String appName) {
		source.setSystemApp(isSystemApp(info));
		source.setVersionCode(info.versionCode);
		source.setVersionName(info.versionName);
		source.setAppName(appName);
		source.setPackageName(info.packageName);

		Signature[] sigs = info.signatures;
		// Only the first signature is hashed; with no signatures the value is "".
		String certSha1 = sigs != null ? certificateSha1(sigs[0].toByteArray()) : "";
		source.setCertSha1(certSha1);	
	}

}
