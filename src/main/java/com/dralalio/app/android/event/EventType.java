package com.dralalio.app.android.event;

/**
 * Kinds of event an AppEvent carries. Reordering or inserting constants shifts ordinal() values,
 * which matters wherever ordinals are stored or compared.
 */
public enum EventType {
    //标签管理发生变化
    TAB_MANAGER_READY,

    //时尚音频
    FASHION_MUSIC,

    //用户关注
    FOLLOW_USER,

    //时尚标签关注
    FOLLOW_SUIT_TAG,

    //关注论坛频道
    FOLLOW_FORUM_CHANNEL,

    //穿衣关注
    FOLLOW_FASHION,

    //取消收藏商品分类
    DISMISS_COLLECT_GOODS_CATE,

    //用户信息更新
    USER_INFO_UPDATED,
    //用户信息更新错误
    USER_INFO_UPDATE_ERROR,
    //未读消息条数已经更新
    UNREAD_MESSAGE,
    //手机绑定成功
    BIND_PHONE_SUCCESS,
    //关闭登录注册界面
    FINISH_LOGIN_REGISTE_ACTIVITY,

    //搜索商品最近浏览记录
    SEARCH_GOODS_RECENTLY_HISTORY,

    //商品评论成功，更新界面
    COMMENT_POST_REFRESH,

    //跳到评论界面
    GOTO_COMMENT_PAGE,

    //切换到下一页
    NEXT_PAGE,

    //处理需要处理的数据
    HANDLE_DATA,

    //显示界面
    SHOW_INTERFACE,

    //添加购物车
    ADD_CART,

    //更新购物车选中状态
    REFRESH_CART_SELECT_GOODS,

    //商品详情优惠信息对话框关闭
    GOODS_DETAIL_PROMOTION_DIALOG_CLOSE,

    //标签选中
    TAB_SELECT,

    ANTUSO_TO_SMARTY,

    //首页频道选中事件
    HOME_PAGE_CHANNEL_SELECT,

    //首页动态栏目选中事件
    HOME_PAGE_DYNAMIC_OPERATION,

    //收藏文章
    COLLECT_ARTICLE,

    //获取新用户专属礼包信息
    NEW_USER_REWARD,

    //更新首页上拉箭头
    UPDATE_SCROLL_ICON,

    //首页推荐商品切换
    RECOMMEND_SWITCH,

    //测试搭配
    SUIT_TEST_SUCCESS


}
