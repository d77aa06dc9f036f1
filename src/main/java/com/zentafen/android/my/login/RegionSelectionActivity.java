/*
 * Lets the user pick a country or region from the list supplied by AssetsDataManager, and returns
 * its dialing code and short code to the calling activity. onCreate shows a full-screen progress
 * indicator, initData loads the list and builds the adapter, and initView wires the views and then
 * calls fetchData. fetchData sorts the entries by Chinese name, records the first list position
 * for each initial letter, closes the progress indicator and passes the letters to the side index
 * bar. Touching a letter scrolls the list to its recorded position, and tapping an entry finishes
 * with that region's codes.
 */
package com.zentafen.android.my.login;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.zentafen.android.BaseData.Model.ConfigModel.RegionEntity;
import com.zentafen.android.BaseData.YDRealManage.AssetsDataManager;
import com.zentafen.android.commonutils.BaseClass.Activity.YDTitleActivity;
import com.zentafen.android.commonutils.CommonView.YDProgress;
import com.zentafen.android.commonutils.CommonView.listview.AutoScrollListView;
import com.zentafen.android.commonutils.CommonView.listview.LetterListView;
import com.zentafen.android.commonutils.Utils.Logger;
import com.zentafen.android.commonutils.Utils.StringUtils;
import com.zentafen.android.my.R;
import com.zentafen.android.my.login.adapter.RegionSelectAdapter;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.regex.Pattern;

public class RegionSelectionActivity extends YDTitleActivity implements
        View.OnClickListener,
        AdapterView.OnItemClickListener,
        LetterListView.OnTouchingLetterChangedListener {

    public static final int QUERY_COUNTRY_CODE_REQUEST_CODE = 0x999;
    /**
     * selectDone reports a pick with this custom result code rather than RESULT_OK, so callers
     * must test for this value.
     */
    public static final int QUERY_COUNTRY_CODE_RESULT_CODE = 0x888;
    public static final String COUNTRY_CODE = "country_code";
    public static final String COUNTRY_SHORT = "country_short";

    private AutoScrollListView psgListView;
    private LetterListView letterListView;
    private RegionSelectAdapter regionSelectAdapter;

    private List<RegionEntity> regionLists;
    /**
     * Maps an uppercase initial letter, or "#", to the index of the first entry in the sorted list
     * with that initial; fetchData fills it and onTouchingLetterChanged reads it.
     */
    private HashMap<String, Integer> phonebookAlphaIndexer = new HashMap<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_regionselect);
        YDProgress.showFullScreenProgress(this);
        // initData must run before initView, because initView attaches regionSelectAdapter and
        // calls notifyDataSetChanged on it, which needs a non-null adapter.
        initData();
        initView();
    }

    @Override
    protected void initView() {
        // The back button finishes without calling setResult, so the caller receives the default
        // canceled result.
        mBtnTitleLeft.setBackgroundResource(R.drawable.icon_back_black);
        mBtnTitleLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                RegionSelectionActivity.this.finish();
            }
        });
        mBtnTitleMiddle.setText("选择国家/地区");
        mBtnTitleLeft.setVisibility(View.VISIBLE);
        letterListView = (LetterListView) findViewById(R.id.llv_telephone);
        letterListView.setOnTouchingLetterChangedListener(this);
        letterListView.setDrawParams(30, Color.parseColor("#007aff"));

        psgListView = (AutoScrollListView) findViewById(R.id.psgListView);
        psgListView.setOnItemClickListener(this);
        psgListView.setAdapter(regionSelectAdapter);

        regionSelectAdapter.notifyDataSetChanged();
        // fetchData draws into letterListView, so it must come after that view is looked up above.
        fetchData();
    }

    @Override
    protected void initData() {
        regionLists = AssetsDataManager.getInstance().getAllRegionBean();
        if(regionLists == null){
            regionLists = new ArrayList<>();
        }
        regionSelectAdapter = new RegionSelectAdapter(this, regionLists);
    }

    private void fetchData() {
        // Entries are ordered by their Chinese names, and the letter index below relies on entries
        // that share an initial sitting next to each other.
        Collections.sort(regionLists, new Comparator<RegionEntity>() {
            @Override
            public int compare(RegionEntity lhs, RegionEntity rhs) {
                return Collator.getInstance(Locale.CHINESE).compare(lhs.getCn(), rhs.getCn());
            }
        });

        if (regionLists != null) {
            Logger.d("wong", "size-->" + regionLists.size());
            YDProgress.closeFullScreenProgress();
            for (int i = 0; i < regionLists.size(); i++) {
                RegionEntity contact = regionLists.get(i);
                String strName = StringUtils.getPinYinHeadChar(regionLists.get(i).getCn());
                String fistName = getAlpha(strName);
                String lastName;
                // The first entry is compared against " ", which getAlpha never returns, so
                // position 0 is always indexed.
                if (i - 1 >= 0) {
                    lastName = getAlpha(StringUtils.getPinYinHeadChar(regionLists.get(i - 1).getCn()));
                } else {
                    lastName = " ";
                }
                // A position is recorded only where the initial changes from the previous entry.
                // For initials A, A, B this gives A→0 and B→2; if a letter comes back after a
                // different one, put overwrites its position with the start of the later run.
                if (!lastName.equals(fistName)) {
                    String letter = getAlpha(StringUtils.getPinYinHeadChar(contact.getCn()));
                    phonebookAlphaIndexer.put(letter, i);
                }
            }
            onPhonebookAlpha(phonebookAlphaIndexer);
        } else {
            Logger.d("wong", "null----->");
            YDProgress.closeFullScreenProgress();
        }

    }

    private void sort(List<RegionEntity> data) {
        Collections.sort(data, Collator.getInstance(Locale.CHINA));
    }

    /**
     * Gives the first non-blank character in uppercase if it is an ASCII letter, and "#"
     * otherwise, including for null or blank input. For example, "bx" gives "B" and "1a" gives
     * "#".
     */
    private String getAlpha(String str) {
        if (str == null) {
            return "#";
        }
        if (str.trim().length() == 0) {
            return "#";
        }
        char c = str.trim().substring(0, 1).charAt(0);
        Pattern pattern = Pattern.compile("^[A-Za-z]+$");
        if (pattern.matcher(c + "").matches()) {
            return (c + "").toUpperCase();
        } else {
            return "#";
        }
    }

    private void onPhonebookAlpha(HashMap<String, Integer> phonebookAlphaIndexer) {
        this.phonebookAlphaIndexer = phonebookAlphaIndexer;
        //index
        Set<String> set = phonebookAlphaIndexer.keySet();

        Iterator<String> iterator = set.iterator();
        String[] letter = new String[set.size()];
        int k = 0;
        while (iterator.hasNext()) {
            letter[k] = iterator.next();
            k++;
        }
        // Lexical sorting puts "#" (0x23) ahead of the letters A to Z in the index bar.
        Arrays.sort(letter);
        letterListView.drawText(letter);
    }


    private void selectDone(RegionEntity regionEntity) {
        Intent sintent = new Intent();
        // Both codes are turned into strings with String.valueOf before being placed under the
        // public extra keys.
        sintent.putExtra(COUNTRY_CODE, String.valueOf(regionEntity.getTel_code()));
        sintent.putExtra(COUNTRY_SHORT, String.valueOf(regionEntity.getCode()));
        setResult(QUERY_COUNTRY_CODE_RESULT_CODE, sintent);
        finish();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        VdsAgent.onItemClick(this, parent, view, position, id);
        RegionEntity regionEntity = (RegionEntity) parent.getAdapter().getItem(position);
        selectDone(regionEntity);
    }

    @Override
    public void onTouchingLetterChanged(String s) {
        if (phonebookAlphaIndexer == null) {
            return;
        }
        // Letters with no indexed entry are ignored, so the list stays where it is.
        if (phonebookAlphaIndexer.get(s) != null) {
            int pos = phonebookAlphaIndexer.get(s);
            psgListView.setSelection(pos);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * No extra work is needed when the activity finishes.
     */
    @Override
    protected void onFinish() {

    }

    @Override
    public void onClick(View v) {
        // Only forwards the click to VdsAgent.
        VdsAgent.onClick(this, v);
    }
}
