/*
 * Lets the user edit a shortcut's name and pick one of eight icons, then returns both to the
 * caller. The launching intent supplies the starting name and a 1-based icon index. The grid is
 * rebuilt from the normal and selected icon arrays so that only the chosen cell shows its selected
 * image. The done button returns the trimmed name and the index with RESULT_OK, and the activity
 * also acts as its own input filter.
 */
package com.zentafen.android.business.home;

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

import com.zentafen.android.BaseActivity;
import com.zentafen.android.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.regex.Pattern;

/**
 * @Desc 编辑快捷用车，主要编辑快捷用车的名称，以及图标
 */
public class EditShortcutNameActivity extends BaseActivity implements InputFilter, View.OnClickListener, AdapterView.OnItemClickListener {

    private EditText nameEditText;
    /**
     * Extra keys used both to receive the starting values and to return the edited ones.
     */
    public static String
            EXTRA_SHORTCUT_PIC = "shortcut_pic",
            EXTRA_SHORTCUT_NAME = "shortcut_name";

    /**
     * 1-based, one more than the grid position; onItemClick keeps that offset.
     */
    private int selectedIndex = 1;
    private int[] normalIcons;
    private int[] selectedIcons;
    private SimpleAdapter gridAdapter;
    private ArrayList<HashMap<String, Integer>> gridItems;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The two arrays are parallel: entry i of each is the normal and selected image of the
        // same icon, and their length of eight fixes the grid size.
        normalIcons = new int[]{
                R.drawable.icon_shortcut001_normal,
                R.drawable.icon_shortcut002_normal,
                R.drawable.icon_shortcut003_normal,
                R.drawable.icon_shortcut004_normal,
                R.drawable.icon_shortcut005_normal,
                R.drawable.icon_shortcut006_normal,
                R.drawable.icon_shortcut007_normal,
                R.drawable.icon_shortcut008_normal};
        selectedIcons = new int[]{
                R.drawable.icon_shortcut001_selected,
                R.drawable.icon_shortcut002_selected,
                R.drawable.icon_shortcut003_selected,
                R.drawable.icon_shortcut004_selected,
                R.drawable.icon_shortcut005_selected,
                R.drawable.icon_shortcut006_selected,
                R.drawable.icon_shortcut007_selected,
                R.drawable.icon_shortcut008_selected};
        setContentView(R.layout.activity_edit_shortcut_name);
        gridItems = new ArrayList<>();
        initViews();
        initData();
    }

    protected void initViews() {
        titleView.setText("编辑名称");
        leftImage.setImageResource(R.drawable.xml_btn_back_arrow_bg);
        leftImage.setVisibility(View.VISIBLE);
        leftImage.setOnClickListener(this);
        rightButton.setText("完成");
        rightButton.setVisibility(View.VISIBLE);
        rightButton.setOnClickListener(this);

        nameEditText = (EditText) findViewById(R.id.et_shortcut_name);

        // This filter runs before the length filter, so disallowed characters are rejected first
        // and what remains is capped at six characters.
        nameEditText.setFilters(new InputFilter[]{this, new InputFilter.LengthFilter(6)});
        GridView gv = (GridView) findViewById(R.id.gridview);
        gridAdapter = new SimpleAdapter(this, gridItems, R.layout.layout_gridview_shortcut_item, new String[]{"iv_id"},
                new int[]{R.id.iv_pic});
        gv.setAdapter(gridAdapter);
        gv.setOnItemClickListener(this);
    }

    protected void initData() {
        // Without the extra the first icon is selected; an index outside 1 to 8 highlights no
        // cell, since updateGridSelection then never meets a matching position.
        int index = getIntent().getIntExtra(EXTRA_SHORTCUT_PIC, 1);
        String name = getIntent().getStringExtra(EXTRA_SHORTCUT_NAME);
        nameEditText.setText(name);
        selectedIndex = index;
        // Converts to the 0-based grid position: index 3 highlights position 2.
        updateGridSelection(index - 1);
    }

    /**
     * Rebuilds every grid entry rather than patching one, so the previously selected cell reverts
     * to its normal image.
     */
    private void updateGridSelection(int index) {

        gridItems.clear();
        for (int i = 0; i < normalIcons.length; i++) {
            HashMap<String, Integer> item = new HashMap<>();
            if (i == index) {
                item.put("iv_id", selectedIcons[i]);
            } else {
                item.put("iv_id", normalIcons[i]);
            }
            gridItems.add(item);
        }
        gridAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.button_right:
                saveAndFinish();
                break;
            case R.id.image_left:
                finish();
                break;
            default:
                break;
        }
    }

    private void saveAndFinish() {
        // Reuses the launching intent as the result, so any extras it arrived with are returned as
        // well.
        Intent intent = getIntent();
        intent.putExtra(EXTRA_SHORTCUT_NAME, nameEditText.getText().toString().trim());
        intent.putExtra(EXTRA_SHORTCUT_PIC, selectedIndex);
        this.setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        ImageView imageView = (ImageView) view.findViewById(R.id.iv_pic);
        // The clicked cell shows its selected image at once, and the rebuild right after redraws
        // the whole grid to match.
        imageView.setImageResource(selectedIcons[position]);
        updateGridSelection(position);
        selectedIndex = position + 1;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end,
                               Spanned dest, int dstart, int dend) {
        Pattern emoji = Pattern.compile("[0-9]*");
        Pattern numberLetter = Pattern.compile("[a-zA-Z]");
        Pattern zhongWen = Pattern.compile("[\u4e00-\u9fa5]");
        for (int index = 0; index < source.length(); index++) {
            String input = source.charAt(index) + "";
            if (!emoji.matcher(input).matches()
                    && !numberLetter.matcher(input).matches()
                    && !zhongWen.matcher(input).matches()) {
                return "";
            }
        }
        return null;
    }
}
