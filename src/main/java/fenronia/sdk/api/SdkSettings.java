package fenronia.sdk.api;

/**
 * Process-wide settings of the SDK, written through FenroNiaSdk.
 */
public final class SdkSettings {

  /**
   * Holds static fields only; never instantiated.
   */
  private SdkSettings() {
  }

  public static int logLevel;

  public static boolean debugEnabled;

  public static boolean logEnabled;

  public static boolean legacyMode;
}
