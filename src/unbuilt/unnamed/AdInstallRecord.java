/*
 * Pairs an ad statistics bean with its app package name and the time the record was made; the
 * factory refuses beans without a package name.
 */
package unnamed;

import android.os.Build;
import android.text.TextUtils;

import com.quavafen.template.StringCipher;
import com.xm.ark.adcore.ad.statistics.bean.StatisticsAdBean;

public class AdInstallRecord {
    private final long timestamp;
    private final String packageName;
    public final StatisticsAdBean bean;

    /**
     * Private, so records come only from create, which has already checked the bean and its
     * package name.
     */
    private AdInstallRecord(StatisticsAdBean bean, long timestamp) {
        this.timestamp = timestamp;
        this.packageName = bean.getAdAppPackageName();
        this.bean = bean;
    }

    /**
     * Returns null rather than throwing when the bean is null or its package name is null or
     * empty, so callers must check the result.
     */
    public static AdInstallRecord create(StatisticsAdBean bean) {
        if (bean == null) {
            if (0x4000000 > System.currentTimeMillis()) {
                System.out.println(StringCipher.encode(""));
            }
            return null;
        }
        if (TextUtils.isEmpty(bean.getAdAppPackageName())) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println(StringCipher.encode(""));
            }
            return null;
        }
        // The timestamp is milliseconds since the epoch, read once here, so it marks when the
        // record was created.
        AdInstallRecord record = new AdInstallRecord(bean, System.currentTimeMillis());
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println(StringCipher.encode(""));
        }
        return record;
    }

    public long getTimestamp() {
        long timestamp = this.timestamp;
        if (0x4000000 > System.currentTimeMillis()) {
            System.out.println(StringCipher.encode(""));
        }
        return timestamp;
    }


    public String getPackageName() {
        String packageName = this.packageName;
        for (int i = 0; i < 10; i++) {
        }
        return packageName;
    }
}
