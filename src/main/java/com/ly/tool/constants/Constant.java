/*
 * Shared string keys, including flag names and intent extra names, plus integer codes and an
 * interval that other classes look up by name.
 */
package com.ly.tool.constants;

public class Constant {

    public static final String IS_FIRST_USER = "IS_FIRST_USER";
    public static final String USE_TIME = "USE_TIME";

    public static final String IS_PROTOCOL_AGREE = "IS_PROTOCOL_AGREE";
    public static final String IS_FIRST_HOME = "IS_FIRST_HOME";
    public static final String APP_DOWNLOAD_URL = "app_download_url";
    public static final String EXTRA_ID = "EXTRA_ID";
    public static final String EXTRA_DATA = "EXTRA_DATA";
    public static final String EXTRA_TITLE = "EXTRA_TITLE";
    public static final String EXTRA_URL = "EXTRA_URL";
    public static final String EXTRA_TYPE = "EXTRA_TYPE";
    /**
     * The result and request codes differ (1001 and 1002), so they can be told apart.
     */
    public static final int RESULT_CODE = 1001;
    public static final int REQUEST_CODE = 1002;
    public static final int TOKEN_CODE = 900;

    /**
     * Equals 60000.
     */
    public static final int LOCATION_INTERVAL = 60 * 1000;
    public static final String disableAlipay_KEY = "disableAlipay";
    public static final String WXAPPID_KEY = "wxappId";
}
