/*
 * Lists the device's phone contacts as passengers, with a letter sidebar for jumping and a search
 * screen, and returns the picked passenger to its caller. onCreate builds the adapter and the
 * static list, then the views, and asks for READ_CONTACTS; only a granted permission starts the
 * asynchronous phone query. onQueryComplete turns rows into PassengerEntity objects in the static
 * phonebookPsgs list, sorts them, records where each initial letter starts and feeds both the
 * sidebar and the adapter. A tap on a row, or a passenger returned by SearchPassengerActivity,
 * ends in selectDone.
 */
package com.zentafen.android.YDBiz.Order.DataSubpage.passenger.View;

import android.Manifest;
import android.content.AsyncQueryHandler;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.growingio.android.sdk.agent.VdsAgent;
import com.zentafen.android.R;
import com.zentafen.android.YDBiz.Order.DataSubpage.passenger.Presenter.PassengerNameNumberAdapter;
import com.zentafen.android.apilib.entity.user.entity.PassengerEntity;
import com.zentafen.android.commonutils.BaseClass.Activity.YCActivity;
import com.zentafen.android.commonutils.CommonView.YDProgress;
import com.zentafen.android.commonutils.CommonView.listview.AutoScrollListView;
import com.zentafen.android.commonutils.CommonView.listview.LetterListView;
import com.zentafen.android.commonutils.UiUtils.YDToastUtils;
import com.zentafen.android.messagebus.configs.order.ChangePassengerActivitySecondConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.regex.Pattern;

/**
 * 通讯录
 */
public class ChangePassengerActivitySecond extends YCActivity implements
        View.OnClickListener, AdapterView.OnItemClickListener,
        LetterListView.OnTouchingLetterChangedListener {

    /**
     * Column order matters: onQueryComplete reads the display name at index 0 and the number at
     * index 1.
     */
    private static final String[] PHONES_PROJECTION = new String[]{
            ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
            ContactsContract.CommonDataKinds.Phone.NUMBER};
    /**
     * Static so SearchPassengerAdapter's filter can read the loaded contacts; recreated in
     * initData on each onCreate and set to null in onDestroy.
     */
    public static ArrayList<PassengerEntity> phonebookPsgs;
    /**
     * Maps a sidebar letter to the list position of the first contact filed under it; filled in
     * onQueryComplete.
     */
    private HashMap<String, Integer> phonebookAlphaIndexer = new HashMap<>();
    private LetterListView letterListView;
    private PassengerNameNumberAdapter phonebookAdapter;
    private EditText et_search;
    private AutoScrollListView psgListView;
    private LinearLayout emptyLayout;
    /**
     * Set in onDestroy so a query that finishes afterwards returns before adding to phonebookPsgs,
     * which onDestroy has set to null.
     */
    private boolean destroyed;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.telephone_book_activity);
        // initData must run first, since initView hands phonebookAdapter to the list.
        initData();
        initView();
    }


    protected void initView() {
        mBtnTitleLeft.setText("");
        mBtnTitleLeft.setBackgroundResource(R.drawable.xml_btn_back_arrow_bg);
        mBtnTitleLeft.setOnClickListener(this);
        mBtnTitleMiddle.setText(R.string.passenger_tip5);
        mBtnTitleLeft.setVisibility(View.VISIBLE);

        emptyLayout = (LinearLayout) findViewById(R.id.empty_view);

        et_search = (EditText) findViewById(R.id.et_search);
        et_search.setOnClickListener(this);

        letterListView = (LetterListView) findViewById(R.id.llv_telephone);
        letterListView.setOnTouchingLetterChangedListener(this);

        psgListView = (AutoScrollListView) findViewById(R.id.psgListView);
        psgListView.setOnItemClickListener(this);
        psgListView.setAdapter(phonebookAdapter);


        // Contacts are queried only from handleBusinessByGrantedPerm, so nothing loads until the
        // permission is granted; a refusal shows a toast through handlePermFailed and leaves the
        // list without rows.
        requestSomePermissions(12, Manifest.permission.READ_CONTACTS);

    }

    @Override
    protected void handleBusinessByGrantedPerm(int requestCode) {
        super.handleBusinessByGrantedPerm(requestCode);
        requestContact();
    }

    @Override
    protected void handlePermFailed(int requestCode, List<String> failedPerms) {
        super.handlePermFailed(requestCode, failedPerms);
        YDToastUtils.showToast(this, "获取通讯录权限失败，请前往系统设置开启通讯录权限");
    }

    private void requestContact() {
        // The full-screen progress is shown only from API level 23 (M) on; onQueryComplete closes
        // it on both the found and the empty branch.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            YDProgress.showFullScreenProgress(this);
        }
        // No selection, arguments or sort order: every phone row is fetched, and ordering happens
        // later with Collections.sort.
        new MyAsyncQueryHandler(getContentResolver()).startQuery(0, null,
                ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                PHONES_PROJECTION, null, null, null);
    }

    /**
     * Returns the uppercased first letter of the trimmed string, or "#" for null, blank or a first
     * character that is not an ASCII letter; for example " bob" gives "B" and "42abc" gives "#".
     */
    private String getAlpha(String str) {
        if (str == null) {
            return "#";
        }
        if (str.trim().length() == 0) {
            return "#";
        }

        char c = str.trim().substring(0, 1).charAt(0);
        // 正则表达式，判断首字母是否是英文字母
        Pattern pattern = Pattern.compile("^[A-Za-z]+$");
        if (pattern.matcher(c + "").matches()) {
            return (c + "").toUpperCase();
        } else {
            return "#";
        }

    }

    /**
     * Stores the index map and gives the sidebar its keys sorted as strings, so "#" comes before
     * "A" to "Z".
     */
    private void onPhonebookAlpha(HashMap<String, Integer> phonebookAlphaIndexer) {
        this.phonebookAlphaIndexer = phonebookAlphaIndexer;
        Set<String> set = phonebookAlphaIndexer.keySet();
        Iterator<String> it = set.iterator();

        String[] letters = new String[set.size()];
        int index = 0;
        while (it.hasNext()) {
            letters[index++] = it.next();

        }
        Arrays.sort(letters);
        letterListView.drawText(letters);

    }

    protected void initData() {
        phonebookPsgs = new ArrayList<PassengerEntity>();
        ArrayList<PassengerEntity> adapterList = new ArrayList<PassengerEntity>();
        phonebookAdapter = new PassengerNameNumberAdapter(this, adapterList);

    }

    /**
     * Jumps the list to the first contact under the touched letter; letters with no entry are
     * ignored.
     */
    @Override
    public void onTouchingLetterChanged(String s) {
        if (phonebookAlphaIndexer == null) {
            return;
        }
        if (phonebookAlphaIndexer.get(s) != null) {
            int position = phonebookAlphaIndexer.get(s);
            psgListView.setSelection(position);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        VdsAgent.onItemClick(this, parent, view, position, id);
        // Whatever the list adapter's getItem returns for the position is passed on as the
        // passenger.
        PassengerEntity pg = (PassengerEntity) parent.getAdapter().getItem(
                position);

        selectDone(pg);

    }

    /**
     * The caller receives result code PHONE_BOOK_RESULT with the entity under "passenger".
     */
    private void selectDone(PassengerEntity entity) {
        Intent i = new Intent();
        i.putExtra("passenger", entity);
        setResult(ChangePassengerActivitySecondConfig.PHONE_BOOK_RESULT, i);
        finish();
    }


    @Override
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.button_left:
                finish();
                break;

            case R.id.et_search:
                searchPassenger();
                break;
        }
    }


    private void searchPassenger() {
        // Request code 0 is the one onActivityResult checks for.
        Intent intent = SearchPassengerActivity.newIntent(this);
        startActivityForResult(intent, 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // RESULT_CODE_CONFIRM_WITH_DATA carries the picked entity under "result_search_passenger". A null entity
        // leaves this screen open.
        if (requestCode == 0 && resultCode == SearchPassengerActivity.RESULT_CODE_CONFIRM_WITH_DATA) {
            PassengerEntity entity = (PassengerEntity) data.getSerializableExtra("result_search_passenger");

            if(entity!=null){
                selectDone(entity);
            }
        }
    }

    private class MyAsyncQueryHandler extends AsyncQueryHandler {

        public MyAsyncQueryHandler(ContentResolver cr) {
            super(cr);
        }

        /**
         * Delivered on the thread whose Looper created this handler, the one that called
         * requestContact.
         */
        @Override
        protected void onQueryComplete(int token, Object cookie, Cursor cursor) {
            try {
                // After onDestroy phonebookPsgs is null, so the result is dropped; the finally
                // block still closes the cursor.
                if (destroyed) {
                    return;
                }
                if (cursor != null && cursor.getCount() > 0) {
                    while (cursor.moveToNext()) {
                        String phoneNumber = cursor.getString(1);
                        // Rows without a number are skipped, and a missing name falls back to the
                        // number so each entity has a label.
                        if (("".equals(phoneNumber)) || (phoneNumber == null)) {
                            continue;
                        }

                        String name = cursor.getString(0);
                        if (("".equals(name)) || (name == null)) {
                            name = phoneNumber;
                        }
                        PassengerEntity passenger = new PassengerEntity(name, phoneNumber);
                        phonebookPsgs.add(passenger);
                    }
                    Collections.sort(phonebookPsgs);
                    // Records the first index of each initial-letter group. For example, short
                    // names in the order "Amy", "Anna", "Bob", then one starting with a digit give
                    // A→0, B→2 and #→3.
                    for (int i = 0; i < phonebookPsgs.size(); i++) {
                        String curStr = phonebookPsgs.get(i).getShortName();
                        String header = getAlpha(curStr);

                        // 首项与占位符比较，总会建立索引
                        String preHeader = i - 1 >= 0 ? getAlpha(phonebookPsgs.get(i - 1).getShortName()) : " ";

                        if (!preHeader.equals(header)) {
                            String key = getAlpha(curStr);
                            phonebookAlphaIndexer.put(key, i);
                        }
                    }
                    YDProgress.closeFullScreenProgress();
                    onPhonebookAlpha(phonebookAlphaIndexer);
                    // This branch can still end with no entries, when every row lacked a number.
                    if (phonebookPsgs.size() == 0) {
                        emptyLayout.setVisibility(View.VISIBLE);
                    }
                    phonebookAdapter.updateData(phonebookPsgs);
                    phonebookAdapter.notifyDataSetChanged();

                    cursor.close();
                } else {
                    YDProgress.closeFullScreenProgress();
                    emptyLayout.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (cursor != null) cursor.close();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        destroyed = true;
        // Cleared so the static list does not keep this screen's contacts once it is gone;
        // destroyed makes a late query result skip it.
        phonebookPsgs = null;
    }


}
