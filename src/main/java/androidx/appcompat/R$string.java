/*
 * Holds int constants that name string resources, so other code can pass an ID to a resource
 * lookup instead of embedding literal text. The class only stores these values and has no behavior
 * or shared state.
 */
package androidx.appcompat;

/**
 * Each field is a compile-time constant, so Java may inline its value into referencing classes,
 * and changing a value here without rebuilding those callers leaves them holding the old number.
 */
public final class R$string {
   /**
    * The abc_ entries rise by one per field in alphabetical name order, from this value through
    * the collapse description.
    */
   public static final int abc_action_bar_home_description = 0x7f13015e;
   public static final int abc_action_bar_up_description = 0x7f13015f;
   public static final int abc_action_menu_overflow_description = 0x7f130160;
   public static final int abc_action_mode_done = 0x7f130161;
   public static final int abc_activity_chooser_view_see_all = 0x7f130162;
   public static final int abc_activitychooserview_choose_application = 0x7f130163;
   public static final int abc_capital_off = 0x7f130164;
   public static final int abc_capital_on = 0x7f130165;
   public static final int abc_menu_alt_shortcut_label = 0x7f130166;
   public static final int abc_menu_ctrl_shortcut_label = 0x7f130167;
   public static final int abc_menu_delete_shortcut_label = 0x7f130168;
   public static final int abc_menu_enter_shortcut_label = 0x7f130169;
   public static final int abc_menu_function_shortcut_label = 0x7f13016a;
   public static final int abc_menu_meta_shortcut_label = 0x7f13016b;
   public static final int abc_menu_shift_shortcut_label = 0x7f13016c;
   public static final int abc_menu_space_shortcut_label = 0x7f13016d;
   public static final int abc_menu_sym_shortcut_label = 0x7f13016e;
   public static final int abc_prepend_shortcut_label = 0x7f13016f;
   public static final int abc_search_hint = 0x7f130170;
   public static final int abc_searchview_description_clear = 0x7f130171;
   public static final int abc_searchview_description_query = 0x7f130172;
   public static final int abc_searchview_description_search = 0x7f130173;
   public static final int abc_searchview_description_submit = 0x7f130174;
   public static final int abc_searchview_description_voice = 0x7f130175;
   public static final int abc_shareactionprovider_share_with = 0x7f130176;
   public static final int abc_shareactionprovider_share_with_application = 0x7f130177;
   public static final int abc_toolbar_collapse_description = 0x7f130178;
   /**
    * This value lies far outside the consecutive abc_ run, so it cannot be derived from its
    * neighbours' values.
    */
   public static final int search_menu_title = 0x7f13080a;

   /**
    * A private constructor blocks instantiation, leaving the class as a namespace for static
    * constants only.
    */
   private R$string() {
   }
}
