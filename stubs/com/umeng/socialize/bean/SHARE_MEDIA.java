// Stand-in for the Umeng share SDK's SHARE_MEDIA (com.umeng.socialize), which can't be had here: the platforms
// the app signs in with.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN
}
