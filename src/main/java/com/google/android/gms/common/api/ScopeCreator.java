package com.google.android.gms.common.api;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Scope;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Rebuilds a Scope from a safe-parcel stream. Fields are tagged by id and may come in any order,
 * so a missing field keeps its default of 0 or null.
 */
public final class ScopeCreator
        implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // i is the end position of this object's payload, and the loop below must stop there.
        int i = SafeParcelReader.validateObjectHeader(parcel);
        int j = 0;
        String s = null;
        // read the fields by id until the end of the object
        for (; parcel.dataPosition() < i; ) {
            int k = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(k)) {
                default:
                    SafeParcelReader.skipUnknownField(parcel, k);
                    break;

                case 1:
                    j = SafeParcelReader.readInt(parcel, k);
                    break;

                case 2:
                    s = SafeParcelReader.createString(parcel, k);
                    break;
            }
        }

        SafeParcelReader.ensureAtEnd(parcel, i);
        return new Scope(j, s);
    }

    @Override
    public final Object[] newArray(int i) {
        return new Scope[i];
    }
}
