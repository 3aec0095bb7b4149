/*
 * Stand-in for the version-check library's ForceUpdateListener, written from the app's calls
 * (NavActivity passes a lambda to setForceUpdateListener). Called when a forced update is declined.
 */
package com.allenliu.versionchecklib.v2.callback;

public interface ForceUpdateListener {

    void onShouldForceUpdate();
}
