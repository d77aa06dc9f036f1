/*
 * Compound view that inflates a permission-reminder layout into itself and offers setters for the
 * permission list, the tip text and the confirm button. The two shorter constructors inflate the
 * layout and look up the list, tips and button. The three-argument constructor does neither, so
 * those fields stay null. Most setters return quietly on a null child view or an empty argument
 * and leave the current content in place.
 */
package com.zentafen.android.YDBiz.Welcome.View;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zentafen.android.R;
import com.zentafen.android.YDBiz.Welcome.adapter.LoadingPermissionListAdapter;
import com.zentafen.android.YDBiz.Welcome.bean.LoadingPermissionBean;

import java.util.List;

public class LoadingPermissionRemind extends RelativeLayout {

    private ListView llPermissionsContainer;
    private TextView tvTopWelcome;
    private TextView tvTips;
    private Button btnConfirm;

    private TextView tvSummary;
    public LoadingPermissionRemind(Context context) {
        super(context);
        // attachToRoot is true, so the layout's views become children of this RelativeLayout and
        // findViewById finds them right away.
        LayoutInflater.from(context).inflate(R.layout.loading_permission_remind, this, true);
        llPermissionsContainer = (ListView) findViewById(R.id.remind_permissions_container);
        tvTips = (TextView) findViewById(R.id.remind_tips);
        btnConfirm = (Button) findViewById(R.id.confirm);
    }

    public LoadingPermissionRemind(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.loading_permission_remind, this, true);
        llPermissionsContainer = (ListView) findViewById(R.id.remind_permissions_container);
        tvTips = (TextView) findViewById(R.id.remind_tips);
        btnConfirm = (Button) findViewById(R.id.confirm);
    }

    public LoadingPermissionRemind(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }

    /**
     * A null or empty list returns early, so any adapter set earlier stays; otherwise a new
     * LoadingPermissionListAdapter replaces it.
     */
    public void setPermissionList(final List<LoadingPermissionBean> permissions) {
        if (null == permissions || permissions.size() <= 0) {
            return;
        }

        if (null == llPermissionsContainer) {
            return;
        }
        LoadingPermissionListAdapter adapter = new LoadingPermissionListAdapter(getContext(), permissions);
        llPermissionsContainer.setAdapter(adapter);
    }

    public void setTips(String tipStr) {
        if (null == tvTips || TextUtils.isEmpty(tipStr)) {
            return;
        }

        tvTips.setText(tipStr);
    }

    /**
     * The string is parsed as HTML, so markup such as <b> is shown as styled text, not literally.
     */
    public void setTipsHtml(String tipStr) {
        if (null == tvTips || TextUtils.isEmpty(tipStr)) {
            return;
        }
        tvTips.setText(Html.fromHtml(tipStr));
    }

    /**
     * Takes a string resource id; unlike the String overload it checks only for a null view, not
     * for empty text.
     */
    public void setTips(int tipStrId) {
        if (null == tvTips ) {
            return;
        }

        tvTips.setText(tipStrId);
    }

    public void setBtnText(String str) {
        if (null == btnConfirm || TextUtils.isEmpty(str)) {
            return;
        }
        btnConfirm.setText(str);
    }

    public void setBtnText(int textResId) {
        if (null == btnConfirm) {
            return;
        }
        btnConfirm.setText(textResId);
    }

    /**
     * Passing null here has the same effect as removeConfirmOnClickListener; both need the button
     * found by an inflating constructor.
     */
    public void setConfirmOnClickListener(View.OnClickListener listener) {
        btnConfirm.setOnClickListener(listener);
    }

    public void removeConfirmOnClickListener(){
        btnConfirm.setOnClickListener(null);
    }

}
