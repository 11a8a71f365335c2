/*
 * Manages the LitePal table of NotificationAppInfo rows that records which apps' notifications are
 * whitelisted. The constructor loads a default whitelist of package names from a string-array
 * resource. saveInstalledApps turns resolved activities into rows, marking listed packages as
 * white, dropping this app and two fixed packages, and removing duplicate packages before saving.
 * loadAllApps returns rows ordered white-first, while isWhiteForPackage, setWhiteState and
 * deleteApps query, update or delete rows through the same encoded package condition.
 */
package com.zaltano.clean.data.db.model.notificationcleaner;

import android.content.ContentValues;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import com.zaltano.clean.StringDecoder;
import com.phone.optimizer.tool.cleaner.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.litepal.crud.DataSupport;

/**
 * 通知应用信息的持久化管理类
 */
public class NotificationAppManager {
    private Context context; //上下文
    private PackageManager packageManager; //包管理器
    /**
     * Default whitelist from resource array e; filled once in the constructor and only read
     * afterwards through isInWhitelist.
     */
    List<String> whitelistPackages = new ArrayList<>();
    public NotificationAppManager(Context context) {
        this.context = context;
        this.packageManager = context.getPackageManager();

        String[] list = context.getResources().getStringArray(R.array.e);
        Collections.addAll(whitelistPackages, list);
    }

    /**
     * 用于过滤列表重复包名
     *
     * @return 返回新的数据
     */
    private List<NotificationAppInfo> removeDuplicatePackages(List<NotificationAppInfo> notificationAppInfoList) {
        //防止重复加入包名
        HashMap<String, NotificationAppInfo> notificationAppMap = new HashMap<>();

        // The first entry for each package name wins and later ones are skipped; for example a, b,
        // then a second a keeps only the first a and b.
        for (NotificationAppInfo notiApp : notificationAppInfoList) {
            if (!notificationAppMap.containsKey(notiApp.getPackageName())) {
                notificationAppMap.put(notiApp.getPackageName(), notiApp);
            }
        }
        // The result follows HashMap iteration order, so the caller's input order is not kept.
        List<NotificationAppInfo> newNotificationAppInfoList = new ArrayList<>();
        for (Map.Entry<String, NotificationAppInfo> entry : notificationAppMap.entrySet()) {
            newNotificationAppInfoList.add(entry.getValue());
        }
        return newNotificationAppInfoList;
    }

    private boolean isInWhitelist(String pkg) {
        // Linear search using String.equals, so matching is exact and case-sensitive.
        return whitelistPackages.contains(pkg);
    }


    /**
     * 从数据库删除指定应用
     */
    public synchronized void deleteApps(List<NotificationAppInfo> appInfoList) {
        // Issues one delete per entry, binding the entry's package name to the encoded where
        // clause; an empty list issues no deletes.
        for (NotificationAppInfo appInfo : appInfoList) {
            DataSupport.deleteAll(NotificationAppInfo.class,
                    StringDecoder.decode("IAkMBQQoFToIAAxaWFIN"), appInfo.getPackageName());
        }
    }

    /**
     * Orders white apps before non-white ones, and among non-white apps sorts by label with
     * String.compareTo, which is case-sensitive, so "Zoo" sorts before "apple". Two white apps, a
     * null label or a null element compare as equal, and because Collections.sort is stable such
     * pairs keep the order findAll returned.
     */
    private Comparator<NotificationAppInfo> whiteFirstComparator = (o1, o2) -> {
        // 有空值时视为相等
        if (o1 == null || o2 == null) {
            return 0;
        }

        if (o1.isWhite() && !o2.isWhite()) {
            return -1;
        } else if (!o1.isWhite() && o2.isWhite()) {
            return 1;
        }

        // 两个元素都为非白名单时，按应用名称排序
        // 防止应用名称为null时发生异常
        if (!o1.isWhite() && !o2.isWhite()) {
            if (o1.getAppName() != null && o2.getAppName() != null) {
                return o1.getAppName().compareTo(o2.getAppName());
            }
        }
        return 0;
    };
    /**
     * 获取数据库中的所有应用
     *
     * @return 全部应用信息
     */
    public List<NotificationAppInfo> loadAllApps() {
        // findAll reads every row; the white-first order is applied in memory afterwards, not by
        // the query.
        List<NotificationAppInfo> list = DataSupport.findAll(NotificationAppInfo.class);
        // 列表为空时不排序
        if (list != null && whiteFirstComparator != null) {
            Collections.sort(list, whiteFirstComparator);
        }
        return list;
    }

    /**
     * 保存安装的应用到数据库
     *
     * @param resolveInfoList 待存储的数据
     */
    public synchronized void saveInstalledApps(List<ResolveInfo> resolveInfoList) throws PackageManager.NameNotFoundException {
        // Builds the rows in memory and writes them in a single saveAll at the end, so a failure
        // partway through saves nothing from this batch.
        List<NotificationAppInfo> notificationAppInfoList = new ArrayList<>();

        for (ResolveInfo ri : resolveInfoList) {
            boolean white = isInWhitelist(ri.activityInfo.packageName);
            NotificationAppInfo notiApp = new NotificationAppInfo(ri.activityInfo.packageName, white);

            // If a package cannot be found, NameNotFoundException propagates out of the method and
            // aborts the whole batch before anything is saved.
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(notiApp.getPackageName(),
                    PackageManager.GET_UNINSTALLED_PACKAGES);

            String appName = packageManager.getApplicationLabel(applicationInfo).toString();
            //排除自身及两个指定的包名
            if (notiApp.getPackageName().equals(context.getPackageName()) ||
                    notiApp.getPackageName().equals(StringDecoder.decode("MwcCQAQhFAYGBA1UFhdGRFtcV0Q=")) ||
                    notiApp.getPackageName().equals(StringDecoder.decode("MwcCQAIgHxMFCEcbCxZAX1tWHlBeXTcECh8QJhMfGggICAYaUF9K"))) {
                // Skipped entries never reach the list, so they are neither deduplicated nor
                // saved.
                continue;
            }
            if (white) {
                notiApp.setIsWhite(true); //加入白名单模式
            } else {
                notiApp.setIsWhite(false);
            }
            notiApp.setAppName(appName);
            notificationAppInfoList.add(notiApp);
        }

        // Several resolved activities can share one package; these collapse to a single row before
        // saving.
        DataSupport.saveAll(removeDuplicatePackages(notificationAppInfoList));
    }

    /**
     * 通过包名，判断是否在消息过滤白名单之中
     *
     * @param packageName 包名
     * @return true即在白名单之中 false即不在
     * 如果查询到多条记录，只要有一处是白名单就算是白名单
     */
    public boolean isWhiteForPackage(String packageName) {
        // The package name is bound to the encoded where clause; when no row matches, as for a
        // package never saved, the loop does not run and the result is false.
        List<NotificationAppInfo> whiteList = DataSupport.where(StringDecoder.decode("IAkMBQQoFToIAAxaWFIN"), packageName).
                find(NotificationAppInfo.class);

        for (NotificationAppInfo appInfo : whiteList) {
            if (appInfo.isWhite()) {
                return true;
            }
        }

        return false;
    }

    /**
     * 根据传入的布尔值设置白名单状态
     *
     * @param packageName 包名
     * @param whiteState  白名单状态
     */
    public void setWhiteState(String packageName, boolean whiteState) {
        // updateAll changes every row matched by the encoded condition for this package, so
        // duplicate rows all get the same flag; when none match, nothing is inserted.
        ContentValues values = new ContentValues();
        values.put(StringDecoder.decode("ORs4Bgw7FQ=="), whiteState);
        DataSupport.updateAll(NotificationAppInfo.class, values, StringDecoder.decode("IAkMBQQoFToIAAxaWFIN"), packageName);
    }
}
