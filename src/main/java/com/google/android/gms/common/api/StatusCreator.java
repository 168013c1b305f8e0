package com.google.android.gms.common.api;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Status;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Rebuilds a Status from a safe-parcel stream. Field ids may come in any order, unknown ids are
 * skipped, and absent fields stay 0 or null.
 */
public final class StatusCreator
        implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int i = SafeParcelReader.validateObjectHeader(parcel);
        String s = null;
        PendingIntent pendingintent = null;
        ConnectionResult connectionresult = null;
        int j = 0;
        int k = 0;
        // read the fields by id until the end of the object
        for (; parcel.dataPosition() < i; ) {
            int l = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(l)) {
                default:
                    SafeParcelReader.skipUnknownField(parcel, l);
                    break;

                case 1:
                    k = SafeParcelReader.readInt(parcel, l);
                    break;

                case 2:
                    s = SafeParcelReader.createString(parcel, l);
                    break;

                case 3:
                    pendingintent = SafeParcelReader.createParcelable(parcel, l, PendingIntent.CREATOR);
                    break;

                case 4:
                    connectionresult = SafeParcelReader.createParcelable(parcel, l, ConnectionResult.CREATOR);
                    break;

                // Id 1000 fills the first constructor argument and id 1 fills the second, so keep
                // this mapping if the fields are reordered.
                case 1000:
                    j = SafeParcelReader.readInt(parcel, l);
                    break;
            }
        }

        // Confirms the loop ended exactly at the object's end before the Status is built.
        SafeParcelReader.ensureAtEnd(parcel, i);
        return new Status(j, k, s, pendingintent, connectionresult);
    }

    @Override
    public final Object[] newArray(int i) {
        return new Status[i];
    }
}
