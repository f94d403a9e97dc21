// Stand-in for Baidu Frontia (a cloud service no registry serves): it only keeps the app's context.
package com.baidu.frontia;

import android.content.Context;

public class FrontiaApplication {

    private static Context context;

    public static void initFrontiaApplication(Context appContext) {
        context = appContext;
    }
}
