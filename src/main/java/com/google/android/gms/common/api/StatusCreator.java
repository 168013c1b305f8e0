/*
 * Rebuilds a Status from a Parcel written in the SafeParcel field layout. After reading the object
 * header, it loops over tagged fields until the payload end, dispatching on each field id. Fields
 * may arrive in any order, and any that are absent keep their defaults of 0 or null. Once the end
 * position is confirmed, the collected values go to the Status constructor. newArray supplies
 * typed arrays for Parcel array reads.
 */
package com.google.android.gms.common.api;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Status;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class StatusCreator
        implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // end marks where this object's payload stops, so the loop never reads into data that
        // belongs to the next object in the parcel.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String statusMessage = null;
        PendingIntent pendingIntent = null;
        ConnectionResult connectionResult = null;
        int versionCode = 0;
        int statusCode = 0;
        // read the fields by id until the end of the object
        for (; parcel.dataPosition() < end; ) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                // Ids this reader does not know are skipped by their encoded length, so a payload
                // written with extra fields still parses.
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;

                case 1:
                    statusCode = SafeParcelReader.readInt(parcel, header);
                    break;

                case 2:
                    statusMessage = SafeParcelReader.createString(parcel, header);
                    break;

                case 3:
                    pendingIntent = SafeParcelReader.createParcelable(parcel, header, PendingIntent.CREATOR);
                    break;

                case 4:
                    connectionResult = SafeParcelReader.createParcelable(parcel, header, ConnectionResult.CREATOR);
                    break;

                // Field 1000 carries the version code, kept apart from the numbered data fields
                // 1–4.
                case 1000:
                    versionCode = SafeParcelReader.readInt(parcel, header);
                    break;
            }
        }

        // Confirms the loop ended exactly at the object'statusMessage end before the Status is built.
        SafeParcelReader.ensureAtEnd(parcel, end);
        // Argument order differs from read order: versionCode comes first, then statusCode.
        return new Status(versionCode, statusCode, statusMessage, pendingIntent, connectionResult);
    }

    @Override
    public final Object[] newArray(int size) {
        return new Status[size];
    }
}
