/*
 * Binds each row of a general message list to a Message, reading the user, date, content, counters
 * and pictures directly from it. convert hides the first action button, builds the content with a
 * clickable "转自@nickname" prefix for non-zero message types, and sets the like icon and counter
 * labels. It then wires the action buttons and a three-column picture grid. Button taps go to the
 * listener from setListener as a type code and the position minus one, and picture taps open a
 * gallery over the message's picture URLs.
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
import com.cynolor.android.mvp.model.entity.message.Message;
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
 * 一般信息列表适配器
 */
public class MessageAdapter2 extends BaseListAdapter<Message> {

    /**
     * Gets the action-button taps; a null value means taps do nothing.
     */
    private MessageActionListener listener;

    public MessageAdapter2(Context c, List<Message> l, int layoutId) {
        super(c, l, layoutId);
    }

    /**
     * Ignores its argument and always returns 3, so the grid column count and the image adapter's
     * column value always match.
     */
    private int getColumnCount(int count) {
        return 3;
    }

    @Override
    protected void convert(ViewHolder holder, final Message info, final int position) {
        CircleImageView headImg = (CircleImageView) holder.getView(R.id.head_img);
        TextView titleTxt = (TextView) holder.getView(R.id.title_txt);
        TextView dateTxt = (TextView) holder.getView(R.id.date_txt);
        TextView summery = (TextView) holder.getView(R.id.summery_txt);
        XNoScrollBarGridView gridView = (XNoScrollBarGridView)holder.getView(R.id.grid_view);

        LinearLayout btn_1 = (LinearLayout) holder.getView(R.id.btn_1);
        // The first button is set to GONE on every bind, so it takes no space, and its click
        // handler below cannot be reached while it stays hidden.
        btn_1.setVisibility(View.GONE);
        LinearLayout btn_2 = (LinearLayout) holder.getView(R.id.btn_2);
        LinearLayout btn_3 = (LinearLayout) holder.getView(R.id.btn_3);
        ImageView dianzanIcon = (ImageView) holder.getView(R.id.dianzan_icon);
        TextView btn1Num = (TextView) holder.getView(R.id.btn_1_num);
        TextView btn2Num = (TextView) holder.getView(R.id.btn_2_num);
        TextView btn3Num = (TextView) holder.getView(R.id.btn_3_num);

        // The avatar and nickname are only updated when a user object is present.
        if (info.getUserDO() != null) {
            Glide.with(context).load(info.getUserDO().getUserPic()).apply(new RequestOptions().placeholder(R.drawable.mine_default_user_icon)).into(headImg);
            titleTxt.setText(info.getUserDO().getUserNickName());
        }
        dateTxt.setText(info.getFormatDateTime());
        //非0类型的消息在内容前加上“转自@原作者昵称”
        if(info.getMessagesType()!=0){
            try {
                // The prefix "转自@" plus the original author's nickname is placed directly before
                // the message content.
                SpannableString spannableString = new SpannableString("转自@"+ info.getOriginalAuthorUser().getUser_nick_name()+info.getMessagesContent());
                MClickText clickSpan = new MClickText(context,1);
                // The end offset is the nickname length plus 3, the length of "转自@". A
                // two-character nickname gives a clickable range of 0 to 5, covering the prefix
                // and the name but none of the content.
                spannableString.setSpan(clickSpan,0, info.getOriginalAuthorUser().getUser_nick_name().length()+3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                summery.setText(spannableString);
            } catch(Exception e){
                // Any failure while building the prefix, for example a null original author,
                // leaves the plain content in place.
                e.printStackTrace();
                summery.setText(info.getMessagesContent());
            }
        }else{
            summery.setText(info.getMessagesContent());
        }
        // The selected icon appears only when isLike equals 1.
        dianzanIcon.setImageResource(info.getIsLike() == 1 ? R.drawable.social_collect_select : R.drawable.social_collect);
        // A zero count shows the action label in place of a number. For example, 0 comments reads
        // "评论" and 12 comments reads "12".
        btn1Num.setText(info.getMessagesTranspondnum() == 0 ? "转发" : String.valueOf(info.getMessagesTranspondnum()));
        btn2Num.setText(info.getMessagesCommentnum() == 0 ? "评论" : String.valueOf(info.getMessagesCommentnum()));
        btn3Num.setText(info.getMessagesAgreenum() == 0 ? "点赞" : String.valueOf(info.getMessagesAgreenum()));

        // Types 1, 2 and 3 stand for the three buttons, and the position passed on is one less
        // than the adapter position.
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

        // A fresh image adapter is made for each bind, so reused rows never keep an earlier
        // message's pictures.
        ListImageAdapter imageAdapter = new ListImageAdapter(context,info.getAppPicturesDoList(),R.layout.item_image_view,getColumnCount(info.getAppPicturesDoList().size()));
        gridView.setNumColumns(getColumnCount(info.getAppPicturesDoList().size()));
        gridView.setAdapter(imageAdapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ArrayList<String> lists = new ArrayList<>();
                // The URLs are collected in list order, so the grid index received here is the
                // right start index for the gallery.
                for(AppPicturesDo picturesDo:info.getAppPicturesDoList()){
                    lists.add(picturesDo.getPictureUrl());
                }
                ((GalleryWrapper) com.yanzhenjie.album.Album.gallery(context).checkedList(lists).checkable(false)).currentPosition(position).start();
            }
        });
    }

    /**
     * Sets or replaces the single listener that all rows share.
     */
    public void setListener(MessageActionListener listener) {
        this.listener = listener;
    }

    public interface MessageActionListener {
        /**
         * 消息列表事件监听
         */
        void onAction(int type, int position);
    }
}
