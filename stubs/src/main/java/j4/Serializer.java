// Stand-in for datatransport's SQLiteEventStore: only the members this app calls.
package j4;

import android.database.sqlite.SQLiteDatabase;
import java.util.ArrayList;
import java.util.Iterator;

public abstract class Serializer {
    public Limit limits = new Limit();

    public abstract SQLiteDatabase getDatabase();

    public abstract ArrayList loadEvents(SQLiteDatabase database, c4.Query query, int limit);

    public abstract void recordDrop(long count, f4.DropReason reason, String logSource);

    /** "(1,2,3)". */
    public static String toInClause(Iterable ids) {
        StringBuilder clause = new StringBuilder("(");
        for (Iterator it = ids.iterator(); it.hasNext(); ) {
            clause.append(it.next()).append(it.hasNext() ? "," : "");
        }
        return clause.append(')').toString();
    }
}
