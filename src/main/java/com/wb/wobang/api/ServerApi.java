/*
 * Static wrappers for the app's server endpoints. Each wrapper puts its arguments into an OkGo
 * HttpParams under the field names the server expects, builds a Gson reply Type, and hands the
 * HTTP method, a URLConstans endpoint, that Type and the params to RxUtil.request, returning its
 * Observable unchanged. Replies come in two envelopes: SimpleResponse<Void> for actions that
 * return only a status, and HttpResponse<T> for calls that return data. The only state shared
 * between calls is the "device" value that getLogin keeps in SPUtils; nothing else here stores
 * data between requests.
 */
package com.wb.wobang.api;

import android.text.TextUtils;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.SPUtils;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.HttpMethod;
import com.lzy.okgo.model.HttpParams;
import com.wb.wobang.mode.bean.BankListBean;
import com.wb.wobang.mode.bean.CoachDetailBean;
import com.wb.wobang.mode.bean.CoachFilterBean;
import com.wb.wobang.mode.bean.CoachListBean;
import com.wb.wobang.mode.bean.CoachSortBean;
import com.wb.wobang.mode.bean.CourseOrdePrerBean;
import com.wb.wobang.mode.bean.CourseType;
import com.wb.wobang.mode.bean.ImageBean;
import com.wb.wobang.mode.bean.LiveCoachDetailBean;
import com.wb.wobang.mode.bean.LiveDetailBean;
import com.wb.wobang.mode.bean.LiveEndBean;
import com.wb.wobang.mode.bean.LivePlazaListBannerBean;
import com.wb.wobang.mode.bean.LivePlazaListBean;
import com.wb.wobang.mode.bean.LiveStartBean;
import com.wb.wobang.mode.bean.LiwuBean;
import com.wb.wobang.mode.bean.LoginBean;
import com.wb.wobang.mode.bean.Message;
import com.wb.wobang.mode.bean.MyOrdersBean;
import com.wb.wobang.mode.bean.MySendCourseBean;
import com.wb.wobang.mode.bean.MyWalletMoneyDetailBean;
import com.wb.wobang.mode.bean.MyXfRecordBean;
import com.wb.wobang.mode.bean.RechargeBean;
import com.wb.wobang.mode.bean.RechargePayBean;
import com.wb.wobang.mode.bean.UserBean;
import com.wb.wobang.mode.bean.UserDetailBean;
import com.wb.wobang.mode.bean.UserWallteBean;
import com.wb.wobang.mode.bean.UserYhkListBean;
import com.wb.wobang.mode.bean.VersionBean;
import com.wb.wobang.mode.bean.VirtualMobileBean;
import com.wb.wobang.mode.callback.HttpResponse;
import com.wb.wobang.mode.callback.SimpleResponse;
import com.wb.wobang.utils.RxUtil;

import io.reactivex.Observable;

import java.io.File;
import java.lang.reflect.Type;
import java.util.List;
import java.util.UUID;

/**
 * Holds no fields and is never instantiated by the code shown; every member is a static method
 * that builds one request, so callers depend only on the method signatures and the reply types.
 */
public class ServerApi {
    //获取验证码
    public static Observable<SimpleResponse<Void>> getCode(String mobile) {
        // Sent with GET, like most calls here; the five wrappers that send with POST are named at
        // their own request lines.
        HttpParams postData = new HttpParams();
        postData.put("mobile",mobile);
        // The true argument to the utilcode NetworkUtils.getIPAddress call asks for the device's
        // IPv4 address rather than IPv6, and the result is sent as the ip field.
        postData.put("ip", NetworkUtils.getIPAddress(true));
        // The empty anonymous TypeToken subclass keeps the full generic type at runtime. Without
        // it, erasure would leave only a raw SimpleResponse and Gson could not tell what the type
        // argument is. Every method below uses the same pattern.
        Type type = new TypeToken<SimpleResponse<Void>>() {}.getType();
        return RxUtil.request(HttpMethod.GET, URLConstans.GET_MOBILE_CODE, type,postData);
    }
    //登陆
    public static Observable<HttpResponse<LoginBean>> getLogin(String mobile,String mobile_code) {
        // The mobile number and the code from getCode are both sent in the GET request.
        HttpParams postData = new HttpParams();
        postData.put("mobile",mobile);
        postData.put("mobile_code",mobile_code);
        // A random UUID made on the first login is kept, so every login from this phone reports
        // the same device value.
        if (TextUtils.isEmpty(SPUtils.getInstance().getString("device"))) {
            SPUtils.getInstance().put("device", UUID.randomUUID().toString());
        }
        // The id is read back from SPUtils after the optional put, so the same line sends both a
        // newly created id and one kept from an earlier login. Clearing the app's stored
        // preferences removes it, and the next login makes a new UUID.
        postData.put("device", SPUtils.getInstance().getString("device"));
        Type type = new TypeToken<HttpResponse<LoginBean>>() {}.getType();
        return RxUtil.request(HttpMethod.GET, URLConstans.CHECK_MOBILE_CODE, type,postData);
    }
    //获取直播签名
    public static Observable<HttpResponse<LoginBean>> getLiveSign() {
        // The reply is parsed with the same LoginBean type as getLogin, so a change to LoginBean's
        // fields affects both calls.
        Type type = new TypeToken<HttpResponse<LoginBean>>() {}.getType();
        return RxUtil.request(HttpMethod.GET, URLConstans.GET_LIVE_SIGN, type);
    }
    //获取课程分类
    public static Observable<HttpResponse<List<CoachSortBean>>> getCoachSort() {
        // The List type argument means the reply's data must be a JSON array; an object there
        // would fail to parse into this Type.
        Type type = new TypeToken<HttpResponse<List<CoachSortBean>>>() {}.getType();
        return RxUtil.request(HttpMethod.GET, URLConstans.COACHSORTDATA, type);
    }
    //获取课程筛选
    public static Observable<HttpResponse<CoachFilterBean>> getCoachFilter() {
        Type type = new TypeToken<HttpResponse<CoachFilterBean>>() {}.getType();
        return RxUtil.request(HttpMethod.GET, URLConstans.COACHFILTERDATA, type);
    }
    //获取课程列表
    public static Observable<HttpResponse<CoachListBean>> getCoachList(String sort,String clive_course_price_mix,String clive_course_price_max,String clive_course_fit_people,String clive_course_time,String clive_cos_cate_id,int page) {
        // Every filter is taken as a String and passed through as given; this method does no range
        // or empty checks, for example on a minimum price above the maximum.
        HttpParams postData = new HttpParams();
        postData.put("sort",sort);
        postData.put("clive_course_price_mix",clive_course_price_mix);
        postData.put("clive_course_price_max",clive_course_price_max);
        postData.put("clive_course_fit_people",clive_course_fit_people);
        postData.put("clive_course_time",clive_course_time);
        postData.put("clive_cos_cate_id",clive_cos_cate_id);
        postData.put("page",page);
        // The page size is fixed at 10 here, while the other paged lists use 20 or a size the
        // caller picks. If pages start at 1, page 3 covers results 21 to 30.
        postData.put("page_size",10);
        Type type = new TypeToken<HttpResponse<CoachListBean>>() {}.getType();
        return RxUtil.request(HttpMethod.GET, URLConstans.COACHLIST, type,postData);
    }
    //获取课程详情
    public static Observable<HttpResponse<LiveCoachDetailBean>> getCoachDetail(String clive_course_id) {
        HttpParams postData = new HttpParams();
        postData.put("clive_course_id",clive_course_id);
        Type type = new TypeToken<HttpResponse<LiveCoachDetailBean>>() {}.getType();
        return RxUtil.request(HttpMethod.GET, URLConstans.COACHLISTDETAILS, type,postData);
    }
    //获取直播广场数据
    public static Observable<HttpResponse<LivePlazaListBean>> getLiveList(int page,int page_size) {
        // Unlike getCoachList, the caller sets page_size here, so pages from different screens can
        // differ in length.
        HttpParams postData = new HttpParams();
        postData.put("page",page);
        postData.put("page_size",page_size);
        Type type = new TypeToken<HttpResponse<LivePlazaListBean>>() {}.getType();
        return RxUtil.request(HttpMethod.GET, URLConstans.INDEXLIVE, type,postData);
    }
    //获取直播广场横幅数据
    public static Observable<HttpResponse<LivePlazaListBannerBean>> getLiveBanner() {
        Type type = new TypeToken<HttpResponse<LivePlazaListBannerBean>>() {}.getType();
        return RxUtil.request(HttpMethod.GET, URLConstans.LIVE_BANNER, type);
    }
    //获取直播广场关注列表数据
    public static Observable<HttpResponse<LivePlazaListBean>> getLiveLike(int page,int page_size) {
        // Sends the same paging fields and parses the same LivePlazaListBean as getLiveList; only
        // the endpoint differs, so one list adapter can show both.
        HttpParams postData = new HttpParams();
        postData.put("page",page);
        postData.put("page_size",page_size);
        Type type = new TypeToken<HttpResponse<LivePlazaListBean>>() {}.getType();
        return RxUtil.request(HttpMethod.GET, URLConstans.INDEXLIKE, type,postData);
    }

    //获取用户个人的信息
    public static Observable<HttpResponse<UserBean>> getUserInfo() {
        // Takes no arguments, so this wrapper adds no user identifier to the request.
        Type type = new TypeToken<HttpResponse<UserBean>>() {}.getType();
        return RxUtil.request(HttpMethod.GET, URLConstans.USER, type);
    }
    //获取用户名片
    public static Observable<HttpResponse<UserDetailBean>> getUserDetailInfo() {
        Type type = new TypeToken<HttpResponse<UserDetailBean>>() {}.getType();
        return RxUtil.request(HttpMethod.GET, URLConstans.USERDETAILINFO, type);
    }
    //获取教练名片
    public static Observable<HttpResponse<CoachDetailBean>> getCoachDetailInfo() {
        // Same shape as getUserDetailInfo, but the reply is parsed as CoachDetailBean from a
        // different endpoint.
        Type type = new TypeToken<HttpResponse<CoachDetailBean>>() {}.getType();
        return RxUtil.request(HttpMethod.GET, URLConstans.GET_COACH_DETAIL_INFO, type);
    }
    //创建直播间并获取参数
    public static Observable<HttpResponse<LiveStartBean>> getCreateLiveRoom(String clive_room_name,String clive_room_img) {
        // The room image is sent as a String field, not as a File the way imageUpload sends one.
        HttpParams postData = new HttpParams();
        postData.put("clive_room_name",clive_room_name);
        postData.put("clive_room_img",clive_room_img);
        Type type = new TypeToken<HttpResponse<LiveStartBean>>() {}.getType();
        return RxUtil.request(HttpMethod.GET, URLConstans.CREATE_LIVE_ROOM, type,postData);
    }
    //关播
    public static Observable<SimpleResponse<Void>> getEndLiveRoom(String clive_room_id,String clive_rscene_id) {
        // Takes the room id first and the scene id second; both are Strings, so swapping them at a
        // call site still compiles.
        HttpParams postData = new HttpParams();
        postData.put("clive_room_id",clive_room_id);
        postData.put("clive_rscene_id",clive_rscene_id);
        // SimpleResponse<Void> carries no data, so the caller learns only whether the server
        // accepted the close.
        Type type = new TypeToken<SimpleResponse<Void>>() {}.getType();
        return RxUtil.request(HttpMethod.GET, URLConstans.UPDATE_END_TIME_TO_TAB, type,postData);
    }
    //获取直播间收获信息
    public static Observable<HttpResponse<LiveEndBean>> getLiveRoomHarvest(String clive_room_id,String clive_rscene_id) {
        // Takes the same room and scene id pair as getEndLiveRoom, in the same order.
        HttpParams postData = new HttpParams();
        postData.put("clive_room_id",clive_room_id);
        postData.put("clive_rscene_id",clive_rscene_id);
        Type type = new TypeToken<HttpResponse<LiveEndBean>>() {}.getType();
        return RxUtil.request(HttpMethod.GET, URLConstans.LIVE_ROOM_HARVEST, type,postData);
    }
    //获取用户钱包
    public static Observable<HttpResponse<UserWallteBean>> getUserMoneyInfo() {
        // Takes no arguments; the wallet reply is parsed as UserWallteBean.
        Type type = new TypeToken<HttpResponse<UserWallteBean>>() {}.getType();
        return RxUtil.request(HttpMethod.GET, URLConstans.ACCOUNT_BALANCE, type);
    }
    //获取消费记录
    public static Observable<HttpResponse<MyXfRecordBean>> getMyXf(String type,String year_month,int page) {
        // The String parameter is named type, so the local reply Type is named replyType to avoid
        // a name clash; the same renaming appears in every method below whose parameter is called
        // type.
        HttpParams postData = new HttpParams();
        postData.put("type",type);
        postData.put("year_month",year_month);
        postData.put("page",page);
        // Record pages are fixed at 20 rows; year_month is passed as the caller formats it.
        postData.put("page_size",20);
        Type replyType = new TypeToken<HttpResponse<MyXfRecordBean>>() {}.getType();
        return RxUtil.request(HttpMethod.GET, URLConstans.ACCOUNT_LIST, replyType,postData);
    }
    // 获取充值信息
    public static Observable<HttpResponse<RechargeBean>> getRechargeInfo() {
        Type type = new TypeToken<HttpResponse<RechargeBean>>() {}.getType();
        return RxUtil.request(HttpMethod.GET, URLConstans.RECHARGE_DETAIL, type);
    }
    //获取充值的支付参数
    public static Observable<HttpResponse<RechargePayBean>> getRechargePay(int ulive_rchg_way, String clive_coin_id) {
        HttpParams postData = new HttpParams();
        // The recharge method is an int and the coin package id a String; the reply is the same
        // RechargePayBean that getChongzhi uses.
        postData.put("ulive_rchg_way",ulive_rchg_way);
        postData.put("clive_coin_id",clive_coin_id);
        Type type = new TypeToken<HttpResponse<RechargePayBean>>() {}.getType();
        return RxUtil.request(HttpMethod.GET, URLConstans.RECHARGE, type,postData);
    }
    //获取教练钱包明细
    public static Observable<HttpResponse<MyWalletMoneyDetailBean>> getMyWalletMoneyDetail(String type, String year_month, int page) {
        // Uses the same fields and page size as getMyXf, but a different endpoint and reply bean.
        HttpParams postData = new HttpParams();
        postData.put("type",type);
        postData.put("year_month",year_month);
        postData.put("page",page);
        postData.put("page_size",20);
        Type replyType = new TypeToken<HttpResponse<MyWalletMoneyDetailBean>>() {}.getType();
        return RxUtil.request(HttpMethod.GET, URLConstans.COACH_WALLET_LISTS, replyType,postData);
    }
    //获取银行卡列表
    public static Observable<HttpResponse<UserYhkListBean>> getUserYhkList() {
        HttpParams postData = new HttpParams();
        // Always asks for page 1 with up to 100 rows, so one request is meant to return the whole
        // card list. A user with a 101st card would not see it, because no later page is ever
        // requested.
        postData.put("page",1);
        postData.put("page_size",100);
        Type type = new TypeToken<HttpResponse<UserYhkListBean>>() {}.getType();
        return RxUtil.request(HttpMethod.GET, URLConstans.BANK_CARD_LIST, type,postData);
    }
    //添加银行卡
    public static Observable<SimpleResponse<Void>> getUserYhkAdd(String coa_c_card_number,String bank_id,String coa_c_card_holder) {
        // The card number is sent as a String, so no numeric conversion can drop leading zeros or
        // overflow on long numbers.
        HttpParams postData = new HttpParams();
        postData.put("coa_c_card_number",coa_c_card_number);
        postData.put("bank_id",bank_id);
        postData.put("coa_c_card_holder",coa_c_card_holder);
        Type type = new TypeToken<SimpleResponse<Void>>() {}.getType();
        // Sent with POST, as are removing a card, withdrawing, uploading an image, setting a class
        // time, editing a profile, starting a class, refunding, logging class times, listing
        // course types, publishing a course and deleting a course.
        return RxUtil.request(HttpMethod.POST, URLConstans.ADD_BANK_CARD, type,postData);
    }
    //删除银行卡
    public static Observable<SimpleResponse<Void>> getUserYhkDel(String coa_c_card_id) {
        HttpParams postData = new HttpParams();
        postData.put("coa_c_card_id",coa_c_card_id);
        Type type = new TypeToken<SimpleResponse<Void>>() {}.getType();
        // Only the card id is sent; the reply carries no data, so callers reload getUserYhkList to
        // see the change.
        return RxUtil.request(HttpMethod.POST, URLConstans.REMOVE_BANK_CARD, type,postData);
    }
    //获取银行列表
    public static Observable<HttpResponse<List<BankListBean>>> getBankList() {
        Type type = new TypeToken<HttpResponse<List<BankListBean>>>() {}.getType();
        // A List reply like getCoachSort, fetched with GET and no arguments.
        return RxUtil.request(HttpMethod.GET, URLConstans.COMMONBANK_LIST, type);
    }
    //提现
    public static Observable<SimpleResponse<Void>> getTixian(String coa_cout_cash_amount,String coa_c_card_id,String rand_str) {
        HttpParams postData = new HttpParams();
        // The withdrawal amount is sent as the caller's String, with no parsing or range check in
        // this method.
        postData.put("coa_cout_cash_amount",coa_cout_cash_amount);
        postData.put("coa_c_card_id",coa_c_card_id);
        // rand_str is passed through from the caller unchanged; this method does not create or
        // check it.
        postData.put("rand_str",rand_str);
        Type type = new TypeToken<SimpleResponse<Void>>() {}.getType();
        return RxUtil.request(HttpMethod.POST, URLConstans.DESTOON_FINANCE_CASH, type,postData);
    }
    //获取发布课程列表
    public static Observable<HttpResponse<MySendCourseBean>> getSendCourse(int page) {
        HttpParams postData = new HttpParams();
        postData.put("page",page);
        // Publishing history pages are fixed at 20 rows.
        postData.put("page_size",20);
        Type type = new TypeToken<HttpResponse<MySendCourseBean>>() {}.getType();
        return RxUtil.request(HttpMethod.GET, URLConstans.PUBLISH_LIVE_COURSE_LIST, type,postData);
    }
    //获取个人订单列表
    public static Observable<HttpResponse<MyOrdersBean>> getUserOrders(int type, int page) {
        HttpParams postData = new HttpParams();
        postData.put("page",page);
        // type is an int filter chosen by the caller; this method does not limit its values.
        postData.put("type",type);
        postData.put("page_size",20);
        Type replyType = new TypeToken<HttpResponse<MyOrdersBean>>() {}.getType();
        return RxUtil.request(HttpMethod.GET, URLConstans.USER_ORDER_LIST, replyType,postData);
    }
    //获取教练订单列表
    public static Observable<HttpResponse<MyOrdersBean>> getCoachOrders(int type, int page) {
        // Identical to getUserOrders except for the endpoint, and both parse MyOrdersBean, so one
        // order list view can serve both.
        HttpParams postData = new HttpParams();
        postData.put("page",page);
        postData.put("type",type);
        postData.put("page_size",20);
        Type replyType = new TypeToken<HttpResponse<MyOrdersBean>>() {}.getType();
        return RxUtil.request(HttpMethod.GET, URLConstans.COACH_ORDER_LIST, replyType,postData);
    }
    //获取礼物列表
    public static Observable<HttpResponse<List<LiwuBean>>> getLiwuList() {
        // Takes no arguments; the gift list is parsed as a JSON array of LiwuBean.
        Type type = new TypeToken<HttpResponse<List<LiwuBean>>>() {}.getType();
        return RxUtil.request(HttpMethod.GET, URLConstans.GIFT_LISTS, type);
    }

    //获取直播间详情
    public static Observable<HttpResponse<LiveDetailBean>> getLiveDetail(String clive_rscene_id,String clive_room_id) {
        // The argument order is scene id then room id, the reverse of getEndLiveRoom and
        // getLiveRoomHarvest; both are Strings, so a swap at a call site is not caught by the
        // compiler.
        HttpParams postData = new HttpParams();
        postData.put("clive_rscene_id",clive_rscene_id);
        postData.put("clive_room_id",clive_room_id);
        Type type = new TypeToken<HttpResponse<LiveDetailBean>>() {}.getType();
        return RxUtil.request(HttpMethod.GET, URLConstans.LIVING, type,postData);
    }
    //关注房间
    public static Observable<SimpleResponse<Void>> getGz(String clive_room_id,String coach_id,String clive_rscene_id) {
        // Following a room sends the scene id as well, while unfollowing with getGzCancel sends
        // only the room and coach ids.
        HttpParams postData = new HttpParams();
        postData.put("clive_room_id",clive_room_id);
        postData.put("coach_id",coach_id);
        postData.put("clive_rscene_id",clive_rscene_id);
        Type type = new TypeToken<SimpleResponse<Void>>() {}.getType();
        return RxUtil.request(HttpMethod.GET, URLConstans.LIKE_LIVE_ROOM, type,postData);
    }
    //取关房间
    public static Observable<SimpleResponse<Void>> getGzCancel(String clive_room_id,String coach_id) {
        HttpParams postData = new HttpParams();
        postData.put("clive_room_id",clive_room_id);
        postData.put("coach_id",coach_id);
        Type type = new TypeToken<SimpleResponse<Void>>() {}.getType();
        return RxUtil.request(HttpMethod.GET, URLConstans.NO_LIKE_LIVE_ROOM, type,postData);
    }
    //房管警告房间
    public static Observable<SimpleResponse<Void>> getCg(String clive_room_id, String lroom_warn_reason) {
        // The warning reason is sent as given; the reply carries only a status.
        HttpParams postData = new HttpParams();
        postData.put("clive_room_id",clive_room_id);
        postData.put("lroom_warn_reason", lroom_warn_reason);
        Type type = new TypeToken<SimpleResponse<Void>>() {}.getType();
        return RxUtil.request(HttpMethod.GET, URLConstans.SUB_ADMIN_WARNING, type,postData);
    }
    //发礼物
    public static Observable<SimpleResponse<Void>> getSendLiwu(String clive_room_id, String clive_rscene_id, String lroom_gift_id) {
        // The gift is chosen by its id string; the reply carries no data about the sender's
        // balance.
        HttpParams postData = new HttpParams();
        postData.put("clive_room_id",clive_room_id);
        postData.put("clive_rscene_id", clive_rscene_id);
        postData.put("lroom_gift_id", lroom_gift_id);
        Type type = new TypeToken<SimpleResponse<Void>>() {}.getType();
        return RxUtil.request(HttpMethod.GET, URLConstans.GIVE_GIFT_TO_COACH, type,postData);
    }
    //退出房间
    public static Observable<SimpleResponse<Void>> getQuit(String clive_rscene_id) {
        // Leaving a room sends only the scene id, with no room id.
        HttpParams postData = new HttpParams();
        postData.put("clive_rscene_id", clive_rscene_id);
        Type type = new TypeToken<SimpleResponse<Void>>() {}.getType();
        return RxUtil.request(HttpMethod.GET, URLConstans.USER_OUT_LIVE_ROOM, type,postData);
    }
    //上传图片
    public static Observable<HttpResponse<ImageBean>> imageUpload(String path) {
        HttpParams postData = new HttpParams();
        // new File(path) does not check that the file exists. Putting a File into HttpParams makes
        // OkGo send it as a multipart file part under the field name userfile, which is why this
        // call uses POST.
        postData.put("userfile", new File(path));
        Type type = new TypeToken<HttpResponse<ImageBean>>() {}.getType();
        return RxUtil.request(HttpMethod.POST, URLConstans.IMAGEUPLOAD, type,postData);
    }
    //获取购买课程的支付参数
    public static Observable<HttpResponse<RechargePayBean>> getChongzhi(String clive_course_id, String coach_id, String order_price, String class_num,String clive_order_pay_way) {
        // Price, class count and pay method are all Strings passed through unchanged, and this
        // purchase request is sent with GET.
        HttpParams postData = new HttpParams();
        postData.put("clive_course_id",clive_course_id);
        postData.put("coach_id",coach_id);
        postData.put("order_price",order_price);
        postData.put("class_num",class_num);
        postData.put("clive_order_pay_way", clive_order_pay_way);
        // The reply is parsed as RechargePayBean, the same type as getRechargePay, so both payment
        // flows can read the result the same way.
        Type type = new TypeToken<HttpResponse<RechargePayBean>>() {}.getType();
        return RxUtil.request(HttpMethod.GET, URLConstans.LIVE_PRIVATE_FITCONFIRM_BUY, type,postData);
    }
    //修改上课时间
    public static Observable<SimpleResponse<Void>> getOrdersUpdateTime(String clive_order_id, String class_time) {
        HttpParams postData = new HttpParams();
        postData.put("clive_order_id",clive_order_id);
        // class_time is sent in whatever text format the caller builds; this method does not parse
        // it.
        postData.put("class_time",class_time);
        Type type = new TypeToken<SimpleResponse<Void>>() {}.getType();
        return RxUtil.request(HttpMethod.POST, URLConstans.SET_CLASS_TIME, type,postData);
    }
    //获取虚拟手机号
    public static Observable<HttpResponse<VirtualMobileBean>> getVirtualMobile(String clive_order_id) {
        // Looks up the number by order id only.
        HttpParams postData = new HttpParams();
        postData.put("clive_order_id",clive_order_id);
        Type type = new TypeToken<HttpResponse<VirtualMobileBean>>() {}.getType();
        return RxUtil.request(HttpMethod.GET, URLConstans.GET_VIRTUAL_MOBILE, type,postData);
    }
    //修改用户个人资料
    public static Observable<SimpleResponse<Void>> submintUserDetailsInfo(String profile_img, String nickname, String gender, String birthday, String address, String height, String weight, String favorite_ids, String tag_ids, String tag_content) {
        // All ten fields are put on every call, so a caller that changes one field still has to
        // pass the current values of the others. Every argument is a String, so a wrong argument
        // order compiles without error.
        HttpParams postData = new HttpParams();
        postData.put("profile_img",profile_img);
        postData.put("nickname",nickname);
        postData.put("gender",gender);
        postData.put("birthday",birthday);
        postData.put("address",address);
        postData.put("height",height);
        postData.put("weight",weight);
        postData.put("favorite_ids",favorite_ids);
        postData.put("tag_ids",tag_ids);
        postData.put("tag_content", tag_content);
        Type type = new TypeToken<SimpleResponse<Void>>() {}.getType();
        return RxUtil.request(HttpMethod.POST, URLConstans.EDIT_USER_PROFILE, type,postData);
    }
    //点击上课
    public static Observable<SimpleResponse<Void>> doClassTime(String clive_order_id, int type) {
        HttpParams postData = new HttpParams();
        postData.put("clive_order_id",clive_order_id);
        // type is an int chosen by the caller; the server decides what each value means.
        postData.put("type",type);
        Type replyType = new TypeToken<SimpleResponse<Void>>() {}.getType();
        return RxUtil.request(HttpMethod.POST, URLConstans.DO_CLASS_TIME, replyType,postData);
    }
    //退款
    public static Observable<SimpleResponse<Void>> refound(String clive_order_id, int refund_id, String refund_mark) {
        HttpParams postData = new HttpParams();
        postData.put("clive_order_id",clive_order_id);
        // refund_id is an int while the order id is a String; refund_mark is free text from the
        // caller.
        postData.put("refund_id",refund_id);
        postData.put("refund_mark",refund_mark);
        Type type = new TypeToken<SimpleResponse<Void>>() {}.getType();
        return RxUtil.request(HttpMethod.POST, URLConstans.REFUND, type,postData);
    }
    //记录上课起止时间
    public static Observable<SimpleResponse<Void>> recordEndLog(String clive_order_id,String start_time,String end_time) {
        HttpParams postData = new HttpParams();
        postData.put("clive_order_id",clive_order_id);
        // Start and end times are Strings in the caller's format, sent together with the order
        // they belong to.
        postData.put("start_time",start_time);
        postData.put("end_time",end_time);
        Type type = new TypeToken<SimpleResponse<Void>>() {}.getType();
        return RxUtil.request(HttpMethod.POST, URLConstans.RECORD_END_LOG, type,postData);
    }
    //获取课程分类列表
    public static Observable<HttpResponse<List<CourseType>>> courseTypeList() {
        // Sent with POST and no params, while the similar getCoachSort list uses GET.
        Type type = new TypeToken<HttpResponse<List<CourseType>>>() {}.getType();
        return RxUtil.request(HttpMethod.POST, URLConstans.COURSE_TYPE_LIST, type);
    }
    //发布课程
    public static Observable<SimpleResponse<Void>> publishCourse(String clive_cos_cate_id, String clive_course_time, String clive_course_price, String clive_course_fit_people) {
        // All four course fields are Strings, including the price, so no number formatting happens
        // here.
        HttpParams postData = new HttpParams();
        postData.put("clive_cos_cate_id",clive_cos_cate_id);
        postData.put("clive_course_time",clive_course_time);
        postData.put("clive_course_price",clive_course_price);
        postData.put("clive_course_fit_people",clive_course_fit_people);
        Type type = new TypeToken<SimpleResponse<Void>>() {}.getType();
        return RxUtil.request(HttpMethod.POST, URLConstans.PUBLISH_COURSE, type,postData);
    }
    //修改教练个人资料
    public static Observable<SimpleResponse<Void>> submitCoachDetailsInfo(String name, String gender, String height, String weight, String birthday, String profile, String city_name, String native_place, String work_date, String specialty_id, String head_img, String id_img, String coach_img, String cert_img, String type) {
        // Fifteen positional String parameters are put under fifteen keys, so the order at the
        // call site must match this signature exactly; a swap, such as height with weight,
        // compiles and sends the wrong data.
        HttpParams postData = new HttpParams();
        postData.put("name",name);
        postData.put("gender",gender);
        postData.put("height",height);
        postData.put("weight",weight);
        postData.put("birthday",birthday);
        postData.put("profile",profile);
        postData.put("city_name",city_name);
        postData.put("native_place",native_place);
        postData.put("work_date",work_date);
        postData.put("specialty_id",specialty_id);
        postData.put("head_img",head_img);
        postData.put("id_img",id_img);
        postData.put("coach_img",coach_img);
        postData.put("cert_img",cert_img);
        postData.put("type",type);
        Type replyType = new TypeToken<SimpleResponse<Void>>() {}.getType();
        return RxUtil.request(HttpMethod.POST, URLConstans.EDIT_COACH_PROFILE, replyType,postData);
    }
    //获取消息列表
    public static Observable<HttpResponse<Message>> getMessageList(int message_type,int page) {
        HttpParams postData = new HttpParams();
        postData.put("page",page);
        // The message_type argument is sent under the key "type", not under its own name.
        postData.put("type",message_type);
        postData.put("page_size",20);
        Type type = new TypeToken<HttpResponse<Message>>() {}.getType();
        return RxUtil.request(HttpMethod.GET, URLConstans.MESSAGE_LIST, type,postData);
    }
    //购买课程，获取订单预览信息
    public static Observable<HttpResponse<CourseOrdePrerBean>> buy(String clive_course_id) {
        // Sends only the course id; the reply is parsed as CourseOrdePrerBean.
        HttpParams postData = new HttpParams();
        postData.put("clive_course_id",clive_course_id);
        Type type = new TypeToken<HttpResponse<CourseOrdePrerBean>>() {}.getType();
        return RxUtil.request(HttpMethod.GET, URLConstans.BUY, type,postData);
    }
    //搜索快教
    public static Observable<HttpResponse<CoachListBean>> getSearch(String search_words,int page) {
        HttpParams postData = new HttpParams();
        postData.put("search_words",search_words);
        postData.put("page",page);
        // Search results use the same CoachListBean as getCoachList but pages of 20 rather than
        // 10.
        postData.put("page_size",20);
        Type type = new TypeToken<HttpResponse<CoachListBean>>() {}.getType();
        return RxUtil.request(HttpMethod.GET, URLConstans.LISTS_SEARCH, type,postData);
    }
    //删除课程
    public static Observable<SimpleResponse<Void>> deleteCourse(String clive_course_id) {
        HttpParams postData = new HttpParams();
        postData.put("clive_course_id",clive_course_id);
        Type type = new TypeToken<SimpleResponse<Void>>() {}.getType();
        return RxUtil.request(HttpMethod.POST, URLConstans.DELETE_COURSE, type,postData);
    }
    //获取直播广场搜索rooms数据
    public static Observable<HttpResponse<LivePlazaListBean>> getLiveListForSearch(String coach_name) {
        HttpParams postData = new HttpParams();
        // Sends no page or page_size, unlike getLiveList, so the reply holds whatever single set
        // the server returns for that coach name.
        postData.put("coach_name",coach_name);
        Type type = new TypeToken<HttpResponse<LivePlazaListBean>>() {}.getType();
        return RxUtil.request(HttpMethod.GET, URLConstans.LIVE_SEARCH, type,postData);
    }
    //关注，搜索
    public static Observable<HttpResponse<LivePlazaListBean>> getLiveLikeForSearch(String coach_name) {
        HttpParams postData = new HttpParams();
        // Same as getLiveListForSearch with the followed-rooms endpoint; it also sends no paging
        // fields.
        postData.put("coach_name",coach_name);
        Type type = new TypeToken<HttpResponse<LivePlazaListBean>>() {}.getType();
        return RxUtil.request(HttpMethod.GET, URLConstans.LIKE_SEARCH, type,postData);
    }
    //获取最新版本信息 (RxUtil sends the app's own version; the server compares it)
    public static Observable<HttpResponse<VersionBean>> getNewstVersion() {
        // This method adds no request params of its own; the reply is parsed as VersionBean.
        Type type = new TypeToken<HttpResponse<VersionBean>>() {}.getType();
        return RxUtil.request(HttpMethod.GET, URLConstans.GET_NEWST_VERSION, type);
    }



}
