package app.junkdb;

import android.content.Context;

import app.cache.PackageCacheMapper;
import app.junk2.AppResidualJunk;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Reads the residual-folder rules (kind R of assets/junk/rules.txt) a page at a time. */
public class ResidualDao {
    private final Context context;

    public ResidualDao(Context context) {
        this.context = context;
    }

    public List<AppResidualJunk> query(int offset, int limit) {
        List<String[]> rules = PackageCacheMapper.readRules(context, "R");
        List<AppResidualJunk> page = new ArrayList<>();
        for (int i = offset; i < rules.size() && page.size() < limit; i++) {
            String[] r = rules.get(i);
            if (r.length > 2) page.add(new AppResidualJunk(context, Arrays.asList(r[0].split(",")), r[1], r[2]));
        }
        return page;
    }
}
