package lib.page.core;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.text.TextUtils;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.TreeSet;

/**
 * Lists the installed packages and posts those not sent before to {@link AppConfig#packageUrl}.
 * The last list sent and its hash are kept under "packageList" and "packageHash" in PrefsHelper's
 * file; removing them makes every package count as new.
 */
public class PackageCollector {
    private final Context context;
    private final String appKey;

    public PackageCollector(Context context, String appKey) {
        this.context = context;
        this.appKey = appKey;
    }

    /** Collects and posts on a background thread; collections run one at a time. */
    public void start() {
        TaskScheduler.schedule(new TaskScheduler.ScheduledTask("PackageCollector", 0L, "PackageCollector") {
            @Override
            public void execute() {
                collect();
            }
        });
    }

    void collect() {
        TreeSet<String> names = new TreeSet<>();
        for (PackageInfo info : context.getPackageManager().getInstalledPackages(0)) {
            names.add(info.packageName);
        }
        String list = TextUtils.join(",", names);
        String hash = Integer.toHexString(list.hashCode());
        if (hash.equals(PrefsHelper.getString("packageHash", ""))) {
            return;
        }
        List<String> sent = Arrays.asList(PrefsHelper.getString("packageList", "").split(","));
        StringBuilder added = new StringBuilder();
        for (String name : names) {
            if (!sent.contains(name)) {
                added.append(name).append('\n');
            }
        }
        if (added.length() > 0) {
            // "" is a failed connection and {"code":N} an error status: the list is sent again.
            String reply = HttpPoster.post(AppConfig.packageUrl + "?media_key=" + appKey,
                    added.toString().getBytes(StandardCharsets.UTF_8));
            if (reply.isEmpty() || reply.startsWith("{\"code\":")) {
                return;
            }
        }
        PrefsHelper.putString("packageHash", hash);
        PrefsHelper.putString("packageList", list);
    }
}
