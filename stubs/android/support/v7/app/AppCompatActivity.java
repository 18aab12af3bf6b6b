// Stand-in for appcompat-v7's AppCompatActivity: the real library needs android.arch.lifecycle,
// which no registry here serves. The app uses only what android.app.Activity has.
package android.support.v7.app;

import android.app.Activity;

public class AppCompatActivity extends Activity {
}
