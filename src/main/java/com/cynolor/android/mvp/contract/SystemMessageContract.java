/*
 * Declares system messages, using the system package's Message and MessageList types rather than
 * the message package's. The model fetches by id and emits a MessageList wrapper, and readMessage
 * marks one id as read.
 */
package com.cynolor.android.mvp.contract;

import com.cynolor.android.mvp.model.entity.base.BaseBean;
import com.cynolor.android.mvp.model.entity.system.Message;
import com.cynolor.android.mvp.model.entity.system.MessageList;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

/**
 * Both list methods pass hasMore, and the page variant adds a refresh flag. There is no like count
 * here.
 */
public interface SystemMessageContract {
    //我的消息视图接口
    interface View2 extends IView {
        //回调
        void onRefreshComplete();

        //显示未读消息数
        void showUnreadCount(int count);

        //展示消息列表
        void showMessages(List<Message> messages, boolean hasMore);

        //展示消息页
        void showMessagePage(boolean refresh, List<Message> messages, boolean hasMore);
    }

    //我的消息模型接口
    interface Model extends IModel {
        //获取消息列表方法
        Observable<BaseBean<MessageList>> getMessageList(String id);

        //消息已读方法
        Observable<BaseBean> readMessage(String id);
    }
}
