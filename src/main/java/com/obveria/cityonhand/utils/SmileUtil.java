/*
 * Maps Chinese emoticon keywords to drawable resource ids and converts text between "[keyword]"
 * form, HTML image tags whose src is a resource id, and Spanned text with inline drawables. A
 * static block fills three ordered page maps and merges them into one lookup map, which every
 * conversion method searches. The picker gets the pages through configureBrows, and HtmlToString
 * turns edited HTML back into keywords. The two String-to-Spanned methods differ only in the
 * drawable bounds they set.
 */
package com.obveria.cityonhand.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.util.Log;

import cn.trinea.android.common.util.ScreenUtils;

import com.obveria.cityonhand.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SmileUtil {
	/**
	 * Ordered union of all three pages. It holds 103 entries, because the shared "删除" key is
	 * stored once and keeps its first position.
	 */
	private static Map<String, Integer> pages = new LinkedHashMap<String, Integer>();
	private static Map<String, Integer> page1;

	private static Map<String, Integer> page2;
	private static Map<String, Integer> page3;

	static {
		// The same delete icon is put as the last entry of each page, so every page in
		// configureBrows ends with a delete cell.
		Integer del = R.drawable.smiley_del;
		page1 = new LinkedHashMap<String, Integer>();
		page1.put("微笑", R.drawable.smiley_000);
		page1.put("撇嘴", R.drawable.smiley_001);
		page1.put("色", R.drawable.smiley_002);
		page1.put("发呆", R.drawable.smiley_003);
		page1.put("得意", R.drawable.smiley_004);
		page1.put("流泪", R.drawable.smiley_005);
		page1.put("害羞", R.drawable.smiley_006);
		page1.put("闭嘴", R.drawable.smiley_007);
		page1.put("睡", R.drawable.smiley_008);
		page1.put("大哭", R.drawable.smiley_009);
		page1.put("尴尬", R.drawable.smiley_010);
		page1.put("发怒", R.drawable.smiley_011);
		page1.put("调皮", R.drawable.smiley_012);
		page1.put("呲牙", R.drawable.smiley_013);
		page1.put("惊讶", R.drawable.smiley_014);
		page1.put("难过", R.drawable.smiley_015);
		page1.put("酷", R.drawable.smiley_016);
		page1.put("冷汗", R.drawable.smiley_017);
		page1.put("抓狂", R.drawable.smiley_018);
		page1.put("吐", R.drawable.smiley_019);
		page1.put("偷笑", R.drawable.smiley_020);
		page1.put("可爱", R.drawable.smiley_021);
		page1.put("白眼", R.drawable.smiley_022);
		page1.put("傲慢", R.drawable.smiley_023);
		page1.put("饥饿", R.drawable.smiley_024);
		page1.put("困", R.drawable.smiley_025);
		page1.put("惊恐", R.drawable.smiley_026);
		page1.put("流汗", R.drawable.smiley_027);
		page1.put("憨笑", R.drawable.smiley_028);
		page1.put("大兵", R.drawable.smiley_029);
		page1.put("奋斗", R.drawable.smiley_030);
		page1.put("咒骂", R.drawable.smiley_031);
		page1.put("疑问", R.drawable.smiley_032);
		page1.put("嘘", R.drawable.smiley_033);
		page1.put("删除", del);
		pages.putAll(page1);

		page2 = new LinkedHashMap<String, Integer>();
		page2.put("晕", R.drawable.smiley_034);
		page2.put("疯了", R.drawable.smiley_035);
		page2.put("衰", R.drawable.smiley_036);
		page2.put("骷髅", R.drawable.smiley_037);
		page2.put("敲打", R.drawable.smiley_038);
		page2.put("再见", R.drawable.smiley_039);
		page2.put("擦汗", R.drawable.smiley_040);
		page2.put("抠鼻", R.drawable.smiley_041);
		page2.put("鼓掌", R.drawable.smiley_042);
		page2.put("糗大了", R.drawable.smiley_043);
		page2.put("坏笑", R.drawable.smiley_044);
		page2.put("左哼哼", R.drawable.smiley_045);
		page2.put("右哼哼", R.drawable.smiley_046);
		page2.put("哈欠", R.drawable.smiley_047);
		page2.put("鄙视", R.drawable.smiley_048);
		page2.put("委屈", R.drawable.smiley_049);
		page2.put("快哭了", R.drawable.smiley_050);
		page2.put("阴险", R.drawable.smiley_051);
		page2.put("亲亲", R.drawable.smiley_052);
		page2.put("吓", R.drawable.smiley_053);
		page2.put("可怜", R.drawable.smiley_054);
		page2.put("菜刀", R.drawable.smiley_055);
		page2.put("西瓜", R.drawable.smiley_056);
		page2.put("啤酒", R.drawable.smiley_057);
		page2.put("篮球", R.drawable.smiley_058);
		page2.put("乒乓", R.drawable.smiley_059);
		page2.put("咖啡", R.drawable.smiley_060);
		page2.put("饭", R.drawable.smiley_061);
		page2.put("猪头", R.drawable.smiley_062);
		page2.put("玫瑰", R.drawable.smiley_063);
		page2.put("凋谢", R.drawable.smiley_064);
		page2.put("示爱", R.drawable.smiley_065);
		page2.put("爱心", R.drawable.smiley_066);
		page2.put("心碎", R.drawable.smiley_067);
		page2.put("删除", del);
		pages.putAll(page2);

		page3 = new LinkedHashMap<String, Integer>();
		page3.put("蛋糕", R.drawable.smiley_068);
		page3.put("闪电", R.drawable.smiley_069);
		page3.put("炸弹", R.drawable.smiley_070);
		page3.put("刀", R.drawable.smiley_071);
		page3.put("足球", R.drawable.smiley_072);
		page3.put("瓢虫", R.drawable.smiley_073);
		page3.put("便便", R.drawable.smiley_074);
		page3.put("月亮", R.drawable.smiley_075);
		page3.put("太阳", R.drawable.smiley_076);
		page3.put("礼物", R.drawable.smiley_077);
		page3.put("抱抱", R.drawable.smiley_078);
		page3.put("强", R.drawable.smiley_079);
		page3.put("弱", R.drawable.smiley_080);
		page3.put("握手", R.drawable.smiley_081);
		page3.put("胜利", R.drawable.smiley_082);
		page3.put("抱拳", R.drawable.smiley_083);
		page3.put("勾引", R.drawable.smiley_084);
		page3.put("拳头", R.drawable.smiley_085);
		page3.put("差劲", R.drawable.smiley_086);
		page3.put("爱你", R.drawable.smiley_087);
		page3.put("不", R.drawable.smiley_088);
		page3.put("好", R.drawable.smiley_089);
		page3.put("爱情", R.drawable.smiley_090);
		page3.put("飞吻", R.drawable.smiley_091);
		page3.put("跳跳", R.drawable.smiley_092);
		page3.put("发抖", R.drawable.smiley_093);
		page3.put("怄火", R.drawable.smiley_094);
		page3.put("转圈", R.drawable.smiley_095);
		page3.put("立正", R.drawable.smiley_096);
		page3.put("回头", R.drawable.smiley_097);
		page3.put("跳绳", R.drawable.smiley_098);
		page3.put("挥手", R.drawable.smiley_099);
		page3.put("激动", R.drawable.smiley_100);
		page3.put("街舞", R.drawable.smiley_101);
		page3.put("删除", del);
		pages.putAll(page3);
	}
	/*
	 * 返回页数以及图片
	 */
	public static Map<String, Integer> getPages() {
		return pages;
	}

	/*
	 * 页数
	 */
	public static List<Map<String, Integer>> configureBrows() {
		// A new list is built on each call, but it holds the static page maps themselves, in page
		// order.
		List<Map<String, Integer>> list = new ArrayList<Map<String, Integer>>();
		list.add(page1);
		list.add(page2);
		list.add(page3);
		return list;
	}

	/**
	 * 资源背景与文字转换
	 */
	public static Spanned intToHtml(int image, final Context context) {
		// The resource id travels as the img src text, and the ImageGetter parses it back into an
		// int.
		String src = "<img src='" + image + "'/>";
		Spanned span = Html.fromHtml(src, new Html.ImageGetter() {
			@Override
			public Drawable getDrawable(String source) {
				int id = Integer.parseInt(source);
				Drawable drawable = context.getResources().getDrawable(id);
				drawable
						.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
				return drawable;
			}
		}, null);
		return span;
	}
/*
 * 图片标签转换回 "[呕吐]" 关键字
 */
	public static String HtmlToString(String path) {
		// Removing "img src=" and the quotes turns a tag such as <img src="N"> into <N>, where N
		// is a resource id, so the regex below can capture N.
		path = path.trim()
				.replace("<p>", "").replace("</p>", "")
				.replace("<u>", "").replace("</u>", "")
				.replace("<img src=\"null\">", "").replace("img src=", "").replace("\"", "")
				.replace("<br>", "")
				.replace("<font color=\"#000000\">", "").replace("</font>", "").replace("<p dir=ltr>", "");

		String RegexHtml = "<([\\w/\\.]*)>";
		Pattern pattern = Pattern.compile(RegexHtml);
		// The matcher scans the string as it was before the loop. Replacements go into path, and
		// the loop stops once a search has reached the end of the input.
		Matcher matcher = pattern.matcher(path);
		while (!matcher.hitEnd() && matcher.find()) {
			for (Map.Entry<String, Integer> entry : pages.entrySet()) {
				// A keyword is chosen when the value's decimal text ends with the capture. For
				// example, <N> with N the id of smiley_000 becomes <微笑>, and then [微笑] after the
				// bracket swap below.
				if (String.valueOf(entry.getValue()).endsWith(matcher.group(1))) {
					path = path.replace(matcher.group(1), entry.getKey());
				}
			}
		}
		path = path.replace("<", "[").replace(">", "]");
		// Html.fromHtml decodes entities such as &amp; that are left in the text, and toString
		// drops any markup.
		String str = Html.fromHtml( path).toString();
		return  str.trim();
	}
	
	/**
	 * 大写表情
	 * @param path
	 */
	public static Spanned StringToBigSmile(String path, final  Context context) {
		// Matches a bracketed run of one to four CJK ideographs. Text in brackets outside that
		// range, or longer than four, is left as plain text.
		String REGEX = "\\[([\u4e00-\u9fa5]{1,4})\\]";
		Pattern p = Pattern.compile(REGEX);
		Matcher m = p.matcher(path);
		String temp = path;
		while (!m.hitEnd() && m.find()) {
			for (Map.Entry<String, Integer> entry : pages.entrySet()) {
				// The key whose text equals the capture wins. After that
				// replace the match is gone from temp, so later keys change nothing.
				if (String.valueOf(entry.getKey()).equals(m.group(1))) {
					// String.replace changes every copy of the bracketed text at once. A leading
					// space goes before each image tag.
					temp = temp.replace(m.group(),  " <img src=\"" + entry.getValue() +"\"/>");
				}
			}
		}
		Spanned span;
		try {
			 span = Html.fromHtml(temp, new Html.ImageGetter() {
				@Override
				public Drawable getDrawable(String source) {
					int id = Integer.parseInt(source);
					Drawable drawable = context.getResources().getDrawable(id);
					// Width is used for both sides, so each icon is a square at its intrinsic
					// width.
					drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicWidth());
					return drawable;
				}
			}, null);
		} catch (Exception e) {
			Log.e("slg", "表情转换错误：==" + path);
			span = new SpannableString(path);
		}
		return span;
	}
	
	/**
	 * "[呕吐]" 关键字转换为表情，图片缩小一号
	 */
	public static Spanned StringToSmile(String temp, final Context context) {
		Spanned span;
		if (temp == null) {
			// A null input gives empty text instead of failing in the matcher.
			return new SpannableString("");
		}
		String REGEX = "\\[([\u4e00-\u9fa5]{1,4})\\]";
		Pattern p = Pattern.compile(REGEX);
		Matcher m = p.matcher(temp);
		String replaced = temp;
		while (!m.hitEnd() && m.find()) {
			for (Map.Entry<String, Integer> entry : pages.entrySet()) {
				if (String.valueOf(entry.getKey()).equals(m.group(1))) {
					replaced = replaced.replace(
							m.group(),
							" <img src=\"" + entry.getValue()
									+ "\"/>");
				}
			}
		}
		try {
			span = Html.fromHtml(replaced, new Html.ImageGetter() {
				@Override
				public Drawable getDrawable(String source) {
					int id = Integer.parseInt(source);
					Drawable drawable = context.getResources().getDrawable(
							id);
					
					// Every icon is forced to an 18dp square, whatever its intrinsic size.
					drawable.setBounds(0, 0,
							(int)ScreenUtils.dpToPx(context, 18.0F), (int)ScreenUtils.dpToPx(context, 18.0F));
					return drawable;
				}
			}, null);
		} catch (Exception e) {
			Log.e("slg", "表情转换错误：==" + temp);
			span = new SpannableString(temp);
		}
		return span;
	}
}
