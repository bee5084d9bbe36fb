/*
 * Parcelable record of one satellite's readings: ID, constellation type, elevation and azimuth,
 * signal strength, almanac, ephemeris and fix flags, SBAS type, and carrier frequency. The two
 * secondary constructors fill different subsets, one keyed by prn and snr and the other by svid,
 * type and cn0DbHz, and leave the remaining fields at their defaults. The parcel constructor must
 * read fields in exactly the order writeToParcel writes them.
 */
package com.dravetix.beidou.bean

import android.os.Parcel
import android.os.Parcelable

open class SatelliteInfo() : Parcelable {
    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that the Parcelable
     * framework looks up.
     */
    companion object CREATOR : Parcelable.Creator<SatelliteInfo> {
        override fun createFromParcel(parcel: Parcel): SatelliteInfo {
            return SatelliteInfo(parcel)
        }

        override fun newArray(size: Int): Array<SatelliteInfo?> {
            return arrayOfNulls(size)
        }
    }

    var svid: Int = 0// 卫星的唯一标识符 (通常对应于 PRN)。
    var type: Int = 0// 卫星的星座类型 (GNSS 系统类型，如 GPS、GLONASS、BeiDou 等)。
    var elevationDegrees = 0F// 卫星的仰角（以度为单位）
    var azimuthDegrees = 0F// 卫星的方位角（以度为单位）。
    var cn0DbHz = 0F// 信号强度
    var isHasAlmanacData = false// 卫星是否有历书数据
    var isHasEphemerisData = false// 卫星是否有星历数据
    var isUsedInFix = false// 卫星是否正在用它得到了位置
    var sbasType = ""// SBAS卫星类型(GAGAN、MSAS、EGNOS、WAAS)
    var carrierFrequencyHz = 0F
    var hasCarrierFrequencyHz = false// 本卫星是否有载波频率
    var prn = 0;
    var snr = 0F;

    /**
     * With this constructor, svid, type and cn0DbHz stay 0, sbasType stays empty, and no carrier
     * frequency is recorded.
     */
    constructor(prn: Int, snr: Float, elevationDegrees: Float, azimuthDegrees: Float, isUsedInFix: Boolean, isHasAlmanacData: Boolean, isHasEphemerisData: Boolean) : this() {
        this.prn = prn
        this.snr = snr
        this.elevationDegrees = elevationDegrees
        this.azimuthDegrees = azimuthDegrees
        this.isUsedInFix = isUsedInFix
        this.isHasAlmanacData = isHasAlmanacData
        this.isHasEphemerisData = isHasEphemerisData
    }

    /**
     * With this constructor, prn and snr stay 0, and the carrier frequency fields keep their
     * defaults.
     */
    constructor(
        svid: Int,
        type: Int,
        elevationDegrees: Float,
        azimuthDegrees: Float,
        cn0DbHz: Float,
        hasAlmanacData: Boolean,
        hasEphemerisData: Boolean,
        usedInFix: Boolean
    ) : this() {
        this.svid = svid
        this.type = type
        this.elevationDegrees = elevationDegrees
        this.azimuthDegrees = azimuthDegrees
        this.cn0DbHz = cn0DbHz
        this.isHasAlmanacData = hasAlmanacData
        this.isHasEphemerisData = hasEphemerisData
        this.isUsedInFix = usedInFix
    }

    constructor(parcel: Parcel) : this() {
        svid = parcel.readInt()
        type = parcel.readInt()
        elevationDegrees = parcel.readFloat()
        azimuthDegrees = parcel.readFloat()
        cn0DbHz = parcel.readFloat()
        isHasAlmanacData = parcel.readByte() != 0.toByte()
        isHasEphemerisData = parcel.readByte() != 0.toByte()
        isUsedInFix = parcel.readByte() != 0.toByte()
        // sbasType is a non-null String that writeToParcel always writes, so the string read back
        // here is expected to be non-null.
        sbasType = parcel.readString()!!
        hasCarrierFrequencyHz = parcel.readByte() != 0.toByte()
        carrierFrequencyHz = parcel.readFloat()
        prn = parcel.readInt()
        snr = parcel.readFloat()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(svid)
        parcel.writeInt(type)
        parcel.writeFloat(elevationDegrees)
        parcel.writeFloat(azimuthDegrees)
        parcel.writeFloat(cn0DbHz)
        // Booleans travel as bytes 1 or 0, and the reader treats any non-zero byte as true.
        parcel.writeByte(if (isHasAlmanacData) 1 else 0)
        parcel.writeByte(if (isHasEphemerisData) 1 else 0)
        parcel.writeByte(if (isUsedInFix) 1 else 0)
        parcel.writeString(sbasType)
        parcel.writeByte(if (hasCarrierFrequencyHz) 1 else 0)
        parcel.writeFloat(carrierFrequencyHz)
        parcel.writeInt(prn)
        parcel.writeFloat(snr)
    }

    override fun describeContents(): Int {
        return 0
    }
}
