/*
 * Mutable pair of a display name and a GnssStatus constellation number, both taken from the
 * constructor.
 */
package com.dravetix.beidou.bean

import android.location.GnssStatus

class SatelliteTypeInfo(name:String, constellationNo: Int) {
    var name = ""
    var constellationNo = GnssStatus.CONSTELLATION_UNKNOWN
    init {
        this.name = name
        this.constellationNo = constellationNo
    }
}
