// Stand-in for the crash-reporting kit itself, under the shrunk name the app calls; no registry
// serves it. It only logs that it was made.
package com.a.a;

import android.util.Log;

public class a_2 {
    public a_2() {
        Log.i("a_2", "a_2");
    }
}
