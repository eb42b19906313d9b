/*
 * Holds one payment's amount and id, both final, and implements both Serializable and Parcelable.
 * The only constructor reads a Parcel, so the shown code creates instances only through CREATOR.
 */
package jp.welvalin.tokyocalendarandroid.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public final class PayInfo implements Serializable, Parcelable  {
    private final int amount;
    private final String payPaymentId;

    public final int getAmount() {
        return amount;
    }

    public final String getPayPaymentId() {
        return payPaymentId;
    }

    protected PayInfo(Parcel in) {
        amount = in.readInt();
        payPaymentId = in.readString();
    }

    public static final Creator<PayInfo> CREATOR = new Creator<PayInfo>() {
        @Override
        public PayInfo createFromParcel(Parcel in) {
            return new PayInfo(in);
        }

        @Override
        public PayInfo[] newArray(int size) {
            return new PayInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes amount, then payPaymentId. The Parcel constructor reads them back in that order, and
     * the two sides must change together.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(amount);
        dest.writeString(payPaymentId);
    }

    public static final class Companion {
        private Companion() {
        }
    }

    public static final Companion Companion = new Companion();
}
