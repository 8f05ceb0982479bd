/*
 * Displays one quiz question and its answer choices. onCreate reads a question number and a
 * serialized QuizContent from the launching intent, shows a numbered badge for questions 1 to 9,
 * and fills a ListView through the inner DataAdapter, which reads the options list kept in a
 * field. Tapping a choice plays a right or wrong sound based on the option's YES flag, then opens
 * ResultScreen for a result. When that screen returns RESULT_OK this screen closes too.
 * Degree-sign escapes in the question and option text are replaced with real characters before
 * display.
 */
package com.selbeno;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.dorrodor.selbeno.R;
import com.selbeno.util.Options;
import com.selbeno.util.QuizContent;

import java.util.ArrayList;

public class QuestionScreen extends Activity {

	private QuizContent mQuizData;

	private TextView mQuestion;
	private ImageView mQuestionNoButton;
	private ImageView mBackButton;
	private ImageView mHomeButton;
	private ListView mListView;
	private Button mMoreButton;
	private int questionNo;
	
	private ArrayList<Options> mOptionsList;
	
	/**
	 * Request code for ResultScreen, checked again in onActivityResult.
	 */
	final int OK_FINISH = 1;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.question_screen);

		// always use the media volume throughout the App
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
		
		mQuestionNoButton = (ImageView) findViewById(R.id.ques_no_button);
		mQuestion = (TextView) findViewById(R.id.question);
		
		// The font is loaded from the app's assets by file name.
		setCurtomTypeFace(mQuestion);
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			questionNo = bundle.getInt("QUESTION_NO");
			mQuizData = (QuizContent) bundle.getSerializable("QUESTION_DETAILS");
			// The options list is taken from the quiz data once, here; the adapter and the item
			// listener both read this field, so list row n always shows option n.
			mOptionsList = mQuizData.getmOptions();
			
			// Only numbers 1 to 9 pick a badge image; any other value leaves the layout's default
			// background.
			switch (questionNo) {
				case 1:
					mQuestionNoButton.setBackgroundResource(R.drawable.ques_1);
					break;
				case 2:
					mQuestionNoButton.setBackgroundResource(R.drawable.ques_2);
					break;
				case 3:
					mQuestionNoButton.setBackgroundResource(R.drawable.ques_3);
					break;
				case 4:
					mQuestionNoButton.setBackgroundResource(R.drawable.ques_4);
					break;
				case 5:
					mQuestionNoButton.setBackgroundResource(R.drawable.ques_5);
					break;
				case 6:
					mQuestionNoButton.setBackgroundResource(R.drawable.ques_6);
					break;
				case 7:
					mQuestionNoButton.setBackgroundResource(R.drawable.ques_7);
					break;
				case 8:
					mQuestionNoButton.setBackgroundResource(R.drawable.ques_8);
					break;
				case 9:
					mQuestionNoButton.setBackgroundResource(R.drawable.ques_9);
					break;
			}
		}

		// turn escaped degree signs in the quiz data into real characters
		String temp=mQuizData.getmQuestion().replace("\\u2109", "℉").replace("\\u2103", "℃");
		mQuestion.setText(temp);
		
		
		mListView = (ListView) findViewById(R.id.list);
		
		@SuppressWarnings("rawtypes")
		ListAdapter mAdapter = new DataAdapter();
		// A transparent cache hint stops the list from filling its background with a solid colour
		// while scrolling.
		mListView.setCacheColorHint(Color.TRANSPARENT);
		mListView.setAdapter(mAdapter);
		mListView.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				Options option=mOptionsList.get(position);
				// Only the exact string YES counts as right; any other value, including lower
				// case, plays the wrong-answer sound.
				if(option!=null && option.getmIsOptionCorrect().equals("YES"))
					playSound(R.raw.right_answer_sound);
				else
					playSound(R.raw.wrong_answer_sound);
				
				Intent intent=new Intent(QuestionScreen.this, ResultScreen.class);
				// The whole Options object goes into the intent, so it must be Serializable or
				// Parcelable for putExtra to accept it.
				intent.putExtra("OPTION", option);
				intent.putExtra("BRIEF_ANSWER", mQuizData.getmBriefAnswer());
				// Started for a result so that ResultScreen can close this question as well by
				// returning RESULT_OK.
				startActivityForResult(intent, OK_FINISH);
			}
		});

		mMoreButton = (Button) findViewById(R.id.more_button);
		mMoreButton.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View view) {
				Intent intent=new Intent(QuestionScreen.this, MoreOptionScreen.class);
				startActivity(intent);
			}
		});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Any other result, such as the user pressing back, keeps this question on screen.
		if(requestCode == OK_FINISH && resultCode==RESULT_OK){
			finish();
		}
	}
	
	/**
	 * Takes the sound resource as a parameter so that one helper covers both the right and the
	 * wrong answer sounds.
	 */
	private void playSound(int resID) {
		MediaPlayer mp = MediaPlayer.create(this, resID);
		mp.start();
		mp.setOnCompletionListener(new OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer mp) {
				mp.release();
			}
		});
	}

	private void setCurtomTypeFace(TextView textView) {
		// Runs for the question and again on every row bind, creating the typeface from the asset
		// each time.
		Typeface face = Typeface.createFromAsset(getAssets(), "Helvetica.ttf");
		textView.setTypeface(face);
	}
	
	class DataAdapter extends BaseAdapter {
		@Override
		public int getCount() {
			return mOptionsList.size();
		}
		@Override
		public Object getItem(int position) {
			// Returns the position itself rather than the option; the item listener looks options
			// up in mOptionsList by position instead of calling this.
			return position;
		}
		@Override
		public long getItemId(int position) {
			return position;
		}
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Rows are recycled: a row is inflated only when the list has none to reuse, and the
			// text is always reset below, so a reused row never shows old text.
			if (convertView == null) {
				LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				convertView = inflater.inflate(R.layout.list_row, null);
			}
			TextView textView = (TextView) convertView.findViewById(R.id.text);
			setCurtomTypeFace(textView);
			textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
			String temp=mOptionsList.get(position).getmOptionString().replace("\\u2109", "℉").replace("\\u2103", "℃");
			// A leading space is added to each option; for example, text holding 165 followed by
			// the escaped form of the Fahrenheit sign shows as " 165℉".
			textView.setText(" "+temp);
			
			return convertView;
		}
	}
}
