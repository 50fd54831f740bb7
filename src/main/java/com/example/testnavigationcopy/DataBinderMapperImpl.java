/*
 * Picks and builds the binding object for an inflated layout by checking its resource id and the
 * tag on its root view. A static SparseIntArray turns each R.layout id into a local constant from
 * 1 to 26. getDataBinder switches on that constant, checks the root view's tag against the one
 * expected string, and constructs the matching binding class from the component and view.
 * getLayoutId goes the other way, from tag string to R.layout id, and convertBrIdToString turns a
 * BR id into its property name. Both reverse lookups sit in nested holder classes, whose tables
 * are only built when first used. collectDependencies returns the base-adapters mapper as this
 * mapper's one dependency.
 */
package com.example.testnavigationcopy;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.testnavigationcopy.databinding.ActivityMainBindingImpl;
import com.example.testnavigationcopy.databinding.ContorListTableHeaderRowBindingImpl;
import com.example.testnavigationcopy.databinding.ContorListTableRowBindingImpl;
import com.example.testnavigationcopy.databinding.DataLoggerListItemBindingImpl;
import com.example.testnavigationcopy.databinding.DialogAlertGeneralBindingImpl;
import com.example.testnavigationcopy.databinding.DialogBottomChooseCameraOrGallaryBindingImpl;
import com.example.testnavigationcopy.databinding.DialogBottomFirstConfigDataLoggerBindingImpl;
import com.example.testnavigationcopy.databinding.DialogProgressBarUpdateFirmwareBindingImpl;
import com.example.testnavigationcopy.databinding.DialogReleaseLogBindingImpl;
import com.example.testnavigationcopy.databinding.DrawerMenuCustomBindingImpl;
import com.example.testnavigationcopy.databinding.FragmentAddWaterMeterBindingImpl;
import com.example.testnavigationcopy.databinding.FragmentDataLoggerDateTimeSettingBindingImpl;
import com.example.testnavigationcopy.databinding.FragmentDataLoggersListBindingImpl;
import com.example.testnavigationcopy.databinding.FragmentDataloggerEditBindingImpl;
import com.example.testnavigationcopy.databinding.FragmentLoginBindingImpl;
import com.example.testnavigationcopy.databinding.FragmentOtpBindingImpl;
import com.example.testnavigationcopy.databinding.FragmentRegisterDataLoggerDocumentBindingImpl;
import com.example.testnavigationcopy.databinding.FragmentTotalUsageCorrectionBindingImpl;
import com.example.testnavigationcopy.databinding.FragmentUpdateFirmwareBindingImpl;
import com.example.testnavigationcopy.databinding.FragmentUserProfileBindingImpl;
import com.example.testnavigationcopy.databinding.FragmentValveSettingBindingImpl;
import com.example.testnavigationcopy.databinding.FragmentWaterMeterDetailBindingImpl;
import com.example.testnavigationcopy.databinding.FragmentWaterMeterListBindingImpl;
import com.example.testnavigationcopy.databinding.ToolbarFrgDataLoggerListBindingImpl;
import com.example.testnavigationcopy.databinding.ToolbarGeneralBindingImpl;
import com.example.testnavigationcopy.databinding.WaterMeterListItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local constants begin at 1, not 0, because SparseIntArray.get returns 0 for a missing key. The
   * value 0 can then mean "layout not handled here". The numbers only need to be unique and
   * positive, and each one must also appear as a case label in getDataBinder.
   */
  private static final int LAYOUT_ACTIVITYMAIN = 1;

  private static final int LAYOUT_CONTORLISTTABLEHEADERROW = 2;

  private static final int LAYOUT_CONTORLISTTABLEROW = 3;

  private static final int LAYOUT_DATALOGGERLISTITEM = 4;

  private static final int LAYOUT_DIALOGALERTGENERAL = 5;

  private static final int LAYOUT_DIALOGBOTTOMCHOOSECAMERAORGALLARY = 6;

  private static final int LAYOUT_DIALOGBOTTOMFIRSTCONFIGDATALOGGER = 7;

  private static final int LAYOUT_DIALOGPROGRESSBARUPDATEFIRMWARE = 8;

  private static final int LAYOUT_DIALOGRELEASELOG = 9;

  private static final int LAYOUT_DRAWERMENUCUSTOM = 10;

  private static final int LAYOUT_FRAGMENTADDWATERMETER = 11;

  private static final int LAYOUT_FRAGMENTDATALOGGERDATETIMESETTING = 12;

  private static final int LAYOUT_FRAGMENTDATALOGGERSLIST = 13;

  private static final int LAYOUT_FRAGMENTDATALOGGEREDIT = 14;

  private static final int LAYOUT_FRAGMENTLOGIN = 15;

  private static final int LAYOUT_FRAGMENTOTP = 16;

  private static final int LAYOUT_FRAGMENTREGISTERDATALOGGERDOCUMENT = 17;

  private static final int LAYOUT_FRAGMENTTOTALUSAGECORRECTION = 18;

  private static final int LAYOUT_FRAGMENTUPDATEFIRMWARE = 19;

  private static final int LAYOUT_FRAGMENTUSERPROFILE = 20;

  private static final int LAYOUT_FRAGMENTVALVESETTING = 21;

  private static final int LAYOUT_FRAGMENTWATERMETERDETAIL = 22;

  private static final int LAYOUT_FRAGMENTWATERMETERLIST = 23;

  private static final int LAYOUT_TOOLBARFRGDATALOGGERLIST = 24;

  private static final int LAYOUT_TOOLBARGENERAL = 25;

  /**
   * Adding a layout takes four matching edits: a new constant here, a put into
   * INTERNAL_LAYOUT_ID_LOOKUP, a switch case with its tag string, and an InnerLayoutIdLookup entry
   * with the same tag. If any one is missing, lookups return 0 or null, or the tag check throws.
   */
  private static final int LAYOUT_WATERMETERLISTITEM = 26;

  /**
   * Keys are R.layout resource ids, which are arbitrary ints, and values are the small local
   * constants above. The initial capacity of 26 equals the number of puts in the static block, so
   * the array never has to grow.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(26);

  static {
    // Example entry: the resource id of activity_main maps to 1 (LAYOUT_ACTIVITYMAIN). A later put
    // with the same key would overwrite this value, so each layout appears once.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.contor_list_table_header_row, LAYOUT_CONTORLISTTABLEHEADERROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.contor_list_table_row, LAYOUT_CONTORLISTTABLEROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.data_logger_list_item, LAYOUT_DATALOGGERLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_alert_general, LAYOUT_DIALOGALERTGENERAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_bottom_choose_camera_or_gallary, LAYOUT_DIALOGBOTTOMCHOOSECAMERAORGALLARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_bottom_first_config_data_logger, LAYOUT_DIALOGBOTTOMFIRSTCONFIGDATALOGGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_progress_bar_update_firmware, LAYOUT_DIALOGPROGRESSBARUPDATEFIRMWARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_release_log, LAYOUT_DIALOGRELEASELOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.drawer_menu_custom, LAYOUT_DRAWERMENUCUSTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_water_meter, LAYOUT_FRAGMENTADDWATERMETER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_data_logger_date_time_setting, LAYOUT_FRAGMENTDATALOGGERDATETIMESETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_data_loggers_list, LAYOUT_FRAGMENTDATALOGGERSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_datalogger_edit, LAYOUT_FRAGMENTDATALOGGEREDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login, LAYOUT_FRAGMENTLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_otp, LAYOUT_FRAGMENTOTP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_register_data_logger_document, LAYOUT_FRAGMENTREGISTERDATALOGGERDOCUMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_total_usage_correction, LAYOUT_FRAGMENTTOTALUSAGECORRECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_update_firmware, LAYOUT_FRAGMENTUPDATEFIRMWARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_profile, LAYOUT_FRAGMENTUSERPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_valve_setting, LAYOUT_FRAGMENTVALVESETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_water_meter_detail, LAYOUT_FRAGMENTWATERMETERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_water_meter_list, LAYOUT_FRAGMENTWATERMETERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toolbar_frg_data_logger_list, LAYOUT_TOOLBARFRGDATALOGGERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toolbar_general, LAYOUT_TOOLBARGENERAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.water_meter_list_item, LAYOUT_WATERMETERLISTITEM);
  }

  /**
   * Works in two stages: first it translates layoutId to a local constant, then it checks the
   * view's tag against that layout's one accepted string. Example: R.layout.fragment_otp gives 16,
   * which reaches case LAYOUT_FRAGMENTOTP. A tag of "layout/fragment_otp_0" returns a new
   * FragmentOtpBindingImpl, and any other tag throws IllegalArgumentException.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id not in the table yields 0, which skips the tag check entirely and ends in null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only once the layout is known to be one of these 26. A null tag on a known
      // layout throws instead of returning null, so the caller never gets a null binding for a
      // layout this mapper owns.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case either returns or throws, so no case falls through into the next. The literal
      // is the receiver of equals, which lets the tag be any Object. A tag that is not a String
      // never matches and so reaches the throw.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        // Two similar layouts, contor_list_table_header_row and contor_list_table_row, have
        // separate cases and tag strings. A header-row tag presented with the plain row's layout
        // id throws.
        case  LAYOUT_CONTORLISTTABLEHEADERROW: {
          if ("layout/contor_list_table_header_row_0".equals(tag)) {
            return new ContorListTableHeaderRowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for contor_list_table_header_row is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTORLISTTABLEROW: {
          if ("layout/contor_list_table_row_0".equals(tag)) {
            return new ContorListTableRowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for contor_list_table_row is invalid. Received: " + tag);
        }
        case  LAYOUT_DATALOGGERLISTITEM: {
          if ("layout/data_logger_list_item_0".equals(tag)) {
            return new DataLoggerListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for data_logger_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGALERTGENERAL: {
          if ("layout/dialog_alert_general_0".equals(tag)) {
            return new DialogAlertGeneralBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_alert_general is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGBOTTOMCHOOSECAMERAORGALLARY: {
          if ("layout/dialog_bottom_choose_camera_or_gallary_0".equals(tag)) {
            return new DialogBottomChooseCameraOrGallaryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_bottom_choose_camera_or_gallary is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGBOTTOMFIRSTCONFIGDATALOGGER: {
          if ("layout/dialog_bottom_first_config_data_logger_0".equals(tag)) {
            return new DialogBottomFirstConfigDataLoggerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_bottom_first_config_data_logger is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPROGRESSBARUPDATEFIRMWARE: {
          if ("layout/dialog_progress_bar_update_firmware_0".equals(tag)) {
            return new DialogProgressBarUpdateFirmwareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_progress_bar_update_firmware is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGRELEASELOG: {
          if ("layout/dialog_release_log_0".equals(tag)) {
            return new DialogReleaseLogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_release_log is invalid. Received: " + tag);
        }
        case  LAYOUT_DRAWERMENUCUSTOM: {
          if ("layout/drawer_menu_custom_0".equals(tag)) {
            return new DrawerMenuCustomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for drawer_menu_custom is invalid. Received: " + tag);
        }
        // The tag strings follow the same "layout/" + layout name + "_0" form as the keys of
        // InnerLayoutIdLookup. Changing a string in one place only breaks the round trip from tag
        // to id to binding.
        case  LAYOUT_FRAGMENTADDWATERMETER: {
          if ("layout/fragment_add_water_meter_0".equals(tag)) {
            return new FragmentAddWaterMeterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_add_water_meter is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDATALOGGERDATETIMESETTING: {
          if ("layout/fragment_data_logger_date_time_setting_0".equals(tag)) {
            return new FragmentDataLoggerDateTimeSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_data_logger_date_time_setting is invalid. Received: " + tag);
        }
        // fragment_data_loggers_list (13) and fragment_datalogger_edit (14) differ only in
        // "data_loggers" versus "datalogger". Their constants, tag strings and binding classes
        // must not be swapped when editing.
        case  LAYOUT_FRAGMENTDATALOGGERSLIST: {
          if ("layout/fragment_data_loggers_list_0".equals(tag)) {
            return new FragmentDataLoggersListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_data_loggers_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDATALOGGEREDIT: {
          if ("layout/fragment_datalogger_edit_0".equals(tag)) {
            return new FragmentDataloggerEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_datalogger_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOGIN: {
          if ("layout/fragment_login_0".equals(tag)) {
            return new FragmentLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTOTP: {
          if ("layout/fragment_otp_0".equals(tag)) {
            return new FragmentOtpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_otp is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREGISTERDATALOGGERDOCUMENT: {
          if ("layout/fragment_register_data_logger_document_0".equals(tag)) {
            return new FragmentRegisterDataLoggerDocumentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_register_data_logger_document is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTOTALUSAGECORRECTION: {
          if ("layout/fragment_total_usage_correction_0".equals(tag)) {
            return new FragmentTotalUsageCorrectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_total_usage_correction is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUPDATEFIRMWARE: {
          if ("layout/fragment_update_firmware_0".equals(tag)) {
            return new FragmentUpdateFirmwareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_update_firmware is invalid. Received: " + tag);
        }
        // The error message quotes the received tag, so a mismatch shows which layout's tag
        // actually arrived. For example, a toolbar_general tag under this layout id names
        // toolbar_general in the exception.
        case  LAYOUT_FRAGMENTUSERPROFILE: {
          if ("layout/fragment_user_profile_0".equals(tag)) {
            return new FragmentUserProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_user_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVALVESETTING: {
          if ("layout/fragment_valve_setting_0".equals(tag)) {
            return new FragmentValveSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_valve_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWATERMETERDETAIL: {
          if ("layout/fragment_water_meter_detail_0".equals(tag)) {
            return new FragmentWaterMeterDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_water_meter_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWATERMETERLIST: {
          if ("layout/fragment_water_meter_list_0".equals(tag)) {
            return new FragmentWaterMeterListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_water_meter_list is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLBARFRGDATALOGGERLIST: {
          if ("layout/toolbar_frg_data_logger_list_0".equals(tag)) {
            return new ToolbarFrgDataLoggerListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for toolbar_frg_data_logger_list is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLBARGENERAL: {
          if ("layout/toolbar_general_0".equals(tag)) {
            return new ToolbarGeneralBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for toolbar_general is invalid. Received: " + tag);
        }
        // Last case, covering constant 26. Together the cases cover every value from 1 to 26 that
        // the lookup can return.
        case  LAYOUT_WATERMETERLISTITEM: {
          if ("layout/water_meter_list_item_0".equals(tag)) {
            return new WaterMeterListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for water_meter_list_item is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is not in the table: the cases cover every stored constant, and
    // each of them returns or throws.
    return null;
  }

  /**
   * Variant for a layout whose views are passed as an array. A null or empty array returns null
   * before any lookup. For a known layout, only views[0] must carry a tag, and a missing tag
   * throws RuntimeException. The switch has no case labels, so every path that passes the tag
   * check ends in null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; tags on the other array elements are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Inverse of the tag check in getDataBinder: it maps a tag string to its R.layout id. A null tag
   * returns 0 without touching the map, and an unknown tag also gives 0. Example:
   * "layout/toolbar_general_0" returns R.layout.toolbar_general, while "layout/toolbar_general_1"
   * returns 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup runs its static initialiser, so the map is built
    // only when a non-null tag is first looked up. The null check on the boxed result keeps the
    // unboxing in the return from throwing NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * SparseArray.get returns null for a key it does not hold. For example, 2 gives "update", while
   * 7 or any negative id gives null. The first call triggers the loading of InnerBrLookup.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * The list is sized for exactly one entry. A new base-adapters mapper instance is created on
   * every call, so callers that want to reuse the list must hold on to it themselves.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class that builds the BR-id-to-name table only on first use. Its four keys must stay in
   * step with the constants in BR, or convertBrIdToString returns null for a valid id.
   */
  private static class InnerBrLookup {
    /**
     * Initial capacity of 4 matches the four BR constants, 0 to 3.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      sKeys.put(BR._all, "_all");
      sKeys.put(BR.profile, "profile");
      sKeys.put(BR.update, "update");
      sKeys.put(BR.userInfo, "userInfo");
    }
  }

  /**
   * Holder for the tag-to-layout table, built on the first getLayoutId call with a non-null tag.
   * Its 26 keys must be spelt exactly like the tag literals in getDataBinder. A tag that resolves
   * here but differs there would lead getDataBinder to throw for a layout id that getLayoutId just
   * returned.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The initial capacity of 26 is a HashMap sizing hint, not a limit; with the default load
     * factor the map may still resize while the 26 entries go in.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(26);

    static {
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/contor_list_table_header_row_0", R.layout.contor_list_table_header_row);
      sKeys.put("layout/contor_list_table_row_0", R.layout.contor_list_table_row);
      sKeys.put("layout/data_logger_list_item_0", R.layout.data_logger_list_item);
      sKeys.put("layout/dialog_alert_general_0", R.layout.dialog_alert_general);
      sKeys.put("layout/dialog_bottom_choose_camera_or_gallary_0", R.layout.dialog_bottom_choose_camera_or_gallary);
      sKeys.put("layout/dialog_bottom_first_config_data_logger_0", R.layout.dialog_bottom_first_config_data_logger);
      sKeys.put("layout/dialog_progress_bar_update_firmware_0", R.layout.dialog_progress_bar_update_firmware);
      sKeys.put("layout/dialog_release_log_0", R.layout.dialog_release_log);
      sKeys.put("layout/drawer_menu_custom_0", R.layout.drawer_menu_custom);
      sKeys.put("layout/fragment_add_water_meter_0", R.layout.fragment_add_water_meter);
      sKeys.put("layout/fragment_data_logger_date_time_setting_0", R.layout.fragment_data_logger_date_time_setting);
      sKeys.put("layout/fragment_data_loggers_list_0", R.layout.fragment_data_loggers_list);
      sKeys.put("layout/fragment_datalogger_edit_0", R.layout.fragment_datalogger_edit);
      sKeys.put("layout/fragment_login_0", R.layout.fragment_login);
      sKeys.put("layout/fragment_otp_0", R.layout.fragment_otp);
      sKeys.put("layout/fragment_register_data_logger_document_0", R.layout.fragment_register_data_logger_document);
      sKeys.put("layout/fragment_total_usage_correction_0", R.layout.fragment_total_usage_correction);
      sKeys.put("layout/fragment_update_firmware_0", R.layout.fragment_update_firmware);
      sKeys.put("layout/fragment_user_profile_0", R.layout.fragment_user_profile);
      sKeys.put("layout/fragment_valve_setting_0", R.layout.fragment_valve_setting);
      sKeys.put("layout/fragment_water_meter_detail_0", R.layout.fragment_water_meter_detail);
      sKeys.put("layout/fragment_water_meter_list_0", R.layout.fragment_water_meter_list);
      sKeys.put("layout/toolbar_frg_data_logger_list_0", R.layout.toolbar_frg_data_logger_list);
      sKeys.put("layout/toolbar_general_0", R.layout.toolbar_general);
      sKeys.put("layout/water_meter_list_item_0", R.layout.water_meter_list_item);
    }
  }
}
