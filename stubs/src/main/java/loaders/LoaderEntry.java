// Stand-in for androidx LoaderManagerImpl.LoaderInfo (a LiveData): its loader, observer and data.
package loaders;

import app.storage.PendingCallback;
import loading.LoaderTask;

public final class LoaderEntry {
    public LoaderTask loader;
    public PendingCallback callbacks;
    public Object mData = androidx.lifecycle.LiveData.NOT_SET;
    public int mActiveCount;
}
