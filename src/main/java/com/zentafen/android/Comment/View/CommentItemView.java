/*
 * Shows up to eight tag buttons for one page of comment tags, and each tap toggles a tag between
 * selected and unselected. Every button keeps its state in view tags, using layout ids as keys:
 * text1 holds the tag id, text2 the selected flag and text3 the CommentEntity itself. Each toggle
 * is reported to the owner through CommentItemViewCallBack add and remove calls. Entries past the
 * eighth are not shown.
 */
package com.zentafen.android.Comment.View;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.zentafen.android.BaseData.Model.ConfigModel.CommentEntity;
import com.zentafen.android.R;

import java.util.List;

public class CommentItemView extends LinearLayout {
    /**
     * Slot order: entry i of the list goes into the TextView with ids[i].
     */
    int[] ids = {R.id.text1, R.id.text2, R.id.text3, R.id.text4, R.id.text5, R.id.text6, R.id.text7, R.id.text8};
    TextView[] textViews = new TextView[8];
    List<CommentEntity> liststr;
    /**
     * Chooses the selected style: good tags get red text and the good background, other tags keep
     * grey text and get the bad background.
     */
    boolean isgoodCommon = false;

    CommentItemViewCallBack mCommentItemViewCallBack;


    /**
     * Only sets up the LinearLayout; it does not inflate the tag buttons or set the list and
     * callback.
     */
    public CommentItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public CommentItemView(Context context, List<CommentEntity> liststr, boolean isgoodCommon, CommentItemViewCallBack mCommentItemViewCallBack) {
        super(context, null, 0);
        this.liststr = liststr;
        this.isgoodCommon = isgoodCommon;
        this.mCommentItemViewCallBack = mCommentItemViewCallBack;
        initView();
    }

    /**
     * Resets every slot to unselected with the default background. With five entries, slots 0 to 4
     * show tags and slots 5 to 7 become INVISIBLE, so they still take up space and the grid keeps
     * its shape. Text colour is not reset here.
     */
    public void refushView() {
        if (liststr != null) {
            for (int i = 0; i < ids.length; i++) {
                if (liststr.size() > i) {
                    textViews[i].setTag(R.id.text3, liststr.get(i));
                    textViews[i].setVisibility(VISIBLE);
                    textViews[i].setText(liststr.get(i).getTag_text());
                    textViews[i].setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_comment_default_item_text));
                    textViews[i].setClickable(true);
                    textViews[i].setTag(R.id.text1, liststr.get(i).getComment_tag_id());
                    textViews[i].setTag(R.id.text2, false);
                } else {
                    textViews[i].setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_comment_default_item_text));
                    textViews[i].setVisibility(INVISIBLE);
                    textViews[i].setClickable(false);
                }
            }
        }
    }

    private void initView() {
        inflate(getContext(), R.layout.item_comment_view, this);
        for (int i = 0; i < ids.length; i++) {
            textViews[i] = (TextView) findViewById(ids[i]);
            textViews[i].setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    TextView comment = (TextView) v;
                    // The text2 flag drives the toggle. Deselecting reports removeComment and
                    // restores the default background and grey text. Selecting reports addComment
                    // and switches the background by isgoodCommon.
                    if ((Boolean) v.getTag(R.id.text2)) {
                        v.setTag(R.id.text2, false);
                        mCommentItemViewCallBack.removeComment((CommentEntity) v.getTag(R.id.text3));
                        v.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_comment_default_item_text));
                        comment.setTextColor(getResources().getColor(R.color.cor_646464));
                    } else {
                        v.setTag(R.id.text2, true);
                        mCommentItemViewCallBack.addComment((CommentEntity) v.getTag(R.id.text3));
                        if (isgoodCommon) {
                            comment.setTextColor(getResources().getColor(R.color.cor_ff5252));
                        }
                        v.setBackgroundDrawable(isgoodCommon ? getResources().getDrawable(R.drawable.bg_comment_good_item_text) : getResources().getDrawable(R.drawable.bg_comment_bad_item_text));
                    }
                }
            });
        }

        // Runs after the listeners are attached, so the first data fill shows clickable,
        // unselected tags.
        refushView();
    }

    /**
     * Implemented by the owner that collects the chosen tags; each tap on a visible slot triggers
     * exactly one of these calls.
     */
    public interface CommentItemViewCallBack {
        public void removeComment(CommentEntity label);

        public void addComment(CommentEntity label);
    }
}
