/*
 * Fills one reusable list row per UserDecideData entry with the driver photo, a label image, a car
 * type badge, the car name, the score, a service count or arrival estimate, up to three short tags
 * and up to three price lines. getView recycles a row and its ViewHolder, and bindData then
 * rewrites every view from the entry. Several steps in bindData depend on state the row shares:
 * the tag list it builds decides both the tag strip and the paddings, and the price lines'
 * visibility decides the gaps between them. getCarStringLength sizes the car name from the lengths
 * of the price texts. Clicks go to the AdapterClick set in the superclass.
 */
package com.zentafen.android.YDBiz.Order.OrderSend.Fragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.zentafen.android.BaseData.Model.OrderModles.OrderDetailModle.OrderInfo;
import com.zentafen.android.R;
import com.zentafen.android.apilib.entity.order.UserDecideData;
import com.zentafen.android.business.ordercar.windcontrol.CircleTextView;
import com.zentafen.android.commonutils.CommonView.EmptyLayout;
import com.zentafen.android.commonutils.UiUtils.NoDoubleClickListener;
import com.zentafen.android.commonutils.UiUtils.UIUtils;
import com.zentafen.android.commonutils.Utils.imageloader.ImageConfig.YDBitmapDisplayer;

import java.util.ArrayList;

/**
 * Shares the inflater, image loader, click callback, adapter type and data list with
 * UserDecideCarListAdapter, and replaces the view building and binding.
 */
public class UserDecideCarListZCAdapter extends UserDecideCarListAdapter implements UserDecideCarListAdapterInterface {


    private static final String TAG = UserDecideCarListZCAdapter.class.getSimpleName();
    /**
     * Upper bound on tags shown per row. The served mark plus the first two server tags can
     * already reach it, so later tags are added only while the list is shorter.
     */
    private static final int MAX_LABEL_SIZE = 3;

    /**
     * Builds the two image option sets used by bindData. Both cache in memory and on disk and
     * decode as RGB_565 at the exact target size.
     */
    public UserDecideCarListZCAdapter(Context context, EmptyLayout mEmptyLayout, OrderInfo bOrderEntity, AdapterClick click, int dataType) {
        super(context, mEmptyLayout, bOrderEntity, click, dataType);
        // Head photos show the default driver head while loading, on an empty URL and on failure,
        // so a row always has a face image.
        options = new DisplayImageOptions.Builder().showImageForEmptyUri(R.drawable.default_driver_head)
                .showImageOnFail(R.drawable.default_driver_head).showImageOnLoading(R.drawable.default_driver_head)
                .cacheOnDisk(true).cacheInMemory(true).imageScaleType(ImageScaleType.EXACTLY)
                .bitmapConfig(Bitmap.Config.RGB_565).considerExifParams(true).displayer(new YDBitmapDisplayer()).build();

        // Has no placeholder images, so the label image shows nothing while it loads or when it
        // has no source.
        Yunyingoptions = new DisplayImageOptions.Builder().cacheOnDisk(true).cacheInMemory(true)
                .imageScaleType(ImageScaleType.EXACTLY)
                .bitmapConfig(Bitmap.Config.RGB_565).considerExifParams(true).build();
    }

    /**
     * Uses the usual holder pattern: a view is inflated and given a holder only when none is
     * recycled, and every call rebinds all fields, because a recycled row still shows the last
     * entry bound to it.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        if (convertView == null) {
            convertView = mInflater.inflate(mViewId, null);
            holder = getholder(mAdapterType, convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Reads from showUserDecideDatas, so position must be in range for that list and not for
        // any other one.
        UserDecideData userDecideData = showUserDecideDatas.get(position);
        bindData(holder, userDecideData);
        return convertView;
    }

    /**
     * Looks up every view the binding needs. It also stores the passed type in mAdapterType, which
     * bindData reads to choose the service text and the extra tags.
     */
    @Override
    public ViewHolder getholder(AdapterType mAdapterType, View view) {

        this.mAdapterType = mAdapterType;
        ViewHolder holder = new ViewHolder();

        holder.llZcItem = (RelativeLayout) view.findViewById(R.id.rl_item);
        holder.llLeft=(RelativeLayout)view.findViewById(R.id.left_head_ly);
        holder.criDriverHead = (ImageView) view
                .findViewById(R.id.cri_userdecide_driver_head);

        holder.tvDriverCollected = (TextView) view.findViewById(R.id.tv_userdecide_driver_collected);
        holder.tvDriverCarType = (TextView) view
                .findViewById(R.id.tv_userdecide_driver_car_type);
        holder.tvDriverCarName = (TextView) view
                .findViewById(R.id.tv_userdecide_driver_car_name);
        // The area badge can be absent from the inflated layout, so bindData checks it for null
        // before each use.
        holder.tvDriverCarArea=(CircleTextView) view.findViewById(R.id.tv_userdecide_driver_car_area);
        holder.tvDriverGoodComment = (TextView) view
                .findViewById(R.id.tv_userdecide_driver_goodcomment);
        holder.user_decide_goodcom = (RelativeLayout) view.findViewById(R.id.user_decide_goodcom);
        holder.tvDriverServiced = (TextView) view
                .findViewById(R.id.tv_userdeicde_driver_serviced);
        holder.tvPrice = (TextView) view.findViewById(R.id.tv_userdecide_price);
        holder.tvPriceAbandon = (TextView)view.findViewById(R.id.tv_userdecide_price_abandon);
        holder.tvPriceCoupon = (TextView)view.findViewById(R.id.tv_userdecide_price_coupon);
        holder.llLabelTags = (LinearLayout) view.findViewById(R.id.userdeicde_driver_tags);
        holder.userdecideLine = view.findViewById(R.id.userdecide_line);
        holder.userdecideImageYunying = (ImageView) view.findViewById(R.id.userdecide_image_yunying);
        holder.userdecideTagsLine = view.findViewById(R.id.userdecide_tags_line);
        holder.contentLy = (RelativeLayout)view.findViewById(R.id.content);
        return holder;
    }

    /**
     * Writes each visible field of a row in one pass. The steps run in order because the tag list
     * built in the middle sets both the tag strip and the later padding choices.
     */
    @Override
    public void bindData(ViewHolder holder, final UserDecideData userDecideData) {

        if (userDecideData.getCollect() == 1) {
            holder.tvDriverCollected.setVisibility(View.VISIBLE);
        } else {
            holder.tvDriverCollected.setVisibility(View.GONE);
        }

        int is_served = userDecideData.getIs_served();
        // Future rows show the recent accepted count, with only its digits in red. The span starts
        // at index 4, just after the four-character prefix, and runs for the digit count: a count
        // of 12 colours indices 4 to 6.
        if (mAdapterType == AdapterType.Future) {
            SpannableString text = new SpannableString("近期服务" + userDecideData.getRecent_accepted_count() + "次");
            ForegroundColorSpan span = new ForegroundColorSpan(mContext.getResources().getColor(R.color.cor_ec4949));
            text.setSpan(span, 4, 4 + ("" + userDecideData.getRecent_accepted_count()).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.tvDriverServiced.setText(text);
        } else {
            // Other rows show an arrival time worked out from the order's expected start point and
            // turn the text green. The Future branch leaves the text colour unchanged.
            holder.tvDriverServiced.setTextColor(mContext.getResources().getColor(R.color.cor_6ea550));
            holder.tvDriverServiced.setText("约" + userDecideData.getCarTime(mBOrderEntity.expect_start_latitude,
                    mBOrderEntity.expect_start_longitude) + "分钟到");
        }
        holder.tvDriverGoodComment.setText(userDecideData.getScore());

        // The area badge is hidden when there is no area or no short name. Otherwise it uses the
        // supplied colours, or white text on a fixed orange background when a colour is empty.
        UserDecideData.VehicleArea vehicleArea = userDecideData.vehicleArea;
        if (vehicleArea != null) {
            if (TextUtils.isEmpty(vehicleArea.areaShort)) {
                if (holder.tvDriverCarArea != null) {
                    holder.tvDriverCarArea.setVisibility(View.GONE);
                }
            } else {
                if (holder.tvDriverCarArea != null) {
                    holder.tvDriverCarArea.setText(vehicleArea.areaShort);

                    if (TextUtils.isEmpty(vehicleArea.fontColor))
                        holder.tvDriverCarArea.setTextColor(Color.WHITE);
                    else
                        holder.tvDriverCarArea.setTextColor(Color.parseColor(vehicleArea.fontColor));

                    if (TextUtils.isEmpty(vehicleArea.backgroundColor))
                        holder.tvDriverCarArea.setBackgroundColor(Color.parseColor("#FFA55A"));
                    else
                        holder.tvDriverCarArea.setBackgroundColor(Color.parseColor(vehicleArea.backgroundColor));
                    holder.tvDriverCarArea.setVisibility(View.VISIBLE);
                }
            }
        } else {
            if (holder.tvDriverCarArea != null) {
                holder.tvDriverCarArea.setVisibility(View.GONE);
            }
        }
        String brand = userDecideData.getBrand();

        String car_type = userDecideData.getCar_type();
        // Removes every occurrence of that word from the type name before it goes on the badge.
        if ((car_type.indexOf("车型")) > -1) {
            car_type = car_type.replace("车型", "");
        }
        // Gives the badge rounded corners of 2dp and a background chosen from the type id. Ids 3,
        // 5, 37, 2 and 78 each have their own colour, and any other id gets the default.
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(UIUtils.dip2px(mContext, 2));
        if (userDecideData.getCar_type_id() == 3) {
            drawable.setColor(Color.parseColor("#323232"));
        } else if (userDecideData.getCar_type_id() == 5) {
            drawable.setColor(Color.parseColor("#876559"));
        } else if (userDecideData.getCar_type_id() == 37) {
            drawable.setColor(Color.parseColor("#6EA550"));
        } else if (userDecideData.getCar_type_id() == 2) {
            drawable.setColor(Color.parseColor("#5578AA"));
        } else if (userDecideData.getCar_type_id() == 78) {
            drawable.setColor(Color.parseColor("#FFAA32"));
        } else {
            drawable.setColor(Color.parseColor("#32A5AF"));
        }
        holder.tvDriverCarType.setText(car_type);
        holder.tvDriverCarType.setBackgroundDrawable(drawable);
        // Taxi rows show the company name and other rows show the brand. Each is cut to the limit
        // and given an ellipsis: with a limit of 7, a ten-letter name keeps 7 letters and then
        // "...". A missing name clears the text so an earlier row's name does not show.
        int carStringLength = getCarStringLength(userDecideData);
        if (userDecideData.getIs_taxi() != 0) {
            if (!TextUtils.isEmpty(userDecideData.getTaxi_company())) {
                String temp = userDecideData.getTaxi_company();
                if (temp.length() > carStringLength) {
                    temp = temp.substring(0, carStringLength) + "...";
                }
                holder.tvDriverCarName.setText(temp);
            } else {
                holder.tvDriverCarName.setText("");
            }
        } else {
            if (brand != null && !TextUtils.isEmpty(brand)) {
                String temp = brand;
                if (temp.length() > carStringLength) {
                    temp = temp.substring(0, carStringLength) + "...";
                }
                holder.tvDriverCarName.setText(temp);
            } else {
                holder.tvDriverCarName.setText("");
            }
        }

        // Builds the tags in priority order: the served mark first, then server tags. With the
        // mark and three server tags, the list becomes the mark and tags 0 and 1, because tag 2
        // finds the list already full. Without the mark, all three server tags are shown.
        ArrayList<String> list = new ArrayList<>();
        if (is_served == 1) {
            list.add("服务过我");
        }
        if (userDecideData.tags != null && userDecideData.tags.length > 0) {
            list.add(userDecideData.tags[0]);
        }
        if (userDecideData.tags != null && userDecideData.tags.length > 1) {
            list.add(userDecideData.tags[1]);
        }
        if (list.size() < MAX_LABEL_SIZE && userDecideData.tags != null && userDecideData.tags.length > 2) {
            list.add(userDecideData.tags[2]);
        }
        // Only Future rows top up the list from the space-separated comment tags, taking at most
        // the first three and stopping at the limit.
        if (mAdapterType == AdapterType.Future) {
            String comment_tag = userDecideData.getComment_tag();
            if (comment_tag != null) {
                String[] tags = comment_tag.split(" ");
                if (list.size() < MAX_LABEL_SIZE && tags != null && tags.length > 0) {
                    list.add(tags[0]);
                }
                if (list.size() < MAX_LABEL_SIZE && tags != null && tags.length > 1) {
                    list.add(tags[1]);
                }
                if (list.size() < MAX_LABEL_SIZE && tags != null && tags.length > 2) {
                    list.add(tags[2]);
                }
            }
        }
        // The head area is hidden when the list is shown in the popup, which also takes away its
        // click target.
        holder.llLeft.setVisibility(isFromPop?View.GONE:View.VISIBLE);
        // An empty list hides the line above the tags. The same size also sets the item paddings
        // below.
        if(0 == list.size()){
            holder.userdecideTagsLine.setVisibility(View.GONE);
        }else {
            holder.userdecideTagsLine.setVisibility(View.VISIBLE);
        }

        addTags(holder,list);

        // The head is always loaded through the image loader, so an empty URL falls back to the
        // default head placeholder.
        String url = userDecideData.getPhoto_id();
        String url_yunying = userDecideData.getPhoto_label_image();
        mImageLoader.displayImage(url, holder.criDriverHead , options,
                animateFirstListener);
        // The label image is bound whenever the layout has the view. A null URL clears it.
        if (holder.userdecideImageYunying != null) {
            mImageLoader.displayImage(url_yunying,holder.userdecideImageYunying,Yunyingoptions);
        }
        // Both branches show the same spanned price text. Only the size differs: 14dip for taxi
        // rows and 12dip for others.
        if(userDecideData.is_taxi == 1){
            holder.tvPrice.setText(getSpannableString(userDecideData.show_price_desc));
            holder.tvPrice.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        }else{
            holder.tvPrice.setText(getSpannableString(userDecideData.show_price_desc));
            holder.tvPrice.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
        }


        // setFlags replaces every paint flag and keeps only anti-aliasing, so a strike-through or
        // underline flag left on a recycled row is cleared in both branches.
        if (userDecideData.price_desc != null && !TextUtils.isEmpty(userDecideData.price_desc.content)) {
            holder.tvPriceAbandon.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG);
            holder.tvPriceAbandon.setText(userDecideData.price_desc.content);
            // An unparsable colour string gives grey text instead of stopping the bind.
            try {
                holder.tvPriceAbandon.setTextColor(Color.parseColor(userDecideData.price_desc.fontColor));
            } catch (IllegalArgumentException ex) {
                holder.tvPriceAbandon.setTextColor(Color.parseColor("#888888"));
            }
            holder.tvPriceAbandon.setVisibility(View.VISIBLE);
        } else {
            holder.tvPriceAbandon.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG);
            holder.tvPriceAbandon.setText("");
            holder.tvPriceAbandon.setVisibility(View.GONE);
        }

        // The coupon line follows the same rules as the line above: it is shown only with content,
        // and an unparsable colour turns it grey.
        if (userDecideData.getCoupon_desc() != null && !TextUtils.isEmpty(userDecideData.getCoupon_desc().content)) {
            holder.tvPriceCoupon.setText(userDecideData.getCoupon_desc().content);
            try {
                holder.tvPriceCoupon.setTextColor(Color.parseColor(userDecideData.getCoupon_desc().fontColor));
            } catch (IllegalArgumentException ex) {
                holder.tvPriceCoupon.setTextColor(Color.parseColor("#888888"));
            }
            holder.tvPriceCoupon.setVisibility(View.VISIBLE);
        } else {
            holder.tvPriceCoupon.setVisibility(View.GONE);
        }
        // tvPrice's visibility is not changed in this method, so it keeps the value from the
        // layout. When all three price lines show, the top gap above the coupon line is 9dp if
        // there are tags and 2dp if not. When the price shows alone, the paddings are left as they
        // are. In every other case both lines get 6dp.
        if (holder.tvPrice.getVisibility() == View.VISIBLE
                && holder.tvPriceAbandon.getVisibility() == View.VISIBLE
                && holder.tvPriceCoupon.getVisibility() == View.VISIBLE) {
            if (list.size() > 0) {
                holder.tvPriceAbandon.setPadding(holder.tvPriceAbandon.getPaddingLeft(), UIUtils.dip2px(mContext, 5),
                        holder.tvPriceAbandon.getPaddingRight(), holder.tvPriceAbandon.getPaddingBottom());
                holder.tvPriceCoupon.setPadding(holder.tvPriceCoupon.getPaddingLeft(), UIUtils.dip2px(mContext, 9),
                        holder.tvPriceCoupon.getPaddingRight(), holder.tvPriceCoupon.getPaddingBottom());
            } else {
                holder.tvPriceAbandon.setPadding(holder.tvPriceAbandon.getPaddingLeft(), UIUtils.dip2px(mContext, 5),
                        holder.tvPriceAbandon.getPaddingRight(), holder.tvPriceAbandon.getPaddingBottom());
                holder.tvPriceCoupon.setPadding(holder.tvPriceCoupon.getPaddingLeft(), UIUtils.dip2px(mContext, 2),
                        holder.tvPriceCoupon.getPaddingRight(), holder.tvPriceCoupon.getPaddingBottom());
            }
        } else if(holder.tvPrice.getVisibility() == View.VISIBLE
                && holder.tvPriceAbandon.getVisibility() == View.GONE
                && holder.tvPriceCoupon.getVisibility() == View.GONE){
            // only the price is shown: paddings stay unchanged
        } else {
            holder.tvPriceAbandon.setPadding(holder.tvPriceAbandon.getPaddingLeft(), UIUtils.dip2px(mContext, 6),
                    holder.tvPriceAbandon.getPaddingRight(), holder.tvPriceAbandon.getPaddingBottom());
            holder.tvPriceCoupon.setPadding(holder.tvPriceCoupon.getPaddingLeft(), UIUtils.dip2px(mContext, 6),
                    holder.tvPriceCoupon.getPaddingRight(), holder.tvPriceCoupon.getPaddingBottom());
        }

        // Rows with tags get 22dp above and below the content, and rows without tags get 25dp.
        if(list.size() > 0){
            holder.contentLy.setPadding(holder.contentLy.getPaddingLeft(), UIUtils.dip2px(mContext,22),
                    holder.contentLy.getPaddingRight(), UIUtils.dip2px(mContext,22));
        }else{
            holder.contentLy.setPadding(holder.contentLy.getPaddingLeft(), UIUtils.dip2px(mContext,25),
                    holder.contentLy.getPaddingRight(), UIUtils.dip2px(mContext,25));
        }

        // The listener is set again on each bind, so the captured entry always matches the row now
        // shown, even after recycling.
        final View item = holder.llZcItem;
        // Reports the entry together with the row's current on-screen top edge, which is read at
        // click time and not at bind time, so scrolling since the bind is taken into account.
        holder.llZcItem.setOnClickListener(new NoDoubleClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this,v);
                if (mClick != null) {
                    int[] location = new int[2];
                    item.getLocationOnScreen(location);
                    mClick.itemClick(userDecideData,location[1]);
                }
            }
        }));

        // On taxi rows a head tap acts as a row tap and sends the on-screen position. On other
        // rows it calls headClick with the entry only.
        holder.llLeft.setOnClickListener(new NoDoubleClickListener(new View.OnClickListener() {



            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this,v);
                if (mClick != null) {
                    if(userDecideData.is_taxi == 1){
                        int[] location = new int[2];
                        item.getLocationOnScreen(location);
                        mClick.itemClick(userDecideData,location[1]);
                    }else{
                        mClick.headClick(userDecideData);
                    }
                }
            }
        }));
    }

    /**
     * Turns a price description into styled text. Empty content gives an empty string. Otherwise
     * the text gets a normal style span, an optional underline or strike-through, and colour
     * spans. priceDesc must not be null, because its content is read at once.
     */
    public SpannableString getSpannableString(UserDecideData.PriceDesc priceDesc) {
        if (TextUtils.isEmpty(priceDesc.content)) {
            return new SpannableString("");
        }
        SpannableString spannableString = new SpannableString(priceDesc.content);

        spannableString.setSpan(new StyleSpan(Typeface.NORMAL),
                0, priceDesc.content.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // Only the exact values "underline" and "line-through" add a decoration, and any other
        // value leaves the text plain.
        if ("underline".equals(priceDesc.textDecoration)) {
            spannableString.setSpan(new UnderlineSpan(),
                    0, priceDesc.content.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else if ("line-through".equals(priceDesc.textDecoration)){
            spannableString.setSpan(new StrikethroughSpan(),
                    0, priceDesc.content.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        // With no special part, the whole text takes fontColor.
        if (TextUtils.isEmpty(priceDesc.specialContent)) {
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor(priceDesc.fontColor)),
                    0, priceDesc.content.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            // Example: content "Total 25.0" and special part "25.0" give startIndex 6 and length
            // 4. Indices 0 to 6 take fontColor, 6 to 10 take bigFontColor at 1.6 times the size,
            // and the range after the part is empty.
            int startIndex = priceDesc.content.indexOf(priceDesc.specialContent);
            int specialLength = priceDesc.specialContent.length();

            // If the special part is not in the content, the text is returned with no colour span
            // at all, so it keeps the TextView's own text colour.
            if (startIndex <= -1 || specialLength <= 0) {
                return spannableString;
            }
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor(priceDesc.fontColor)),
                    0, startIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor(priceDesc.bigFontColor)),
                    startIndex, startIndex + specialLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor(priceDesc.fontColor)),
                    startIndex + specialLength, priceDesc.content.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            spannableString.setSpan(new RelativeSizeSpan(1.6F), startIndex, startIndex + specialLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }


    /**
     * Rebuilds the tag strip from nothing on each bind, so tags from a recycled row never remain.
     * Between tags it puts a 1dp by 11dp divider: three tags give five children. An empty or null
     * list hides the strip.
     */
    public void addTags(ViewHolder holder,ArrayList<String> list) {
        holder.llLabelTags.removeAllViews();
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                if (i > 0) {
                    View divider = new View(mContext);
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 1), UIUtils.dip2px(mContext, 11));
                    // These margins are raw pixels, unlike the dp sizes around them, so the gap
                    // beside each divider changes in dp from one screen density to another.
                    layoutParams.leftMargin = 20;
                    layoutParams.rightMargin = 20;
                    divider.setLayoutParams(layoutParams);
                    divider.setBackgroundResource(R.color.cor_ebebeb);
                    holder.llLabelTags.addView(divider);
                }
                holder.llLabelTags.addView(createTag(list.get(i)));
            }
            holder.llLabelTags.setVisibility(View.VISIBLE);
        } else {
            holder.llLabelTags.setVisibility(View.GONE);
        }
    }

    /**
     * Builds one tag label: grey text, 12sp, centred, on a single line, and sized to its text.
     */
    private TextView createTag(String tag) {
        TextView textView = new TextView(mContext);
        textView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        textView.setTextColor(Color.parseColor("#888888"));
        textView.setSingleLine();
        textView.setText(tag);
        return textView;
    }

    /**
     * Returns the longest car name to show before it is cut. Price texts need more width, so a
     * longer price leaves fewer characters for the name. The result is never below 1 and never
     * above 8, or above 6 in the popup.
     */
    private int getCarStringLength(UserDecideData userDecideData) {
        final int defaultLength = 8;
        int maxLength = isFromPop ? 6 : defaultLength;
        if (userDecideData != null) {
            int maxPriceDescLength = 0;
            if (userDecideData.show_price_desc != null
                && !TextUtils.isEmpty(userDecideData.show_price_desc.content)) {
                // The headline price is weighted by 1.3 on all but two characters, because
                // bindData draws it larger. A 7-character text counts as (5 × 1.3 = 6.5, cast to
                // 6) + 2 = 8. The other two texts count their plain length, and the largest of the
                // three counts.
                maxPriceDescLength = (int)((userDecideData.show_price_desc.content.length() - 2) * 1.3f) + 2;
            }
            if (userDecideData.price_desc != null
                    && !TextUtils.isEmpty(userDecideData.price_desc.content)) {
                int textLength = userDecideData.price_desc.content.length();
                if (textLength > maxPriceDescLength) {
                    maxPriceDescLength = textLength;
                }
            }
            if (userDecideData.getCoupon_desc() != null
                    && !TextUtils.isEmpty(userDecideData.getCoupon_desc().content)) {
                int textLength = userDecideData.getCoupon_desc().content.length();
                if (textLength > maxPriceDescLength) {
                    maxPriceDescLength = textLength;
                }
            }
            // Sets the total character budget for the name and the price together: 15 in the list
            // and 13 in the popup.
            int countryDefaultlength = 15;
            if (isFromPop) {
                countryDefaultlength = 13;
            }
            // Example: a widest price of 8 leaves 15 − 8 = 7, and the cap of 8 leaves it at 7. In
            // the popup, 13 − 8 = 5 stays under the cap of 6. A price of 14 or more leaves 1 or
            // less, and the result is then held at 1.
            int vacation = countryDefaultlength - maxPriceDescLength;
            if (vacation < 1) {
                vacation = 1;
            }
            return vacation >= maxLength ? maxLength : vacation;
        }
        return maxLength;
    }

}
