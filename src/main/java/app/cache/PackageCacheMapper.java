package app.cache;

import android.content.Context;
import android.content.pm.PackageInfo;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Maps installed packages to their cache items, from the rules in assets/junk/rules.txt. */
public class PackageCacheMapper {
    public static final String RULES = "junk/rules.txt";
    private final Context context;

    public PackageCacheMapper(Context context) {
        this.context = context;
    }

    /** The rule lines of one kind (C, A or R), each split into its fields after the kind. */
    public static List<String[]> readRules(Context context, String kind) {
        List<String[]> rules = new ArrayList<>();
        try (BufferedReader r = new BufferedReader(new InputStreamReader(context.getAssets().open(RULES)))) {
            for (String line; (line = r.readLine()) != null; ) {
                String[] f = line.split("\\|");
                if (f.length > 2 && f[0].equals(kind)) {
                    String[] rest = new String[f.length - 1];
                    System.arraycopy(f, 1, rest, 0, rest.length);
                    rules.add(rest);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return rules;
    }

    public Map<String, AppCacheItem> mapPackages(List<PackageInfo> packages) {
        Map<String, List<String>> patterns = new HashMap<>();
        for (String[] rule : readRules(context, "C")) {
            List<String> list = patterns.get(rule[0]);
            if (list == null) patterns.put(rule[0], list = new ArrayList<>());
            list.add(rule[1]);
        }
        Map<String, AppCacheItem> items = new HashMap<>();
        for (PackageInfo p : packages) {
            List<String> list = patterns.get(p.packageName);
            if (list == null) continue;
            AppCacheItem item = new AppCacheItem(context, p.packageName, list.get(0), true, true);
            item.searchPatterns.addAll(list);
            item.name = p.applicationInfo != null
                    ? String.valueOf(context.getPackageManager().getApplicationLabel(p.applicationInfo)) : p.packageName;
            items.put(p.packageName, item);
        }
        return items;
    }

    /** Ad cache paths with their labels. */
    public Map<String, String> getCacheMap() {
        Map<String, String> map = new LinkedHashMap<>();
        for (String[] rule : readRules(context, "A")) map.put(rule[0], rule[1]);
        return map;
    }
}
