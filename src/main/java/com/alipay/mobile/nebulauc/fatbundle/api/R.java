package com.alipay.mobile.nebulauc.fatbundle.api;

/**
 * 供外部engine impl使用的资源id
 */
public final class R {

  private R() {
  }

  public static final class attr {

    public static final int randomkeys = 0x7f0403fc;
    public static final int xml = 0x7f0405a1;

    private attr() {
    }
  }

  public static final class color {

    public static final int UIControlStateHighlighted = 0x7f060043;
    public static final int black = 0x7f0600e0;
    public static final int gray = 0x7f06014f;

    private color() {
    }
  }

  public static final class drawable {

    public static final int btn_keyboard_key = 0x7f0801ba;
    public static final int ic_ime_delete = 0x7f0802d0;
    public static final int iconfont_enter = 0x7f080343;

    private drawable() {
    }
  }

  public static final class id {

    public static final int keyboard_layout = 0x7f0904a3;
    public static final int keyboard_view = 0x7f0904a4;

    private id() {
    }
  }

  public static final class layout {

    public static final int com_alipay_mobile_nebulauc_h5_keyboard = 0x7f0c010c;

    private layout() {
    }
  }

  public static final class raw {

    public static final int tinydemo = 0x7f11001e;

    private raw() {
    }
  }

  public static final class string {

    public static final int slm_uc_warning = 0x7f1205bd;

    private string() {
    }
  }

  public static final class style {

    public static final int AppBaseTheme = 0x7f130009;
    public static final int AppTheme = 0x7f13000b;

    private style() {
    }
  }

  public static final class styleable {

    public static final int keyboard_randomkeys = 0x00000000;
    public static final int keyboard_xml = 0x00000001;
    public static final int[] keyboard = {0x7f0403fc, 0x7f0405a1};

    private styleable() {
    }
  }

  public static final class xml {

    public static final int h5_input_num = 0x7f150004;

    private xml() {
    }
  }
}
