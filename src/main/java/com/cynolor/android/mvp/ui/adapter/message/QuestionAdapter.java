/*
 * Binds each AskEntity question into a feed row much like a message row. The row holds the avatar,
 * name, formatted time, title text, an optional three-column picture grid, and forward, comment
 * and like buttons. Questions with isHide set to 1 show an anonymous label instead of the author's
 * nickname, both as the row's name and inside the forward prefix. Question types other than 0 are
 * treated as forwards and get a clickable prefix before the title, falling back to the plain title
 * on any exception. Button taps go to an optional OnQuestionClickListener, and tapping a picture
 * opens a gallery over all of the question's pictures.
 */
package com.cynolor.android.mvp.ui.adapter.message;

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
import com.cynolor.android.mvp.model.entity.question.AskEntity;
import com.cynolor.android.mvp.ui.adapter.base.BaseListAdapter;
import com.cynolor.android.mvp.ui.adapter.base.ViewHolder;
import com.cynolor.android.util.StringUtils;
import com.cynolor.android.widget.CircleImageView;
import com.cynolor.android.widget.ListImageAdapter;
import com.cynolor.android.widget.MClickText;
import com.cynolor.android.widget.upload.XNoScrollBarGridView;
import com.yanzhenjie.album.api.GalleryWrapper;

import java.util.ArrayList;
import java.util.List;

public class QuestionAdapter extends BaseListAdapter<AskEntity> {

    public QuestionAdapter(Context context, List<AskEntity> list, int layoutId) {
        super(context, list, layoutId);
    }

    // always three columns, whatever the image count
    private int getSpanCount(int count) {
        return 3;
    }

    /**
     * Read at tap time, so setListener also affects rows already bound; each handler skips the
     * call while the field is null.
     */
    private OnQuestionClickListener listener;

    @Override
    protected void convert(ViewHolder holder, final AskEntity entity, final int position) {
        CircleImageView headImg = (CircleImageView) holder.getView(R.id.head_img);
        TextView titleTxt = (TextView) holder.getView(R.id.title_txt);
        TextView dateTxt = (TextView) holder.getView(R.id.date_txt);
        TextView summeryTxt = (TextView) holder.getView(R.id.summery_txt);
        XNoScrollBarGridView gridView = (XNoScrollBarGridView) holder.getView(R.id.grid_view);
        LinearLayout btn1 = (LinearLayout) holder.getView(R.id.btn_1);
        LinearLayout btn2 = (LinearLayout) holder.getView(R.id.btn_2);
        LinearLayout btn3 = (LinearLayout) holder.getView(R.id.btn_3);
        ImageView dianzanIcon = (ImageView) holder.getView(R.id.dianzan_icon);
        TextView btn1Num = (TextView) holder.getView(R.id.btn_1_num);
        TextView btn2Num = (TextView) holder.getView(R.id.btn_2_num);
        TextView btn3Num = (TextView) holder.getView(R.id.btn_3_num);

        if (entity.getUserDO() != null) {
            Glide.with(context).load(entity.getUserDO().getUserPic())
                    .apply(new RequestOptions().placeholder(R.drawable.mine_default_user_icon)).into(headImg);
            // When isHide is 1 the nickname is replaced by a fixed anonymous label, though the
            // avatar is still loaded from the author's picture above.
            titleTxt.setText(entity.getIsHide() == 1 ? "匿名用户" : entity.getUserDO().getUserNickName());
        }
        dateTxt.setText(entity.getFormatDateTime());
        // Type 0 is an original question and shows its title; other types are forwards.
        if (entity.getQuestionsType() == 0) {
            summeryTxt.setText(entity.getTitle());
        } else {
            try {
                // clickable "转自@author" prefix on forwarded questions
                SpannableString spannableString =null;
                if (entity.getIsHide() == 1) {
                    spannableString = new SpannableString("转自@匿名用户" + entity.getTitle());
                    // The span end 0 + 3 + 4 covers the 3-character prefix and the 4-character
                    // anonymous label, 7 characters in all.
                    spannableString.setSpan(new MClickText(context, 1), 0, 0 + 3 + 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else {
                    spannableString = new SpannableString("转自@" + entity.getOriginalAuthorUser().getUser_nick_name() + entity.getTitle());
                    // Here the end is the nickname length plus 3, e.g. a 5-character nickname
                    // marks characters 0 to 8.
                    spannableString.setSpan(new MClickText(context, 1), 0, 0 + entity.getOriginalAuthorUser().getUser_nick_name().length() + 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }

                summeryTxt.setText(spannableString);
            }catch (Exception e) {
                e.printStackTrace();
                summeryTxt.setText(entity.getTitle());
            }
        }
        // Visibility depends only on the title, so an empty title also hides a forward prefix.
        if(StringUtils.isEmpty(entity.getTitle())){
            summeryTxt.setVisibility(View.GONE);
        }else{
            summeryTxt.setVisibility(View.VISIBLE);
        }
        // Only isLike 1 shows the selected icon.
        dianzanIcon.setImageResource(entity.getIsLike() == 1 ? R.drawable.social_collect_select : R.drawable.social_collect);
        btn1Num.setText(entity.getQuestionsTranspondnum() == 0 ? "转发" : String.valueOf(entity.getQuestionsTranspondnum()));
        btn2Num.setText(entity.getQuestionsCommentnum() == 0 ? "评论" : String.valueOf(entity.getQuestionsCommentnum()));
        // At zero the like button shows a shorter label than the message row uses.
        btn3Num.setText(entity.getQuestionsAgreenum() == 0 ? "赞" : String.valueOf(entity.getQuestionsAgreenum()));

        btn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    // Forwarding a forwarded question reports code 4 instead of 1; the other
                    // buttons always send 2 and 3, and every code carries the row position minus
                    // 1.
                    if (entity.getQuestionsType() == 0) {
                        listener.onActionClick(1, position - 1);
                    } else {
                        listener.onActionClick(4, position - 1);
                    }
                }
            }
        });
        btn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onActionClick(2, position - 1);
                }
            }
        });
        btn3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onActionClick(3, position - 1);
                }
            }
        });

        // With no pictures, or a null list, the grid's adapter is set to null, which empties a
        // recycled grid that may still hold another row's pictures.
        if (entity.getAppQuestionsPicturesDos() != null && entity.getAppQuestionsPicturesDos().size() > 0) {
            ListImageAdapter adapter = new ListImageAdapter(context, entity.getAppQuestionsPicturesDos(), R.layout.item_image_view,
                    getSpanCount(entity.getAppQuestionsPicturesDos().size()));
            gridView.setNumColumns(getSpanCount(entity.getAppQuestionsPicturesDos().size()));
            gridView.setAdapter(adapter);
        } else {
            gridView.setAdapter(null);
        }
        // The listener is attached even when the grid is empty; with a null adapter there are no
        // items to tap.
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Builds the URL list afresh on each tap and opens the gallery with checking
                // disabled, at the tapped index.
                ArrayList<String> images = new ArrayList<>();
                for (AppPicturesDo p : entity.getAppQuestionsPicturesDos()) {
                    images.add(p.getPictureUrl());
                }
                ((GalleryWrapper) com.yanzhenjie.album.Album.gallery(context)
                        .checkedList(images)
                        .checkable(false))
                        .currentPosition(position)
                        .start();

            }
        });
    }

    public void setListener(OnQuestionClickListener listener) {
        this.listener = listener;
    }

    /**
     * Receives an action code from 1 to 4 and the row position minus 1.
     */
    public interface OnQuestionClickListener {
        void onActionClick(int action, int position);
    }

}
