/*
 * Binds question posts to rows showing the poster's avatar and name, the date, the text,
 * forward/comment/like counts and a grid of attached pictures. Reposted questions, those with a
 * type other than 0, get a clickable "转自@name" prefix spanning the attribution. Button taps go to
 * an OnActionClickListener as an action code plus the position minus one. Tapping a grid picture
 * opens a gallery of all of that question's pictures, starting at the tapped one.
 */
package com.cynolor.android.mvp.ui.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.cynolor.android.R;
import com.cynolor.android.mvp.model.entity.message.AppPicturesDo;
import com.cynolor.android.mvp.model.entity.question.AskCommentResultEntity;
import com.cynolor.android.mvp.ui.adapter.base.BaseListAdapter;
import com.cynolor.android.mvp.ui.adapter.base.ViewHolder;
import com.cynolor.android.widget.CircleImageView;
import com.cynolor.android.widget.ListImageAdapter;
import com.cynolor.android.widget.MClickText;
import com.cynolor.android.widget.upload.XNoScrollBarGridView;
import com.yanzhenjie.album.api.GalleryWrapper;

import java.util.ArrayList;
import java.util.List;


public class AskCommentAdapter extends BaseListAdapter<AskCommentResultEntity> {
    public AskCommentAdapter(Context context, List<AskCommentResultEntity> data, int layoutId) {
        super(context, data, layoutId);
    }

    /**
     * Optional receiver of button taps; every click handler checks it for null, so taps are
     * ignored until one is set.
     */
    private AskCommentAdapter.OnActionClickListener listener;

    public void setListener(AskCommentAdapter.OnActionClickListener listener) {
        this.listener = listener;
    }

    /**
     * 返回动态布局的spanCount
     */
    private int spanCountFor(int size) {
        // Returns 3 for any size, so the grid and its image adapter always use three columns.
        return 3;
    }

    @Override
    protected void convert(final ViewHolder holder, final AskCommentResultEntity item, final int position) {
        final CircleImageView headImg = (CircleImageView) holder.getView(R.id.head_img);
        final TextView titleTv = (TextView) holder.getView(R.id.title_txt);
        final TextView dateTv = (TextView) holder.getView(R.id.date_txt);
        final TextView summeryTv = (TextView) holder.getView(R.id.summery_txt);
        final XNoScrollBarGridView gridView = (XNoScrollBarGridView) holder.getView(R.id.grid_view);
        final LinearLayout btn1Layout = (LinearLayout) holder.getView(R.id.btn_1);
        final LinearLayout btn2Layout = (LinearLayout) holder.getView(R.id.btn_2);
        final LinearLayout btn3Layout = (LinearLayout) holder.getView(R.id.btn_3);

        final ImageView iconImg = (ImageView) holder.getView(R.id.dianzan_icon);

        final TextView btn1NumTv = (TextView) holder.getView(R.id.btn_1_num);
        final TextView btn2NumTv = (TextView) holder.getView(R.id.btn_2_num);
        final TextView btn3NumTv = (TextView) holder.getView(R.id.btn_3_num);

        // Avatar and name are written only when the question carries a user; anonymous posts
        // (isHide 1) show "匿名用户" instead of the nickname.
        if (item.getqQuestionsDo().getUserDO() != null) {
            Glide.with(context).load(item.getqQuestionsDo().getUserDO().getUserPic()).
                    apply(new RequestOptions().placeholder(R.drawable.mine_default_user_icon)).into(headImg);
            titleTv.setText(item.getqQuestionsDo().getIsHide() == 1 ? "匿名用户" : item.getqQuestionsDo().getUserDO().getUserNickName());
        }

        dateTv.setText(item.getqQuestionsDo().getFormatDateTime());
        summeryTv.setText(item.getqQuestionsDo().getQuestionsContent());
        // A non-zero type marks a repost. The anonymous prefix "转自@匿名用户" is 7 characters, so the
        // span 0..7 covers exactly it. Otherwise "转自@" is 3 characters plus the nickname, so a
        // 4-character nickname gives the span 0..7. If building the span throws, the plain content
        // is shown instead.
        if (item.getqQuestionsDo().getQuestionsType() != 0) {
            try {
                SpannableString sp;
                if (item.getqQuestionsDo().getIsHide() == 1) {
                    sp = new SpannableString("转自@匿名用户" + item.getqQuestionsDo().getQuestionsContent());
                    sp.setSpan(new MClickText(context, 1), 0, 7, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else {
                    sp = new SpannableString("转自@" + item.getqQuestionsDo().getOriginalAuthorUser().getUser_nick_name() + item.getqQuestionsDo().getQuestionsContent());
                    sp.setSpan(new MClickText(context, 1), 0, item.getqQuestionsDo().getOriginalAuthorUser().getUser_nick_name().length() + 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                summeryTv.setText(sp);
            } catch (Exception e) {
                e.printStackTrace();
                summeryTv.setText(item.getqQuestionsDo().getQuestionsContent());
            }
        } else {
            summeryTv.setText(item.getqQuestionsDo().getQuestionsContent());

        }
        // A count of zero shows the action's label (forward, comment, like) in place of the
        // number.
        iconImg.setImageResource(item.getqQuestionsDo().getIsLike() == 1 ? R.drawable.social_collect_select : R.drawable.social_collect);
        btn1NumTv.setText(item.getqQuestionsDo().getQuestionsTranspondnum() == 0 ? "转发" : String.valueOf(item.getqQuestionsDo().getQuestionsTranspondnum()));
        btn2NumTv.setText(item.getqQuestionsDo().getQuestionsCommentnum() == 0 ? "评论" : String.valueOf(item.getqQuestionsDo().getQuestionsCommentnum()));
        btn3NumTv.setText(item.getqQuestionsDo().getQuestionsAgreenum() == 0 ? "点赞" : String.valueOf(item.getqQuestionsDo().getQuestionsAgreenum()));

        btn1Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Forward sends code 1 for an original question and 4 for a repost; comment
                    // sends 2 and like sends 3. The position passed is the bind position minus
                    // one, so row 0 reports -1.
                    if (item.getqQuestionsDo().getQuestionsType() == 0) {
                        listener.onActionClick(1, position - 1);
                    } else {
                        listener.onActionClick(4, position - 1);
                    }
                }
            }
        });
        btn2Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onActionClick(2, position - 1);
                }
            }
        });
        btn3Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onActionClick(3, position - 1);
                }
            }
        });

        // The grid and its image adapter get their column count from the same spanCountFor call,
        // so the layout and the cell sizing stay in step.
        ListImageAdapter imageAdapter = new ListImageAdapter(context, item.getqQuestionsDo().getAppQuestionsPicturesDos(),
                R.layout.item_image_view, spanCountFor(item.getqQuestionsDo().getAppQuestionsPicturesDos().size()));


        gridView.setNumColumns(spanCountFor(item.getqQuestionsDo().getAppQuestionsPicturesDos().size()));
        gridView.setAdapter(imageAdapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int pos, long id) {
                // URLs are collected in list order, so the clicked grid index pos points at the
                // same picture in the gallery; checkable(false) shows them without selection
                // boxes.
                ArrayList<String> imagesUrl = new ArrayList<>();
                for (AppPicturesDo aqd : item.getqQuestionsDo().getAppQuestionsPicturesDos()) {
                    imagesUrl.add(aqd.getPictureUrl());
                }

                // Opens the picture gallery at the clicked picture
                ((GalleryWrapper) com.yanzhenjie.album.Album.gallery((Context) context).checkedList(imagesUrl).checkable(false))
                        .currentPosition(pos)
                        .start();
            }
        });
    }

    public interface OnActionClickListener {
        public void onActionClick(int type, int postion);
    }
}
