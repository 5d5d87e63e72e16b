// Stand-in for Play services' callback registration request.
package location;

import android.os.Parcel;
import android.os.Parcelable;

public final class CallbackRegistration implements Parcelable {
    public final int type;
    public final ListenerTransport replaced;
    public final ListenerTransport transport;
    public final Object callback;
    public final String keyId;

    public CallbackRegistration(int type, ListenerTransport replaced, ListenerTransport transport, Object callback, String keyId) {
        this.type = type;
        this.replaced = replaced;
        this.transport = transport;
        this.callback = callback;
        this.keyId = keyId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes only type and keyId, without the transport, replaced or callback binders that Play
     * services' request carries.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(type);
        parcel.writeString(keyId);
    }
}
