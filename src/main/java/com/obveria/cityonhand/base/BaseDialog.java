/*
 * Dialog using the mydialog style that closes when the user taps outside it.
 */
package com.obveria.cityonhand.base;

import android.app.Dialog;
import android.content.Context;

import com.obveria.cityonhand.R;

public class BaseDialog extends Dialog{

	public BaseDialog(Context context){
		super(context, R.style.mydialog);
		this.setCanceledOnTouchOutside(true);
	}

}
