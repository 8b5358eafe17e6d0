/*
 * Holds the endpoint addresses the app calls, as static strings built once when the class is first
 * loaded. A base prefix is read from the system property wobang.base, with a built-in host as the
 * default, and each endpoint appends a relative path to it. Callers read the fields directly;
 * nothing here sends requests. Because the strings are joined during class initialization, setting
 * wobang.base after the class has loaded changes nothing, and the three rule-page fields near the
 * end do not use the prefix at all.
 */
package com.wb.wobang.api;

public final class URLConstans {

    /**
     * Read once during class initialization and used by every BASE-derived field below it, since
     * static initializers run in textual order. The paths here have no leading slash, so a value
     * supplied through wobang.base must end with one: a prefix X/ plus index/live gives
     * X/index/live, while a prefix X gives Xindex/live.
     */
    private static String BASE = System.getProperty("wobang.base", "https://api.sample-host.example/");

    //register
    public static String CHECK_MOBILE_CODE = BASE + "mobile_code/check_mobile_code";
    public static String GET_MOBILE_CODE = BASE + "mobile_code/get_mobile_code";
    //home
    public static String LIVE_BANNER = BASE + "index/live_banner";
    public static String INDEXLIVE = BASE + "index/live";
    public static String INDEXLIKE = BASE + "index/like";
    public static String USER = BASE + "user/get_user_basic_info";
    public static String USERDETAILINFO = BASE + "user/get_user_detail_info";
    public static String EDIT_USER_PROFILE = BASE + "user/edit_user_profile";

    //获取直播课程筛选排序数据
    public static String COACHSORTDATA = BASE + "live_private_fit/list_sort_data";
    public static String COACHFILTERDATA = BASE + "live_private_fit/list_filter_data";
    //获取直播课程列表
    public static String COACHLIST = BASE + "live_private_fit/lists";
    //获取直播课程详情
    public static String COACHLISTDETAILS = BASE + "live_private_fit/live_course_detail";
    //获取获取直播签名
    public static String GET_LIVE_SIGN = BASE + "common/get_live_sign";
    //创建直播房间
    public static String CREATE_LIVE_ROOM = BASE + "live_room/create_live_room";
    //更新本次直播长度时间
    public static String UPDATE_END_TIME_TO_TAB = BASE + "live_room/update_end_time_to_tab";
    //主播造福值
    public static String LIVE_ROOM_HARVEST = BASE + "live_room/live_room_harvest";
    //查询账户余额
    public static String ACCOUNT_BALANCE = BASE + "coach_wallet/account_balance";
    //提现流水
    public static String ACCOUNT_LIST = BASE + "user_live_account/account_list";
    //M币记录
    public static String RECHARGE_DETAIL = BASE + "live_room/recharge_detail";
    //充值
    public static String RECHARGE = BASE + "live_room/recharge";
    //教练钱包列表
    public static String COACH_WALLET_LISTS = BASE + "coach_wallet/lists";
    //银行卡列表
    public static String BANK_CARD_LIST = BASE + "coach_wallet/bank_card_list";
    //添加银行卡
    public static String ADD_BANK_CARD = BASE + "coach_wallet/add_bank_card";
    //删除银行卡
    public static String REMOVE_BANK_CARD = BASE + "coach_wallet/remove_bank_card";
    //银行卡列表
    public static String COMMONBANK_LIST = BASE + "common/bank_list";
    //余额提现
    public static String DESTOON_FINANCE_CASH = BASE + "coach_wallet/destoon_finance_cash";
    //获取教练发布课程列表
    public static String PUBLISH_LIVE_COURSE_LIST = BASE + "live_private_fit/publish_live_course_list";
    //获取用户课程订单列表
    public static String USER_ORDER_LIST = BASE + "coach_live_order/user_order_list";
    //教练课程订单列表
    public static String COACH_ORDER_LIST = BASE + "coach_live_order/coach_order_list";
    //礼物列表
    public static String GIFT_LISTS = BASE + "live_room/gift_lists";
    //主播正在直播
    public static String LIVING = BASE + "live_room/living";
    //用户关注主播直播间
    public static String LIKE_LIVE_ROOM = BASE + "live_room/like_live_room";
    //用户取消关注主播直播间
    public static String NO_LIKE_LIVE_ROOM = BASE + "live_room/no_like_live_room";
    //直播间红旗警告
    public static String SUB_ADMIN_WARNING = BASE + "live_room/sub_admin_warning";
    //用户给教练发礼物
    public static String GIVE_GIFT_TO_COACH = BASE + "live_room/give_gift_to_coach";
    //用户退出直播间
    public static String USER_OUT_LIVE_ROOM = BASE + "live_room/user_out_live_room";
    //文件上传
    public static String IMAGEUPLOAD = BASE + "image/upload";
    //获取教练详细信息
    public static String GET_COACH_DETAIL_INFO = BASE + "coach/get_coach_detail_info";
    //教练认证
    public static String EDIT_COACH_PROFILE = BASE + "coach/edit_coach_profile";
    //确认下单
    public static String LIVE_PRIVATE_FITCONFIRM_BUY = BASE + "live_private_fit/confirm_buy";
    //教练预约上门课,设置上课时间
    public static String SET_CLASS_TIME = BASE + "coach_live_order/set_class_time";
    //获取用户的虚拟手机号
    public static String GET_VIRTUAL_MOBILE = BASE + "coach_live_order/get_virtual_mobile";
    //订单上课和取消
    public static String DO_CLASS_TIME = BASE + "coach_live_order/coach_operate_request";
    //教练申请退费
    public static String REFUND = BASE + "coach_live_order/apply_for_refund";
    //直播课程上课结束日志
    public static String RECORD_END_LOG = BASE + "live_private_fit/record_end_log";
    //直播课程类别
    public static String COURSE_TYPE_LIST = BASE + "live_private_fit/live_course_cate_list";
    //教练课程发布
    public static String PUBLISH_COURSE = BASE + "live_private_fit/publish_course";
    //软件内消息
    public static String MESSAGE_LIST = BASE + "message/msg_list";
    //课程购买接口
    public static String BUY = BASE + "live_private_fit/buy";
    //直播课程搜索
    public static String LISTS_SEARCH = BASE + "live_private_fit/lists_search";
    //获取最新版本信息
    public static String GET_NEWST_VERSION =  BASE+"common/get_newst_version";

    /**
     * API
     */
    public static final String LIVE_SEARCH = BASE + "index/live_search";
    /**
     * Together with LIVE_SEARCH above, this field and SHARE_URL are the only final fields, so
     * these three cannot be reassigned after initialization.
     */
    public static final String LIKE_SEARCH = BASE + "index/like_search";
    /**
     * Ends with the invite_code= query key and no value, so callers append the code itself, as in
     * SHARE_URL + code. No encoding is applied here.
     */
    public static final String SHARE_URL = BASE + "h5/index?invite_code=";


    /**
     * Full page addresses rather than BASE paths, so changing wobang.base does not redirect them.
     */
    public static String LIVERULE = "https://pages.sample-host.example/html/rule/liveRule.html";
    public static String USERRULE = "https://pages.sample-host.example/html/rule/userRule.html";
    public static String CONCEALRULE = "https://pages.sample-host.example/html/rule/concealRule.html";


    /**
     * Declared after the other endpoints but built from the same BASE value, because BASE is
     * already set when this initializer runs.
     */
    public static String DELETE_COURSE = BASE + "live_private_fit/del_publish_course";

}
