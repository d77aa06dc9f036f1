/*
 * Lets the user edit a shortcut's name and pick one of eight icons, then hands both back to the
 * caller. The caller's name and 1-based icon number arrive as EXTRA_NAME and EXTRA_PIC, and the
 * grid shows that icon in its selected image. Typed text passes through this class's own filter,
 * which allows only digits, Latin letters and common Chinese characters, and then through a
 * six-character limit. On confirm, the trimmed name and the icon number are returned with
 * RESULT_OK; the back button finishes without setting a result.
 */
package com.zentafen.android.business;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.SimpleAdapter;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.zentafen.android.BaseActivity;
import com.zentafen.android.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class EditShortcutNameActivity extends BaseActivity implements InputFilter, View.OnClickListener, AdapterView.OnItemClickListener {

	private EditText nameEdit; //输入的快捷方式名称
	private SimpleAdapter iconAdapter; //九宫格图片水平单选绑定Adapter
	/**
	 * Extra keys shared with the caller, used for both the incoming and the returned values.
	 */
	public static String EXTRA_NAME = "shortcut_name";
	public static String EXTRA_PIC = "shortcut_pic";
	/**
	 * 1-based icon number; grid positions are 0-based, so position p means icon p+1.
	 */
	private int iconIndex = 1; //默认选中的索引，标志为1
	

	/**
	 * normalIcons and selectedIcons must keep the same length and order, because position i shows
	 * one or the other.
	 */
	private int[] normalIcons = new int[]{R.drawable.icon_shortcut001_normal, R.drawable.icon_shortcut002_normal, R.drawable.icon_shortcut003_normal,
			R.drawable.icon_shortcut004_normal, R.drawable.icon_shortcut005_normal, R.drawable.icon_shortcut006_normal,
			R.drawable.icon_shortcut007_normal, R.drawable.icon_shortcut008_normal};

	private int[] selectedIcons = new int[]{R.drawable.icon_shortcut001_selected, R.drawable.icon_shortcut002_selected, R.drawable.icon_shortcut003_selected,
			R.drawable.icon_shortcut004_selected, R.drawable.icon_shortcut005_selected, R.drawable.icon_shortcut006_selected,
			R.drawable.icon_shortcut007_selected, R.drawable.icon_shortcut008_selected};
	
	/**
	 * Backing list for the grid, rebuilt by highlightIcon on every selection.
	 */
	private ArrayList<HashMap<String, Integer>> gridItems = new ArrayList<HashMap<String, Integer>>(); //SimpleAdapter数据源

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_edit_shortcut_name);
		
		// initViews must run first because initData writes into nameEdit and rebuilds the
		// adapter's list.
		initViews();
		initData();
	}

	@Override
	protected void initViews() {
		titleTextView.setText("编辑名称");
		leftImageView.setImageResource(R.drawable.xml_btn_back_arrow_bg);
		leftImageView.setVisibility(View.VISIBLE);
		leftImageView.setOnClickListener(this);
		
		rightTextView.setText("完成");
		rightTextView.setVisibility(View.VISIBLE);
		rightTextView.setOnClickListener(this);
		
		nameEdit = (EditText) findViewById(R.id.et_shortcut_name);
		// Each insertion goes through filter first; whatever it keeps is then capped at six
		// characters.
		nameEdit.setFilters(new InputFilter[] { this, new LengthFilter(6) });
		
		GridView view = (GridView) findViewById(R.id.gridview);
		iconAdapter = new SimpleAdapter(this, gridItems, R.layout.layout_gridview_shortcut_item, new String[]{"iv_id"}, new int[]{R.id.iv_pic});
		view.setAdapter(iconAdapter);
		view.setOnItemClickListener(this);
		
	}

	@Override
	protected void initData() {
		int pic = getIntent().getIntExtra(EXTRA_PIC, 1);
		String name = getIntent().getStringExtra(EXTRA_NAME);
		nameEdit.setText(name);
		iconIndex = pic;
		// Converts the 1-based extra to a grid position; a value outside 1..8 leaves every icon
		// unselected.
		highlightIcon(pic-1);
	}

	/**
	 * Rebuilds all eight entries so that only the given position uses its selected image, then
	 * tells the grid to redraw.
	 */
	private void highlightIcon(int index){
		gridItems.clear();
		for(int i=0;i<normalIcons.length;i++){
			HashMap<String, Integer> item = new HashMap<String, Integer>();
			if(i == index){
				item.put("iv_id", selectedIcons[i]);
			}else{
				item.put("iv_id", normalIcons[i]);
			}
			
			gridItems.add(item);
		}
		iconAdapter.notifyDataSetChanged();
	}
	public void onClick(View v) {
		NBSEventTrace.onClickEvent(v);

		switch (v.getId()) {
		case R.id.image_left:
			finish();
			break;
		case R.id.button_right:
			saveAndReturn();
			break;
		}
	}

	private void saveAndReturn() {
		// Reuses the launching Intent, so the returned extras replace the ones it arrived with.
		Intent data = getIntent();
		data.putExtra(EXTRA_NAME, nameEdit.getText().toString().trim());
		data.putExtra(EXTRA_PIC, iconIndex);
		setResult(RESULT_OK, data);
		finish();
	}

	public void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		ImageView image = (ImageView) view.findViewById(R.id.iv_pic);
		image.setImageResource(selectedIcons[position]);
		highlightIcon(position);
		// Example: tapping the third cell gives position 2 and icon number 3.
		iconIndex = position+1; //默认从1开始
		
	}

	public CharSequence filter(CharSequence source, int start, int end,
			Spanned dest, int dstart, int dend) {
		// Each inserted character is tested on its own against the three patterns.
		Pattern p = Pattern.compile("[0-9]*"); //数字
		Pattern p2 = Pattern.compile("[a-zA-Z]"); //字母
		Pattern p3 = Pattern.compile("[\u4E00-\u9FA5]");// 汉字
		for (int i = 0; i < source.length(); i++) {
			String s = source.charAt(i) + "";
			Matcher m = p.matcher(s);
			Matcher m2 = p2.matcher(s);
			Matcher m3 = p3.matcher(s);
			if (m.matches() || m2.matches() || m3.matches()) {

			} else {
				// Returning an empty string drops the whole inserted chunk, so a paste with one
				// disallowed character inserts nothing.
				return "";
			}
		}
		// null keeps the input as typed.
		return null;
	}

}
