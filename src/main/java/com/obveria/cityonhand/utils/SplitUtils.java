/*
 * Parses URL query parameters and cuts strings at the first occurrence of a marker.
 */
package com.obveria.cityonhand.utils;

import android.net.Uri;
import android.text.TextUtils;

//字段截取工具
public class SplitUtils {
	/**
	 * 获得url中的param
	 */
	public static String getParam(String url, String name) {
		String param = null;
		try {
			// Returns null both when the parameter is absent and when parsing throws.
			param = Uri.parse(url).getQueryParameter(name);
		} catch (Exception e) {
		}
		return param;
	}

	/**
	 * 获得一个字符串中 substring之后的字符串
	 */
	public static String getStringAfter(String str, String substring) {
		if (!TextUtils.isEmpty(str) && !TextUtils.isEmpty(substring)
				&& str.contains(substring)) {
			// Cuts at the first occurrence. For example, "a=b=c" with "=" gives "b=c". It gives ""
			// when either input is empty or the marker is absent.
			return str.substring(str.indexOf(substring) + substring.length());
		}
		return "";
	}

	/**
	 * 获得一个字符串中 substring之前的字符串
	 */
	public static String getStringBefore(String str, String substring) {
		if (!TextUtils.isEmpty(str) && !TextUtils.isEmpty(substring)
				&& str.contains(substring)) {
			// Also cuts at the first occurrence, so "a=b=c" gives "a".
			return str.substring(0, str.indexOf(substring));
		}
		return "";
	}
}
