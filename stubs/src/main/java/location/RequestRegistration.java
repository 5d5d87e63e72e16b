// Stand-in for Play services' LocationRequestUpdateData.
package location;

import android.os.Parcel;
import android.os.Parcelable;

public final class RequestRegistration implements Parcelable {
    public final int operation;
    public final RequestSettings settings;
    public final Object pendingIntent;
    public final ListenerTransport transport;
    public final Object callback;
    public final CompletionCallback completion;
    public final String keyId;

    public RequestRegistration(int operation, RequestSettings settings, Object pendingIntent, ListenerTransport transport, Object callback, CompletionCallback completion, String keyId) {
        this.operation = operation;
        this.settings = settings;
        this.pendingIntent = pendingIntent;
        this.transport = transport;
        this.callback = callback;
        this.completion = completion;
        this.keyId = keyId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Writes only these two fields, whereas the Play services class also parcels the request,
        // the pending intent and the listener binders.
        parcel.writeInt(operation);
        parcel.writeString(keyId);
    }
}
