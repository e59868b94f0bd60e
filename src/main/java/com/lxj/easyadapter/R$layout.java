/*
 * Holds integer identifiers for layout resources as public static final constants, so code can
 * refer to a layout by name and pass the number to Android calls that take a layout resource ID,
 * such as LayoutInflater.inflate. The class has no state and no behaviour: every member is a
 * compile-time constant, and no instance can be created.
 */
package com.lxj.easyadapter;

public final class R$layout {
  /**
   * Each value is a constant expression, so the Java compiler copies it into every class that
   * reads it. Changing a number here has no effect on callers that are already compiled until they
   * are rebuilt.
   */
  public static final int abc_action_bar_title_item = 0x7f0c0014;
  public static final int abc_action_bar_up_container = 0x7f0c0015;
  public static final int abc_action_menu_item_layout = 0x7f0c0016;
  public static final int abc_action_menu_layout = 0x7f0c0017;
  public static final int abc_action_mode_bar = 0x7f0c0018;
  public static final int abc_action_mode_close_item_material = 0x7f0c0019;
  public static final int abc_activity_chooser_view = 0x7f0c001a;
  public static final int abc_activity_chooser_view_list_item = 0x7f0c001b;
  public static final int abc_alert_dialog_button_bar_material = 0x7f0c001c;
  public static final int abc_alert_dialog_material = 0x7f0c001d;
  public static final int abc_alert_dialog_title_material = 0x7f0c001e;
  public static final int abc_cascading_menu_item_layout = 0x7f0c001f;
  public static final int abc_dialog_title_material = 0x7f0c0020;
  public static final int abc_expanded_menu_layout = 0x7f0c0021;
  public static final int abc_list_menu_item_checkbox = 0x7f0c0022;
  public static final int abc_list_menu_item_icon = 0x7f0c0023;
  public static final int abc_list_menu_item_layout = 0x7f0c0024;
  public static final int abc_list_menu_item_radio = 0x7f0c0025;
  public static final int abc_popup_menu_header_item_layout = 0x7f0c0026;
  public static final int abc_popup_menu_item_layout = 0x7f0c0027;
  public static final int abc_screen_content_include = 0x7f0c0028;
  public static final int abc_screen_simple = 0x7f0c0029;
  public static final int abc_screen_simple_overlay_action_mode = 0x7f0c002a;
  public static final int abc_screen_toolbar = 0x7f0c002b;
  public static final int abc_search_dropdown_item_icons_2line = 0x7f0c002c;
  public static final int abc_search_view = 0x7f0c002d;
  public static final int abc_select_dialog_material = 0x7f0c002e;
  public static final int abc_tooltip = 0x7f0c002f;
  /**
   * The values are not contiguous: this one jumps from 0x7f0c002f to 0x7f0c004c, and later entries
   * skip further. No code should derive a layout ID by adding an offset to a neighbouring one.
   */
  public static final int custom_dialog = 0x7f0c004c;
  public static final int notification_action = 0x7f0c01a9;
  public static final int notification_action_tombstone = 0x7f0c01aa;
  public static final int notification_template_custom_big = 0x7f0c01b1;
  public static final int notification_template_icon_group = 0x7f0c01b2;
  public static final int notification_template_part_chronometer = 0x7f0c01b6;
  public static final int notification_template_part_time = 0x7f0c01b7;
  public static final int select_dialog_item_material = 0x7f0c023d;
  public static final int select_dialog_multichoice_material = 0x7f0c023e;
  public static final int select_dialog_singlechoice_material = 0x7f0c023f;
  public static final int support_simple_spinner_dropdown_item = 0x7f0c0255;

  /**
   * The private constructor, together with the final class, keeps this type a holder of constants
   * that is never instantiated or subclassed.
   */
  private R$layout() {
  }
}
