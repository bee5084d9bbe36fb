/*
 * Wraps android.util.Log so that each call is passed to the matching Log level only when the
 * static isLog flag is true and every argument is non-null, including any throwable. Otherwise the
 * call is dropped without output.
 */
package com.dravetix.beidou.utils;

import android.util.Log;

import java.io.IOException;

public class LogUtil {

    /**
     * Shared gate read by every method before forwarding; while it is false, nothing reaches Log.
     */
    private static boolean isLog;

    public static void v(String tag, String msg){
        if(tag == null || msg == null || !isLog)	return;
        Log.v(tag, msg);
    }

    public static void d(String tag, String msg){
        if(tag == null || msg == null || !isLog)	return;
        Log.d(tag, msg);
    }

    public static void i(String tag, String msg){
        if(tag == null || msg == null || !isLog)	return;
        Log.i(tag, msg);
    }

    public static void w(String tag, String msg){
        if(tag == null || msg == null || !isLog)	return;
        Log.w(tag, msg);
    }

    /**
     * The three w overloads behave identically; Java overload resolution picks the most specific
     * exception parameter.
     */
    public static void w(String tag, String msg, IOException e){
        if(tag == null || msg == null || e == null || !isLog)	return;
        Log.w(tag, msg, e);
    }

    public static void w(String tag, String msg, RuntimeException e){
        if(tag == null || msg == null || e == null || !isLog)	return;
        Log.w(tag, msg, e);
    }

    public static void w(String tag, String msg, Throwable e){
        if(tag == null || msg == null || e == null || !isLog)	return;
        Log.w(tag, msg, e);
    }

    public static void e(String tag, String msg){
        if(tag == null || msg == null || !isLog)	return;
        Log.e(tag, msg);
    }

    public static void e(String tag, String msg, IOException e){
        if(tag == null || msg == null || e == null || !isLog)	return;
        Log.e(tag, msg, e);
    }

    /**
     * Only Exception subtypes fit here, so an Error can go through w but not e.
     */
    public static void e(String tag, String msg, Exception e){
        if(tag == null || msg == null || e == null || !isLog)	return;
        Log.e(tag, msg, e);
    }
}
