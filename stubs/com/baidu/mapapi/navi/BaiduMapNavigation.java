// Stand-in for the Baidu navigation SDK (not served). The map app is never there, so app
// navigation always fails; "web" navigation hands the end point to any map app through a plain
// geo: link, reaching no server.
package com.baidu.mapapi.navi;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class BaiduMapNavigation {

    public static void openBaiduMapNavi(NaviParaOption option, Context context)
            throws BaiduMapAppNotSupportNaviException {
        throw new BaiduMapAppNotSupportNaviException("no map app for navigation");
    }

    public static void openWebBaiduMapNavi(NaviParaOption option, Context context) {
        // The start point and name are ignored, unlike the SDK, whose web navigation routes from
        // the start.
        String point = option.endPoint.latitude + "," + option.endPoint.longitude;
        String name = option.endName == null ? "" : "(" + option.endName + ")";
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("geo:" + point + "?q=" + point + Uri.encode(name)));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
