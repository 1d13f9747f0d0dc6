/*
 * Binds each Comment into a row with the avatar, nickname, time, text and three action buttons
 * with their counts. The like icon follows the comment's like flag. A count of zero is shown as
 * the button's text label rather than a number. Taps on the buttons go to an optional
 * OnCommentClickListener, set through setListener, as an action code plus an adjusted position.
 */
package com.cynolor.android.mvp.ui.adapter.comment;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.cynolor.android.R;
import com.cynolor.android.mvp.model.entity.hot.periodical.Comment;
import com.cynolor.android.mvp.ui.adapter.base.BaseListAdapter;
import com.cynolor.android.mvp.ui.adapter.base.ViewHolder;
import com.cynolor.android.widget.CircleImageView;

import java.util.List;

public class CommentAdapter extends BaseListAdapter<Comment> {

    public CommentAdapter(Context context, List<Comment> list, int layoutId) {
        super(context, list, layoutId);
    }

    /**
     * Optional; it stays null until setListener is called, and every click handler checks it
     * before use.
     */
    private OnCommentClickListener listener;

    @Override
    protected void convert(ViewHolder holder, final Comment entity, final int position) {
        CircleImageView headImg = (CircleImageView) holder.getView(R.id.head_img);
        TextView titleTxt = (TextView) holder.getView(R.id.title_txt);
        // Fake bold thickens the nickname's glyphs through its Paint without needing a bold font.
        titleTxt.getPaint().setFakeBoldText(true);
        TextView dateTxt = (TextView) holder.getView(R.id.date_txt);
        TextView summeryTxt = (TextView) holder.getView(R.id.summery_txt);
        LinearLayout btn1 = (LinearLayout) holder.getView(R.id.btn_1);
        LinearLayout btn2 = (LinearLayout) holder.getView(R.id.btn_2);
        LinearLayout btn3 = (LinearLayout) holder.getView(R.id.btn_3);
        ImageView dianzanIcon = (ImageView) holder.getView(R.id.dianzan_icon);
        TextView btn1Num = (TextView) holder.getView(R.id.btn_1_num);
        TextView btn2Num = (TextView) holder.getView(R.id.btn_2_num);
        TextView btn3Num = (TextView) holder.getView(R.id.btn_3_num);

        if (entity.getUser() != null) {
            Glide.with(context).load(entity.getUser().getUser_pic()).apply(new RequestOptions().placeholder(R.mipmap.logo)).into(headImg);
            titleTxt.setText(entity.getUser().getUser_nick_name());
        } else {
            Glide.with(context).clear(headImg);
            headImg.setImageResource(R.mipmap.logo);
            titleTxt.setText("");
        }
        dateTxt.setText(entity.getCommentsTime());
        summeryTxt.setText(entity.getCommentsContent());

        dianzanIcon.setImageResource(entity.isLike() ? R.drawable.social_collect_select : R.drawable.social_collect);
        // Each count of 0 shows the button's label instead, e.g. 0 forwards shows the forward
        // label while 12 shows "12".
        btn1Num.setText(entity.getForwardingNumber() == 0 ? "转发" : String.valueOf(entity.getForwardingNumber()));
        btn2Num.setText(entity.getCommentCount() == 0 ? "评论" : String.valueOf(entity.getCommentCount()));
        btn3Num.setText(entity.getClickCount() == 0 ? "点赞" : String.valueOf(entity.getClickCount()));

        btn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    // Action codes 1, 2 and 3 match the three buttons; the position passed is one
                    // less than the row's, so row 1 reports 0 and row 0 reports -1.
                    listener.onCommentAction(1, position - 1);
                }
            }
        });
        btn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onCommentAction(2, position - 1);
                }
            }
        });
        btn3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onCommentAction(3, position - 1);
                }
            }
        });
    }

    /**
     * Handlers read the field when tapped, so a new listener also applies to rows that are already
     * bound.
     */
    public void setListener(OnCommentClickListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the button code (1 to 3) and the adjusted position.
     */
    public interface OnCommentClickListener {
        void onCommentAction(int action, int position);
    }

}
