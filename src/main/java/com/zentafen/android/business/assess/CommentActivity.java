/*
 * Lets the user rate a finished order by picking good or bad tags and typing free text, then posts
 * the result. onCreate needs a BOrderEntity extra, then runs initViews before initData, because
 * showComments and setupPages use the views and the submit button found there. The tag JSON comes
 * from a network request when the server's tag version differs from the local one, and from a
 * cached preference string otherwise. showComments parses it into comments, splits that into
 * goodTags and badTags, and builds three pager pages. Submitting rebuilds comments from those two
 * lists and posts it with the typed text and the order id.
 */
package com.zentafen.android.business.assess;

import android.content.Intent;
import android.os.Bundle;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.networkbench.agent.impl.instrumentation.NBSJSONArrayInstrumentation;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.zentafen.android.BaseActivity;
import com.zentafen.android.R;
import com.zentafen.android.ZentafenApplication;
import com.zentafen.android.config.ApiUrls;
import com.zentafen.android.business.model.BOrderEntity;
import com.zentafen.android.business.model.CarTypeUtils;
import com.zentafen.android.business.model.CommentEntity;
import com.zentafen.android.network.request.RequestManager;
import com.zentafen.android.network.request.RequestParams;
import com.zentafen.android.utils.LogUtils;
import com.zentafen.android.utils.ToastUtil;

import java.util.ArrayList;

import org.json.JSONException;

public class CommentActivity extends BaseActivity implements ViewPager.OnPageChangeListener, View.OnClickListener {

    private LinearLayout dotLayout;
    private RadioGroup tabGroup;
    private ImageButton closeButton;
    Button submitButton;
    ViewPager viewPager;
    private ArrayList<View> pageViews;
    private String logTag = CommentActivity.class.getSimpleName();
    /**
     * The order being rated. onCreate finishes at once when the extra is missing, so showComments
     * and submitComment read it without a check.
     */
    private BOrderEntity orderEntity;
    private LinearLayout viewPagerLayout;
    private CommentPagerAdapter pagerAdapter;
    /**
     * Working tag list: filled from the parsed JSON, replaced by differenceWithGoodAndBad, handed
     * to the text watcher, and cleared and refilled when the comment is submitted.
     */
    ArrayList<CommentEntity> comments;
    /**
     * Good tags taken from comments and shown on page 0. The bad-tag page also receives this list
     * as its second list.
     */
    private ArrayList<CommentEntity> goodTags;
    private ArrayList<CommentEntity> badTags;
    private LinearLayout noDataLayout;
    private TextView successText;
    private ImageView successImage;


    TagPageView goodTagPage;
    TagPageView badTagPage;
    CommentInputView commentInputPage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentLayout(R.layout.comment_activity_business, false);
        orderEntity = (BOrderEntity) getIntent().getSerializableExtra("borderentity_key");
        if (orderEntity == null) {
            finish();
            return;
        }
        initViews();
        initData();
    }

    /**
     * Stub, empty-URI and failure images are all the default driver head. Images are cached in
     * memory and on disc and drawn by the rounded displayer with a corner radius of 360 px.
     */
    private DisplayImageOptions displayOptions = new DisplayImageOptions.Builder().
            showStubImage(R.drawable.default_driver_head).showImageForEmptyUri(R.drawable.default_driver_head).
            showImageOnFail(R.drawable.default_driver_head).cacheInMemory(true).cacheOnDisc(true).
            displayer(new RoundedBitmapDisplayer(360)).build();

    @Override
    protected void initViews() {

        closeButton = (ImageButton) findViewById(R.id.ibtn_close);
        submitButton = (Button) findViewById(R.id.btn_submit);
        viewPager = (ViewPager) findViewById(R.id.vp_comment);
        dotLayout = (LinearLayout) findViewById(R.id.ll_dot);
        viewPagerLayout = (LinearLayout) findViewById(R.id.ll_vp);
        successText = (TextView) findViewById(R.id.tv_comment_success);
        successImage = (ImageView) findViewById(R.id.iv_comment_success);
        noDataLayout = (LinearLayout) findViewById(R.id.ll_no_data);
        closeButton.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        tabGroup = (RadioGroup) findViewById(R.id.tab_group);
        // Starts on the first tab, which matches pager page 0.
        tabGroup.check(R.id.tab_1);
        tabGroup.setOnCheckedChangeListener(new TabCheckListener(this));


    }

    @Override
    protected void initData() {
        // Must exist before loadCommentTags runs, because the cached branch calls showComments
        // right away and it appends to this list.
        comments = new ArrayList<CommentEntity>();
        loadCommentTags();
    }


    // Fetches the tag list from the server only when the cached version is outdated
    private void loadCommentTags() {
        String terminalCommentTagVersion = ZentafenApplication.getInstance().getConfig().getTerminalCommentTagVersion();
        String localCommentTagVersion = ZentafenApplication.getInstance().getConfig().getLocalCommentTagVersion();
        LogUtils.e(logTag, "terminalCommentTagVersion=" + terminalCommentTagVersion + ",localCommentTagVersion=" + localCommentTagVersion);
        // The versions are compared as strings. Equal versions mean the JSON cached under
        // "comment_tag" is current, so no request is made.
        if (!terminalCommentTagVersion.equals(localCommentTagVersion)) {
            RequestParams params = new RequestParams();
            params.put("comment_tag_version", terminalCommentTagVersion);
            String access_token = ZentafenApplication.getInstance().getConfig().getAccessToken();
            params.put("access_token", access_token);
            // The callback receives the requested server version along with this activity.
            CommentTagCallback commentTagCallback = new CommentTagCallback(this, terminalCommentTagVersion);

            RequestManager.getInstance().get(ApiUrls.COMMENT_TAG, params, commentTagCallback);
        } else {
            // A missing preference gives null, which showComments turns into the empty view.
            String comment_tag = ZentafenApplication.getInstance().getConfig().getPreferences().getString("comment_tag", null);
            showComments(comment_tag);
        }
    }

    /**
     * Returns the tag texts to hide. For special car types that is the
     * commentactivity_shield_comments resource array; for any other order it is an empty list.
     */
    public ArrayList<String> getShieldComments() {
        ArrayList<String> result = new ArrayList<String>();
        if (orderEntity != null && CarTypeUtils.isSpecialCarType(orderEntity.carTypeId)) {
            String[] shieldCommentArray = getResources().getStringArray(R.array.commentactivity_shield_comments);
            for (int i = 0; i < shieldCommentArray.length; i++) {
                result.add(shieldCommentArray[i]);
            }
        }
        return result;
    }

    void showComments(String comment_tag) {
        if (comment_tag == null) {

            showEmptyView();
        } else {
            try {
                // Parses the JSON array text together with the shield list and the special-car
                // flag. An empty result adds nothing, so an empty array ends in the empty view
                // below.
                ArrayList<CommentEntity> result = CommentEntity
                        .parseJson(NBSJSONArrayInstrumentation.init(comment_tag), getShieldComments(),
                                CarTypeUtils.isSpecialCarType(orderEntity.carTypeId));
                if (result.size() > 0) {
                    comments.addAll(result);
                }
                if (comments.size() == 0) {
                    showEmptyView();
                } else {
                    // Reached only with at least one tag. The good and bad lists are derived from
                    // the reordered list, and the pages are then built from them.
                    comments = CommentEntity.differenceWithGoodAndBad(comments);
                    goodTags = CommentEntity.getGoodTag(comments);
                    badTags = CommentEntity.getBadTag(comments);
                    setupPages();
                }

            } catch (JSONException e) {
                e.printStackTrace();
                showEmptyView();
            }
        }

    }

    /**
     * Hides the dot row, the pager and the submit button, so the no-data layout is the only
     * content. Pages are never built on this path, and commentInputPage stays null.
     */
    final void showEmptyView() {
        dotLayout.setVisibility(View.GONE);
        viewPagerLayout.setVisibility(View.GONE);
        submitButton.setVisibility(View.GONE);
        noDataLayout.setVisibility(View.VISIBLE);
    }

    /**
     * The page order good, bad, input gives indices 0, 1 and 2, which onPageSelected and
     * onPageScrollStateChanged rely on. Each tag page gets its own list plus the opposite list.
     */
    private void setupPages() {
        pageViews = new ArrayList<View>();
        goodTagPage = new TagPageView(this, goodTags, badTags,
                new GoodTagListener(this));
        goodTagPage.setCommentLable(true);
        badTagPage = new TagPageView(this, badTags, goodTags,
                new BadTagListener(this));
        badTagPage.setCommentLable(false);

        commentInputPage = new CommentInputView(this);
        // Caps the typed text at 140 characters. The watcher also receives the submit button and
        // the tag list.
        commentInputPage.getEditText().addTextChangedListener(
                new TextLimitWatcher(140, commentInputPage.getEditText(),
                        submitButton, comments));

        pageViews.add(goodTagPage);
        pageViews.add(badTagPage);
        pageViews.add(commentInputPage);
        pagerAdapter = new CommentPagerAdapter(pageViews, this);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setOnPageChangeListener(this);
    }


    @Override
    public void onClick(View v) {
        NBSEventTrace.onClickEvent(v);
        switch (v.getId()) {
            case R.id.ibtn_close:
                onBackPressed();
                break;
            case R.id.btn_submit:
                // No pages were built because the tag load was empty or failed, so submit just
                // closes.
                if (commentInputPage == null) {
                    finish();
                } else {
                    // Refuses to post when nothing is typed and no tag is chosen, and shows a
                    // toast prompt instead.
                    if (commentInputPage.getEditContent().length() == 0
                            && !CommentEntity.hasChoice(comments)) {

                        ToastUtil.show("请选择标签或输入评价内容");
                    } else {
                        submitComment();
                        // Made unclickable once the request starts, so further taps cannot post
                        // the same comment again.
                        submitButton.setClickable(false);
                    }
                }
                break;
        }
    }

    private void submitComment() {
        String commentText = commentInputPage.getEditContent();
        RequestParams params = new RequestParams();
        // Content is sent only when it is non-empty, because chosen tags alone make a valid
        // comment.
        if (commentText.length() > 0) {
            params.put("content", commentText);
        }
        params.put("order_id", orderEntity.serviceOrderId + "");
        // Rebuilds comments as goodTags followed by badTags. The id string is therefore built from
        // the two lists the tag pages were given.
        comments.clear();
        comments.addAll(goodTags);
        comments.addAll(badTags);
        params.put("comment_tag_id", CommentEntity
                .convertStrFromEntity(comments));
        String access_token = ZentafenApplication.getInstance().getConfig().getAccessToken();
        params.put("access_token", access_token);
        // The callback receives the typed text along with this activity.
        SubmitCallback submitCB = new SubmitCallback(this, commentText);
        RequestManager.getInstance().post(ApiUrls.ORDER_COMMENT, params, submitCB);
    }

    // Keeps the tab bar in sync with the selected page
    @Override
    public void onPageSelected(int position) {
        // Adds the page index to tab_1's id to pick the tab, so the three tab ids must be
        // consecutive. For example, page 2 checks tab_1 + 2.
        tabGroup.check(position % 3 + R.id.tab_1);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // Focus leaves the input page as soon as the user starts dragging away from it.
        if (state == ViewPager.SCROLL_STATE_DRAGGING) {
            int currentItem = viewPager.getCurrentItem();
            // Index 2 is the text-input page, added last in setupPages.
            if (currentItem == 2) {
                commentInputPage.clearFocus();
            }
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    public void onBackPressed() {
        // Result code 18 is returned to the caller for both the close button and the system back
        // key. The slide animation is set right after finish.
        setResult(18);
        finish();
        overridePendingTransition(R.anim.slide_up_in, R.anim.slide_down_out);
    }

}
