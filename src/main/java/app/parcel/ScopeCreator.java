package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Scope;

import safeparcel.ParcelHelper;

/**
 * Rebuilds a Scope from a safe-parcel stream. Fields are tagged by id and may come in any order,
 * so a missing field keeps its default of 0 or null.
 */
public final class ScopeCreator
        implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // i is the end position of this object's payload, and the loop below must stop there.
        int i = ParcelHelper.validateObjectHeader(parcel);
        int j = 0;
        String s = null;
        // read the fields by id until the end of the object
        for (; parcel.dataPosition() < i; ) {
            int k = ParcelHelper.readHeader(parcel);
            switch (ParcelHelper.getFieldId(k)) {
                default:
                    ParcelHelper.skipUnknownField(parcel, k);
                    break;

                case 1:
                    j = ParcelHelper.readInt(parcel, k);
                    break;

                case 2:
                    s = ParcelHelper.createString(parcel, k);
                    break;
            }
        }

        ParcelHelper.ensureAtEnd(parcel, i);
        return new Scope(j, s);
    }

    @Override
    public final Object[] newArray(int i) {
        return new Scope[i];
    }
}
