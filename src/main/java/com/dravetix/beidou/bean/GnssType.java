package com.dravetix.beidou.bean;

public enum GnssType {
    NAVSTAR, //美国GPS
    GLONASS, //俄罗斯GLONASS
    GALILEO, //欧盟GALILEO
    QZSS, //日本QZSS
    BEIDOU, //中国BEIDOU
    IRNSS, //印度IRNSS
    SBAS, //星基增强系统
    /**
     * UNKNOWN can itself be parsed by name, so fromString("UNKNOWN") returns this constant rather
     * than null.
     */
    UNKNOWN;

    /**
     * 星基增强系统
     */
    public static String getSbasType(int constellationFromSvid) {
        // Maps an SBAS svid to the name of its augmentation network. Any svid not listed returns
        // "UNKNOWN", never null.
        switch (constellationFromSvid) {
            case 120:
            case 123:
            case 126:
            case 136:
                return "EGNOS"; // (European Geostationary Navigation Overlay Service)
            case 125:
            case 140:
            case 141:
                return "SDCM"; // (System for Differential Corrections and Monitoring)
            case 130:
            case 143:
            case 144:
                return "BDSBAS"; // (BeiDou Satellite Based Augmentation System)
            case 127:
            case 128:
            case 139:
                return "GAGAN"; // (GPS Aided Geo Augmented Navigation)
            case 129:
            case 137:
                return "MSAS";  // (MTSAT Satellite Augmentation System)
            case 131:
            case 133:
            case 135:
            case 138:
                return "WAAS";  // (Wide Area Augmentation System)
            default:
                break;
        }
        return "UNKNOWN";
    }

    public static GnssType fromString(String stringValue) {
        // Matching is exact and case-sensitive. An unmatched name returns null rather than
        // UNKNOWN, and a null argument throws NullPointerException.
        switch (stringValue) {
            case "NAVSTAR":
                return NAVSTAR;
            case "GLONASS":
                return GLONASS;
            case "GALILEO":
                return GALILEO;
            case "QZSS":
                return QZSS;
            case "BEIDOU":
                return BEIDOU;
            case "IRNSS":
                return IRNSS;
            case "SBAS":
                return SBAS;
            case "UNKNOWN":
                return UNKNOWN;
        }
        return null;
    }
}
