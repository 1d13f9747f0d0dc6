// Plain stand-in for the umeng share SDK (com.umeng.socialize): no share sheet and no platform apps; the chosen platform accepts what is shared.
package com.umeng.socialize.bean;

/**
 * The platforms the app shares to.
 */
public enum SHARE_MEDIA {
    WEIXIN, WEIXIN_CIRCLE, QQ, QZONE, SINA
}
