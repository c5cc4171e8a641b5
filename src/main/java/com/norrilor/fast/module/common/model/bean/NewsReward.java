/*
 * Parcelable pair of int counters, coins and bonus, that can be passed between Android components;
 * CREATOR rebuilds it through the Parcel constructor.
 */
package com.norrilor.fast.module.common.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class NewsReward implements Parcelable {
    private int coins;
    private int bonus;

    public NewsReward() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.coins);
        dest.writeInt(this.bonus);
    }

    /**
     * Reads in the same order writeToParcel writes, coins then bonus; changing the order on one
     * side only would swap the two values.
     */
    protected NewsReward(Parcel in) {
        this.coins = in.readInt();
        this.bonus = in.readInt();
    }

    public static final Parcelable.Creator<NewsReward> CREATOR = new Parcelable.Creator<NewsReward>() {
        @Override
        public NewsReward createFromParcel(Parcel source) {
            return new NewsReward(source);
        }

        @Override
        public NewsReward[] newArray(int size) {
            return new NewsReward[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
