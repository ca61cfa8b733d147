/*
 * Recreates objects from a Parcel for the one class chosen by kind; for the response kinds the
 * class constructor consumes the first values and the remaining fields are read here, so each read
 * sequence must follow the order in which that object was written. newArray keeps the same
 * kind-to-class mapping.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.BinderWrapper;
import com.google.android.material.datepicker.SingleDateSelector;
import com.luck.picture.lib.magical.ViewParams;

import java.util.Calendar;

import no.nordicsemi.android.ble.common.callback.TimeZoneResponse;
import no.nordicsemi.android.ble.common.callback.ht.TemperatureMeasurementResponse;
import no.nordicsemi.android.ble.common.callback.ht.TemperatureTypeResponse;
import no.nordicsemi.android.ble.common.callback.rsc.RunningSpeedAndCadenceFeatureResponse;
import no.nordicsemi.android.ble.common.callback.rsc.RunningSpeedAndCadenceMeasurementResponse;
import no.nordicsemi.android.ble.common.callback.sc.SensorLocationResponse;
import no.nordicsemi.android.ble.common.callback.sc.SpeedAndCadenceControlPointResponse;
import no.nordicsemi.android.ble.common.profile.rsc.RunningSpeedAndCadenceFeatureCallback;
import no.nordicsemi.android.ble.response.RssiResult;
import no.nordicsemi.android.ble.response.WriteResponse;
import no.nordicsemi.android.support.v18.scanner.ScanResult;
import no.nordicsemi.android.support.v18.scanner.ScanSettings;

// Shared Parcelable.Creator for 17 distinct types, selected by kind.

public final class ParcelCreator implements Parcelable.Creator {

    public final int kind; // 0 - 15, anything else is BinderWrapper

    public ParcelCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // kind is fixed at construction, so one instance always builds the same class.
        switch (kind) {
            case 0: return new RssiResult(parcel);
            case 1: {
                RunningSpeedAndCadenceFeatureResponse v = new RunningSpeedAndCadenceFeatureResponse(parcel);
                // A presence byte precedes each optional value: 0 means null, anything else means
                // the value follows; here a following int builds the RSCFeatures.
                if (parcel.readByte() == 0) {
                    v.d = null;
                } else {
                    v.d = new RunningSpeedAndCadenceFeatureCallback.RSCFeatures(parcel.readInt());
                }
                return v;
            }
            case 2: {
                // Example stream after the constructor's part: byte 1, float, int, byte 0, byte 1,
                // long gives d true, e and f set, g null and h the long.
                RunningSpeedAndCadenceMeasurementResponse v = new RunningSpeedAndCadenceMeasurementResponse(parcel);
                v.d = parcel.readByte() != 0;
                v.e = parcel.readFloat();
                v.f = parcel.readInt();
                if (parcel.readByte() == 0) {
                    v.g = null;
                } else {
                    v.g = parcel.readInt();
                }
                if (parcel.readByte() == 0) {
                    v.h = null;
                } else {
                    v.h = parcel.readLong();
                }
                return v;
            }
            case 3: return new ScanResult(parcel);
            case 4: return new ScanSettings(parcel);
            case 5: {
                SensorLocationResponse v = new SensorLocationResponse(parcel);
                v.d = parcel.readInt();
                return v;
            }
            case 6: {
                SingleDateSelector v = new SingleDateSelector();
                // readValue reads a type marker before the value, so a stored null comes back as
                // null.
                v.a = (Long) parcel.readValue(Long.class.getClassLoader());
                return v;
            }
            case 7: {
                SpeedAndCadenceControlPointResponse v = new SpeedAndCadenceControlPointResponse(parcel);
                v.d = parcel.readByte() != 0;
                v.e = parcel.readInt();
                v.f = parcel.readInt();
                // createIntArray reads the length and then the elements, allocating the array
                // itself; a length of -1 gives null.
                v.g = parcel.createIntArray();
                return v;
            }
            case 8: {
                IntArrayHolder holder = new IntArrayHolder();
                holder.first = parcel.readInt();
                holder.second = parcel.readInt();
                // Only an int equal to 1 counts as true.
                holder.flag = parcel.readInt() == 1;
                // The length comes before the elements; zero or a negative length leaves values
                // unset and reads nothing further.
                int length = parcel.readInt();
                if (length > 0) {
                    holder.values = new int[length];
                    parcel.readIntArray(holder.values);
                }
                return holder;
            }
            case 9: return new ParcelPayload(parcel);
            case 10: {
                TemperatureMeasurementResponse v = new TemperatureMeasurementResponse(parcel);
                v.d = parcel.readFloat();
                v.e = parcel.readInt();
                if (parcel.readByte() == 0) {
                    v.f = null;
                } else {
                    // The stored millisecond time goes into a Calendar in the device's default
                    // time zone and locale.
                    v.f = Calendar.getInstance();
                    v.f.setTimeInMillis(parcel.readLong());
                }
                if (parcel.readByte() == 0) {
                    v.g = null;
                } else {
                    v.g = parcel.readInt();
                }
                return v;
            }
            case 11: {
                TemperatureTypeResponse v = new TemperatureTypeResponse(parcel);
                v.d = parcel.readInt();
                return v;
            }
            case 12: {
                // Java evaluates arguments left to right, so the four ints reach the constructor
                // in the order they were written.
                return new IntQuadData(
                        parcel.readInt(),
                        parcel.readInt(),
                        parcel.readInt(),
                        parcel.readInt());
            }
            case 13: {
                TimeZoneResponse v = new TimeZoneResponse(parcel);
                v.d = parcel.readInt();
                // Any non-zero byte reads as true.
                v.e = parcel.readByte() != 0;
                return v;
            }
            case 14: return new ViewParams(parcel);
            case 15: return new WriteResponse(parcel);
            default: return new BinderWrapper(parcel);
        }
    }

    @Override
    public final Object[] newArray(int n) {
        switch (kind) {
            case 0: return new RssiResult[n];
            case 1: return new RunningSpeedAndCadenceFeatureResponse[n];
            case 2: return new RunningSpeedAndCadenceMeasurementResponse[n];
            case 3: return new ScanResult[n];
            case 4: return new ScanSettings[n];
            case 5: return new SensorLocationResponse[n];
            case 6: return new SingleDateSelector[n];
            case 7: return new SpeedAndCadenceControlPointResponse[n];
            case 8: return new IntArrayHolder[n];
            case 9: return new ParcelPayload[n];
            case 10: return new TemperatureMeasurementResponse[n];
            case 11: return new TemperatureTypeResponse[n];
            case 12: return new IntQuadData[n];
            case 13: return new TimeZoneResponse[n];
            case 14: return new ViewParams[n];
            case 15: return new WriteResponse[n];
            default: return new BinderWrapper[n];
        }
    }
}
