/*
 * Lets the user write a message, attach up to nine pictures and choose whether it is public, then
 * sends it through the presenter as a JSON string. Each picked image is first compressed in place
 * on disk. Once a whole batch has finished compressing, the grid helper starts uploading. Each
 * upload runs on a new thread and reports back through the handler, so that the grid is updated on
 * the main thread. On submit, only the pictures that uploaded successfully are listed. After a
 * successful send, the screen closes with result code 200.
 */
package com.cynolor.android.mvp.ui.activity.message;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.cynolor.android.R;
import com.cynolor.android.di.component.DaggerSendMessageComponent;
import com.cynolor.android.di.module.SendMessageModule;
import com.cynolor.android.mvp.contract.MessageSendContract;
import com.cynolor.android.mvp.presenter.SendMessagePresenter;
import com.cynolor.android.prefs.UserSession;
import com.cynolor.android.util.DelayedTask;
import com.cynolor.android.util.ImageUtils;
import com.cynolor.android.util.OssUploader;
import com.cynolor.android.util.ScreenUtils;
import com.cynolor.android.util.StringUtils;
import com.cynolor.android.task.TaskBase;
import com.cynolor.android.widget.LoadingView;
import com.cynolor.android.widget.upload.GridHelper;
import com.cynolor.android.widget.upload.GridModel;
import com.cynolor.android.widget.upload.GridUploadItemClickListener;
import com.cynolor.android.widget.upload.XNoScrollBarGridView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.jess.arms.base.BaseActivity;
import com.yanzhenjie.album.AlbumFile;

import es.dmoral.toasty.Toasty;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class SendMessageActivity extends BaseActivity<SendMessagePresenter> implements MessageSendContract.View2 {

    @BindView(R.id.login_close_layout)
    LinearLayout closeLayout;
    @BindView(R.id.content_edit)
    EditText contentEdit;
    @BindView(R.id.picture_gridview)
    XNoScrollBarGridView gridView;
    @BindView(R.id.both_select_icon)
    ImageView selectIcon;

    /**
     * Toggled by the both_select_icon tap and sent to the server as 1 when true and 0 when false.
     */
    boolean isOpen = false;

    protected LoadingView loadingView;

    /**
     * Raised by the full batch size when the picker returns, and lowered once per image as each
     * compression task reports back.
     */
    private int compressing = 0;    // 还在压缩的图片数

    // Compresses the picked image in the background, then adds it to the grid
    private void compressAndAddImage(final int index, final String localPath) {
        // Compression happens in onStop, and the grid update happens in onStart. Only onStop can
        // set success to true, so onStart adds nothing for an image whose compression threw.
        new TaskBase() {
            private Boolean success = false;

            @Override
            public void onStart() {
                super.onStart();
                // The count drops whether or not this image compressed, so a failed image still
                // lets the batch reach zero.
                compressing--;

                if (success) {
                    GridModel model = new GridModel();
                    model.setStatus(0);
                    model.setLocalFileName(localPath);
                    // This formatted local time is what submitMessage later sends as each
                    // picture's uploadTime.
                    model.setUploadTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(System.currentTimeMillis()));

                    // Suppose three images are picked. The count goes 3, 2, 1, 0, and only the
                    // task that brings it to 0 calls startUpload, and only if its own image
                    // compressed.
                    gridHelper.addList(model);

                    if (compressing == 0) {    // 这一批都压缩完再开始上传
                        gridHelper.startUpload();
                    }
                }
            }

            @Override
            public void onStop() {
                super.onStop();
                try {
                    // The scaled image is written back over the picked file, so the grid and the
                    // uploader both read the compressed version. Any exception, including one from
                    // a null bitmap, leaves success false.
                    Bitmap bitmap = ImageUtils.loadScaledBitmap(localPath, 1600,1600, 500,50);
                    ImageUtils.saveBitmap(bitmap, localPath, 80);
                    if (!bitmap.isRecycled()) {
                        bitmap.recycle();
                    }
                    success = true;
                } catch (Exception e) {
                    e.printStackTrace();
                    success = false;
                }
            }
        };
    }

    private GridHelper gridHelper;
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 291:
                    // 单个上传完成
                    String imageUrl = (String) msg.obj;
                    gridHelper.onSigleComplete(true, imageUrl);
                    break;

                case 292:
                    // 上传失败
                    gridHelper.onSigleComplete(false, "");
                    break;
            }
        }
    };

    /**
     * Builds the request body from userId, messageContent, isOpen (1 or 0) and a picList array of
     * url and uploadTime pairs, then passes the serialised string to the presenter.
     */
    private void submitMessage(String content) {
        String userId = UserSession.getInstance(getActivity()).getUserId();

        JsonObject paramJson = new JsonObject();
        paramJson.addProperty("userId", userId);
        paramJson.addProperty("messageContent", content);
        paramJson.addProperty("isOpen", isOpen ? 1 : 0);

        JsonArray jsonArray = new JsonArray();

        // Pictures that failed or are still uploading are left out of picList.
        List<GridModel> successList = gridHelper.getSuccessList();
        for (GridModel gridModel : successList) {
            JsonObject pic = new JsonObject();
            pic.addProperty("url", gridModel.getUploadName());
            pic.addProperty("uploadTime", gridModel.getUploadTime());

            jsonArray.add(pic);
        }

        paramJson.add("picList", jsonArray);

        String jsonString = paramJson.toString();

        mPresenter.send(jsonString);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.send_message_layout;
    }

    @Override
    public void onSendSuccess() {
        Toasty.normal(this, "发布成功").show();

        // After the success toast, the delayed task sets result code 200 and finishes, so the
        // caller can tell that a message was posted.
        new DelayedTask(1000) {
            @Override
            public void onDelayed() {
                super.onDelayed();
                SendMessageActivity.this.setResult(200);
                SendMessageActivity.this.finish();
            }
        };
    }

    @Override
    public void setupActivityComponent(@NonNull com.jess.arms.di.component.AppComponent appComponent) {
        DaggerSendMessageComponent
                .builder()
                .initialize(appComponent)
                .sendMessageModule(new SendMessageModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void showLoading() {
        // Depends on loadingView having been built in initData.
        loadingView.getBuilder().loadText("发布中...");
        loadingView.show();
    }

    @Override
    public void showMessage(@NonNull String message) {
        Toasty.normal(this, message).show();
    }

    public Activity getActivity() {
        return this;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        loadingView = new LoadingView.Builder(this).build();

        // Four columns share the screen width minus 50dp. For example, on a 1080px screen at
        // density 3, (1080 - 150) / 4 gives 232 after integer division.
        int itemWidth = (ScreenUtils.getScreenWidth(getActivity()) - ScreenUtils.dpToPx(getActivity(), 50.0F)) / 4;

        // The 9 matches the picker's limit below, which asks for at most 9 minus the pictures
        // already in the grid.
        gridHelper = new GridHelper(getActivity(), gridView, 9, R.drawable.z_default_add_pic, itemWidth) {
            @Override
            public void doUpload(final GridModel item) {
                super.doUpload(item);

                // The upload is started on a new thread, and its callbacks post to the handler
                // instead of changing the grid from that thread.
                new Thread(){
                    @Override
                    public void run() {
                        super.run();

                        // Each picture gets a fresh random object name ending in .jpeg under
                        // root/weibo_img/, so repeated uploads of the same file do not collide.
                        new OssUploader() {
                            @Override
                            public void onUploadSuccess(String objectName) {
                                super.onUploadSuccess(objectName);

                                Message message = new Message();
                                message.what = 291;
                                // The public URL is built from the cynolor.uploads system
                                // property, or its default base, followed by the object name.
                                message.obj = System.getProperty("cynolor.uploads", "http://uploads.example/") + objectName;

                                handler.sendMessage(message);
                            }

                            @Override
                            public void onUploadFailure(String objectName, String msg) {
                                super.onUploadFailure(objectName, msg);
                                handler.sendEmptyMessage(292);
                            }
                        }.upload(getActivity(), "root/weibo_img/", UUID.randomUUID().toString() + ".jpeg", item.getLocalFileName());
                    }
                }.start();
            }
        };

        gridHelper.setOnClickListener(new GridUploadItemClickListener() {
            @Override
            public void onClickAddResource(int position) {
                // With 4 pictures already in the grid, the picker allows 5 more. The camera option
                // is offered alongside the album.
                com.yanzhenjie.album.Album.image(getActivity())
                        .multipleChoice()
                        .requestCode(1100)
                        .camera(true)
                        .columnCount(2)
                        .selectCount(9 - gridHelper.getListSize())
                        .onResult(new com.yanzhenjie.album.Action<ArrayList<AlbumFile>>() {
                            @Override
                            public void onAction(int requestCode, @NonNull ArrayList<AlbumFile> result) {
                                // The whole batch is counted before any compression task is
                                // created, so the count cannot reach zero while images from this
                                // pick are still unqueued.
                                compressing += result.size();
                                for (int i=0; i<result.size(); i++) {
                                    AlbumFile file = result.get(i);
                                    compressAndAddImage(i, file.getPath());
                                }
                            }
                        })
                        .onCancel(new com.yanzhenjie.album.Action<String>() {
                            @Override
                            public void onAction(int requestCode, @NonNull String result) {

                            }
                        })
                        .start();
            }

            @Override
            public void onClickPicItem(int position) {
                // The local paths are collected in grid order, so that position points the
                // read-only gallery at the tapped picture.
                ArrayList<String> paths = new ArrayList<>();
                for (GridModel model : gridHelper.getAllList()) {
                    paths.add(model.getLocalFileName());
                }

                com.yanzhenjie.album.Album.gallery(getActivity())
                        .checkedList(paths)
                        .checkable(false)
                        .currentPosition(position)
                        .start();
            }
        });
    }

    @Override
    public void hideLoading() {
        if (loadingView != null) {
            loadingView.dismiss();
        }
    }

    public void close() {
        finish();
    }

    @OnClick({R.id.login_close_layout, R.id.commit_layout, R.id.both_select_icon})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.login_close_layout:
                close();
                break;

            case R.id.commit_layout:
                // The content is trimmed first, so text made only of spaces is rejected as empty
                // and nothing is sent.
                String content = contentEdit.getText().toString().trim();
                if (StringUtils.isEmpty(content)) {
                    showMessage("内容不能为空");
                    return;
                }

                submitMessage(content);

                break;

            case R.id.both_select_icon:
                // The icon is chosen from the old value before the flag flips. While isOpen is
                // false, a tap shows both_check_select and then sets isOpen to true.
                selectIcon.setImageResource(isOpen ? R.drawable.both_check_normal : R.drawable.both_check_select);
                isOpen = !isOpen;
                break;
        }
    }
}
