// Stand-in for the Umeng share SDK (com.umeng.socialize, not served by any registry; a share and
// sign-in service, here a plain stand-in): the platforms a share or sign-in names.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    QQ, QZONE, SINA, WEIXIN, WEIXIN_CIRCLE
}
