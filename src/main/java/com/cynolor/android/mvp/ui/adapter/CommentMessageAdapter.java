/*
 * Binds each comment-list row to a MessageCommentResultEntity, reading all display data from the
 * message it wraps through getAppMessageDo. convert fills in the author avatar and nickname, the
 * date, the content text, the like icon and three counters, then wires three action buttons and a
 * picture grid. Taps on the buttons go to the listener set through setListener, as a type code
 * from 1 to 3 and the row position minus one. Taps on a picture open a gallery over all of that
 * message's picture URLs, starting at the tapped one.
 */
package com.cynolor.android.mvp.ui.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.cynolor.android.R;
import com.cynolor.android.mvp.model.entity.message.AppPicturesDo;
import com.cynolor.android.mvp.model.entity.message.MessageCommentResultEntity;
import com.cynolor.android.mvp.ui.adapter.base.BaseListAdapter;
import com.cynolor.android.mvp.ui.adapter.base.ViewHolder;
import com.cynolor.android.widget.CircleImageView;
import com.cynolor.android.widget.ListImageAdapter;
import com.cynolor.android.widget.MClickText;
import com.cynolor.android.widget.upload.XNoScrollBarGridView;
import com.yanzhenjie.album.api.GalleryWrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * 评论信息列表适配器
 */
public class CommentMessageAdapter extends BaseListAdapter<MessageCommentResultEntity> {

    /**
     * Receives button taps from every row; while it is null, taps are ignored.
     */
    private CommentActionListener listener;

    public CommentMessageAdapter(Context c, List<MessageCommentResultEntity> l, int layoutId) {
        super(c, l, layoutId);
    }

    /**
     * Returns 3 whatever the picture count is, so every grid has three columns, and the image
     * adapter gets the same value.
     */
    private int getColumnCount(int count) {
        return 3;
    }

    @Override
    protected void convert(ViewHolder holder, final MessageCommentResultEntity info, final int position) {
        CircleImageView headImg = (CircleImageView) holder.getView(R.id.head_img);
        TextView titleTxt = (TextView) holder.getView(R.id.title_txt);
        TextView dateTxt = (TextView) holder.getView(R.id.date_txt);
        TextView summery = (TextView) holder.getView(R.id.summery_txt);
        XNoScrollBarGridView gridView = (XNoScrollBarGridView)holder.getView(R.id.grid_view);

        LinearLayout btn_1 = (LinearLayout) holder.getView(R.id.btn_1);
        LinearLayout btn_2 = (LinearLayout) holder.getView(R.id.btn_2);
        LinearLayout btn_3 = (LinearLayout) holder.getView(R.id.btn_3);
        ImageView dianzanIcon = (ImageView) holder.getView(R.id.dianzan_icon);
        TextView btn1Num = (TextView) holder.getView(R.id.btn_1_num);
        TextView btn2Num = (TextView) holder.getView(R.id.btn_2_num);
        TextView btn3Num = (TextView) holder.getView(R.id.btn_3_num);

        // The avatar and nickname are set only when the message has a user object; otherwise these
        // views are left as they are.
        if (info.getAppMessageDo().getUserDO() != null) {
            Glide.with(context).load(info.getAppMessageDo().getUserDO().getUserPic()).apply(new RequestOptions().placeholder(R.drawable.mine_default_user_icon)).into(headImg);
            titleTxt.setText(info.getAppMessageDo().getUserDO().getUserNickName());
        }
        dateTxt.setText(info.getAppMessageDo().getFormatDateTime());
        //非0类型的消息在内容前加上“转自@原作者昵称”
        if(info.getAppMessageDo().getMessagesType()!=0){
            try {
                // The text is "转自@" followed by the original author's nickname, with the content
                // appended directly after it.
                SpannableString spannableString = new SpannableString("转自@"+ info.getAppMessageDo().getOriginalAuthorUser().getUser_nick_name()+info.getAppMessageDo().getMessagesContent());
                MClickText clickSpan = new MClickText(context,1);
                // The span end is the nickname length plus 3 for the three characters of "转自@".
                // For nickname "Ann" it covers indices 0 to 6, which is exactly "转自@Ann", so only
                // the prefix can be clicked.
                spannableString.setSpan(clickSpan,0, info.getAppMessageDo().getOriginalAuthorUser().getUser_nick_name().length()+3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                summery.setText(spannableString);
            } catch(Exception e){
                // Any exception while building the prefix, such as a null original author, falls
                // back to the plain content, so the row still shows text.
                e.printStackTrace();
                summery.setText(info.getAppMessageDo().getMessagesContent());
            }
        }else{
            summery.setText(info.getAppMessageDo().getMessagesContent());
        }
        // Only an isLike value of 1 shows the selected icon; every other value shows the normal
        // icon.
        dianzanIcon.setImageResource(info.getAppMessageDo().getIsLike() == 1 ? R.drawable.social_collect_select : R.drawable.social_collect);
        // A count of zero shows the action word in place of "0". For example, 0 forwards shows
        // "转发" and 5 forwards shows "5".
        btn1Num.setText(info.getAppMessageDo().getMessagesTranspondnum() == 0 ? "转发" : String.valueOf(info.getAppMessageDo().getMessagesTranspondnum()));
        btn2Num.setText(info.getAppMessageDo().getMessagesCommentnum() == 0 ? "评论" : String.valueOf(info.getAppMessageDo().getMessagesCommentnum()));
        btn3Num.setText(info.getAppMessageDo().getMessagesAgreenum() == 0 ? "点赞" : String.valueOf(info.getAppMessageDo().getMessagesAgreenum()));

        // Each button reports a fixed type (1, 2 or 3) and position - 1, so the row at adapter
        // position 4 is reported as 3.
        btn_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener!=null){
                    listener.onAction(1,position - 1);
                }
            }
        });
        btn_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener!=null){
                    listener.onAction(2,position - 1);
                }
            }
        });
        btn_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener!=null){
                    listener.onAction(3,position - 1);
                }
            }
        });

        // A new image adapter is built on every bind, so a recycled row always shows the current
        // message's pictures.
        ListImageAdapter imageAdapter = new ListImageAdapter(context,info.getAppMessageDo().getAppPicturesDoList(),R.layout.item_image_view,getColumnCount(info.getAppMessageDo().getAppPicturesDoList().size()));
        gridView.setNumColumns(getColumnCount(info.getAppMessageDo().getAppPicturesDoList().size()));
        gridView.setAdapter(imageAdapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The URL list is rebuilt from the message on each tap. Its order matches the
                // grid, so the tapped cell index can serve as the gallery start position.
                ArrayList<String> lists = new ArrayList<>();
                for(AppPicturesDo picturesDo:info.getAppMessageDo().getAppPicturesDoList()){
                    lists.add(picturesDo.getPictureUrl());
                }
                ((GalleryWrapper) com.yanzhenjie.album.Album.gallery(context).checkedList(lists).checkable(false)).currentPosition(position).start();
            }
        });
    }

    /**
     * Replaces any earlier listener; the rows already bound see the new one, because their click
     * handlers read the field when clicked.
     */
    public void setListener(CommentActionListener listener) {
        this.listener = listener;
    }

    public interface CommentActionListener {
        void onAction(int type, int position);
    }
}
