/*
 * Small stand-in for the unserved Alipay SDK (com.alipay.sdk.app.H5AuthActivity), written from the
 * app's calls: only a key of the activity injector map. A plain, empty Activity.
 */
package com.alipay.sdk.app;

import android.app.Activity;

public class H5AuthActivity extends Activity {
}
