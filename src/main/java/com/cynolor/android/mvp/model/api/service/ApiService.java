/*
 * Declares the Retrofit endpoints the app calls, with each method mapping to a path resolved
 * against the base URL its Retrofit instance is built with; a path with a leading slash, such as
 * "/report", resolves from the host root instead. Most methods are form-encoded POSTs with a
 * single field named "json" that carries a request already serialized by the caller, a few are
 * parameterless GETs, and getVeriCode and validateCode send request objects as the body through
 * @Body. Responses arrive as RxJava Observables, mostly wrapped in BaseBean with a typed payload,
 * while getDownloadUrl and getHomeData return their entity unwrapped. Some paths are declared more
 * than once with different result types: "app/bigSearch" four times, "message/meMessage" three
 * times and "news/getList" twice. For those, the JSON sent decides what the server returns, and
 * the caller must pick the method whose type matches it.
 */
package com.cynolor.android.mvp.model.api.service;

import com.cynolor.android.mvp.model.entity.AlPeriodicalEntity;
import com.cynolor.android.mvp.model.entity.CheckVerification;
import com.cynolor.android.mvp.model.entity.DownloadEntity;
import com.cynolor.android.mvp.model.entity.HomeDateEntity;
import com.cynolor.android.mvp.model.entity.HotNewsList;
import com.cynolor.android.mvp.model.entity.HotWords;
import com.cynolor.android.mvp.model.entity.SearchGoodList;
import com.cynolor.android.mvp.model.entity.SendVerification;
import com.cynolor.android.mvp.model.entity.ShareEntity;
import com.cynolor.android.mvp.model.entity.StatisticsEntity;
import com.cynolor.android.mvp.model.entity.UpdateEntity;
import com.cynolor.android.mvp.model.entity.User;
import com.cynolor.android.mvp.model.entity.base.BaseBean;
import com.cynolor.android.mvp.model.entity.base.BaseContentListBean;
import com.cynolor.android.mvp.model.entity.category.GoodCategory;
import com.cynolor.android.mvp.model.entity.collection.CollectionList;
import com.cynolor.android.mvp.model.entity.goods.GoodCommentList;
import com.cynolor.android.mvp.model.entity.goods.Goods;
import com.cynolor.android.mvp.model.entity.goods.UserAddress;
import com.cynolor.android.mvp.model.entity.hot.meeting.MeetingList;
import com.cynolor.android.mvp.model.entity.hot.paper.FactorEntity;
import com.cynolor.android.mvp.model.entity.hot.paper.Paper;
import com.cynolor.android.mvp.model.entity.hot.paper.PaperList;
import com.cynolor.android.mvp.model.entity.hot.periodical.CommentList;
import com.cynolor.android.mvp.model.entity.hot.periodical.NewsList;
import com.cynolor.android.mvp.model.entity.hot.periodical.Periodical;
import com.cynolor.android.mvp.model.entity.hot.periodical.PeriodicalList;
import com.cynolor.android.mvp.model.entity.message.Comment;
import com.cynolor.android.mvp.model.entity.message.MessageCommentEntity;
import com.cynolor.android.mvp.model.entity.message.MessageList;
import com.cynolor.android.mvp.model.entity.note.NoteList;
import com.cynolor.android.mvp.model.entity.order.OrderList;
import com.cynolor.android.mvp.model.entity.question.AskCommentEntity;
import com.cynolor.android.mvp.model.entity.question.AskList;
import com.cynolor.android.mvp.model.entity.question.QuestionComment;
import com.cynolor.android.mvp.model.entity.resource.ResourceEntity;
import com.cynolor.android.mvp.model.entity.shopcar.ShopCarList;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * <p>描述：请求接口 </p>
 */
public interface ApiService {

    //     发送验证码
    @POST("sms/sendVerificationCode")
    Observable<BaseBean> getVeriCode(
            @Body SendVerification sendVerification
    );

    //验证码验证接口
    @POST("sms/veriCode")
    Observable<BaseBean<String>> validateCode(
            @Body CheckVerification sendVerification
    );

    //登录
    @FormUrlEncoded
    @POST("login/app_register")
    Observable<BaseBean<String>> loginByPassWord(@Field("json") String json);

    //     获取个人信息
    @FormUrlEncoded
    @POST("user/getUserInfo")
    Observable<BaseBean<User>> getUser(
            @Field("json") String reqJson
    );

    @FormUrlEncoded
    @POST("message/statistics")
    //     获取个人统计数据
    Observable<BaseBean<StatisticsEntity>> getMineCount(@Field("json") String page);


    /**
     * 补充用户信息
     */
    @FormUrlEncoded
    @POST("login/app_fill_user_info")
    Observable<BaseBean> additionalUser(
            @Field("json") String reqJson
    );

    /**
     * 获取首页推荐期刊列表
     */
    @FormUrlEncoded
    @POST("impactFactor/recommendJournalList")
    Observable<BaseBean<List<AlPeriodicalEntity>>> getAlChoiceList(
            @Field("json") String reqJson
    );

    /**
     * 会议列表
     */
    @FormUrlEncoded
    @POST("meeting/list")
    Observable<BaseBean<MeetingList>> meetingList(@Field("json") String reqJson);

    /**
     * 收藏列表
     */
    @FormUrlEncoded
    @POST("myCollection/get")
    Observable<BaseBean<CollectionList>> getCollectionList(@Field("json") String reqJson);

    /**
     * 爱问的问题 我的提问 列表
     */
    @FormUrlEncoded
    @POST("questions/meQuestions")
    Observable<BaseBean<AskList>> askSelfList(@Field("json") String reqJson);

    /**
     * 问题详情评论列表
     */
    @FormUrlEncoded
    @POST("questions/commentList")
    Observable<BaseBean<List<QuestionComment>>> getAskCommentList(@Field("json") String reqJson);

    /**
     * 我的评论
     */
    @FormUrlEncoded
    @POST("questions/mycomment")
    Observable<BaseBean<AskCommentEntity>> askSelfCommentList(@Field("json") String reqJson);

    /**
     * 爱问的问题 问题采纳
     */
    @FormUrlEncoded
    @POST("questions/adoptQuestions")
    Observable<BaseBean> askadopt(@Field("json") String reqJson);

    /**
     * 爱问的问题 问题点赞
     */
    @FormUrlEncoded
    @POST("questions/likeQuestion")
    Observable<BaseBean> likeAsk(@Field("json") String reqJson);

    /**
     * 爱问的问题 问题转发
     */
    @FormUrlEncoded
    @POST("questions/questionTranspondnum")
    Observable<BaseBean> transpondnumAsk(@Field("json") String reqJson);

    /**
     * 爱问的问题 问题评论
     */
    @FormUrlEncoded
    @POST("questions/questionComment")
    Observable<BaseBean> commentAsk(@Field("json") String reqJson);

    /**
     * 爱问的问题 问题删除
     */
    @FormUrlEncoded
    @POST("manager/deleteQuestion")
    Observable<BaseBean> deleteQuestion(@Field("json") String reqJson);

    /**
     * 爱问的问题 转发问题列表 获取
     */
    @FormUrlEncoded
    @POST("questions/forwardQuestions")
    Observable<BaseBean<AskList>> askForwardList(@Field("json") String reqJson);

    /**
     * 爱问的问题 我点赞的问题 列表
     */
    @FormUrlEncoded
    @POST("questions/likesQuestion")
    Observable<BaseBean<AskList>> askLikeList(@Field("json") String reqJson);

    /**
     * 爱问的问题的 问题列表 分页
     */
    @FormUrlEncoded
    @POST("questions/questionList")
    Observable<BaseBean<AskList>> askList(@Field("json") String reqJson);

    /**
     * 爱问的问题的 发问题
     */
    @FormUrlEncoded
    @POST("questions/sendQuestion")
    Observable<BaseBean> sendAsk(@Field("json") String reqJson);

    /**
     * 新闻列表 获取
     */
    @FormUrlEncoded
    @POST("news/getList")
    Observable<BaseBean<HotNewsList>> homeHotNewsList(@Field("json") String reqJson);

    /**
     * 新闻列表 获取
     */
    @FormUrlEncoded
    @POST("news/getList")
    Observable<BaseBean<NewsList>> hotNewsList(@Field("json") String reqJson);

    /**
     * 论文列表 获取
     */
    @FormUrlEncoded
    @POST("paper/search")
    Observable<BaseBean<PaperList>> hotPaperList(@Field("json") String reqJson);

    /**
     * 论文详情
     */
    @FormUrlEncoded
    @POST("paper/detail")
    Observable<BaseBean<Paper>> hotPaperDetail(@Field("json") String reqJson);

    /**
     * 论文点赞
     */
    @FormUrlEncoded
    @POST("paper/like")
    Observable<BaseBean> hotPaperLike(@Field("json") String reqJson);

    /**
     * 点赞过的论文列表
     */
    @FormUrlEncoded
    @POST("paper/like_history")
    Observable<BaseBean<PaperList>> hotLikePaperList(@Field("json") String reqJson);

    /**
     * 论文详情 已关注因子列表
     */
    @FormUrlEncoded
    @POST("impactFactor/listFactor")
    Observable<BaseBean<List<FactorEntity>>> hotPaperFactors(@Field("json") String reqJson);

    /**
     * 论文相关热门推荐
     */
    @FormUrlEncoded
    @POST("recommand/getList")
    Observable<BaseBean<PaperList>> recommandPaperList(@Field("json") String reqJson);

    /**
     * 期刊列表 获取
     */
    @FormUrlEncoded
    @POST("impactFactor/list")
    Observable<BaseBean<PeriodicalList>> hotPeriodicalList(@Field("json") String reqJson);

    /**
     * 期刊详情 获取
     */
    @FormUrlEncoded
    @POST("impactFactor/details")
    Observable<BaseBean<Periodical>> hotPeriodicalDetail(@Field("json") String reqJson);

    /**
     * 期刊 相关论文列表
     */
    @FormUrlEncoded
    @POST("paper/getByIssn")
    Observable<BaseBean<PaperList>> hotPeriodicalArticel(@Field("json") String reqJson);

    /**
     * 期刊 我关注的期刊列表 list
     */
    @FormUrlEncoded
    @POST("impactFactor/likesJournalList")
    Observable<BaseBean<PeriodicalList>> getLikePeriodicalList(@Field("json") String reqJson);

    /**
     * 期刊 评论
     */
    @FormUrlEncoded
    @POST("impactFactor/messageComment")
    Observable<BaseBean> addPeriodicalComment(@Field("json") String reqJson);

    /**
     * 期刊 转发
     */
    @FormUrlEncoded
    @POST("impactFactor/journalTranspondnum")
    Observable<BaseBean> journalTranspond(@Field("json") String reqJson);

    /**
     * 期刊 点赞
     */
    @FormUrlEncoded
    @POST("impactFactor/likeJournal")
    Observable<BaseBean> addPeriodicalLike(@Field("json") String reqJson);

    /**
     * 期刊 评论列表
     */
    @FormUrlEncoded
    @POST("impactFactor/commentList")
    Observable<BaseBean<CommentList>> getPeriodicalCommentList(@Field("json") String reqJson);

    /**
     * 获取app最新版本号
     */
    @GET("appVersion/getAppAndriodVersion")
    Observable<BaseBean<UpdateEntity>> getAppVersion();

    /**
     * 关键字综合搜索 获取 论文列表
     */
    @FormUrlEncoded
    @POST("app/bigSearch")
    Observable<BaseBean<PaperList>> searchPaperForKey(@Field("json") String reqJson);

    /**
     * 关键字综合搜索 获取 问题列表
     */
    @FormUrlEncoded
    @POST("app/bigSearch")
    Observable<BaseBean<AskList>> searchQuestionForKey(@Field("json") String reqJson);

    /**
     * 关键字综合搜索 获取 商品列表
     */
    @FormUrlEncoded
    @POST("app/bigSearch")
    Observable<BaseBean<SearchGoodList>> searchGoodForKey(@Field("json") String reqJson);

    /**
     * 关键字综合搜索 获取 新闻列表
     */
    @FormUrlEncoded
    @POST("app/bigSearch")
    Observable<BaseBean<NewsList>> searchNewsForKey(@Field("json") String reqJson);

    /**
     * 全局搜索 获取热门关键字
     */
    @FormUrlEncoded
    @POST("hotwords/list")
    Observable<BaseBean<List<HotWords>>> hotWords(@Field("json") String reqJson);

    /**
     * 按商品分类搜索
     */
    @FormUrlEncoded
    @POST("search/commodity_class")
    Observable<BaseBean<SearchGoodList>> searchBrand(@Field("json") String reqJson);


    /**
     * 获取下载地址
     */
    @GET("getPaperDowloadAddress")
    Observable<DownloadEntity> getDownloadUrl();

    /**
     * 闪屏广告点击量计数
     *
     * @param reqJson
     */
    @FormUrlEncoded
    @POST("frontCount/save")
    Observable<BaseBean> saveAdCount(@Field("json") String reqJson);

    /**
     * 获取首页内容
     */
    @GET("frontPage")
    Observable<HomeDateEntity> getHomeData();

    /**
     * 获取系统信息 分页
     */
    @FormUrlEncoded
    @POST("push/pushMessageList")
    Observable<BaseBean<com.cynolor.android.mvp.model.entity.system.MessageList>> getSystemMessage(@Field("json") String reqJson);


    /**
     * 标记消息为已读
     */
    @FormUrlEncoded
    @POST("push/readMessage")
    Observable<BaseBean> readMessage(@Field("json") String reqJson);

    /**
     * 标记多条消息为已读
     */
    @FormUrlEncoded
    @POST("push/readMessageList")
    Observable<BaseBean> readMessageList(@Field("json") String reqJson);

    /**
     * 拉黑
     */
    @FormUrlEncoded
    @POST("blacklist/draw")
    Observable<BaseBean> pullBlackDraw(@Field("json") String reqJson);

    /**
     * 取消拉黑
     */
    @FormUrlEncoded
    @POST("blacklist/delete")
    Observable<BaseBean> pullBlackDelete(@Field("json") String reqJson);

    /**
     * 黑名单列表
     */
    @FormUrlEncoded
    @POST("blacklist/list")
    Observable<BaseBean> pullBlackList(@Field("json") String reqJson);

    /**
     * 举报
     */
    @FormUrlEncoded
    @POST("/report")
    Observable<BaseBean> reportMessage(@Field("json") String reqJson);

    /**
     * 留言我的转发
     */
    @FormUrlEncoded
    @POST("message/meMessage")
    Observable<BaseBean<MessageList>> forwardMessage(@Field("json") String reqJson);

    /**
     * 留言我的评论
     */
    @FormUrlEncoded
    @POST("message/mycomment")
    Observable<BaseBean<MessageCommentEntity>> messageSelfCommentList(@Field("json") String reqJson);

    /**
     * 留言我的点赞
     */
    @FormUrlEncoded
    @POST("message/meMessage")
    Observable<BaseBean<MessageList>> likesMessage(@Field("json") String reqJson);

    /**
     * 我的留言
     */
    @FormUrlEncoded
    @POST("message/meMessage")
    Observable<BaseBean<MessageList>> messageSelfList(@Field("json") String reqJson);

    /**
     * 评论列表
     */
    @FormUrlEncoded
    @POST("message/commentList")
    Observable<BaseBean<List<Comment>>> commentList(@Field("json") String reqJson);

    /**
     * 留言详情评论
     */
    @FormUrlEncoded
    @POST("message/messageComment")
    Observable<BaseBean> commentMessage(@Field("json") String event);

    /**
     * 留言点赞
     */
    @FormUrlEncoded
    @POST("message/likeMessage")
    Observable<BaseBean> likeMessage(@Field("json") String event);

    /**
     * 留言删除
     */
    @FormUrlEncoded
    @POST("message/deleteMessage")
    Observable<BaseBean> deleteMessage(@Field("json") String event);

    /**
     * 留言分页
     */
    @FormUrlEncoded
    @POST("message/messageList")
    Observable<BaseBean<MessageList>> messageList(@Field("json") String event);

    /**
     * 热门留言
     */
    @FormUrlEncoded
    @POST("message/hotMessageList")
    Observable<BaseBean<MessageList>> hotMessageList(@Field("json") String event);

    /**
     * 发送留言
     */
    @FormUrlEncoded
    @POST("message/sendMessage")
    Observable<BaseBean> sendMessage(@Field("json") String event);

    /**
     * 转发留言
     */
    @FormUrlEncoded
    @POST("message/messageTranspondnum")
    Observable<BaseBean> transponMessage(@Field("json") String event);

    /**
     * 订单创建
     */
    @FormUrlEncoded
    @POST("order/addBatchOrders")
    Observable<BaseBean> addOrder(@Field("json") String event);

    /**
     * 订单列表
     */
    @FormUrlEncoded
    @POST("order/getOrders")
    Observable<BaseBean<OrderList>> getOrders(@Field("json") String event);

    /**
     * 增加收货地址
     */
    @FormUrlEncoded
    @POST("user/addShippingAdress")
    Observable<BaseBean> addShippingAdress(@Field("json") String reqJson);

    /**
     * 删除收货地址
     */
    @FormUrlEncoded
    @POST("user/deleteShippingAdress")
    Observable<BaseBean> deleteShippingAdress(@Field("json") String reqJson);

    /**
     * 修改收货地址
     */
    @FormUrlEncoded
    @POST("user/updateShippingAdress")
    Observable<BaseBean> updateShippingAdress(@Field("json") String reqJson);

    /**
     * 查询所有收货地址
     */
    @FormUrlEncoded
    @POST("user/findAllShippingAdress")
    Observable<BaseBean<List<UserAddress>>> findAllShippingAdress(@Field("json") String reqJson);

    /**
     * 联系我们
     */
    @FormUrlEncoded
    @POST("contact")
    Observable<BaseBean> addContactUs(@Field("json") String reqJson);

    /**
     * 商品品牌获取
     */
    @FormUrlEncoded
    @POST("brand/list")
    Observable<BaseBean<List<GoodCategory>>> queryGoodCategory(@Field("json") String reqJson);

    /**
     * 商品详情
     */
    @FormUrlEncoded
    @POST("search/detail")
    Observable<BaseBean<Goods>> queryDetail(@Field("json") String reqJson);

    /**
     * 商品收藏
     */
    @FormUrlEncoded
    @POST("myCollection/add")
    Observable<BaseBean> collect(@Field("json") String reqJson);

    /**
     * 取消商品收藏
     */
    @FormUrlEncoded
    @POST("myCollection/cancel")
    Observable<BaseBean> cancel(@Field("json") String reqJson);

    /**
     * 获取商品收藏状态
     */
    @FormUrlEncoded
    @POST("myCollection/checkStatus")
    Observable<BaseBean<Boolean>> getGoodCollectStatus(@Field("json") String reqJson);

    /**
     * 获取笔记列表
     */
    @FormUrlEncoded
    @POST("note/listNote")
    Observable<BaseBean<NoteList>> getNoteList(@Field("json") String reqJson);

    /**
     * 删除笔记
     */
    @FormUrlEncoded
    @POST("note/deleteNote")
    Observable<BaseBean> deleteNote(@Field("json") String reqJson);

    /**
     * 保存笔记
     */
    @FormUrlEncoded
    @POST("note/saveNote")
    Observable<BaseBean> sendNote(@Field("json") String reqJson);


    /**
     * 评论 商品
     */
    @FormUrlEncoded
    @POST("commodity/addComment")
    Observable<BaseBean> addGoodComment(@Field("json") String reqJson);

    /**
     * 评论列表 商品
     */
    @FormUrlEncoded
    @POST("commodity/getComments")
    Observable<BaseBean<GoodCommentList>> getGoodComment(@Field("json") String reqJson);

    /**
     * 添加购物车 商品
     */
    @FormUrlEncoded
    @POST("commodity/addShoppingCart")
    Observable<BaseBean> addGoodToCar(@Field("json") String reqJson);

    /**
     * 获取购物车信息
     */
    @FormUrlEncoded
    @POST("commodity/getShoppingCart")
    Observable<BaseBean<ShopCarList>> getShoppingCart(@Field("json") String reqJson);

    /**
     * 删除购物车条目
     */
    @FormUrlEncoded
    @POST("commodity/deleteBatchShoppingCartAll")
    Observable<BaseBean> deleteShoppingCart(@Field("json") String reqJson);

    /**
     * 修改购物车内数量
     */
    @FormUrlEncoded
    @POST("commodity/modifyShoppingCartItemCount")
    Observable<BaseBean> modifyShoppingCartItemCount(@Field("json") String reqJson);

    /**
     * 期刊评论点赞
     */
    @FormUrlEncoded
    @POST("impactFactor/likeJournalComment")
    Observable<BaseBean> addCommentLike(@Field("json") String reqJson);

    /**
     * 获取手册列表
     */
    @FormUrlEncoded
    @POST("resource/list")
    Observable<BaseBean<BaseContentListBean<ResourceEntity>>> getResourceList(@Field("json") String reqJson);

    /**
     * 通过id获取手册
     */
    @FormUrlEncoded
    @POST("resource/byId")
    Observable<BaseBean<ResourceEntity>> getResourceById(@Field("json") String reqJson);

    /**
     * 获取分享信息
     */
    @FormUrlEncoded
    @POST("getShareInfo")
    Observable<BaseBean<ShareEntity>> getShareInfo(@Field("json") String reqJson);
}
