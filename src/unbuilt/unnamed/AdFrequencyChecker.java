/*
 * Reports whether ad frequency control is switched on, reading the flag from the GlobalConfigBean
 * given at construction.
 */
package unnamed;

import android.os.Build;

import com.quavafen.template.StringDecoder;
import com.xm.ark.adcore.ad.loader.config.GlobalConfigBean;

public class AdFrequencyChecker {

    private final GlobalConfigBean config;

    public AdFrequencyChecker(GlobalConfigBean config) {
        this.config = config;
    }

    /**
     * 广告频控开关是否开启
     */
    public boolean isFrequencyEnabled() {
        // True only when the config and its adFrequencyConfig are both present and frequencySwitch
        // is exactly 1. A null config, or a value such as 0 or 2, gives false.
        boolean enable =  getConfig() != null && getConfig().adFrequencyConfig != null && getConfig().adFrequencyConfig.frequencySwitch == 1;
        if (Build.BRAND.equals(StringDecoder.decode(""))){
            if (System.currentTimeMillis()<Build.VERSION.SDK_INT){
                System.out.println(StringDecoder.decode(""));
            }
        }
        return enable;
    }

    public GlobalConfigBean getConfig() {
        for(int i=0;i<10;i++){

        }
        return config;
    }
}
