/*
 * Shows the invitable contacts in list order, with a letter header on each row that begins a
 * letter's run. sections maps each letter's char code to its first position: getPositionForSection
 * uses it for index jumps, and getView finds headers by a reverse lookup. setData replaces the
 * rows, sections and SMS text together, then refreshes. Each row's invite button sends the same
 * smsBody to that contact's number.
 */
package com.zentafen.android.my.svip;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.zentafen.android.R;
import com.zentafen.android.business.journey.PassengerEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * The invitable contacts, each under its letter where that letter's run starts (sections: letter ->
 * first position). "Invite" opens an SMS to the contact holding the title and the invite text.
 */
class PassengerGroupAdapter extends BaseAdapter {

    private final Context context;
    private List<PassengerEntity> passengers = new ArrayList<PassengerEntity>();
    private SparseIntArray sections = new SparseIntArray();
    private String smsBody = "";

    PassengerGroupAdapter(Context context) {
        this.context = context;
    }

    void setData(List<PassengerEntity> passengers, SparseIntArray sections, String title, String text) {
        // Copied, so later changes to the caller's list do not alter the rows the ListView shows.
        this.passengers = new ArrayList<PassengerEntity>(passengers);
        this.sections = sections;
        // With an empty title the SMS is only the text; title "Join" and text "Use code X" give
        // "Join", a line break, then "Use code X".
        this.smsBody = TextUtils.isEmpty(title) ? text : title + "\n" + text;
        notifyDataSetChanged();
    }

    /** The first position of the letter's contacts, -1 when it has none. */
    int getPositionForSection(int section) {
        // The key is the letter's char code, so 'B' is looked up as 66.
        return sections.get(section, -1);
    }

    @Override
    public int getCount() {
        return passengers.size();
    }

    @Override
    public PassengerEntity getItem(int position) {
        return passengers.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.svip_invite_contact_item_share, parent, false);
        }
        final PassengerEntity passenger = getItem(position);
        TextView letterView = (TextView) convertView.findViewById(R.id.svip_contact_letter);
        // indexOfValue scans the sections linearly; a negative index means this row does not start
        // a letter's run.
        int sectionIndex = sections.indexOfValue(position);
        if (sectionIndex >= 0) {
            // Turns the key back into its letter, so key 66 shows "B".
            letterView.setText(String.valueOf((char) sections.keyAt(sectionIndex)));
            letterView.setVisibility(View.VISIBLE);
        } else {
            letterView.setVisibility(View.GONE);
        }
        ((TextView) convertView.findViewById(R.id.svip_contact_name)).setText(passenger.name);
        ((TextView) convertView.findViewById(R.id.svip_contact_number)).setText(passenger.number);
        // Set on every bind; otherwise a recycled row's button would keep the previous contact's
        // number.
        convertView.findViewById(R.id.svip_contact_invite).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTrace.onClickEvent(v);
                Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + passenger.number));
                intent.putExtra("sms_body", smsBody);
                // startActivity throws when no app handles smsto, so that failure is only logged.
                try {
                    context.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        return convertView;
    }
}
