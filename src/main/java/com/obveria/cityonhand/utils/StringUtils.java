/*
 * Small string helpers: colour a substring range in a TextView, insert a resource string into a
 * short word, and test whether a value is in an array.
 */
package com.obveria.cityonhand.utils;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.obveria.cityonhand.R;
import com.obveria.cityonhand.app.CityOnHandApplication;

public class StringUtils {
	public static void addForeColorSpan(TextView textView,String string,String sub,int color){
		SpannableString spannableString = new SpannableString(string);
		 // The span runs from the first occurrence of sub to one past the first character of its
		 // last occurrence. For example, "a,b,c" with "," colours ",b,". If sub is absent, setSpan
		 // gets a negative start.
		 spannableString.setSpan(new ForegroundColorSpan(color),
		 string.indexOf(sub), string.lastIndexOf(sub)+1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		 textView.setText(spannableString);
	}
	
	public static String getStanceText(String string) {
		// Only two- or three-character strings are changed. The resource text goes between the
		// first two characters, so a third character is dropped. Other lengths give "".
		if(string.length()<4&&string.length()>=2){
			char[] chars = string.toCharArray();
			String chara = CityOnHandApplication.getInstance().getResources().getString(R.string.stance_two_chinese);
			return chars[0]+chara+chars[1];
		}
		return "";
	}
	/**
	 * 判断值是否包含在数组中
	 * @param str 值
	 * @param strarray 数组
	 */
	public static boolean isContains(String str,String[] strarray){   
		 if(strarray==null){return false;}
         for(int i=0;i<strarray.length;i++){
         	// The element's equals is called, so a null str gives false, but a null array element
         	// throws.
         	if(strarray[i].equals(str)){   
                 return true;   
             }
         }
         return false;   
	}
}
