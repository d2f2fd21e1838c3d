// Stand-in for an obfuscated library class that the application starts; it only logs the call.
package b.m;

import android.content.Context;
import android.util.Log;

public class a_2 {
    public static void c(Context context) {
        Log.d("a_2", "c " + context.getPackageName());
    }
}
