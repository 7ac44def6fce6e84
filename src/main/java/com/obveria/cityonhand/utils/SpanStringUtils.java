/*
 * Scans text for bracketed tokens and overlays each one it can resolve with a square bitmap sized
 * from a TextView's text size. The lookup is by emotion type and the full bracketed string, done
 * by EmotionUtils.getImgByName.
 */
package com.obveria.cityonhand.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.widget.TextView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SpanStringUtils {

	public static SpannableString getEmotionContent(int emotionType,
			Context context, TextView tv, String source) {

		SpannableString spannableString = new SpannableString(source);
		Resources res = context.getResources();

		// Matches one or more CJK or word characters between brackets, so tokens such as [ok1] are
		// also looked up.
		String regexEmotion = "\\[([\u4e00-\u9fa5\\w])+\\]";
		Pattern patternEmotion = Pattern.compile(regexEmotion);
		// Spans do not change the text, so match indices stay valid for setSpan.
		Matcher matcherEmotion = patternEmotion.matcher(spannableString);
		try {
			while (matcherEmotion.find()) {
				// 获取匹配到的具体字符
				String matchStr = matcherEmotion.group();
				// 获取匹配字符开始索引
				int start = matcherEmotion.start();
				// 获取匹配到的图片对象
				Integer imgRes = EmotionUtils.getImgByName(emotionType, matchStr);
				// A token with no image stays as plain text.
				if (imgRes != null) {
					// The cast binds before the multiplication, and integer division truncates.
					// For example, 42.5px becomes 42, then 42*13/10 = 54.
					int size = (int) tv.getTextSize() * 13 / 10;
					Bitmap bitmap = Bitmap.createScaledBitmap(
							BitmapFactory.decodeResource(res, imgRes), size,
							size, true);
					ImageSpan span = new ImageSpan(context, bitmap);
					spannableString.setSpan(span, start, start
							+ matchStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				}
			}
		} catch (Exception e) {
		}
		return spannableString;
	}
}
