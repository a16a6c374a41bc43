package com.quicksdk.apiadapter.aiwu;

/**
 * Holds the log tag that the adapters of this channel share.
 */
public class ActivityAdapter {

	public static String tag = "aiwu";
}
