/*
 * Bridges TalkingDataGA game analytics to JavaScript under the module name TalkingDataGAManager.
 * initialize hands the SDK an app id. initWithInfo registers the player account, turning integer
 * codes from JavaScript into enum values through two lookup arrays. chargeRequestTrack and
 * chargeSuccess record a top-up request and its completion, linked by the same orderId.
 */
package com.tallarix.tool;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.tendcloud.tenddata.TDGAAccount;
import com.tendcloud.tenddata.TDGAVirtualCurrency;
import com.tendcloud.tenddata.TalkingDataGA;

public class TalkingDataGAManager extends ReactContextBaseJavaModule {
  /**
   * Position in this array is the accountType code that JavaScript sends: 0 is ANONYMOUS, 2
   * WEIXIN, 5 REGISTERED and 16 TYPE10. Reordering the array changes what existing callers mean.
   */
  final TDGAAccount.AccountType[] accountTypes = {TDGAAccount.AccountType.ANONYMOUS,TDGAAccount.AccountType.ND91,TDGAAccount.AccountType.WEIXIN,TDGAAccount.AccountType.QQ,TDGAAccount.AccountType.QQ_WEIBO,TDGAAccount.AccountType.REGISTERED,TDGAAccount.AccountType.SINA_WEIBO,TDGAAccount.AccountType.TYPE1,TDGAAccount.AccountType.TYPE2,TDGAAccount.AccountType.TYPE3,TDGAAccount.AccountType.TYPE4,TDGAAccount.AccountType.TYPE5,TDGAAccount.AccountType.TYPE6,TDGAAccount.AccountType.TYPE7,TDGAAccount.AccountType.TYPE8,TDGAAccount.AccountType.TYPE9,TDGAAccount.AccountType.TYPE10};
  /**
   * Gender codes from JavaScript index this array: 0 is UNKNOW, 1 FEMALE and 2 MALE.
   */
  final TDGAAccount.Gender[] genderArr = {TDGAAccount.Gender.UNKNOW,TDGAAccount.Gender.FEMALE,TDGAAccount.Gender.MALE};
  public TalkingDataGAManager(ReactApplicationContext reactContext) {
    super(reactContext);
  }

  @Override
  public String getName() {
    return "TalkingDataGAManager";
  }

  @ReactMethod
  public void initialize(String appId) {
    TalkingDataGA.init(getReactApplicationContext(), appId);
  }

  @ReactMethod
  public void initWithInfo(
    String userId,
    int accountType,
    String accountName,
    int level,
    int gender,
    int age,
    String gameServer) {
    // setAccount runs before the array lookups. If accountType or gender is outside its array, the
    // ArrayIndexOutOfBoundsException leaves the account id set but the fields after the failing
    // lookup unset.
    TDGAAccount account = TDGAAccount.setAccount(userId);                                    //为账户设置唯一ID
    account.setAccountType(accountTypes[accountType]);                                      //设置账户类型
    account.setAccountName(accountName);                                               //为账户设置昵称
    account.setLevel(level);                                                              //为账户设置等级
    account.setGender(genderArr[gender]);                                             //设置性别
    account.setAge(age);                                                                    //设置账户年龄
    account.setGameServer(gameServer);
  }

//充值请求
  @ReactMethod
  public void chargeRequestTrack(
          String orderId,
          String iT,
          double currencyAmount,
          String currencyType,
          double virtualCurrencyAmount,
          String paymentType) {
    /*
    orderId：本次交易的唯一标识，由游戏方生成，相当于一个订单id
   * iT：本次交易的商品名称
   * currencyAmount：本次交易的真实支付金额，比如6元；
   * currencyType：本次交易的货币单位，比如CNY(人民币)，USD（美元）等
   * virtualCurrencyAmount：本次交易获得的虚拟币数量，比如10钻石
   * paymentType：充值渠道，比如Alipay，微信WeChat
    */

    TDGAVirtualCurrency.onChargeRequest(orderId,iT,currencyAmount,currencyType,virtualCurrencyAmount,paymentType);
  }

//充值成功
  @ReactMethod
  public void chargeSuccess(String orderId) {
    /*
    * orderId：在前面onChargeRequest方法中产生的订单id
    */
    TDGAVirtualCurrency.onChargeSuccess(orderId);
  }
}
