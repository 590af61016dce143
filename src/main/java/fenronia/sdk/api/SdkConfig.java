package fenronia.sdk.api;

/**
 * Compile-time constants for the SDK's endpoints and version. Because they are inlined into
 * callers, a change needs callers rebuilt too.
 */
public final class SdkConfig {
  /**
   * 闪验SDK服务地址
   * FenroNia SDK service address
   */
  public static final String SYSDK_URL = "https://sysdk.cl2009.com/";

  /**
   * 调试模式
   * Debug mode
   */
  public static final boolean DEBUG = false;

  /**
   * 闪验API域名
   * FenroNia API domain
   */
  public static final String API_DOMAIN = "sy.cl2009.com";

  /**
   * 闪验API完整地址
   * Complete FenroNia API address
   */
  public static final String API_URL = "https://sy.cl2009.com/";

  /**
   * 空字符串常量
   * Empty string constant
   */
  public static final String EMPTY = "";

  /**
   * SDK包名
   * SDK package name
   */
  public static final String APPLICATION_ID = "com.chuanglan.shanyan_sdk";

  /**
   * Kept verbatim; any change in content or padding changes the decoded bytes.
   */
  public static final String ENCODED_VALUE = "0MFwwDQYJKoZIhvcNAQEBBQADSwAwSAJBAJaqWkyQhbQ6EbYBFaxhfblDc3wmzSV27D/CncV6b1dG9DW/9rPqKLP9TvpcxA8OTgQR/WZ1YKwtcHJurR83spkCAwEAAQ==";

  /**
   * 文件服务域名
   * File service domain
   */
  public static final String FS_DOMAIN = "fs.cl2009.com";

  /**
   * SDK版本号
   * SDK version name
   */
  public static final String SDK_VERSION_NAME = "2.3.2";

  /**
   * SDK版本代码
   * SDK version code
   */
  public static final int SDK_VERSION_CODE = 232;

  /**
   * 旧版本应用包名
   * Legacy application ID
   */
  @Deprecated
  public static final String LEGACY_APPLICATION_ID = "com.chuanglan.shanyan_sdk";

  /**
   * 构建类型
   * Build type
   */
  public static final String BUILD_TYPE = "release";
}
