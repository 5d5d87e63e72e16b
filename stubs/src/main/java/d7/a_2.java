// Stand-in for Firebase's CustomThreadFactory settings (renamed): c the priority, d the StrictMode policy.
package d7;

import android.os.StrictMode;

public class a_2 {
    public int c;
    public StrictMode.ThreadPolicy d;
}
