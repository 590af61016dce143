/*
 * Holds fixed integer IDs for animations, drawables, views and layouts, grouped by resource kind
 * into four nested holder classes. Each value is a compile-time constant, so callers get the
 * literal copied in when they are compiled, and a changed value only reaches them once they are
 * rebuilt.
 */
package fenronia.sdk.api;

public final class ResourceIds {

  /**
   * The private constructor, repeated in every nested class, keeps these constant holders from
   * being instantiated.
   */
  private ResourceIds() {
  }

  /**
   * Holds a single animation ID; the other groups follow the same pattern of public static final
   * ints.
   */
  public static final class AnimIds {

    public static final int umcsdk_anim_loading = 0x7f010049;

    private AnimIds() {
    }
  }

  /**
   * The twelve drawable IDs run one apart, from 0x7f0704b9 to 0x7f0704c4, so no spare value lies
   * between them for a new entry.
   */
  public static final class DrawableIds {

    public static final int umcsdk_check_image = 0x7f0704b9;

    public static final int umcsdk_load_dot_white = 0x7f0704ba;

    public static final int umcsdk_login_btn_bg = 0x7f0704bb;

    public static final int umcsdk_mobile_logo = 0x7f0704bc;

    public static final int umcsdk_return_bg = 0x7f0704bd;

    public static final int umcsdk_fenronia_authbackground = 0x7f0704be;

    public static final int umcsdk_fenronia_btn_normal = 0x7f0704bf;

    public static final int umcsdk_fenronia_btn_press = 0x7f0704c0;

    public static final int umcsdk_fenronia_loading_bg = 0x7f0704c1;

    public static final int umcsdk_fenronia_progress_anim = 0x7f0704c2;

    public static final int umcsdk_fenronia_progress_bar_states = 0x7f0704c3;

    public static final int umcsdk_uncheck_image = 0x7f0704c4;

    private DrawableIds() {
    }
  }

  /**
   * The twenty-five view IDs also run one apart, from 0x7f0801ce to 0x7f0801e6, so each name maps
   * to a distinct value.
   */
  public static final class ViewIds {

    public static final int fenronia_view_authority_finish = 0x7f0801ce;

    public static final int fenronia_view_baseweb_webview = 0x7f0801cf;

    public static final int fenronia_view_bt_one_key_login = 0x7f0801d0;

    public static final int fenronia_view_identify_tv = 0x7f0801d1;

    public static final int fenronia_view_loading = 0x7f0801d2;

    public static final int fenronia_view_loading_parent = 0x7f0801d3;

    public static final int fenronia_view_log_image = 0x7f0801d4;

    public static final int fenronia_view_login_boby = 0x7f0801d5;

    public static final int fenronia_view_login_layout = 0x7f0801d6;

    public static final int fenronia_view_navigationbar_back = 0x7f0801d7;

    public static final int fenronia_view_navigationbar_back_root = 0x7f0801d8;

    public static final int fenronia_view_navigationbar_include = 0x7f0801d9;

    public static final int fenronia_view_navigationbar_title = 0x7f0801da;

    public static final int fenronia_view_onkeylogin_loading = 0x7f0801db;

    public static final int fenronia_view_privace_cancel = 0x7f0801dc;

    public static final int fenronia_view_privacy_checkbox = 0x7f0801dd;

    public static final int fenronia_view_privacy_checkbox_rootlayout = 0x7f0801de;

    public static final int fenronia_view_privacy_ensure = 0x7f0801df;

    public static final int fenronia_view_privacy_include = 0x7f0801e0;

    public static final int fenronia_view_privacy_layout = 0x7f0801e1;

    public static final int fenronia_view_privacy_text = 0x7f0801e2;

    public static final int fenronia_view_fenronia_navigationbar_root = 0x7f0801e3;

    public static final int fenronia_view_fenronia_privacy_rootlayout = 0x7f0801e4;

    public static final int fenronia_view_slogan = 0x7f0801e5;

    public static final int fenronia_view_tv_per_code = 0x7f0801e6;

    private ViewIds() {
    }
  }

  /**
   * The seven layout IDs run one apart, from 0x7f0b0043 to 0x7f0b0049; the privacy dialog has a
   * separate entry for its landscape layout.
   */
  public static final class LayoutIds {

    public static final int layout_fenronia_dialog_privacy = 0x7f0b0043;

    public static final int layout_fenronia_dialog_privacy_land = 0x7f0b0044;

    public static final int layout_fenronia_loading_item = 0x7f0b0045;

    public static final int layout_fenronia_login = 0x7f0b0046;

    public static final int layout_fenronia_navigationbar_item = 0x7f0b0047;

    public static final int layout_fenronia_privacy = 0x7f0b0048;

    public static final int layout_fenronia_privacy_item = 0x7f0b0049;

    private LayoutIds() {
    }
  }
}
