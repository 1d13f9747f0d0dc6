/*
 * Manages a grid of up to max_Upload images in a list shared with GridAdapter; the list may end
 * with one placeholder "add" model, marked by defaultRes > 0. addList puts new items before the
 * placeholder and drops the placeholder once the grid is full. startUpload walks the list in
 * order: buildAndRun takes the item at currentIndex, skips finished ones and passes status-0 ones
 * to doUpload, which a subclass overrides. The chain only moves on when onSigleComplete is called
 * with that upload's result. Deletes run only after the user confirms in an XConfirm dialog.
 */
package com.cynolor.android.widget.upload;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

import com.cynolor.android.R;
import com.cynolor.android.widget.XConfirm;

import java.util.ArrayList;
import java.util.List;

public abstract class GridHelper {

    private GridAdapter adapter;
    private List<GridModel> list;
    private Context mActivity;
    private GridUploadItemClickListener mClickListener;
    private GridHelpDelClickListener mDelClickListener;
    /**
     * Index of the item the upload chain is on; it only has meaning while a chain runs.
     */
    private int currentIndex = 0;
    /**
     * The model last handed to doUpload; onSigleComplete updates this one, so only one upload may
     * be in flight at a time.
     */
    private GridModel currentModel;
    private GridModel addDefaultModel;
    private int max_Upload = 6;
    /**
     * Tracks whether addDefaultModel is in the list, so a delete knows whether to append it again.
     */
    private boolean addDefaultModelShow = false;

    public GridHelper(Context activity, XNoScrollBarGridView gridView, int max_Upload, int defaultRes,int itemSize) {
        mActivity = activity;
        this.max_Upload = max_Upload;
        addDefaultModel = new GridModel();
        addDefaultModel.setDefaultRes(defaultRes);
        addDefaultModel.setStatus(1);
        list = new ArrayList<>();
        adapter = new GridAdapter(activity, list, R.layout.z_upload_grid_view_item_layout, new OnGridAdapterClickListener(),itemSize);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new OnGridItemClickListener());

        // The grid starts with just the placeholder tile.
        addDefaultModelShow = true;
        list.add(addDefaultModel);
        adapter.notifyDataSetChanged();
    }

    /**
     * With max_Upload 3: [A, +] drops the placeholder to [A], adds B to give [A, B], and since 2 <
     * 3 appends + again, giving [A, B, +]. Adding C then gives [A, B, C] with no placeholder.
     */
    public void addList(GridModel model) {
        int defaultModelIndex = -1;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getDefaultRes() > 0) {
                defaultModelIndex = i;
            }
        }
        if(defaultModelIndex > -1){
            addDefaultModelShow = false;
            list.remove(defaultModelIndex);
        }

        if(list.size() <= max_Upload ){
            list.add(model);
        }

        if(list.size() < max_Upload ){
            addDefaultModelShow = true;
            list.add(addDefaultModel);
        }
        adapter.notifyDataSetChanged();
    }

    public List<GridModel> getAllList() {
        List<GridModel> returnList = new ArrayList<GridModel>();
        for (GridModel m : list) {
            if (m.getDefaultRes() > 0) {
            } else {
                returnList.add(m);
            }
        }
        return returnList;
    }


    /**
     * True when no item has status 0; the placeholder has status 1, so it never counts as pending.
     */
    public Boolean getIsComplete() {
        Boolean isComplete = true;
        for (GridModel m : list) {
            if (m.getStatus() == 0) {
                isComplete = false;
                break;
            }
        }
        return isComplete;
    }

    /**
     * Counts real items by subtracting one when a placeholder is present; [A, B, +] gives 2.
     */
    public int getListSize() {
        int defaultModelIndex = -1;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getDefaultRes() > 0) {
                defaultModelIndex = i;
            }
        }
        if (defaultModelIndex > -1) return list.size() - 1;
        return list.size();
    }

    /**
     * The defaultRes check is needed because the placeholder also has status 1.
     */
    public List<GridModel> getSuccessList() {
        List<GridModel> returnList = new ArrayList<GridModel>();
        for (GridModel m : list) {
            if (m.getStatus() == 1 && m.getDefaultRes()<=0) {
                returnList.add(m);
            }
        }
        return returnList;
    }

    /**
     * Success sets status 1 and stores the url as uploadName, which GridAdapter then loads;
     * failure sets status 2. If the model was deleted meanwhile, indexOf returns -1 and
     * currentIndex steps back, so the increment below lands on the item that slid into its slot.
     * Example: uploading index 1 of [A, B, C, +] when B is deleted gives [A, C, +], and
     * currentIndex goes 1, 0, 1, continuing with C.
     */
    public void onSigleComplete(Boolean success, String url) {
        if (success) {
            currentModel.setStatus(1);
            currentModel.setUploadName(url);
        } else {
            currentModel.setStatus(2);
        }
        int index = list.indexOf(currentModel);
        if (index > -1) {
            list.set(index, currentModel);
            currentIndex = index;
        } else {
            currentIndex--;
        }
        adapter.notifyDataSetChanged();

        // buildAndRun passes the placeholder in here as a success with an empty url; since it sits
        // last, this check ends the chain.
        if (currentIndex < list.size() - 1) {
            currentIndex++;
            buildAndRun();
        }
    }

    /**
     * Empty hook: a subclass starts the real upload of model here and later reports the outcome
     * through onSigleComplete.
     */
    public void doUpload(GridModel model) {

    }

    public void setOnClickListener(GridUploadItemClickListener listener) {
        mClickListener = listener;
    }

    public void setmDelClickListener(GridHelpDelClickListener mDelClickListener) {
        this.mDelClickListener = mDelClickListener;
    }

    /**
     * Always restarts from index 0; buildAndRun skips items that are already done or failed.
     */
    public void startUpload() {
        if (list.size() > 0) {
            currentIndex = 0;
            buildAndRun();
        }
    }

    /**
     * Recurses through consecutive finished items, so [A(1), B(1), C(0), +] goes 0, 1, 2 and calls
     * doUpload for C; stack depth grows with the run of finished items.
     */
    private void buildAndRun() {
        currentModel = list.get(currentIndex);
        //添加按钮占位项不上传，直接跳过
        if (currentModel.getDefaultRes() > 0) {
            onSigleComplete(true, "");
            return;
        } else if (currentModel.getStatus() == 0) {
            doUpload(currentModel);
        } else {
            if (currentIndex < list.size() - 1) {
                currentIndex++;
                buildAndRun();
            }
        }
    }

    private class OnGridItemClickListener implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            //+号被点击响应
            if (list.get(position).getDefaultRes() > 0) {
                // mClickListener must be set before the first tap, because the call is not
                // null-checked.
                mClickListener.onClickAddResource(position);
            } else {
                mClickListener.onClickPicItem(position);
            }

        }
    }


    private class OnGridAdapterClickListener implements GridUploadListener {

        @Override
        public void onClickDel(final int position) {

            // Removal happens only in the confirm callback, at the position captured when the
            // delete icon was tapped.
            new XConfirm(mActivity, "提示", "确定要删除吗？") {
                @Override
                public void onClickOK() {
                    super.onClickOK();
                    list.remove(position);

                    // Deleting from a full grid frees a slot, so the placeholder is appended
                    // again; when it is already shown nothing is added.
                    if(addDefaultModelShow == false){
                        addDefaultModelShow = true;
                        list.add(addDefaultModel);
                    }

                    adapter.notifyDataSetChanged();
                    if (mDelClickListener != null) {
                        mDelClickListener.onDelClick();
                    }
                }
            }.showDialog();


        }

        @Override
        public void onClickReUpload(int position) {
            GridModel model = list.get(position);
            if (model != null) {
                // Idleness is read before the status becomes 0, because afterwards this item would
                // itself make getIsComplete return false and no chain would start.
                Boolean isGridIdle = getIsComplete();
                model.setStatus(0); //0为正在上传；2为失败
                list.set(position,model); //不是必须
                adapter.notifyDataSetChanged();
                if(isGridIdle) startUpload();
            }
        }


    }
}
