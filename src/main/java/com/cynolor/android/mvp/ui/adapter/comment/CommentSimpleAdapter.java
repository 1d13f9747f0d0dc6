/*
 * Binds each Comment into a reduced row with the avatar, nickname, time and text, plus only the
 * like button. The like button's tap is sent to an OnCommentSimpleClickListener with action code
 * 3, the same code the fuller comment row uses for its like button.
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

public class CommentSimpleAdapter extends BaseListAdapter<Comment> {

    public CommentSimpleAdapter(Context context, List<Comment> list, int layoutId) {
        super(context, list, layoutId);
    }

    /**
     * Checked for null before each tap is forwarded.
     */
    private OnCommentSimpleClickListener listener;

    @Override
    protected void convert(ViewHolder holder, final Comment entity, final int position) {
        CircleImageView headImg = (CircleImageView) holder.getView(R.id.head_img);
        TextView titleTxt = (TextView) holder.getView(R.id.title_txt);
        TextView dateTxt = (TextView) holder.getView(R.id.date_txt);
        TextView summeryTxt = (TextView) holder.getView(R.id.summery_txt);
        LinearLayout btn3 = (LinearLayout) holder.getView(R.id.btn_3);
        ImageView dianzanIcon = (ImageView) holder.getView(R.id.dianzan_icon);
        TextView btn3Num = (TextView) holder.getView(R.id.btn_3_num);

        if (entity.getUser() != null) {
            Glide.with(context).load(entity.getUser().getUser_pic()).apply(new RequestOptions().placeholder(R.drawable.mine_default_user_icon)).into(headImg);
            titleTxt.setText(entity.getUser().getUser_nick_name());
        } else {
            Glide.with(context).clear(headImg);
            headImg.setImageResource(R.drawable.mine_default_user_icon);
            titleTxt.setText("");
        }
        dateTxt.setText(entity.getCommentsTime());
        summeryTxt.setText(entity.getCommentsContent());

        btn3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    // Reports one less than the row position, so row 0 gives -1.
                    listener.onCommentAction(3, position - 1);
                }
            }
        });
    }

    /**
     * Same shape as the fuller comment listener: an action code and the adjusted position.
     */
    public interface OnCommentSimpleClickListener {
        void onCommentAction(int action, int position);
    }

}
