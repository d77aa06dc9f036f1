/*
 * Edits a single invoice item, made of an amount, a receipt title and a content type, and hands it
 * back to the calling screen as an InvoiceModel result. initData loads the amount ceiling and
 * saved receipt titles from the stored user info. When an existing item arrives in the intent,
 * initData also prefills the fields from it. The content type is picked in
 * SelectInvoiceTypeActivity, which is started for result with request code 101; the list it
 * returns is kept and sent back on the next opening. AmountTextWatcher keeps enteredAmount in step
 * with the amount field, and submit checks that value before returning the item.
 */
package com.zentafen.android.my.invoice;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.zentafen.android.BaseActivity;
import com.zentafen.android.R;
import com.zentafen.android.business.model.BusinessMyEntity;

import java.util.ArrayList;

/**
 * The invoice edit activity A convenient edit view for user.<br/>
 *
 */
public class InvoiceItemEditActivity extends BaseActivity implements
        View.OnClickListener
{

    private EditText amountEdit;
    EditText titleEdit;
    private TextView contentText;
    private LinearLayout contentLayout, contentContainer;
    private Button okButton;
    private RelativeLayout rootLayout;

    private ListView titleList;

    ArrayList<String> receiptTitles = new ArrayList<String>();
    private ArrayList<String> selectedTypes;

    LinearLayout iniLayout;

    private static final String TAG = InvoiceItemEditActivity.class.getSimpleName();

    /**
     * Read from the intent only when an InvoiceModel extra is present, and submit puts it into the
     * result only when it is not -1.
     */
    private int itemCount = -1;// -1 as invalid, positive value as valid.

    private final static int SELECT_RESULT_CODE = 101;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invoice_edit);
        initViews();
        initData();
    }

    /**
     * Stays 0.0 when the user info has no invoiceable amount or the amount extra is empty, and
     * then every amount that passes the 50 minimum fails the ceiling check in submit.
     */
    private Float maxAmount = 0.0f;
    /**
     * Set only by AmountTextWatcher, so submit sees the value from the last edit of amountEdit; it
     * is 0 when the field is empty, starts with 0 or does not parse.
     */
    private float enteredAmount;

    @Override
    protected void initViews()
    {
        titleView.setText(R.string.invoice_edit_title);
        backButton.setImageResource(R.drawable.xml_btn_back_arrow_bg);
        backButton.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(this);
        rightButton.setVisibility(View.GONE);

        amountEdit = (EditText) findViewById(R.id.invoice_edit_amount);
        amountEdit.addTextChangedListener(new AmountTextWatcher());

        titleEdit = (EditText) findViewById(R.id.invoice_edit_heading);
        titleEdit.setOnFocusChangeListener(new HeadingFocusListener(this));
        titleEdit.addTextChangedListener(new HeadingTextWatcher(this));

        amountEdit.setOnFocusChangeListener(new AmountFocusListener(this));

        contentText = (TextView) findViewById(R.id.invoice_edit_content);
        contentLayout = (LinearLayout) findViewById(R.id.invoice_content_layout);
        contentLayout.setOnClickListener(this);

        okButton = (Button) findViewById(R.id.invoice_ok_btn);
        okButton.setOnClickListener(this);

        contentContainer = (LinearLayout) findViewById(R.id.content_ly);
        rootLayout = (RelativeLayout) findViewById(R.id.invoice_edit_root_ly);

        // layoutClickListener is a field initializer, so it already exists when onCreate calls
        // initViews.
        contentContainer.setOnClickListener(layoutClickListener);
        rootLayout.setOnClickListener(layoutClickListener);

        iniLayout = (LinearLayout) findViewById(R.id.ini_ly);
    }

    @Override
    protected void initData()
    {
        if (BusinessMyEntity.getUserInfo().invoiceable_amount != null)
        {
            // The amount extra carries a leading currency sign.
            String maxAmountStr = getIntent().getStringExtra("amount");
            if (!TextUtils.isEmpty(maxAmountStr)) {
                // substring(1) drops the leading sign, so a sign followed by "120.5" gives a
                // ceiling of 120.5f.
                maxAmount = Float.parseFloat(maxAmountStr.substring(1));
            } else {
                maxAmount = 0.0f;
            }
        }
        // Saved titles come from the list when it has entries, otherwise from the single receipt
        // title; after assignment receiptTitles refers to the user info's own list object.
        if (BusinessMyEntity.getUserInfo().getInVoiceInfo().getReceipt_titles() != null && BusinessMyEntity.getUserInfo().getInVoiceInfo().getReceipt_titles().size() > 0)
        {
            receiptTitles = BusinessMyEntity.getUserInfo().getInVoiceInfo().getReceipt_titles();
        }
        else if (!TextUtils
                .isEmpty(BusinessMyEntity.getUserInfo().getInVoiceInfo().getReceiptTitle()))
        {
            receiptTitles.add(BusinessMyEntity.getUserInfo().getInVoiceInfo().getReceiptTitle());
        }
        // The first saved title is the default heading; for an existing item it is overwritten
        // below by the item's own title, even with an empty string when that title is null.
        titleEdit
                .setText((receiptTitles != null && receiptTitles.size() > 0) ? receiptTitles.get(0)
                        : "");
        // Try to find the edit item data.
        InvoiceModel receivedModel = (InvoiceModel) this.getIntent()
                .getSerializableExtra("invoicemodel_extra_name");

        if (receivedModel != null)
        {
            // -1 when the extra is absent, which submit treats as no item count to return.
            itemCount = getIntent().getIntExtra("item_count_extra_name", -1);
            amountEdit
                    .setText(receivedModel.getPrice() == null ? "" : receivedModel.getPrice());
            contentText
                    .setText(receivedModel.getContent() == null ? "" : receivedModel.getContent());
            titleEdit
                    .setText(receivedModel.getTitle() == null ? "" : receivedModel.getTitle());
        }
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
        case R.id.invoice_content_layout:
            openTypeSelector();
            break;
        case R.id.invoice_ok_btn:
            submit();
            break;
        default:
            break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        if (resultCode == RESULT_OK)
        {
            String contentString;
            switch (requestCode)
            {
            case SELECT_RESULT_CODE:
                // Read the selected item.
                ArrayList<String> returnData = (ArrayList<String>) data
                        .getSerializableExtra(SelectInvoiceTypeActivity.listDataKey);
                // An empty or missing list leaves the earlier selectedTypes in place, and an empty
                // selection leaves the content text unchanged.
                if (returnData != null && returnData.size() > 0)
                {
                    this.selectedTypes = returnData;
                }
                contentString = data
                        .getStringExtra(SelectInvoiceTypeActivity.selectedItemKey);
                if (!TextUtils.isEmpty(contentString))
                {
                    contentText.setText(contentString);
                }
                break;
            default:
                break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    protected void openTypeSelector()
    {
        Intent selector = new Intent(this, SelectInvoiceTypeActivity.class);
        // The list and current content are passed only after a previous selection returned them;
        // otherwise the selector starts with no list and loads one in its onResume.
        if (selectedTypes != null && selectedTypes.size() > 0)
        {
            selector.putExtra(SelectInvoiceTypeActivity.listDataKey, selectedTypes);
            selector.putExtra(SelectInvoiceTypeActivity.selectedItemKey, contentText.getText()
                    .toString().trim());
        }
        startActivityForResult(selector, SELECT_RESULT_CODE);
    }

    private void submit()
    {
        String amountStr = amountEdit.getText().toString().trim();
        String contentStr = contentText.getText().toString().trim();
        String nameStr = titleEdit.getText().toString().trim();
        // Checks run in this order and stop at the first failure: amount present, amount at least
        // 50, amount within maxAmount, title present, content present. For example, with a ceiling
        // of 120, entering "80" with an empty title shows the no-name message.
        if (TextUtils.isEmpty(amountStr))
        {
            showMessage(getString(R.string.invoice_notice_no_amount));
        }
        else if (enteredAmount < 50.0f)
        {
            showMessage(String.format(getString(R.string.invoice_notice_no_small), 50));
        }
        else if (enteredAmount > maxAmount)
        {
            // Out of the limit.
            showMessage(getString(R.string.invoice_amount_too_large));
        }
        else if (TextUtils.isEmpty(nameStr))
        {
            showMessage(getString(R.string.invoice_notice_no_name));
        }
        else if (TextUtils.isEmpty(contentStr))
        {
            showMessage(getString(R.string.invoice_notice_no_content));
        }
        else
        {
            // The item stores the amount as the trimmed typed text, not the parsed float.
            InvoiceModel model = new InvoiceModel(nameStr, contentStr, amountStr);
            Intent responseData = new Intent();
            responseData.putExtra("invoicemodel_extra_name", model);
            if (itemCount != -1)
            {
                responseData.putExtra("item_count_extra_name", itemCount);
            }
            setResult(RESULT_OK, responseData);
            this.finish();
        }
    }

    private View.OnClickListener layoutClickListener = new LayoutClickListener(this);

    private AdapterView.OnItemClickListener titleItemClickListener = new TitleItemClickListener(
            this);

    private class AmountTextWatcher implements TextWatcher
    {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count)
        {
            // Reset first so a cleared or unparsable field leaves enteredAmount at 0, which submit
            // rejects as below 50.
            enteredAmount = 0.00f;
            if (s.toString().startsWith("0"))
            {
                // Clearing the field calls onTextChanged again with empty text, which only resets
                // enteredAmount to 0, so no second message appears.
                amountEdit.setText("");
                showMessage(getString(R.string.invoice_amount_error));
            }
            else if (!TextUtils.isEmpty(s))
            {
                try
                {
                    // Text such as "." throws NumberFormatException and returns with enteredAmount
                    // still 0; "12." parses to 12.0.
                    enteredAmount = Float.parseFloat(s.toString().trim());
                }
                catch (NumberFormatException e)
                {
                    return;
                }
                // The warning repeats on each edit while the amount stays above the ceiling;
                // submit checks the same limit again.
                if (enteredAmount > maxAmount)
                {
                    // Out of the limit.
                    showMessage(getString(R.string.invoice_amount_too_large));
                }
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after)
        {
        }

        @Override
        public void afterTextChanged(Editable s)
        {
        }

    }

    /**
     * Shows or hides the drop-down list of saved receipt titles.
     *
     * @param isShow
     */
    final void showTitleList(boolean isShow)
    {
        // Returns without work when there are no saved titles, or when asked to hide a list that
        // was never created, so hiding never builds the view.
        if (receiptTitles == null || receiptTitles.size() == 0 || (!isShow && titleList == null))
        {
            return;
        }
        // The list is built on the first show only; later calls just toggle its visibility.
        if (titleList == null)
        {
            titleList = new ListView(this);
            titleList.setBackgroundResource(R.drawable.btn_gray_edge);
            titleList.setCacheColorHint(getResources().getColor(android.R.color.transparent));
            titleList.setDividerHeight(0);
            titleList.setDivider(new ColorDrawable(getResources().getColor(
                    android.R.color.transparent)));
            titleList
                    .setSelector(new ColorDrawable(getResources().getColor(android.R.color.transparent)));

            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            // Places the list two thirds of the way down the content container, e.g. a 300 px
            // container gives a 200 px top margin; before layout getHeight returns 0 and the
            // margin is 0.
            layoutParams.topMargin = (int) (contentContainer.getHeight() * 0.6666667f);
            rootLayout.addView(titleList, layoutParams);

            titleList.setAdapter(new TitleAdapter(this, receiptTitles));
            // titleItemClickListener is a field initializer, so it is set before any call here.
            titleList.setOnItemClickListener(titleItemClickListener);
        }
        titleList.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

}
