/*
 * Shows the invoice content types as a list with a check mark beside the chosen one and returns
 * the choice to the caller. initData reads any type list and current selection passed in the
 * intent. onResume binds that list, or fetches one from the server through HttpRequestTask2 and
 * TypeCallback when none was passed. A tap stores the chosen type and finishes with RESULT_OK,
 * putting the type and the whole list under selectedItemKey and listDataKey, the keys
 * InvoiceItemEditActivity uses to send and read them.
 */
package com.zentafen.android.my.invoice;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSAsyncTaskInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.zentafen.android.BaseActivity;
import com.zentafen.android.R;
import com.zentafen.android.config.ApiUrls;
import com.zentafen.android.net.http.HttpRequestTask2;

import java.util.ArrayList;

/**
 * Lets the user pick the invoice content type.
 */
public class SelectInvoiceTypeActivity extends BaseActivity implements
        View.OnClickListener, AdapterView.OnItemClickListener
{

    private ListView typeList;
    private TypeAdapter adapter;

    ArrayList<String> types;
    private String selectedType;
    public static String listDataKey = "list_data";
    public static String selectedItemKey = "selected_item";
    /**
     * Set at the start of fetchTypes and checked there, so a second request is not started while
     * it is true.
     */
    boolean requesting;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_select_invoice_type);
        initData();
        initViews();
    }

    @Override
    protected void initViews()
    {
        titleView.setText("发票内容");
        backButton.setVisibility(View.VISIBLE);
        backButton.setBackgroundResource(R.drawable.back_arrow_normal);
        backButton.setOnClickListener(this);

        typeList = (ListView) findViewById(R.id.list_view);
    }

    final void bindAdapter()
    {
        // A new adapter is made on every call, so each resume with a list rebuilds the adapter
        // from types.
        adapter = new TypeAdapter();
        typeList.setAdapter(adapter);
        typeList.setOnItemClickListener(this);
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // Runs on first start and on each return to the screen, so an empty list is requested
        // again on every resume.
        if (types == null || types.size() == 0)
        {
            fetchTypes();
        }
        else
        {
            bindAdapter();
        }
    }

    @Override
    protected void initData()
    {
        types = (ArrayList<String>) getIntent().getSerializableExtra(listDataKey);
        selectedType = getIntent().getStringExtra(selectedItemKey);
    }

    @Override
    public void onClick(View v)
    {
        NBSEventTrace.onClickEvent(v);
        switch (v.getId())
        {
        case R.id.image_left:
            this.finish();
            break;
        default:
            break;
        }
    }

    class TypeAdapter extends BaseAdapter
    {

        @Override
        public int getCount()
        {
            // Reads types directly, so the adapter must be bound only once types is non-null;
            // onResume binds it only for a non-empty list.
            return types.size();
        }

        @Override
        public Object getItem(int position)
        {
            return types.get(position);
        }

        @Override
        public long getItemId(int position)
        {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent)
        {
            TypeViewHolder holder;
            if (convertView == null)
            {
                convertView = LayoutInflater.from(SelectInvoiceTypeActivity.this).inflate(
                        R.layout.layout_airport_item, parent, false);
                holder = new TypeViewHolder();
                holder.label = (TextView) convertView
                        .findViewById(R.id.airport_item_txt);
                holder.checkIcon = (ImageButton) convertView.
                        findViewById(R.id.airport_item_img);
                convertView.setTag(holder);
            }
            else
            {
                holder = (TypeViewHolder) convertView.getTag();
            }
            // bind content data.
            holder.label.setText(types.get(position));
            // A null selectedType matches nothing, so no check is shown; duplicate entries equal
            // to the selection would each show one.
            holder.checkIcon.setVisibility(types.get(position).equals(selectedType) ? View.VISIBLE
                    : View.GONE);
            return convertView;
        }

        private class TypeViewHolder
        {
            public TextView label;
            public ImageButton checkIcon;
        }

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id)
    {
        // Data storage and finish current activity.
        if (types != null && types.size() > position)
        {
            // Reached only for positions inside the list; any other tap returns at once and the
            // screen stays open.
            selectedType = types.get(position);
            // Refreshing moves the check mark to the tapped row before the screen closes.
            adapter.notifyDataSetChanged();
        }
        else
        {
            return;
        }

        Intent result = new Intent();
        result.putExtra(selectedItemKey, selectedType);
        // The list goes back with the choice so the caller can pass it in again next time, and the
        // fetch in onResume is skipped.
        result.putExtra(listDataKey, types);
        setResult(RESULT_OK, result);
        this.finish();
    }
    
    // Loads the invoice content types from the server, one request at a time.
    private void fetchTypes()
    {
        // onResume calls this whenever the list is empty, so a repeat resume while requesting is
        // true returns here.
        if (requesting)
        {
            return;
        }
        requesting = true;
        HttpRequestTask2 task = new HttpRequestTask2(context, new TypeCallback(this));
        task.setRequestParams(ApiUrls.URL_INVOICE_TYPES, null);
        NBSAsyncTaskInstrumentation.execute(task, "get");
    }

}
