/*
 * Gathers, as public string constants, the full request addresses for the backend's member, SMS
 * code, payment, heart monitoring, consultation, patient, content, favourites and scheduling
 * services, plus five addresses for an external live-streaming API. Each backend address joins
 * HTTP_URL, HTTP_PATH and a relative path ending in ".do", in that order. The live-streaming
 * addresses are written out in full and use neither base value. All members are static final, so
 * there is no shared mutable state and no call order to respect. Every joined value is a
 * compile-time constant expression, which the Java compiler folds into a single literal.
 */
package com.garteno.concentrate.http;

/**
 * Has only static members and no instance fields, so an object made with the default constructor
 * carries nothing. Callers read the constants straight off the class. Because each constant is a
 * compile-time constant, other classes that read one copy its literal into their own compiled
 * code. A change here reaches those classes only when they are recompiled too.
 */
public class Http {

    private static final String TAG = "【Http】";

    /**
     * Scheme and host of the backend, with no trailing slash, since HTTP_PATH supplies the
     * separating slash. Every backend constant below begins with this value. Changing it moves all
     * of them at once, but none of the live-streaming addresses. For example, Login becomes this
     * value followed by "/treatHeartFront/rest/member/login.do". Adding a trailing slash here
     * would put two slashes between the host and the path of every joined address.
     */
    public static final String HTTP_URL = "https://www.app-backend.example";
    /**
     * Path prefix shared by every backend address. It carries a leading slash to follow HTTP_URL
     * and a trailing slash so that relative paths can be appended directly. Any relative path
     * added after it must therefore not start with "/". For example, "rest/see/order/list.do"
     * yields "/treatHeartFront/rest/see/order/list.do" after the host. Starting the relative path
     * with "/" would produce "/treatHeartFront//rest/..." instead.
     */
    public static final String HTTP_PATH = "/treatHeartFront/";

    /*登录*/
    public static final String Login = HTTP_URL + HTTP_PATH + "rest/member/login.do";
    /*验证Token*/
    public static final String FindTokenVerify = HTTP_URL + HTTP_PATH + "rest/member/findTokenVerify.do";
    /*获取验证码*/
    public static final String SendCodeUpdateMobile = HTTP_URL + HTTP_PATH + "rest/sms/code/sendMobileCode.do";
    /*获取用户*/
    public static final String FindUserInfo = HTTP_URL + HTTP_PATH + "rest/member/findMember.do";
    /*获取系统配置*/
    public static final String systemSetting = HTTP_URL + HTTP_PATH + "rest/systemSetting/detail.do";
    /*完善用户信息*/
    public static final String CompleteMemberInfo = HTTP_URL + HTTP_PATH + "rest/member/updateMember.do";
    /*获取后台字典描述信息*/
    public static final String SystemDictionary = HTTP_URL + HTTP_PATH + "rest/systemDictionary/list.do";
    /*获取手机验证码*/
    public static final String SendCodeRegister = HTTP_URL + HTTP_PATH + "rest/sms/code/sendCode.do";
    /*注册*/
    public static final String Register = HTTP_URL + HTTP_PATH + "rest/member/register.do";
    /*发送重置密码短信*/
    public static final String SendCodeResetPwd = HTTP_URL + HTTP_PATH + "rest/sms/code/sendLoginCode.do";
    /*重置修改密码*/
    public static final String UpdateUserPwd = HTTP_URL + HTTP_PATH + "rest/member/updateUserPwd.do";
    /*首页轮播图*/
    public static final String HomeCarouselList = HTTP_URL + HTTP_PATH + "rest/system/carousel/list.do";
    /*科普分类接口*/
    public static final String ScienctTypes = HTTP_URL + HTTP_PATH + "rest/polular/science/type/list.do";
    /*科普list接口*/
    public static final String ScienctList = HTTP_URL + HTTP_PATH + "rest/polular/science/article/list.do";
    /*科普视频详情(H5)*/
    public static final String H5VideoDetail = HTTP_URL + HTTP_PATH + "rest/polular/science/video/contentDetail.do";
    /*科普文章详情(H5)*/
    public static final String H5ArticalDetail = HTTP_URL + HTTP_PATH + "rest/polular/science/article/contentDetail.do";
    /*科普文章分享*/
    public static final String ShareArticle = HTTP_URL + HTTP_PATH + "rest/polular/science/article/shareArticle.do";
    /*科普视频分享*/
    public static final String ShareVideo = HTTP_URL + HTTP_PATH + "rest/polular/science/video/shareVideo.do";
    /*我的心电列表*/
    public static final String HeartProofList = HTTP_URL + HTTP_PATH + "rest/heart/monitor/order/findMemberHeartOrderList.do";
    /*绑定手机(第三方登录)*/
    public static final String OtherLoginBindPhone = HTTP_URL + HTTP_PATH + "rest/member/updateMobilePlatform.do";
    /*绑定手机获取验证码(第三方登录)*/
    public static final String SendMsgBindPhone = HTTP_URL + HTTP_PATH + "rest/sms/code/sendMobileCodePlatform.do";
    /*待查看心电报告*/
    public static final String FindRecommendPage = HTTP_URL + HTTP_PATH + "rest/heart/monitor/findRecommendPage.do";
    /*查看心电报告*/
    public static final String HeartExamineProofDetail = HTTP_URL + HTTP_PATH + "rest/heart/monitor/order/detail.do";
    /*我的远程医疗*/
    public static final String MyVisitOrderList = HTTP_URL + HTTP_PATH + "rest/see/order/list.do";
    /*阿里支付*/
    public static final String AliPay = HTTP_URL + HTTP_PATH + "rest/pay/order/alipay/findAlipayUrl.do";
    /*微信支付*/
    public static final String WxPay = HTTP_URL + HTTP_PATH + "rest/pay/order/wechat/weChatPay.do";
    /*心电服务套餐列表*/
    public static final String ServerMenuList = HTTP_URL + HTTP_PATH + "rest/set/meal/info/list.do";
    /*用户绑定设备列表*/
    public static final String HeartExamDeviceList = HTTP_URL + HTTP_PATH + "rest/member/equipment/list.do";
    /*添加健康评估*/
    public static final String AddHealthAccess = HTTP_URL + HTTP_PATH + "rest/member/heart/assess/add.do";
    /*删除患者病例*/
    public static final String DeleteCase = HTTP_URL + HTTP_PATH + "rest/member/patient/medical/delete.do";
    /*设置用户提醒*/
    public static final String AddClock = HTTP_URL + HTTP_PATH + "rest/member/alarm/add.do";
    /*远程医疗详情*/
    public static final String VisitDetail = HTTP_URL + HTTP_PATH + "rest/see/order/detail.do";
    /*我的提醒列表*/
    public static final String NoticeList = HTTP_URL + HTTP_PATH + "rest/member/alarm/list.do";
    /*删除提醒*/
    public static final String NoticeDelete = HTTP_URL + HTTP_PATH + "rest/member/alarm/delete.do";
    /*个人中心修改绑定手机号*/
    public static final String UpdateMobile = HTTP_URL + HTTP_PATH + "rest/member/updateMobile.do";
    /*申请远程医疗*/
    public static final String AddVisitOrder = HTTP_URL + HTTP_PATH + "rest/see/order/add.do";
    /*点赞收藏病患*/
    public static final String Collect = HTTP_URL + HTTP_PATH + "rest/patient/collect/add.do";
    /*取消点赞收藏*/
    public static final String UnCollect = HTTP_URL + HTTP_PATH + "rest/patient/collect/cancel.do";
    /*添加就诊人*/
    public static final String EditPatient = HTTP_URL + HTTP_PATH + "rest/member/patient/add.do";
    /*用户就诊人列表*/
    public static final String PatientList = HTTP_URL + HTTP_PATH + "rest/member/patient/list.do";
    /*用户病历列表*/
    public static final String MyCase = HTTP_URL + HTTP_PATH + "rest/member/patient/medical/list.do";
    /*添加患者病例*/
    public static final String UploadCase = HTTP_URL + HTTP_PATH + "rest/member/patient/medical/add.do";
    /*删除就诊人*/
    public static final String DeletePatient = HTTP_URL + HTTP_PATH + "rest/member/patient/delete.do";
    /*全文检索*/
    public static final String FullText = HTTP_URL + HTTP_PATH + "systemFullText.do";
    /*获取远程医疗问诊时间*/
    public static final String GetCommonTime = HTTP_URL + HTTP_PATH + "rest/doctor/default/date/detail.do";
    /*撤销远程医疗申请*/
    public static final String CancelApply = HTTP_URL + HTTP_PATH + "rest/see/order/cancel.do";
    /*结束远程医疗申请*/
    public static final String VisitFinish = HTTP_URL + HTTP_PATH + "rest/see/order/finish.do";
    /*擅长科室*/
    public static final String GoodatList = HTTP_URL + HTTP_PATH + "rest/member/label/list.do";
    /*药房列表*/
    public static final String PharmacyList = HTTP_URL + HTTP_PATH + "rest/member/pharmacy/list.do";
    /*药房详情*/
    public static final String PharmacyDetail = HTTP_URL + HTTP_PATH + "rest/member/pharmacy/detail.do";
    /*套餐订单列表*/
    public static final String OrderList = HTTP_URL + HTTP_PATH + "rest/set/meal/order/list.do";
    /*获取直播列表*/
    public static final String FindLiveList = HTTP_URL + HTTP_PATH + "rest/live/info/list.do";
    /*新闻文章列表*/
    public static final String HomeNewsList = HTTP_URL + HTTP_PATH + "rest/information/info/list.do";
    /*新闻文章详情*/
    public static final String NewsDetail = HTTP_URL + HTTP_PATH + "rest/information/info/findDetail.do";
    /*资讯H5详情地址*/
    public static final String NewsDetailInfo = HTTP_URL + HTTP_PATH + "rest/information/info/findInformationDetail.do";
    /*资讯详情分享*/
    public static final String NewsShare = HTTP_URL + HTTP_PATH + "rest/information/info/sharePatientInformation.do";
    /*问题列表*/
    public static final String HealthAssessQuesList = HTTP_URL + HTTP_PATH + "rest/health/assess/topic/list.do";
    /*下一题问题列表*/
    public static final String QuestionNextList = HTTP_URL + HTTP_PATH + "rest/health/assess/topic/findSecondHealthAssessTopicList.do";
    /*下一题答案列表*/
    public static final String AnswerNextList = HTTP_URL + HTTP_PATH + "rest/health/assess/topic/option/list.do";
    /*医院列表*/
    public static final String HospitalList = HTTP_URL + HTTP_PATH + "rest/hospital/info/findHospitalList.do";
    /*获取医院分组信息*/
    public static final String HospitalGroupList = HTTP_URL + HTTP_PATH + "rest/hospital/administrative/second/findSeconds.do";
    /*提交订单*/
    public static final String AddServerOrder = HTTP_URL + HTTP_PATH + "rest/set/meal/order/add.do";
    /*提交心电报告申请单*/
    public static final String AddExamineOrder = HTTP_URL + HTTP_PATH + "rest/heart/monitor/order/add.do";
    /*提交报告重测申请单*/
    public static final String AddReNew = HTTP_URL + HTTP_PATH + "rest/heart/monitor/order/addReNew.do";
    /*解读医生列表*/
    public static final String ProfessionDoctorList = HTTP_URL + HTTP_PATH + "rest/member/findHospitalMemberList.do";
    /*获取系统消息*/
    public static final String MessageList = HTTP_URL + HTTP_PATH + "rest/member/message/list.do";
    /*阅读系统消息*/
    public static final String ReadMsg = HTTP_URL + HTTP_PATH + "rest/member/message/read.do";
    /*设备详情*/
    public static final String ExamineDeviceDetail = HTTP_URL + HTTP_PATH + "rest/member/equipment/detail.do";
    /*获取八分类医院信息*/
    public static final String GetHospitalBySymptom = HTTP_URL + HTTP_PATH + "rest/hospital/info/findHealthHospitalList.do";
    /*获取对应分类医院的医生*/
    public static final String GetDoctorBySymptom=HTTP_URL+HTTP_PATH+"rest/hospital/team/doctor/findHealthDoctorList.do";
    /*轮播图详情*/
    public static final String CarouseDetail = HTTP_URL + HTTP_PATH + "rest/system/carousel/detail.do";
    /*提交心电检测*/
    public static final String AddMyTest = HTTP_URL + HTTP_PATH + "rest/member/heart/testing/add.do";
    /*我的心电检测列表*/
    public static final String MyDailyTest = HTTP_URL + HTTP_PATH + "rest/member/heart/testing/list.do";
     /*服务套餐详情*/
    public static final String ServerDetail =      HTTP_URL + HTTP_PATH + "rest/set/meal/info/detail.do";
     /*我的绑定设备通知*/
    public static final String HeartExamReportList =     HTTP_URL + HTTP_PATH + "rest/member/equipment/notify/list.do";
    /*申请分享心电单*/
    public static final String ShareHeartMonitor = HTTP_URL + HTTP_PATH + "rest/heart/monitor/shareHeartMonitor.do";
    /*转诊医生分享*/
    public static final String ShareDoctor = HTTP_URL + HTTP_PATH + "rest/member/shareDoctor.do";

    /*H5服务详情*/
    public static final String H5ServerInfo = HTTP_URL + HTTP_PATH + "rest/set/meal/info/findDetail.do";
    /*评测下单数据获取*/
    public static final String ExaminePriceList = HTTP_URL + HTTP_PATH + "rest/heart/monitor/price/list.do";
    /*查看解读详情*/
    public static final String ExamineInfo = HTTP_URL + HTTP_PATH + "rest/heart/monitor/detail.do";
    /*查看解读列表(新)*/
    public static final String ExamineList = HTTP_URL + HTTP_PATH + "rest/heart/monitor/list.do";
    /*查看解读列表（其他）*/
    public static final String ExamineOtherList = HTTP_URL + HTTP_PATH + "rest/heart/monitor/otherList.do";
    /*查看解读列表（其他订单）*/
    public static final String ExamineOtherOtherList = HTTP_URL + HTTP_PATH + "rest/heart/monitor/order/findOtherHeartOrderList.do";
    /*支付宝退款配置*/
    public static final String AliRefundOrderInfo = HTTP_URL + HTTP_PATH + "rest/pay/return/order/setMealRefundOrder.do";
    /*微信退款配置*/
    public static final String WxRefundOrderInfo = HTTP_URL + HTTP_PATH + "rest/wechat/return/order/setMealRefundOrder.do";
    /*服务退款*/
    public static final String AddRefundOrder = HTTP_URL + HTTP_PATH + "rest/set/meal/order/return/add.do";
    /*解读收藏*/
    public static final String ExamineCollectInfo = HTTP_URL + HTTP_PATH + "rest/patient/collect/heartMonitorList.do";
    /*留言*/
    public static final String LeaveMsg = HTTP_URL + HTTP_PATH + "rest/plat/leave/word/add.do";
    /*科普视频详情*/
    public static final String VideoDetail = HTTP_URL + HTTP_PATH + "rest/polular/science/video/detail.do";
    /*科普文章详情*/
    public static final String ArticalDetail = HTTP_URL + HTTP_PATH + "rest/polular/science/article/detail.do";
    /*订单详情*/
    public static final String OrderDetail = HTTP_URL + HTTP_PATH + "rest/set/meal/order/detail.do";
    /*医生收藏*/
    public static final String DoctorCollectInfo = HTTP_URL + HTTP_PATH + "rest/patient/collect/doctorList.do";
    /*科普文章收藏*/
    public static final String ScienceArticalCollectInfo = HTTP_URL + HTTP_PATH + "rest/patient/collect/scienceArticleList.do";
    /*科普视频收藏*/
    public static final String ScienceVideoCollectInfo = HTTP_URL + HTTP_PATH + "rest/patient/collect/scienceVideoList.do";
    /*资讯收藏*/
    public static final String NewsCollectInfo = HTTP_URL + HTTP_PATH + "rest/patient/collect/informationList.do";
    /*获取第三方登录信息*/
    public static final String FindLoginPlatform = HTTP_URL + HTTP_PATH + "rest/member/findLoginPlatform.do";
    /*获取手机号详情*/
    public static final String FindMobileDetail = HTTP_URL + HTTP_PATH + "rest/member/findMobileDetail.do";
    /*根据时间获取周数*/
    public static final String GetWeekTime = HTTP_URL + HTTP_PATH + "rest/doctor/week/date/list.do";
    /*根据时间获取医生周排班*/
    public static final String GetWeekDoctorTime=HTTP_URL+HTTP_PATH+ "rest/doctor/week/date/weekList.do";
    /*根据时间获取日历可选时间*/
      public static final String GetRiliTime=HTTP_URL+HTTP_PATH+"rest/doctor/day/date/list.do";

    /*
     * vhall直播的api
     * 直播接口域名：https://e.vhall.com/api/vhallapi/v2
     */
    /*获取直播信息*/
    public static final String GetLiveInfo = "https://e.vhall.com/api/vhallapi/v2/webinar/fetch";
    /*生成V-token*/
    public static final String VhallWatchToken = "https://e.vhall.com/api/vhallapi/v2/attendee/gen-token";
    /*获取用户信息*/
    public static final String VhallUserInfo = "https://e.vhall.com/api/vhallapi/v2/user/get-user-info";
    /*获取当前观看人数*/
    public static final String VhallWatchCount = "https://e.vhall.com/api/vhallapi/v2/webinar/current-online-number";
    /*返回参会成员*/
    public static final String VhallWatchMemberList = "https://e.vhall.com/api/vhallapi/v2/report/track";

}
