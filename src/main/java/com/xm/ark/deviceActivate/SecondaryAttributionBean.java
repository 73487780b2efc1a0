package com.xm.ark.deviceActivate;

import androidx.annotation.Keep;

/**
 * 二次归因信息，由 PrejudgeNatureBean 携带
 */
@Keep
public class SecondaryAttributionBean {
}
