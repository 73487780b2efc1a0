/*
 * Groups integer on/off values for consent settings, 1 for enabled and 0 for disabled.
 */
package com.xm.ark.deviceActivate;

public class PrivacyConstants {

    public interface ConsentOptions{
        int ENABLED = 1;
        int DISABLED = 0;
    }

    public interface ConsentFlags{
        int ENABLED = 1;
        int DISABLED = 0;
    }
}
