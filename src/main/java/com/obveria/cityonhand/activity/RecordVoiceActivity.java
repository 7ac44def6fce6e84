/*
 * Lets the user record a voice clip with the MyAudio recorder widget, play it back, delete it and
 * upload it as the user's voice. The widget drives the screen through the listener callbacks.
 * onFormatFinish stores the finished file in voicePath and shows its duration. The delete button
 * clears both the widget's recording and voicePath. The header's send text calls sendCloudVoice,
 * which posts the file as a multipart form with the stored user id and session key; on success it
 * saves the returned voice address and closes the screen.
 */
package com.obveria.cityonhand.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.fenrilio.android.widget.recorder.AmrSoundMeter;
import cn.fenrilio.android.widget.recorder.Recorder;

import com.obveria.cityonhand.R;
import com.obveria.cityonhand.app.CityOnHandApplication;
import com.obveria.cityonhand.base.BaseActivity;
import com.obveria.cityonhand.base.MyOkHttp;
import com.obveria.cityonhand.network.Api;
import com.obveria.cityonhand.network.FastJsonUtils;
import com.obveria.cityonhand.widget.MyAudio;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 录制云之音
 */
public class RecordVoiceActivity extends BaseActivity implements Recorder.OnVoiceRecordSuccessListener, View.OnClickListener {

	private TextView chat_voice_time_tv;
	private MyAudio chat_expand_sr;
	private ImageView chat_expand_tape_iv;
	private ImageView chat_expand_delete_iv;
	/**
	 * Path of the last formatted recording. It is null until onFormatFinish runs and is set back
	 * to null on delete; the send handler uploads only while it is non-null.
	 */
	private String voicePath;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_cloudvoice_record);
		// initView must run before initInfo and initLis, because both use the views it looks up
		// and would otherwise get null fields.
		initView();
		initInfo();
		initLis();
	}

	private void initView() {
		chat_expand_tape_iv = (ImageView) findViewById(R.id.chat_expand_tape_iv);
		chat_expand_delete_iv = (ImageView) findViewById(R.id.chat_expand_delete_iv);
		chat_voice_time_tv = (TextView) findViewById(R.id.chat_voice_time_tv);
		chat_expand_sr = (MyAudio) findViewById(R.id.chat_expand_recorder_myaudio);
	}

	private void initInfo() {
		bindExit();
		setHeadName(R.string.user_cloud);
		setHeadTextClick(R.string.send, this);
		// The tape image is handed to the recorder widget, and the play, pause and finish
		// callbacks below swap its drawable.
		chat_expand_sr.bindingView(chat_expand_tape_iv);
	}

	private void initLis() {
		chat_expand_delete_iv.setOnClickListener(this);
		chat_expand_sr.setOnVoiceRecordSuccessListener(this);
	}

	@Override
	public void onVoiceRecordSuccess(String mp3FilePath) {
		Log.d("ForumSendVideoActivity", "success++++++++++++++++++++++++++++++++++++");
		Log.d("filePath", mp3FilePath);
		// The local path goes into preferences straight away; a successful upload in
		// sendCloudVoice later overwrites it with the server's value.
		CityOnHandApplication.UserPF.saveUserVoice(mp3FilePath);
	}

	@Override
	public void onVoicePlay() {
		Log.d("ForumSendVideoActivity", "play++++++++++++++++++++++++++++++++++++++++");
		chat_expand_tape_iv.setImageDrawable(getResources().getDrawable(R.drawable.issue_suspend_btn));
	}

	@Override
	public void onVoivePlayFinish() {
		Log.d("ForumSendVideoActivity", "finish++++++++++++++++++++++++++++++++++++++++");
		chat_expand_tape_iv.setImageDrawable(getResources().getDrawable(R.drawable.issue_play_btn));
	}

	@Override
	public void onFormatFinish(String mp3FilePath) {
		Log.d("mp3FilePath", mp3FilePath);
		Log.d("ForumSendVideoActivity", "formatfinish++++++++++++++++++++++++++++++++++++++++");
		chat_voice_time_tv.setVisibility(View.VISIBLE);
		chat_expand_tape_iv.setImageDrawable(getResources().getDrawable(R.drawable.issue_play_btn));
		chat_expand_delete_iv.setImageDrawable(getResources().getDrawable(R.drawable.issue_delete_sel));
		// The value from getMp3Duration is shown with an apostrophe after it, so a result of 12 is
		// displayed as 12'.
		chat_voice_time_tv.setText(AmrSoundMeter.getMp3Duration(mp3FilePath) + "'"); // 显示文件时长
		// This is the only place voicePath gets a file, so send does nothing until a recording has
		// finished formatting.
		voicePath = mp3FilePath;
	}

	@Override
	public void onVoiceDelete() {
		Log.d("ForumSendVideoActivity", "delete++++++++++++++++++++++++++++++++++++++++");
	}

	@Override
	public void onVoiceContinue() {
	}

	@Override
	public void onVoicePause() {
		chat_expand_tape_iv.setImageDrawable(getResources().getDrawable(R.drawable.issue_play_btn));
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		// Delete puts the tape icon back to the microphone state, greys out the delete icon, hides
		// the duration, drops the widget's recording and clears voicePath so a later send does
		// nothing.
		case R.id.chat_expand_delete_iv:
			chat_expand_tape_iv.setImageDrawable(getResources().getDrawable(R.drawable.issue_microbtn_btn));
			chat_expand_delete_iv.setImageDrawable(getResources().getDrawable(R.drawable.issue_delete_no));
			chat_voice_time_tv.setVisibility(View.GONE);
			chat_expand_sr.deleteVoice();
			voicePath = null;
			break;
		case R.id.window_head_right_textview:
			// Since "".equals(null) is false, the upload runs exactly when voicePath is non-null.
			if (voicePath != null || "".equals(voicePath)) {
				sendCloudVoice(voicePath);
			}
			break;
		}
	}

	/**
	 * 发送云之音
	 */
	public void sendCloudVoice(String audioPath) {
		MultipartBody.Builder builder = new MultipartBody.Builder();
		builder.setType(MultipartBody.FORM);

		// The user id and session key from preferences identify the caller to the server.
		builder.addFormDataPart("u_id", CityOnHandApplication.UserPF.readUserId()).addFormDataPart("session_key", CityOnHandApplication.UserPF.readSessionKey());

		// With a null or empty path no voice part is added, and the form is still posted with only
		// the id and session key.
		if (audioPath != null && !"".equals(audioPath)) {
			final File file = new File(audioPath);
			try {
				RequestBody fileBody = RequestBody.create(MediaType.parse("application/octet-stream"), file);
				builder.addFormDataPart("voice", file.getName(), fileBody);
			} catch (Exception e) {
				Log.e("AppAction", "视频不存在：" + audioPath);
				e.printStackTrace();
			}
		}
		MyOkHttp.getInstance().postFile(RecordVoiceActivity.this, Api.getURL() + "action/ac_user/user_voice", builder.build(), new MyOkHttp.CallBackFile() {
			@Override
			public void success(Object result) {
				// The user_voice field of the JSON reply replaces the local path kept in
				// preferences.
				String URL = FastJsonUtils.getStr(result.toString(), "user_voice");
				CityOnHandApplication.UserPF.saveUserVoice(URL);
				dismissProgressDialog();
				finish();
			}

			@Override
			public void fail(String state, String message) {
				// On failure the screen stays open and the recording is kept, so send can be
				// tapped again.
				dismissProgressDialog();
			}
		});
	}
}
