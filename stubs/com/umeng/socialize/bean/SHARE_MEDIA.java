// Stand-in for the share and sign-in SDK (a sign-in service, not rebuilt): the platforms.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN_CIRCLE, WEIXIN, QZONE, QQ, SINA;

    /** The platform's key, as the SDK names it. */
    public String toSnsPlatform() {
        return name().toLowerCase();
    }
}
