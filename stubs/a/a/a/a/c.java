// Stand-in for the crash-reporting kit's starter, under the shrunk name the app calls; no registry
// serves it. It reports nothing and only logs the call.
package a.a.a.a;

import android.content.Context;
import android.util.Log;

public class c {
    public static void a(Context context, Object... kits) {
        Log.i("c", "a");
    }
}
