/*
 * Binds one feed Message into a list row: author avatar and name, date, text with an optional
 * clickable forwarded-from prefix, a three-column picture grid sized by picture count,
 * forward/comment/like counters, and a nested list of the message's comments. BaseListAdapter
 * calls convert for each row. convert looks up the row's views in the ViewHolder and builds every
 * click listener and child adapter again on each bind, so a recycled row holds nothing wired to an
 * earlier message. Button taps are not handled here. They go to the single OnActionListener as an
 * action code plus the row position minus one.
 */
package com.cynolor.android.mvp.ui.adapter.message;

import android.content.Context;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.cynolor.android.R;
import com.cynolor.android.mvp.ui.adapter.base.BaseListAdapter;
import com.cynolor.android.mvp.ui.adapter.base.ViewHolder;
import com.cynolor.android.mvp.ui.adapter.hot.CommentAdapter;
import com.cynolor.android.mvp.model.entity.message.AppCommentsDO;
import com.cynolor.android.mvp.model.entity.message.AppPicturesDo;
import com.cynolor.android.mvp.model.entity.message.Message;
import com.cynolor.android.util.ScreenUtils;
import com.cynolor.android.util.StringUtils;
import com.cynolor.android.widget.CircleImageView;
import com.cynolor.android.widget.HotImageAdapter;
import com.cynolor.android.widget.MClickText;
import com.cynolor.android.widget.upload.XNoScrollBarGridView;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.api.GalleryWrapper;

import java.util.ArrayList;
import java.util.List;

public class MessageAdapter2 extends BaseListAdapter<Message> {

    /**
     * Receives button taps. It stays null until setOnActionListener is called, and every click
     * handler checks for null, so taps before then are dropped.
     */
    private OnActionListener listener;

    public MessageAdapter2(Context context, List<Message> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    protected void convert(ViewHolder holder, final Message message, final int position) {
        CircleImageView head_img = (CircleImageView) holder.getView(R.id.head_img);
        TextView title_txt = (TextView) holder.getView(R.id.title_txt);
        TextView date_txt = (TextView) holder.getView(R.id.date_txt);
        TextView summery_txt = (TextView) holder.getView(R.id.summery_txt);
        LinearLayout grid_layout = (LinearLayout) holder.getView(R.id.grid_layout);
        XNoScrollBarGridView grid_view = (XNoScrollBarGridView) holder.getView(R.id.grid_view);
        RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.recyclerView);
        LinearLayout btn_1 = (LinearLayout) holder.getView(R.id.btn_1);
        LinearLayout btn_2 = (LinearLayout) holder.getView(R.id.btn_2);
        LinearLayout btn_3 = (LinearLayout) holder.getView(R.id.btn_3);
        ImageView dianzan_icon = (ImageView) holder.getView(R.id.dianzan_icon);
        TextView btn_1_num = (TextView) holder.getView(R.id.btn_1_num);
        TextView btn_2_num = (TextView) holder.getView(R.id.btn_2_num);
        TextView btn_3_num = (TextView) holder.getView(R.id.btn_3_num);

        // The line limit is reset on every bind so a recycled row that last showed seven to nine
        // pictures (limit 3) does not keep the smaller limit. Only that picture range lowers it
        // below 5.
        summery_txt.setMaxLines(5);
        // Width of one grid column in pixels: the screen width minus 61dp, split three ways. On a
        // 1080px screen where 61dp converts to 183px, this gives (1080 - 183) / 3 = 299px.
        final int columnWidth = (ScreenUtils.getScreenWidth(context) - ScreenUtils.dpToPx(context,61)) / 3;
        int picSzie = message.getAppPicturesDoList().size();

        // Grid height follows the number of rows. 1–3 pictures fill one row, 4–6 take two rows
        // plus one 10dp gap, and 7–9 take three rows plus two gaps. Zero or more than nine
        // pictures fall through to wrap_content. With a 299px column and 10dp as 30px, six
        // pictures give 299 + 299 + 30 = 628px.
        if (picSzie >= 1 && picSzie <= 3) {
            summery_txt.setMaxLines(5);
            grid_view.setLayoutParams(new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, columnWidth));
        } else if (picSzie > 3 && picSzie <= 6) {
            summery_txt.setMaxLines(5);
            grid_view.setLayoutParams(new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, columnWidth + columnWidth + ScreenUtils.dpToPx(context,10)));
        } else if (picSzie > 6 && picSzie <= 9) {
            // The tallest grid leaves room for only three lines of text.
            summery_txt.setMaxLines(3);
            grid_view.setLayoutParams(new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, columnWidth + columnWidth + columnWidth + ScreenUtils.dpToPx(context,10) * 2));
        } else {
            grid_view.setLayoutParams(new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        // Without an attached user, the avatar and nickname views are left untouched.
        if (message.getUserDO() != null) {
            Glide.with(context).load(message.getUserDO().getUserPic()).apply(new RequestOptions().placeholder(R.drawable.mine_default_user_icon)).into(head_img);
            title_txt.setText(message.getUserDO().getUserNickName());
        }
        date_txt.setText(message.getFormatDateTime());
        // A non-zero type marks a forwarded message. Its text is prefixed with 转自@ and the
        // original author's nickname, and that prefix alone gets an MClickText span.
        if (message.getMessagesType() != 0) {
            try {
                SpannableString sb = new SpannableString("转自@" + message.getOriginalAuthorUser().getUser_nick_name() + message.getMessagesContent());
                // The span covers the three prefix characters plus the nickname. For a nickname of
                // Ann it runs from 0 to 6, so the message body stays unstyled.
                sb.setSpan(new MClickText(context, 1), 0, 3 + message.getOriginalAuthorUser().getUser_nick_name().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                summery_txt.setText(sb);
            }catch (Exception e){
                e.printStackTrace();
                summery_txt.setText(message.getMessagesContent());
            }
        } else {
            summery_txt.setText(message.getMessagesContent());
        }
        // Visibility depends only on the message body. A forwarded message with an empty body
        // therefore hides the text view even though the prefix was set.
        if (StringUtils.isEmpty(message.getMessagesContent())) {// 内容为空时
            summery_txt.setVisibility(View.GONE);
        } else {
            summery_txt.setVisibility(View.VISIBLE);
        }
        dianzan_icon.setImageResource(message.getIsLike() == 1 ? R.drawable.social_collect_select:R.drawable.social_collect);
        // Each counter shows its number, or the word label 转发, 评论 or 点赞 when the count is zero.
        btn_1_num.setText(message.getMessagesTranspondnum()==0?"转发":String.valueOf(message.getMessagesTranspondnum()));
        btn_2_num.setText(message.getMessagesCommentnum()==0?"评论":String.valueOf(message.getMessagesCommentnum()));
        btn_3_num.setText(message.getMessagesAgreenum()==0?"点赞":String.valueOf(message.getMessagesAgreenum()));

        btn_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    // Original messages (type 0) send action 1 and forwarded ones send action 4.
                    // Both pass position - 1, so a row bound at position 3 reports 2.
                    if (message.getMessagesType() == 0){
                        listener.onAction(1,position - 1);
                    }else {
                        listener.onAction(4,position - 1);
                    }
                }
            }
        });

        btn_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onAction(2,position - 1);
                }
            }
        });

        btn_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onAction(3,position - 1);
                }
            }
        });

        // A new picture adapter is built from this message's list on every bind, so the grid
        // always matches the current row.
        HotImageAdapter hotImageAdapter = new HotImageAdapter(context, message.getAppPicturesDoList(), R.layout.item_image_view);
        grid_view.setNumColumns(3);
        grid_view.setAdapter(hotImageAdapter);
        grid_view.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            // The position parameter here is the tapped grid cell and shadows the row position of
            // convert.
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int position,
                                    long arg3) {
                // Every picture URL is collected in list order so the gallery index lines up with
                // the tapped cell. checkable(false) opens the gallery for viewing only.
                ArrayList<String> imageJson = new ArrayList<String>();
                for (AppPicturesDo pic : message.getAppPicturesDoList()) {
                    imageJson.add(pic.getPictureUrl());
                }
                ((GalleryWrapper) Album.gallery((Context) context)
                        .checkedList(imageJson)
                        .checkable(false))
                        .currentPosition(position)
                        .start();
            }
        });


        // Comments are copied into a fresh list, so a null or empty comment list gives
        // CommentAdapter an empty list rather than null.
        List<AppCommentsDO> list = new ArrayList<>();
        if (message.getAppCommentsDOList() != null && message.getAppCommentsDOList().size() > 0) {
            list.addAll(message.getAppCommentsDOList());
        }
        CommentAdapter adapter = new CommentAdapter(context, list, R.layout.hot_jingxuan_comment_item);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);

    }

    /**
     * Replaces any earlier listener. Passing null stops taps from being reported.
     */
    public void setOnActionListener(OnActionListener l) {
        this.listener = l;
    }

    /**
     * Besides the three documented codes, action 4 is sent by the forward button of an already
     * forwarded message.
     */
    public  interface OnActionListener{
        /**
         *
         * @param action 1:转发 2：评论 3：点赞
         */
        void onAction(int action,int position);
    }

}
