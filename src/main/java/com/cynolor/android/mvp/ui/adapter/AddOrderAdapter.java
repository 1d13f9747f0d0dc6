/*
 * Binds each order line to a row with a picture, name, price and an editable quantity, and reports
 * every quantity change to an OnCountChangedListener as a string rather than changing the item
 * itself. The quantity can change by typing, by the field losing focus, or through the minus and
 * plus areas. Each of these paths reports through the same listener, using the holder's adapter
 * position read when the event fires. Each bind removes the watcher left by the previous item,
 * sets the text, then attaches a fresh watcher and stores it in the EditText's tag so the next
 * bind can remove it.
 */
package com.cynolor.android.mvp.ui.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.cynolor.android.R;
import com.cynolor.android.mvp.model.entity.order.AddOrder;
import com.cynolor.android.mvp.ui.adapter.base.BaseListAdapter;
import com.cynolor.android.mvp.ui.adapter.base.ViewHolder;
import com.cynolor.android.util.StringUtils;

import java.util.List;


public class AddOrderAdapter extends BaseListAdapter<AddOrder> {
    public AddOrderAdapter(Context context, List<AddOrder> data, int layoutId) {
        super(context, data, layoutId);
    }

    /**
     * Receiver of count changes; it must be set before the user edits a row, since the handlers
     * call it without a null check.
     */
    private AddOrderAdapter.OnCountChangedListener listener;

    public void setListener(AddOrderAdapter.OnCountChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void convert(final ViewHolder holder, final AddOrder item, final int position) {
        final ImageView picIcon = (ImageView) holder.getView(R.id.pic_icon);
        final TextView nameTv = (TextView) holder.getView(R.id.good_name_tv);
        final TextView priceTv = (TextView) holder.getView(R.id.good_price_tv);
        final RelativeLayout jianLayout = (RelativeLayout) holder.getView(R.id.jian_layout);
        final RelativeLayout jiaYout = (RelativeLayout) holder.getView(R.id.jia_layout);
        final EditText editText = (EditText) holder.getView(R.id.input_edit);


        Glide.with(context).load(item.getPicture()).apply(new RequestOptions().placeholder(R.drawable.default_entity2)).into(picIcon);
        // A recycled view still carries the watcher of its previous item in its tag
        if (editText.getTag() instanceof TextWatcher) {
            editText.removeTextChangedListener((TextWatcher) editText.getTag());
        }

        final TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // A lone "0" is cleared, so typing "0" leaves an empty field. Empty or
                // non-positive text is then reported as "1", and any other text is reported as
                // typed, e.g. "12" reports "12".
                if (s.toString().length() == 1 && s.toString().equals("0")) {
                    s.clear();
                }
                if (StringUtils.isEmpty(editText.getText().toString()) || Integer.parseInt(editText.getText().toString()) <= 0) {
                    listener.onCountChanged(holder.getAdapterPosition(), "1");
                } else {
                    listener.onCountChanged(holder.getAdapterPosition(), editText.getText().toString());
                }
            }
        };

        // Leaving the field empty or at zero reports "1"; a valid positive value is not reported
        // again here, because the watcher already sent it.
        editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    if (StringUtils.isEmpty(editText.getText().toString()) || Integer.parseInt(editText.getText().toString()) <= 0) {
                        listener.onCountChanged(holder.getAdapterPosition(), "1");
                    }
                }
            }
        });

        jianLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports one less only while the count is above 1, so 2 reports "1" and 1 reports
                // nothing; text that does not parse is caught and only printed.
                try {
                    int input1 = Integer.parseInt(editText.getText().toString());
                    if (input1 > 1) {
                        input1 -= 1;
                        listener.onCountChanged(holder.getAdapterPosition(), input1 + "");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        jiaYout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports one more with no upper limit; neither button writes to the EditText,
                // they only report the new count.
                try {
                    int i = Integer.parseInt(editText.getText().toString());
                    i++;
                    listener.onCountChanged(holder.getAdapterPosition(), i + "");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // The text is set before the new watcher is added, so binding the stored count does not
        // report a change; a stored count of 0 or below is shown as "1".
        editText.setText(Integer.parseInt(item.getCount()) > 0 ? item.getCount() : "1");
        editText.addTextChangedListener(watcher);
        editText.setTag(watcher);
        nameTv.setText(item.getName());
        priceTv.setText(item.getPrice());
    }

    /**
     * Callback for quantity changes; the count arrives as decimal text and the position is the
     * holder's adapter position at the time of the event.
     */
    public interface OnCountChangedListener {
        public void onCountChanged(int postion, String count);
    }
}
