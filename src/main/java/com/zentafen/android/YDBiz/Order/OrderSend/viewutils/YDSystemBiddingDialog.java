/*
 * Shows a modal markup prompt built from a BiddingEntity: a title chosen by orderType, an optional
 * price line and a rate line with their figures highlighted, and a countdown in seconds. A Timer
 * thread ticks every second and posts each decrement to the UI thread. When the count reaches 0,
 * it stops the hosting activity's engine, cancels the order, opens a second timeout dialog and
 * closes the prompt. Either button runs its listener, dismisses the prompt and stops the timer;
 * the context must be an Activity, and a UserDecideActivity for the timeout path.
 */
package com.zentafen.android.YDBiz.Order.OrderSend.viewutils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.zentafen.android.BaseData.Model.OrderModles.OrderDetailModle.OrderInfo;
import com.zentafen.android.R;
import com.zentafen.android.YDBiz.Order.OrderSend.UserDecideActivity;
import com.zentafen.android.apilib.entity.order.BiddingEntity;
import com.zentafen.android.commonutils.BaseClass.View.YdBaseDialog;
import com.zentafen.android.commonutils.CommonView.YDDialog;
import com.zentafen.android.commonutils.UiUtils.StringUtils.SpannableUtils;

import java.util.Timer;
import java.util.TimerTask;

public class YDSystemBiddingDialog extends YdBaseDialog {
    /**
     * Used for inflation and cast to Activity by the countdown.
     */
    private Context context;

    public YDSystemBiddingDialog(Context context) {
        super(context);
        this.context = context;
    }

    private int time;
    /**
     * Set to null by the buttons after cancelling, so the null checks elsewhere skip a second
     * cancel.
     */
    private Timer timer;

    private TextView ll_countdown;

    public void showSystemBiddingDialog(final int orderType, final BiddingEntity biddingEntity, final OrderInfo bOrderEntity,
                                        final View.OnClickListener negativeListener, final View.OnClickListener positiveListener, final View.OnClickListener overtimeListener) {

        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        final YDDialog dialog = new YDDialog(context,
                R.style.CustomDialogTheme);
        View view = inflater.inflate(R.layout.layout_yc_dialog_markup, null);

        TextView tvTitle = (TextView) view.findViewById(R.id.tv_dialogtitle);
        // orderType 0 uses popup_txt; any other value uses few_popup_txt.
        tvTitle.setText(orderType == 0 ? biddingEntity.getPopup_txt() : biddingEntity.getFew_popup_txt());

        TextView tv_priceup_content = (TextView) view.findViewById(R.id.tv_priceup_content);
        // The price line is hidden when price is "0" or price_txt is empty. getPrice must not be
        // null, since equals is called on it.
        if (biddingEntity.getPrice().equals("0") || TextUtils.isEmpty(biddingEntity.getPrice_txt())) {
            tv_priceup_content.setVisibility(View.GONE);
        } else {
            tv_priceup_content.setVisibility(View.VISIBLE);

            String price_txt = biddingEntity.getPrice_txt();

            // Highlights the first occurrence of the price inside price_txt. For example, price
            // "5" in "add 5 yuan" gives start 4 and end 5. If the price does not occur in the
            // text, the line is shown unstyled.
            int start_index = price_txt.indexOf(biddingEntity.getPrice());

            if (start_index < 0) {
                tv_priceup_content.setText(price_txt);
            } else {
                int end_index = start_index + String.valueOf(biddingEntity.getPrice()).length();

                tv_priceup_content.setText(SpannableUtils.setTextForeground(price_txt, start_index, end_index, Color.parseColor("#FF5252")));
            }

        }

        TextView tv_rate = (TextView) view.findViewById(R.id.tv_rate);
        tv_rate.setVisibility(View.VISIBLE);

        String rate_txt = biddingEntity.getRate_txt();

        String strRate = biddingEntity.getRate();

        int start_index = rate_txt.indexOf(strRate);
        // An empty rate matches at index 0, so the isEmpty check routes it to the plain-text
        // branch as well.
        if (start_index < 0 || TextUtils.isEmpty(strRate)) {
            tv_rate.setText(rate_txt);
        } else {
            SpannableString mSpannableString = new SpannableString(rate_txt);
            int end_index = start_index + strRate.length();
            mSpannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF5252")), start_index, end_index, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


            // Rates longer than four characters get a 2.1x scale instead of 3.0x: "1.25" gets 3.0
            // and "12.345" gets 2.1.
            float size = String.valueOf(biddingEntity.getRate()).length() > 4 ? 2.1f : 3.0f;

            mSpannableString.setSpan(new RelativeSizeSpan(size), start_index, end_index, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            tv_rate.setText(mSpannableString);
        }

        TextView mark_title = (TextView) view.findViewById(R.id.tv_markuptitle);
        // The layout's own title stays unless popup_title is non-empty.
        if (!TextUtils.isEmpty(biddingEntity.getPopup_title()))
            mark_title.setText(biddingEntity.getPopup_title().equals("") ? "加价提醒" : biddingEntity.getPopup_title());

        ll_countdown = (TextView) view.findViewById(R.id.tv_coutdown);
        // getTime must be a decimal integer string. Anything else makes parseInt throw before the
        // dialog is shown.
        time = Integer.parseInt(biddingEntity.getTime());

        timer = new Timer();

        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                // Runs on the Timer thread. If the activity is finishing, it cancels both the task
                // and the timer and never touches the views.
                if (((Activity) context).isFinishing()) {
                    cancel();
                    if (timer != null) {
                        timer.cancel();
                    }
                    return;
                }
                ((Activity) context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The count and the label change only on the UI thread. With a time of 3,
                        // the label shows 2, 1, 0. At 0 the timeout branch runs, and the next tick
                        // shows -1 and cancels the timer.
                        time = time - 1;
                        ll_countdown.setText(time + "");
                        if (time <= -1 && timer != null) {
                            timer.cancel();
                        }
                        // Timeout branch: stops the engine and cancels the order through the
                        // activity, opens the timeout dialog with overtimeListener, then cancels
                        // this prompt unless the activity is finishing.
                        if (time == 0 && context != null) {
                            ((UserDecideActivity) context).stopEngine();
                            ((UserDecideActivity) context).cancelNoCallBack(bOrderEntity.serviceOrderId, 0, "");
                            //显示超时dialog
                            showOverTimeDialog(context, overtimeListener);

                            if (dialog != null && !((UserDecideActivity) context).isFinishing()) {
                                dialog.cancel();
                            }
                        }
                    }
                });
            }
        };

        Button btn_ok = (Button) view.findViewById(R.id.btn_ok);
        Button btn_cancel = (Button) view.findViewById(R.id.btn_cancel);
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // The listener runs before the prompt closes. The timer is then cancelled, so no
                // further ticks are scheduled.
                positiveListener.onClick(v);
                dialog.dismiss();

                if (timer != null) {
                    timer.cancel();
                    timer = null;
                }
            }
        });
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Same order as the confirm button: the listener first, then dismissal, then the
                // timer stops.
                negativeListener.onClick(v);
                dialog.dismiss();

                if (timer != null) {
                    timer.cancel();
                    timer = null;
                }
            }
        });

        dialog.setContentView(view);
        // The prompt closes only through its buttons or the countdown.
        dialog.setCancelable(false);

        // For an activity that is already finishing, this returns before the timer starts, so no
        // countdown runs and nothing is shown.
        if (context instanceof Activity && ((Activity) context).isFinishing())
            return;
        // First tick after one second, then one tick per second.
        timer.schedule(timerTask, 1000, 1000);
       VdsAgent.showDialog(dialog);
    }

    /**
     * Builds the timeout dialog. Its button only forwards to dismissListener and does not close
     * the dialog itself.
     */
    private static void showOverTimeDialog(final Context context, final View.OnClickListener dismissListener) {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final YDDialog dialog = new YDDialog(context,
                R.style.CustomDialogTheme);
        View view = inflater.inflate(R.layout.layout_markup_dialog, null);
        Button btnok = (Button) view.findViewById(R.id.btn_right);
        btnok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                dismissListener.onClick(v);
            }
        });

        dialog.setContentView(view);

        // As with the prompt, nothing is shown for a finishing activity.
        if (context instanceof Activity && ((Activity) context).isFinishing())
            return;
       VdsAgent.showDialog(dialog);
    }

}
