/*
 * Stand-in for ZXingLite's com.king.zxing.CaptureActivity, written from the app's calls
 * (ScanActivity extends it and overrides getLayoutId and onResultCallback). Camera scanning needs a
 * device, so this is a plain activity: it shows the subclass's layout (or a short notice when there
 * is none) and hands a decoded text to onResultCallback when onScanned is called with it.
 */
package com.king.zxing;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class CaptureActivity extends AppCompatActivity {

    /** Extra holding the text when the subclass leaves the result to this class. */
    public static final String KEY_RESULT = "SCAN_RESULT";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int layoutId = getLayoutId();
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            TextView notice = new TextView(this);
            notice.setText("No camera: scanning is not available");
            setContentView(notice);
        }
    }

    /** The layout shown by this screen; 0 shows a plain notice. */
    public int getLayoutId() {
        return 0;
    }

    /** Called with each decoded text; return true when the result has been handled. */
    public boolean onResultCallback(String result) {
        return false;
    }

    /**
     * Delivers a decoded text, as a camera decode would. Unless onResultCallback handles it, the
     * text goes back to the caller under KEY_RESULT with RESULT_OK and the screen closes.
     */
    public void onScanned(String text) {
        if (!onResultCallback(text)) {
            setResult(RESULT_OK, new Intent().putExtra(KEY_RESULT, text));
            finish();
        }
    }
}
