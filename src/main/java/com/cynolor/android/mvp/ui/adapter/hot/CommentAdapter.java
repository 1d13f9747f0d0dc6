/*
 * Binds one comment per list row through the shared list adapter base. It fills the commenter's
 * nickname and the comment text into two text views and loads the commenter's picture into an
 * image view.
 */
package com.cynolor.android.mvp.ui.adapter.hot;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.cynolor.android.R;
import com.cynolor.android.mvp.model.entity.message.AppCommentsDO;
import com.cynolor.android.mvp.ui.adapter.base.BaseListAdapter;
import com.cynolor.android.mvp.ui.adapter.base.ViewHolder;

import java.util.List;

public class CommentAdapter extends BaseListAdapter<AppCommentsDO> {
    public CommentAdapter(Context context, List<AppCommentsDO> dataList, int layoutResId) {
        super(context, dataList, layoutResId);
    }

    @Override
    protected void convert(ViewHolder holder, AppCommentsDO item, int position) {
        ImageView icon = (ImageView) holder.getView(R.id.jingxuan_pinglun_icon);
        TextView t = (TextView) holder.getView(R.id.jingxuan_title_tv);
        TextView title = (TextView) holder.getView(R.id.jingxuan_desc_tv);
        // The variable t holds the nickname and title holds the comment body. Both reads assume
        // getUser() returns a user.
        t.setText(item.getUser().getUserNickName());
        title.setText(item.getCommentsContent());
        // The default user icon shows until the picture loads.
        Glide.with(context).load(item.getUser().getUserPic()).apply(new RequestOptions().placeholder(R.drawable.mine_default_user_icon)).into(icon);
    }
}
