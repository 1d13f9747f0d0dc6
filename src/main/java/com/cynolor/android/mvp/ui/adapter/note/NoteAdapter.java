/*
 * Binds saved notes to list rows through the shared list adapter base. Most fields come from the
 * nested NoteMap: journal name, user name, password and remark. The creation time comes from the
 * note itself, and the remark line is shown only when it has text.
 */
package com.cynolor.android.mvp.ui.adapter.note;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.cynolor.android.R;
import com.cynolor.android.mvp.model.entity.note.Note;
import com.cynolor.android.mvp.model.entity.note.NoteMap;
import com.cynolor.android.mvp.ui.adapter.base.BaseListAdapter;
import com.cynolor.android.mvp.ui.adapter.base.ViewHolder;
import com.cynolor.android.util.StringUtils;

import java.util.List;

public class NoteAdapter extends BaseListAdapter<Note> {
    public NoteAdapter(Context context, List<Note> dataList, int layoutResId) {
        super(context, dataList, layoutResId);
    }

    @Override
    protected void convert(ViewHolder holder, Note item, int position) {
        // Assumes every note carries a map. All fields except the creation time are read from it.
        NoteMap subItem = item.getMap();
        TextView name = (TextView) holder.getView(R.id.journalNameTv);
        TextView account = (TextView) holder.getView(R.id.accountTv);
        TextView pass = (TextView) holder.getView(R.id.passTv);
        TextView time = (TextView) holder.getView(R.id.timeTv);
        TextView remark = (TextView) holder.getView(R.id.remarkTv);
        name.setText(subItem.getJournalName());
        account.setText(subItem.getUserName());
        pass.setText(subItem.getPassword());
        time.setText(item.getCreateTime());
        String remarkStr = subItem.getRemark();
        remark.setText(remarkStr);
        // GONE removes the remark's space from the layout. Both branches are set because a reused
        // row may still be hidden or visible from its previous note.
        remark.setVisibility(StringUtils.isEmpty(remarkStr) ? View.GONE : View.VISIBLE);
    }
}
