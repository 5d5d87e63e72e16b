// Stand-in for Play services' ModuleInstallRequest: a parcelable request with no fields here.
package install;

import android.os.Parcel;
import android.os.Parcelable;

public class FeatureRequest implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes nothing, where the real request parcels its fields.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
    }
}
