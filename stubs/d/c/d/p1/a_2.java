// Stand-in for the ad SDK (obfuscated names kept): its integration check, which only logs.
package d.c.d.p1;

import android.app.Activity;
import android.util.Log;

public class a_2 {
    public static void b(Activity activity) {
        Log.d("a_2", "validateIntegration " + activity.getLocalClassName());
    }
}
