/*
 * Stand-in for the version-check library's com.allenliu.versionchecklib.v2.AllenVersionChecker,
 * written from the app's calls (NavActivity: getInstance().downloadOnly(UIData)...executeMission).
 * Entry point that starts an update mission for a known download.
 */
package com.allenliu.versionchecklib.v2;

import com.allenliu.versionchecklib.v2.builder.DownloadBuilder;
import com.allenliu.versionchecklib.v2.builder.UIData;

public final class AllenVersionChecker {

    private static final AllenVersionChecker INSTANCE = new AllenVersionChecker();

    private AllenVersionChecker() {
    }

    public static AllenVersionChecker getInstance() {
        return INSTANCE;
    }

    /** A mission that offers the update described by uiData and downloads its URL on confirm. */
    public DownloadBuilder downloadOnly(UIData uiData) {
        return new DownloadBuilder(uiData);
    }
}
