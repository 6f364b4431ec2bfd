/*
 * Holds each server endpoint as an absolute address string. All of them are computed once when the
 * class is initialised, so setting the base-address property after that changes none of them.
 * Callers pass a constant to NetApi; the name-recommendation screen, for instance, posts to
 * QIMING.
 */
package com.cylavia.divinate.net;

/**
 * Each endpoint is baseUrl plus a path, so changing baseUrl (the system property divinate.baseUrl)
 * moves all of them.
 */
public class Url {
    //接口地址
    public static final String baseUrl=System.getProperty("divinate.baseUrl","https://api.fortune-app.example/");
    /**
     * Every constant is plain concatenation, so no path here starts with a slash, since the
     * default baseUrl already ends in one.
     */
    public static final String LOGIN=baseUrl+"user/login";//登录
    public static final String GETCODE=baseUrl+"user/sendCode";//获取验证码
    public static final String HISTORYORDER=baseUrl+"order/historyOrder";//历史订单
    public static final String CHANNELDISCOUNTCOUPON=baseUrl+"fortunetelling/channelDiscountCoupon";//第三方使用积分
    public static final String FEEDBACK=baseUrl+"help/feedback";//意见反馈
    public static final String DISCOUNTCOUPON=baseUrl+"fortunetelling/discountCoupon";//计算使用积分后的价格
    public static final String FACERECOGNITION=baseUrl+"baiDu/faceRecognition";//人脸识别
    public static final String FACESTHEREPORT=baseUrl+"baiDu/facesTheReport";//看面相全部测试
    public static final String COMMENTROLL=baseUrl+"fortunetelling/commentRoll";//评价轮播
    public static final String COMMENT=baseUrl+"fortunetelling/comment";//评价
    /**
     * DREAMTWO requests the dreamList path and DREAMONE the dreamCType path; the digit in each
     * name does not follow its path.
     */
    public static final String DREAMTWO=baseUrl+"fortunetelling/dreamList";//解梦已经分类(和下面)
    public static final String DREAMONE=baseUrl+"fortunetelling/dreamCType";//解梦未分类
    public static final String CHOUQIAN=baseUrl+"fortunetelling/chouQian";//抽签
    public static final String FINDDISCOUNTCOUPON=baseUrl+"fortunetelling/findDiscountCoupon";//风水、梦境添加用户积分

    public static final String XINGMING=baseUrl+"fortunetelling/xingMing";//姓名
    public static final String ZODIACLUCK=baseUrl+"fortunetelling/zodiacLuck";//生肖运势
    /**
     * NameRecommendFragment posts here with xing, sex, hs, start and birthdate, plus baseParam
     * when logged in. It reads a code field and data.list from the reply.
     */
    public static final String QIMING=baseUrl+"fortunetelling/qiMing";//宝宝起名 预测
    public static final String BZHH=baseUrl+"fortunetelling/bzhh";//十二时辰八字合婚
    public static final String BAZI=baseUrl+"fortunetelling/newBazi";//八字排盘
    public static final String THENAMETEST=baseUrl+"fortunetelling/theNameTest";//测名字
    public static final String LUCK=baseUrl+"constellation/luck";//星座查询
    public static final String MATCH=baseUrl+"constellation/pair";//星座配对

    public static final String FENGSHUIARTICLECONTENT=baseUrl+"fortunetelling/fengshuiArticleContent";//风水内容
    public static final String FENGSHUIARTICLECTYPE=baseUrl+"fortunetelling/fengshuiArticleCType";//风水许多大类
    public static final String FENGSHUIARTICLEMTYPE=baseUrl+"fortunetelling/fengshuiArticleMType";//风水大类中的小类

    public static final String DREAMDETAIL=baseUrl+"fortunetelling/dreamContent";//解梦详情
    public static final String JIEMENGALL=baseUrl+"fortunetelling/dreamMType";//解梦全部
    public static final String GETUSERSCORE=baseUrl+"user/getUserScore";//获得积分
    public static final String GETUSERSCOREHISTORY=baseUrl+"user/getUserScoreHistory";//获得积分历史
    public static final String CREATEORDER=baseUrl+"order/createOrder";//创建订单
    /**
     * Several names differ from their paths: ADDSCORE goes to share/linked and OLDPRICE to
     * roll/data, so match server routes by path rather than by name.
     */
    public static final String ADDSCORE=baseUrl+"share/linked";//领取转发积分
    public static final String OLDPRICE=baseUrl+"roll/data";//首页价格
    public static final String INDEX=baseUrl+"fortunetelling/index";//首页轮播图
    public static final String PRICELIST=baseUrl+"help/priceList";//积分充值价格
    public static final String UPDATEVERSION=baseUrl+"help/updateVersion";//新版本信息
    public static final String UPLOAD=baseUrl+"upload/uploadImage";//图片上传
    /**
     * ONLINE is the only constant here that names a file, a text file under resource/images, and
     * the only one without a trailing comment.
     */
    public static final String ONLINE=baseUrl+"resource/images/online.txt";

}
