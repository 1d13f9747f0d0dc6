/*
 * Binds each comment in a question discussion: the commenter's avatar and nickname, the content,
 * an optional address, the time and an adopt button. The button is shown only when the logged-in
 * user's id equals the id passed to the constructor. Its label and background come from the
 * comment's adopt flag, and taps go to the adopt listener with the unshifted row position.
 */
package com.cynolor.android.mvp.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.cynolor.android.R;
import com.cynolor.android.prefs.UserSession;
import com.cynolor.android.mvp.model.entity.question.QuestionComment;
import com.cynolor.android.mvp.ui.adapter.base.BaseListAdapter;
import com.cynolor.android.mvp.ui.adapter.base.ViewHolder;
import com.cynolor.android.widget.CircleImageView;

import java.util.List;

/**
 * 问题讨论区评论列表适配器
 */
public class QuestionCommentAdapter extends BaseListAdapter<QuestionComment> {

    private CommentAdoptListener adoptListener;

    /**
     * The user id that the session's user id is compared with to decide whether the adopt button
     * is visible.
     */
    private String currentUserId;

    public QuestionCommentAdapter(Context c, List<QuestionComment> l, int layoutId, String currentUserId) {
        super(c, l, layoutId);
        this.currentUserId = currentUserId;
    }

    @Override
    protected void convert(ViewHolder holder, QuestionComment info, final int position) {
        CircleImageView headImg = (CircleImageView) holder.getView(R.id.head_img);
        TextView titleTxt = (TextView) holder.getView(R.id.title_txt);
        TextView contentTxt = (TextView) holder.getView(R.id.content_txt);
        TextView addressTv = (TextView) holder.getView(R.id.address_tv);
        TextView timeTxt = (TextView) holder.getView(R.id.time_txt);
        final TextView adoptTv = (TextView) holder.getView(R.id.adopt_tv);

        // When there is no user, the pending Glide load is cleared and the default avatar and an
        // empty name are set, so a recycled row cannot show the previous commenter.
        if(info.getUser() != null) {
            Glide.with(context).load(info.getUser().getUserPic()).apply(new RequestOptions().placeholder(R.drawable.mine_default_user_icon)).into(headImg);
            titleTxt.setText(info.getUser().getUserNickName());
        } else {
            Glide.with(context).clear(headImg);
            headImg.setImageResource(R.drawable.mine_default_user_icon);
            titleTxt.setText("");
        }

        // INVISIBLE rather than GONE keeps the button's space in the layout, so the row looks the
        // same whether the button is shown or not.
        if(UserSession.getInstance(context).isLogin() && UserSession.getInstance(context).getUserId().equals(currentUserId)) {
            adoptTv.setVisibility(View.VISIBLE);
        } else {
            adoptTv.setVisibility(View.INVISIBLE);
        }

        // Only an isAdopt of 0 shows the "采纳" action style; any other value shows "已采纳" with the
        // normal background.
        if(info.getIsAdopt() == 0) {
            adoptTv.setText("采纳");
            adoptTv.setBackgroundResource(R.drawable.adopt_select_btn_corner);
        } else {
            adoptTv.setText("已采纳");
            adoptTv.setBackgroundResource(R.drawable.adopt_normal_btn_corner);
        }

        contentTxt.setText(info.getCommentsContent());
        // The address is shown only when isOpen is 1; otherwise it is cleared and set to GONE, so
        // it takes no space.
        if(info.getIsOpen() == 1) {
            addressTv.setText(info.getAddress());
            addressTv.setVisibility(View.VISIBLE);
        } else {
            addressTv.setText("");
            addressTv.setVisibility(View.GONE);
        }
        timeTxt.setText(info.getCommentsTime());
        adoptTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(adoptListener != null) {
                    // Unlike the message adapters, the position is passed on unchanged.
                    adoptListener.onAdopt(position);
                }
            }
        });
    }

    public interface CommentAdoptListener {
        /**
         * 采纳按钮点击事件监听
         */
        void onAdopt(int position);
    }

    /**
     * Replaces the listener for all rows; while it is null, taps on the adopt button are ignored.
     */
    public void setAdoptListener(CommentAdoptListener adoptListener) {
        this.adoptListener = adoptListener;
    }
}
