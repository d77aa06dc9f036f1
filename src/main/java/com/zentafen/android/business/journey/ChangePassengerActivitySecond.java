/*
 * Lets the user pick a phone contact as a passenger and returns the choice to the calling screen.
 * onCreate shows a loading dialog and creates the adapter, then wires the views and starts an
 * asynchronous contacts query. When the query completes, each row's number is cleaned up and the
 * list is sorted. The first row index of each initial letter is recorded in letterPositions, which
 * drives the side letter bar. Tapping a letter scrolls the list to that section, and tapping a row
 * hands the entity back through setResult.
 */
package com.zentafen.android.business.journey;

import android.content.AsyncQueryHandler;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.zentafen.android.BaseActivity;
import com.zentafen.android.R;
import com.zentafen.android.utils.LoadingDialogUtil;
import com.zentafen.android.view.AutoScrollListView;
import com.zentafen.android.view.LetterListView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ChangePassengerActivitySecond extends BaseActivity implements View.OnClickListener
        , AdapterView.OnItemClickListener
        , LetterListView.OnTouchingLetterChangedListener {

    private List<PassengerEntity> passengers = new ArrayList<>();
    private LinearLayout emptyView;
    private PassengerAdapter adapter;
    private HashMap<String, Integer> letterPositions = new HashMap<>();
    private EditText searchEdit;
    private AutoScrollListView passengerListView;
    private LetterListView letterListView;
    private static final String[] CONTACT_PROJECTION = new String[]{
            ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, // 0
            ContactsContract.CommonDataKinds.Phone.NUMBER // 1
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The loading dialog opened here is dismissed only in ContactQueryHandler.onQueryComplete,
        // once the contacts query returns.
        setContentView(R.layout.telephone_book_activity_business);
        LoadingDialogUtil.show(this);
        // initData must run before initViews, because initViews passes the adapter created here to
        // the list view.
        initData();
        initViews();
    }

    @Override
    protected void initViews() {
        leftButton.setText("");
        leftButton.setBackgroundResource(R.drawable.xml_btn_back_arrow_bg);
        leftButton.setOnClickListener(this);
        titleView.setText(R.string.passenger_tip5);
        leftButton.setVisibility(View.VISIBLE);
        emptyView = (LinearLayout) findViewById(R.id.empty_view);
        searchEdit = (EditText) findViewById(R.id.et_search);
        letterListView = (LetterListView) findViewById(R.id.llv_telephone);
        letterListView.setOnTouchingLetterChangedListener(this);
        passengerListView = (AutoScrollListView) findViewById(R.id.psgListView);
        passengerListView.setOnItemClickListener(this);
        passengerListView.setAdapter(adapter);
        // The query runs off the main thread, and onQueryComplete is delivered back to this
        // activity's thread, where it fills the shared passengers list and letterPositions map.
        ContactQueryHandler handler = new ContactQueryHandler(getContentResolver());
        handler.startQuery(0, null, ContactsContract.CommonDataKinds.Phone.CONTENT_URI, CONTACT_PROJECTION, null, null, null);
    }

    /**
     * Maps a short name to its index section: null or blank gives "#", and a first trimmed
     * character that is an ASCII letter gives that letter in upper case. Anything else gives "#",
     * so " wang" gives "W" while "9abc" gives "#".
     */
    private String getSectionLetter(String shortName) {
        String firstChar;
        if (shortName == null) {
            firstChar = "#";
        } else if (shortName.trim().length() == 0) {
            firstChar = "#";
        } else {
            char c = shortName.trim().substring(0, 1).charAt(0);
            Pattern pattern = Pattern.compile("^[A-Za-z]+$");
            if (pattern.matcher(c + "").matches()) {
                firstChar = (c + "").toUpperCase();
            } else {
                firstChar = "#";
            }
        }
        return firstChar;
    }

    /**
     * 显示A-Z字母索引
     */
    private void showLetterIndex(HashMap<String, Integer> letterPositions) {
        // Replaces the field with the given map, so the letter bar and onTouchingLetterChanged
        // read the same positions.
        this.letterPositions = letterPositions;
        Set letters = this.letterPositions.keySet();
        Iterator iterator = letters.iterator();
        int k = 0;
        String[] letterArray = new String[letters.size()];
        while (iterator.hasNext()) {
            String letter = (String) iterator.next();
            letterArray[k] = letter;
            k++;
        }
        // A plain string sort puts "#" before "A", because '#' has a lower code than any letter.
        Arrays.sort(letterArray);
        letterListView.setLetters(letterArray);
    }

    @Override
    protected void initData() {
        adapter = new PassengerAdapter(this, passengers);
    }

    private class ContactQueryHandler extends AsyncQueryHandler {
        public ContactQueryHandler(ContentResolver cr) {
            super(cr);
        }

        @Override
        protected void onQueryComplete(int token, Object cookie, Cursor cursor) {
            try {
                // A null or empty cursor falls to the else-if branch, which shows the empty view
                // instead of building the index.
                if (cursor != null && cursor.getCount() > 0) {
                    while (cursor.moveToNext()) {
                        String contactNumber = cursor.getString(1);
                        // 去掉电话中的+86,然后过滤数字以外的非法字符
                        if (!TextUtils.isEmpty(contactNumber)) {
                            contactNumber = contactNumber.replaceFirst("\\+86", "");
                            String regEx = "[^\\d]";
                            Pattern p = Pattern.compile(regEx);
                            Matcher m = p.matcher(contactNumber);
                            // For example, "+86 12-34" loses its first "+86" and then every
                            // non-digit, which leaves "1234".
                            contactNumber = m.replaceAll("").trim();
                            String contactName = cursor.getString(0);
                            if (TextUtils.isEmpty(contactName)) {
                                // A contact with no display name is listed under its cleaned
                                // number instead.
                                contactName = contactNumber;
                            }
                            passengers.add(new PassengerEntity(contactName, contactNumber));
                        }
                    }

                    // The list is sorted using PassengerEntity's natural ordering.
                    Collections.sort(passengers);
                    for (int i = 0; i < passengers.size(); i++) {
                        String currentStr = passengers.get(i).getShortName();
                        // Row 0 is compared against " ", which no section letter equals, so its
                        // letter is always recorded. With sorted short names "an", "ax" and "bo",
                        // the map becomes A→0 and B→2.
                        String previewStr = (i - 1) >= 0 ? getSectionLetter(passengers.get(i - 1).getShortName()) : " ";
                        if (!previewStr.equals(getSectionLetter(currentStr))) {
                            String name = getSectionLetter(currentStr);
                            // If a letter turns up again after a different one, put overwrites it,
                            // so the later index wins.
                            letterPositions.put(name, i);
                        }
                    }
                    LoadingDialogUtil.dismiss();
                    showLetterIndex(letterPositions);
                    // Rows may all have been skipped for empty numbers, so the list can end up
                    // empty even when the cursor had rows.
                    if (passengers.size() == 0) {
                        emptyView.setVisibility(View.VISIBLE);
                    }
                    adapter.setPassengers(passengers);
                    adapter.notifyDataSetChanged();
                    cursor.close();
                } else if (cursor == null || cursor.getCount() == 0) {
                    LoadingDialogUtil.dismiss();
                    emptyView.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
    }

    @Override
    public void onTouchingLetterChanged(String s) {
        // A letter with no recorded section is ignored, and the list does not move.
        if (letterPositions != null && letterPositions.get(s) != null) {
            int pos = letterPositions.get(s);
            passengerListView.setSelection(pos);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        PassengerEntity entity = (PassengerEntity) parent.getAdapter().getItem(position);
        Intent intent = new Intent();
        intent.putExtra("passenger", entity);
        // The caller receives the chosen entity under the "passenger" extra with result code 17.
        setResult(17, intent);
        finish();
    }

    @Override
    public void onClick(View v) {
        NBSEventTrace.onClickEvent(v);
        switch (v.getId()) {
            case R.id.button_left:
                finish();
                break;
        }
    }
}
