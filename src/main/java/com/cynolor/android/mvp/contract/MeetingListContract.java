/*
 * Declares a paged meeting list. The model fetches by id and emits a MeetingList wrapper, while
 * the view takes List<MeetingEntity>, so the items must be taken out of the wrapper before
 * display.
 */
package com.cynolor.android.mvp.contract;

import com.cynolor.android.mvp.model.entity.base.BaseBean;
import com.cynolor.android.mvp.model.entity.hot.meeting.MeetingEntity;
import com.cynolor.android.mvp.model.entity.hot.meeting.MeetingList;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

/**
 * Both show methods pass hasMore, and the page variant also passes a refresh flag.
 */
public interface MeetingListContract {
    //会议列表视图接口
    interface View2 extends IView {
        //回调
        void onRefreshComplete();

        //展示会议列表
        void showMeetings(List<MeetingEntity> meetings, boolean hasMore);

        //展示会议页
        void showMeetingPage(boolean refresh, List<MeetingEntity> meetings, boolean hasMore);
    }

    //会议列表模型接口
    interface Model extends IModel {
        //获取会议列表方法
        Observable<BaseBean<MeetingList>> getMeetingList(String id);
    }
}
