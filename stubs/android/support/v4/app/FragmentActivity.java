// Compile-time stand-in for support-fragment's FragmentActivity, which Glide 3's overloads name:
// the real one needs android.arch.lifecycle, which no registry here serves. Nothing in the app
// extends it, so Glide takes its android.app.Activity path at run time.
package android.support.v4.app;

import android.app.Activity;

public class FragmentActivity extends Activity {
}
