/*
 * Turns Android layout resource ids into the app's concrete data binding objects, and answers the
 * other lookups the androidx DataBinderMapper contract asks for. A resource id is first mapped
 * through a static SparseIntArray to a dense internal number from 1 to 152. getDataBinder then
 * picks one of four private switch methods by blocks of fifty, and the matching case checks the
 * root view's tag before it builds the binding. A second getDataBinder overload serves the two
 * bindings built from a View array. Two lazily loaded holder classes answer the tag and id-to-name
 * lookups, and collectDependencies adds one library mapper.
 */
package de.cyrazo.homecontrol;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.cyrazo.homecontrol.databinding.AddressEditorContentBindingImpl;
import de.cyrazo.homecontrol.databinding.AddressListContentBindingImpl;
import de.cyrazo.homecontrol.databinding.AddressListFabBindingImpl;
import de.cyrazo.homecontrol.databinding.CallMenuContentBindingImpl;
import de.cyrazo.homecontrol.databinding.ColorPresetContentBindingImpl;
import de.cyrazo.homecontrol.databinding.ColorPresetEditorContentBindingImpl;
import de.cyrazo.homecontrol.databinding.ColorSwitchContentBindingImpl;
import de.cyrazo.homecontrol.databinding.DashboardContentBindingImpl;
import de.cyrazo.homecontrol.databinding.DashboardFabBindingImpl;
import de.cyrazo.homecontrol.databinding.DashboardPagerIndicatorBindingImpl;
import de.cyrazo.homecontrol.databinding.DashboardTabContentBindingImpl;
import de.cyrazo.homecontrol.databinding.DashboardTabEditorContentBindingImpl;
import de.cyrazo.homecontrol.databinding.DeviceDetailsContentBindingImpl;
import de.cyrazo.homecontrol.databinding.DeviceEditorContentBindingImpl;
import de.cyrazo.homecontrol.databinding.DeviceEditorRockerswitchBindingImpl;
import de.cyrazo.homecontrol.databinding.DeviceListContentBindingImpl;
import de.cyrazo.homecontrol.databinding.DeviceListFabBindingImpl;
import de.cyrazo.homecontrol.databinding.DevicePairingContentBindingImpl;
import de.cyrazo.homecontrol.databinding.DevicePairingWizardContentBindingImpl;
import de.cyrazo.homecontrol.databinding.DeviceRemovalWizardContentBindingImpl;
import de.cyrazo.homecontrol.databinding.DeviceStatisticsChartBindingImpl;
import de.cyrazo.homecontrol.databinding.DeviceStatisticsContentBindingImpl;
import de.cyrazo.homecontrol.databinding.DeviceWidgetBatteryLevelBindingImpl;
import de.cyrazo.homecontrol.databinding.DeviceWidgetBinarySwitchBindingImpl;
import de.cyrazo.homecontrol.databinding.DeviceWidgetButtonBindingImpl;
import de.cyrazo.homecontrol.databinding.DeviceWidgetColorPickerBindingImpl;
import de.cyrazo.homecontrol.databinding.DeviceWidgetDynSensorDataBindingImpl;
import de.cyrazo.homecontrol.databinding.DeviceWidgetErrorFieldBindingImpl;
import de.cyrazo.homecontrol.databinding.DeviceWidgetExtraSensorData1BindingImpl;
import de.cyrazo.homecontrol.databinding.DeviceWidgetExtraSensorData2BindingImpl;
import de.cyrazo.homecontrol.databinding.DeviceWidgetExtraSensorData3BindingImpl;
import de.cyrazo.homecontrol.databinding.DeviceWidgetExtraSensorData4BindingImpl;
import de.cyrazo.homecontrol.databinding.DeviceWidgetExtraSensorData5BindingImpl;
import de.cyrazo.homecontrol.databinding.DeviceWidgetExtraSensorData6BindingImpl;
import de.cyrazo.homecontrol.databinding.DeviceWidgetHeaderBindingImpl;
import de.cyrazo.homecontrol.databinding.DeviceWidgetHumidityBarBindingImpl;
import de.cyrazo.homecontrol.databinding.DeviceWidgetRemoteButtonsBindingImpl;
import de.cyrazo.homecontrol.databinding.DeviceWidgetResetbuttonBindingImpl;
import de.cyrazo.homecontrol.databinding.DeviceWidgetSeekbarButtonControlBindingImpl;
import de.cyrazo.homecontrol.databinding.DeviceWidgetSeekbarControlBindingImpl;
import de.cyrazo.homecontrol.databinding.DeviceWidgetSingleChoiceBindingImpl;
import de.cyrazo.homecontrol.databinding.EventLogContentBindingImpl;
import de.cyrazo.homecontrol.databinding.FaqContentBindingImpl;
import de.cyrazo.homecontrol.databinding.FaqListContentBindingImpl;
import de.cyrazo.homecontrol.databinding.FirmwareUpdateProgressContentBindingImpl;
import de.cyrazo.homecontrol.databinding.GatewayStatusContentBindingImpl;
import de.cyrazo.homecontrol.databinding.GroupDetailsContentBindingImpl;
import de.cyrazo.homecontrol.databinding.GroupEditorContentBindingImpl;
import de.cyrazo.homecontrol.databinding.GroupListContentBindingImpl;
import de.cyrazo.homecontrol.databinding.GroupListFabBindingImpl;
import de.cyrazo.homecontrol.databinding.HomeControlDetailsContentBindingImpl;
import de.cyrazo.homecontrol.databinding.HomeControlListContentBindingImpl;
import de.cyrazo.homecontrol.databinding.HomeControlListFabBindingImpl;
import de.cyrazo.homecontrol.databinding.HomeControlLocationsContentBindingImpl;
import de.cyrazo.homecontrol.databinding.HomeControlSharerItemBindingImpl;
import de.cyrazo.homecontrol.databinding.HomeControlSharingEditorContentBindingImpl;
import de.cyrazo.homecontrol.databinding.HomeControlSharingListContentBindingImpl;
import de.cyrazo.homecontrol.databinding.HomeControlSharingListFabBindingImpl;
import de.cyrazo.homecontrol.databinding.HomeControlWizardContentBindingImpl;
import de.cyrazo.homecontrol.databinding.HsWidgetSettingsContentBindingImpl;
import de.cyrazo.homecontrol.databinding.LegalInfoContentBindingImpl;
import de.cyrazo.homecontrol.databinding.LicensesContentBindingImpl;
import de.cyrazo.homecontrol.databinding.LoginActivityBindingImpl;
import de.cyrazo.homecontrol.databinding.NavigationActivityBindingImpl;
import de.cyrazo.homecontrol.databinding.NavigationAppBarBindingImpl;
import de.cyrazo.homecontrol.databinding.NavigationNavHcItemBindingImpl;
import de.cyrazo.homecontrol.databinding.NavigationNavHeaderBindingImpl;
import de.cyrazo.homecontrol.databinding.NotificationDetailsContentBindingImpl;
import de.cyrazo.homecontrol.databinding.NotificationEditorContentBindingImpl;
import de.cyrazo.homecontrol.databinding.NotificationListContentBindingImpl;
import de.cyrazo.homecontrol.databinding.NotificationListFabBindingImpl;
import de.cyrazo.homecontrol.databinding.OfflineContentBindingImpl;
import de.cyrazo.homecontrol.databinding.PasswordResetActivityBindingImpl;
import de.cyrazo.homecontrol.databinding.PasswordResetContentBindingImpl;
import de.cyrazo.homecontrol.databinding.PhoneEditorContentBindingImpl;
import de.cyrazo.homecontrol.databinding.PhoneListContentBindingImpl;
import de.cyrazo.homecontrol.databinding.PhoneListFabBindingImpl;
import de.cyrazo.homecontrol.databinding.ProfileContentBindingImpl;
import de.cyrazo.homecontrol.databinding.ProfileEditorContentBindingImpl;
import de.cyrazo.homecontrol.databinding.RegistrationActivityBindingImpl;
import de.cyrazo.homecontrol.databinding.RegistrationBenefitsActivityBindingImpl;
import de.cyrazo.homecontrol.databinding.RegistrationBenefitsContentBindingImpl;
import de.cyrazo.homecontrol.databinding.RegistrationConfirmBindingImpl;
import de.cyrazo.homecontrol.databinding.RegistrationContentBindingImpl;
import de.cyrazo.homecontrol.databinding.RegistrationPersonalinfoBindingImpl;
import de.cyrazo.homecontrol.databinding.RegistrationScanBindingImpl;
import de.cyrazo.homecontrol.databinding.RemoteSupportContentBindingImpl;
import de.cyrazo.homecontrol.databinding.RuleDetailsContentBindingImpl;
import de.cyrazo.homecontrol.databinding.RuleEditorContentBindingImpl;
import de.cyrazo.homecontrol.databinding.RuleEditorFabBindingImpl;
import de.cyrazo.homecontrol.databinding.RuleEditorWidgetPickerContentBindingImpl;
import de.cyrazo.homecontrol.databinding.RuleListContentBindingImpl;
import de.cyrazo.homecontrol.databinding.RuleListFabBindingImpl;
import de.cyrazo.homecontrol.databinding.RuleListTabsBindingImpl;
import de.cyrazo.homecontrol.databinding.SceneDataEditorContentBindingImpl;
import de.cyrazo.homecontrol.databinding.SceneDetailsContentBindingImpl;
import de.cyrazo.homecontrol.databinding.SceneEditorContentBindingImpl;
import de.cyrazo.homecontrol.databinding.SceneEditorFabBindingImpl;
import de.cyrazo.homecontrol.databinding.SceneListContentBindingImpl;
import de.cyrazo.homecontrol.databinding.SceneListFabBindingImpl;
import de.cyrazo.homecontrol.databinding.ScheduleDataEditorContentBindingImpl;
import de.cyrazo.homecontrol.databinding.ScheduleDataEditorFabBindingImpl;
import de.cyrazo.homecontrol.databinding.ScheduleDataTimeEditorContentBindingImpl;
import de.cyrazo.homecontrol.databinding.ScheduleDetailsContentBindingImpl;
import de.cyrazo.homecontrol.databinding.ScheduleEditorContentBindingImpl;
import de.cyrazo.homecontrol.databinding.ScheduleEditorFabBindingImpl;
import de.cyrazo.homecontrol.databinding.ScheduleListContentBindingImpl;
import de.cyrazo.homecontrol.databinding.ScheduleListFabBindingImpl;
import de.cyrazo.homecontrol.databinding.SettingsContentBindingImpl;
import de.cyrazo.homecontrol.databinding.SettingsMenuFooterBindingImpl;
import de.cyrazo.homecontrol.databinding.SmsContentBindingImpl;
import de.cyrazo.homecontrol.databinding.SmsGatewayContentBindingImpl;
import de.cyrazo.homecontrol.databinding.SmsJournalContentBindingImpl;
import de.cyrazo.homecontrol.databinding.UnboxGoFirstStepsBindingImpl;
import de.cyrazo.homecontrol.databinding.UnboxStepFiveBindingImpl;
import de.cyrazo.homecontrol.databinding.UnboxStepFourBindingImpl;
import de.cyrazo.homecontrol.databinding.UnboxStepOneBindingImpl;
import de.cyrazo.homecontrol.databinding.UnboxStepThreeBindingImpl;
import de.cyrazo.homecontrol.databinding.UnboxStepTwoBindingImpl;
import de.cyrazo.homecontrol.databinding.WebviewFallbackContentBindingImpl;
import de.cyrazo.homecontrol.databinding.WidgetConditionBinarySwitchBindingImpl;
import de.cyrazo.homecontrol.databinding.WidgetConditionDynOptionalSingleChoiceBindingImpl;
import de.cyrazo.homecontrol.databinding.WidgetConditionFirstOptionalSingleChoiceBindingImpl;
import de.cyrazo.homecontrol.databinding.WidgetConditionI2ChoiceBindingImpl;
import de.cyrazo.homecontrol.databinding.WidgetConditionI3ChoiceBindingImpl;
import de.cyrazo.homecontrol.databinding.WidgetConditionMultiLevelSensor1BindingImpl;
import de.cyrazo.homecontrol.databinding.WidgetConditionMultiLevelSensor2BindingImpl;
import de.cyrazo.homecontrol.databinding.WidgetConditionMultiLevelSensor3BindingImpl;
import de.cyrazo.homecontrol.databinding.WidgetConditionMultiLevelSensor4BindingImpl;
import de.cyrazo.homecontrol.databinding.WidgetConditionMultiLevelSensor5BindingImpl;
import de.cyrazo.homecontrol.databinding.WidgetConditionOptionalSingleChoiceBindingImpl;
import de.cyrazo.homecontrol.databinding.WidgetConditionOverloadChoiceBindingImpl;
import de.cyrazo.homecontrol.databinding.WidgetConditionPeriodControlBindingImpl;
import de.cyrazo.homecontrol.databinding.WidgetControllessBindingImpl;
import de.cyrazo.homecontrol.databinding.WidgetControllessExtraMarginBindingImpl;
import de.cyrazo.homecontrol.databinding.WidgetControllessNoCardBindingImpl;
import de.cyrazo.homecontrol.databinding.WidgetGenericBindingImpl;
import de.cyrazo.homecontrol.databinding.WidgetGenericControlsBindingImpl;
import de.cyrazo.homecontrol.databinding.WidgetOperationDelayControlBindingImpl;
import de.cyrazo.homecontrol.databinding.WidgetOperationExecuteControlBindingImpl;
import de.cyrazo.homecontrol.databinding.WidgetRuleConditionBindingImpl;
import de.cyrazo.homecontrol.databinding.WidgetRuleOperationBindingImpl;
import de.cyrazo.homecontrol.databinding.WidgetSceneBinarySwitchBindingImpl;
import de.cyrazo.homecontrol.databinding.WidgetSceneButtonBindingImpl;
import de.cyrazo.homecontrol.databinding.WidgetSceneColorPickerBindingImpl;
import de.cyrazo.homecontrol.databinding.WidgetSceneDataBindingImpl;
import de.cyrazo.homecontrol.databinding.WidgetSceneRemoteButtonsBindingImpl;
import de.cyrazo.homecontrol.databinding.WidgetSceneSeekbarControlBindingImpl;
import de.cyrazo.homecontrol.databinding.WidgetSceneSingleChoiceBindingImpl;
import de.cyrazo.homecontrol.databinding.WidgetWeatherBindingImpl;
import de.cyrazo.homecontrol.databinding.WidgetWeatherForecastBindingImpl;
import de.cyrazo.homecontrol.databinding.ZoneEditorContentBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Subclass of the library's DataBinderMapper. Its overrides are the entry points the data binding
 * runtime calls. None of its state changes after class initialisation, because every table is a
 * static final field filled once in a static block. Each successful getDataBinder call builds a
 * new binding instance, and nothing is cached, so two calls for the same view give two distinct
 * objects. The private helpers only serve getDataBinder and receive the internal number it has
 * already resolved, never a raw resource id.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal layout numbers start at 1, not 0, because SparseIntArray.get returns 0 for a key it
   * does not hold. getDataBinder relies on this: it treats any lookup result not above 0 as a
   * layout this mapper does not know. If address_editor_content were numbered 0, it could not be
   * told apart from a missing layout. Value 1 also lands in the first block, since (1 - 1) / 50 =
   * 0.
   */
  private static final int LAYOUT_ADDRESSEDITORCONTENT = 1;

  /**
   * The constants rise by exactly one in the alphabetical order of their layout names, with no
   * gaps, up to 152. That contiguity is what lets getDataBinder split them into four blocks by
   * plain division. Inserting a layout means renumbering every constant after the insertion point
   * and moving the affected cases between the four switch methods to match.
   */
  private static final int LAYOUT_ADDRESSLISTCONTENT = 2;

  private static final int LAYOUT_ADDRESSLISTFAB = 3;

  private static final int LAYOUT_CALLMENUCONTENT = 4;

  private static final int LAYOUT_COLORPRESETCONTENT = 5;

  private static final int LAYOUT_COLORPRESETEDITORCONTENT = 6;

  private static final int LAYOUT_COLORSWITCHCONTENT = 7;

  private static final int LAYOUT_DASHBOARDCONTENT = 8;

  private static final int LAYOUT_DASHBOARDFAB = 9;

  private static final int LAYOUT_DASHBOARDPAGERINDICATOR = 10;

  private static final int LAYOUT_DASHBOARDTABCONTENT = 11;

  private static final int LAYOUT_DASHBOARDTABEDITORCONTENT = 12;

  private static final int LAYOUT_DEVICEDETAILSCONTENT = 13;

  private static final int LAYOUT_DEVICEEDITORCONTENT = 14;

  /**
   * Value 15 names one of only two layouts whose binding class is built from a View array rather
   * than a single View. Both getDataBinder overloads handle it; the single-view path wraps its one
   * view in a one-element array.
   */
  private static final int LAYOUT_DEVICEEDITORROCKERSWITCH = 15;

  private static final int LAYOUT_DEVICELISTCONTENT = 16;

  private static final int LAYOUT_DEVICELISTFAB = 17;

  private static final int LAYOUT_DEVICEPAIRINGCONTENT = 18;

  private static final int LAYOUT_DEVICEPAIRINGWIZARDCONTENT = 19;

  private static final int LAYOUT_DEVICEREMOVALWIZARDCONTENT = 20;

  /**
   * Value 21 is the second View-array layout. Together with 15 it makes up every case in the array
   * overload of getDataBinder, so any other internal number reaching that overload returns null.
   */
  private static final int LAYOUT_DEVICESTATISTICSCHART = 21;

  private static final int LAYOUT_DEVICESTATISTICSCONTENT = 22;

  private static final int LAYOUT_DEVICEWIDGETBATTERYLEVEL = 23;

  private static final int LAYOUT_DEVICEWIDGETBINARYSWITCH = 24;

  private static final int LAYOUT_DEVICEWIDGETBUTTON = 25;

  private static final int LAYOUT_DEVICEWIDGETCOLORPICKER = 26;

  private static final int LAYOUT_DEVICEWIDGETDYNSENSORDATA = 27;

  private static final int LAYOUT_DEVICEWIDGETERRORFIELD = 28;

  /**
   * The six numbered extra sensor data layouts take the consecutive values 29 to 34. All of them
   * fall in the first block, because (34 - 1) / 50 = 0, so their cases sit in
   * internalGetViewDataBinding0.
   */
  private static final int LAYOUT_DEVICEWIDGETEXTRASENSORDATA1 = 29;

  private static final int LAYOUT_DEVICEWIDGETEXTRASENSORDATA2 = 30;

  private static final int LAYOUT_DEVICEWIDGETEXTRASENSORDATA3 = 31;

  private static final int LAYOUT_DEVICEWIDGETEXTRASENSORDATA4 = 32;

  private static final int LAYOUT_DEVICEWIDGETEXTRASENSORDATA5 = 33;

  private static final int LAYOUT_DEVICEWIDGETEXTRASENSORDATA6 = 34;

  private static final int LAYOUT_DEVICEWIDGETHEADER = 35;

  private static final int LAYOUT_DEVICEWIDGETHUMIDITYBAR = 36;

  private static final int LAYOUT_DEVICEWIDGETREMOTEBUTTONS = 37;

  private static final int LAYOUT_DEVICEWIDGETRESETBUTTON = 38;

  private static final int LAYOUT_DEVICEWIDGETSEEKBARBUTTONCONTROL = 39;

  private static final int LAYOUT_DEVICEWIDGETSEEKBARCONTROL = 40;

  private static final int LAYOUT_DEVICEWIDGETSINGLECHOICE = 41;

  private static final int LAYOUT_EVENTLOGCONTENT = 42;

  private static final int LAYOUT_FAQCONTENT = 43;

  private static final int LAYOUT_FAQLISTCONTENT = 44;

  private static final int LAYOUT_FIRMWAREUPDATEPROGRESSCONTENT = 45;

  private static final int LAYOUT_GATEWAYSTATUSCONTENT = 46;

  private static final int LAYOUT_GROUPDETAILSCONTENT = 47;

  private static final int LAYOUT_GROUPEDITORCONTENT = 48;

  private static final int LAYOUT_GROUPLISTCONTENT = 49;

  /**
   * Value 50 closes the first block. Since (50 - 1) / 50 = 0, group_list_fab is the last case
   * handled by internalGetViewDataBinding0. If this number changed but the case stayed where it
   * is, getDataBinder would call a helper whose switch has no matching case, and the result would
   * be null.
   */
  private static final int LAYOUT_GROUPLISTFAB = 50;

  /**
   * Value 51 opens the second block. Since (51 - 1) / 50 = 1, home_control_details_content is
   * routed to internalGetViewDataBinding1, whose cases run from this constant to
   * LAYOUT_SCENELISTFAB.
   */
  private static final int LAYOUT_HOMECONTROLDETAILSCONTENT = 51;

  private static final int LAYOUT_HOMECONTROLLISTCONTENT = 52;

  private static final int LAYOUT_HOMECONTROLLISTFAB = 53;

  private static final int LAYOUT_HOMECONTROLLOCATIONSCONTENT = 54;

  private static final int LAYOUT_HOMECONTROLSHARERITEM = 55;

  private static final int LAYOUT_HOMECONTROLSHARINGEDITORCONTENT = 56;

  private static final int LAYOUT_HOMECONTROLSHARINGLISTCONTENT = 57;

  private static final int LAYOUT_HOMECONTROLSHARINGLISTFAB = 58;

  private static final int LAYOUT_HOMECONTROLWIZARDCONTENT = 59;

  private static final int LAYOUT_HSWIDGETSETTINGSCONTENT = 60;

  private static final int LAYOUT_LEGALINFOCONTENT = 61;

  private static final int LAYOUT_LICENSESCONTENT = 62;

  private static final int LAYOUT_LOGINACTIVITY = 63;

  private static final int LAYOUT_NAVIGATIONACTIVITY = 64;

  private static final int LAYOUT_NAVIGATIONAPPBAR = 65;

  private static final int LAYOUT_NAVIGATIONNAVHCITEM = 66;

  private static final int LAYOUT_NAVIGATIONNAVHEADER = 67;

  private static final int LAYOUT_NOTIFICATIONDETAILSCONTENT = 68;

  private static final int LAYOUT_NOTIFICATIONEDITORCONTENT = 69;

  private static final int LAYOUT_NOTIFICATIONLISTCONTENT = 70;

  private static final int LAYOUT_NOTIFICATIONLISTFAB = 71;

  private static final int LAYOUT_OFFLINECONTENT = 72;

  private static final int LAYOUT_PASSWORDRESETACTIVITY = 73;

  private static final int LAYOUT_PASSWORDRESETCONTENT = 74;

  private static final int LAYOUT_PHONEEDITORCONTENT = 75;

  private static final int LAYOUT_PHONELISTCONTENT = 76;

  private static final int LAYOUT_PHONELISTFAB = 77;

  private static final int LAYOUT_PROFILECONTENT = 78;

  private static final int LAYOUT_PROFILEEDITORCONTENT = 79;

  private static final int LAYOUT_REGISTRATIONACTIVITY = 80;

  private static final int LAYOUT_REGISTRATIONBENEFITSACTIVITY = 81;

  private static final int LAYOUT_REGISTRATIONBENEFITSCONTENT = 82;

  private static final int LAYOUT_REGISTRATIONCONFIRM = 83;

  private static final int LAYOUT_REGISTRATIONCONTENT = 84;

  private static final int LAYOUT_REGISTRATIONPERSONALINFO = 85;

  private static final int LAYOUT_REGISTRATIONSCAN = 86;

  private static final int LAYOUT_REMOTESUPPORTCONTENT = 87;

  private static final int LAYOUT_RULEDETAILSCONTENT = 88;

  private static final int LAYOUT_RULEEDITORCONTENT = 89;

  private static final int LAYOUT_RULEEDITORFAB = 90;

  private static final int LAYOUT_RULEEDITORWIDGETPICKERCONTENT = 91;

  private static final int LAYOUT_RULELISTCONTENT = 92;

  private static final int LAYOUT_RULELISTFAB = 93;

  private static final int LAYOUT_RULELISTTABS = 94;

  private static final int LAYOUT_SCENEDATAEDITORCONTENT = 95;

  private static final int LAYOUT_SCENEDETAILSCONTENT = 96;

  private static final int LAYOUT_SCENEEDITORCONTENT = 97;

  private static final int LAYOUT_SCENEEDITORFAB = 98;

  private static final int LAYOUT_SCENELISTCONTENT = 99;

  /**
   * Value 100 is the last number in the second block: (100 - 1) / 50 = 1, while 101 gives 2.
   */
  private static final int LAYOUT_SCENELISTFAB = 100;

  /**
   * Value 101 begins the third block, which runs through LAYOUT_WIDGETWEATHER at 150.
   */
  private static final int LAYOUT_SCHEDULEDATAEDITORCONTENT = 101;

  private static final int LAYOUT_SCHEDULEDATAEDITORFAB = 102;

  private static final int LAYOUT_SCHEDULEDATATIMEEDITORCONTENT = 103;

  private static final int LAYOUT_SCHEDULEDETAILSCONTENT = 104;

  private static final int LAYOUT_SCHEDULEEDITORCONTENT = 105;

  private static final int LAYOUT_SCHEDULEEDITORFAB = 106;

  private static final int LAYOUT_SCHEDULELISTCONTENT = 107;

  private static final int LAYOUT_SCHEDULELISTFAB = 108;

  private static final int LAYOUT_SETTINGSCONTENT = 109;

  private static final int LAYOUT_SETTINGSMENUFOOTER = 110;

  private static final int LAYOUT_SMSCONTENT = 111;

  private static final int LAYOUT_SMSGATEWAYCONTENT = 112;

  private static final int LAYOUT_SMSJOURNALCONTENT = 113;

  private static final int LAYOUT_UNBOXGOFIRSTSTEPS = 114;

  /**
   * The unbox step layouts are numbered by the alphabetical order of their names, not by step:
   * five is 115, four 116, one 117, three 118 and two 119, with unbox_go_first_steps before them
   * at 114. The mapper does not depend on step order. It only needs each constant to match its own
   * put and its own case.
   */
  private static final int LAYOUT_UNBOXSTEPFIVE = 115;

  private static final int LAYOUT_UNBOXSTEPFOUR = 116;

  private static final int LAYOUT_UNBOXSTEPONE = 117;

  private static final int LAYOUT_UNBOXSTEPTHREE = 118;

  private static final int LAYOUT_UNBOXSTEPTWO = 119;

  private static final int LAYOUT_WEBVIEWFALLBACKCONTENT = 120;

  private static final int LAYOUT_WIDGETCONDITIONBINARYSWITCH = 121;

  private static final int LAYOUT_WIDGETCONDITIONDYNOPTIONALSINGLECHOICE = 122;

  private static final int LAYOUT_WIDGETCONDITIONFIRSTOPTIONALSINGLECHOICE = 123;

  private static final int LAYOUT_WIDGETCONDITIONI2CHOICE = 124;

  private static final int LAYOUT_WIDGETCONDITIONI3CHOICE = 125;

  /**
   * The five multi level sensor condition layouts take 126 to 130 in their numbered order, all
   * inside the third block.
   */
  private static final int LAYOUT_WIDGETCONDITIONMULTILEVELSENSOR1 = 126;

  private static final int LAYOUT_WIDGETCONDITIONMULTILEVELSENSOR2 = 127;

  private static final int LAYOUT_WIDGETCONDITIONMULTILEVELSENSOR3 = 128;

  private static final int LAYOUT_WIDGETCONDITIONMULTILEVELSENSOR4 = 129;

  private static final int LAYOUT_WIDGETCONDITIONMULTILEVELSENSOR5 = 130;

  private static final int LAYOUT_WIDGETCONDITIONOPTIONALSINGLECHOICE = 131;

  private static final int LAYOUT_WIDGETCONDITIONOVERLOADCHOICE = 132;

  private static final int LAYOUT_WIDGETCONDITIONPERIODCONTROL = 133;

  /**
   * The three controlless variants take 134 to 136. Each has its own resource, tag string and
   * binding class, so a view inflated from one variant is rejected if it arrives under another
   * variant's layout id.
   */
  private static final int LAYOUT_WIDGETCONTROLLESS = 134;

  private static final int LAYOUT_WIDGETCONTROLLESSEXTRAMARGIN = 135;

  private static final int LAYOUT_WIDGETCONTROLLESSNOCARD = 136;

  private static final int LAYOUT_WIDGETGENERIC = 137;

  private static final int LAYOUT_WIDGETGENERICCONTROLS = 138;

  private static final int LAYOUT_WIDGETOPERATIONDELAYCONTROL = 139;

  private static final int LAYOUT_WIDGETOPERATIONEXECUTECONTROL = 140;

  private static final int LAYOUT_WIDGETRULECONDITION = 141;

  private static final int LAYOUT_WIDGETRULEOPERATION = 142;

  private static final int LAYOUT_WIDGETSCENEBINARYSWITCH = 143;

  private static final int LAYOUT_WIDGETSCENEBUTTON = 144;

  private static final int LAYOUT_WIDGETSCENECOLORPICKER = 145;

  private static final int LAYOUT_WIDGETSCENEDATA = 146;

  private static final int LAYOUT_WIDGETSCENEREMOTEBUTTONS = 147;

  private static final int LAYOUT_WIDGETSCENESEEKBARCONTROL = 148;

  private static final int LAYOUT_WIDGETSCENESINGLECHOICE = 149;

  /**
   * Value 150 is the final case of internalGetViewDataBinding2, because (150 - 1) / 50 = 2 while
   * (151 - 1) / 50 = 3.
   */
  private static final int LAYOUT_WIDGETWEATHER = 150;

  /**
   * Value 151 starts the fourth block, which is only partly filled; internalGetViewDataBinding3
   * handles just this constant and the next one.
   */
  private static final int LAYOUT_WIDGETWEATHERFORECAST = 151;

  /**
   * Value 152 is the highest internal number and equals the capacity passed to
   * INTERNAL_LAYOUT_ID_LOOKUP and to the tag HashMap. A 153rd layout would give (153 - 1) / 50 = 3
   * and so still belong in internalGetViewDataBinding3. A block index of 4 first appears at 201,
   * and would need a new case in getDataBinder's switch.
   */
  private static final int LAYOUT_ZONEEDITORCONTENT = 152;

  /**
   * Maps each R.layout resource id to its internal number. SparseIntArray keeps its keys sorted
   * and finds them by binary search, so the order of the puts below does not matter. get returns 0
   * for a resource id that was never put, which is how getDataBinder recognises layouts that do
   * not belong to this mapper. The constructor argument 152 is an initial capacity equal to the
   * number of entries, so the static block fills the table without growing its arrays.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(152);

  static {
    // The static initialiser runs once, when the class is first initialised, under the JVM's class
    // initialisation lock, so concurrent first callers see a fully filled table. Each put pairs a
    // layout resource with the constant of the same name. If two lines named the same resource,
    // the later put would overwrite the earlier one, leaving one internal number that no resource
    // points to.
    INTERNAL_LAYOUT_ID_LOOKUP.put(de.cyrazo.homecontrol.R.layout.address_editor_content, LAYOUT_ADDRESSEDITORCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(de.cyrazo.homecontrol.R.layout.address_list_content, LAYOUT_ADDRESSLISTCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(de.cyrazo.homecontrol.R.layout.address_list_fab, LAYOUT_ADDRESSLISTFAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(de.cyrazo.homecontrol.R.layout.call_menu_content, LAYOUT_CALLMENUCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(de.cyrazo.homecontrol.R.layout.color_preset_content, LAYOUT_COLORPRESETCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(de.cyrazo.homecontrol.R.layout.color_preset_editor_content, LAYOUT_COLORPRESETEDITORCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(de.cyrazo.homecontrol.R.layout.color_switch_content, LAYOUT_COLORSWITCHCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(de.cyrazo.homecontrol.R.layout.dashboard_content, LAYOUT_DASHBOARDCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(de.cyrazo.homecontrol.R.layout.dashboard_fab, LAYOUT_DASHBOARDFAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(de.cyrazo.homecontrol.R.layout.dashboard_pager_indicator, LAYOUT_DASHBOARDPAGERINDICATOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(de.cyrazo.homecontrol.R.layout.dashboard_tab_content, LAYOUT_DASHBOARDTABCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(de.cyrazo.homecontrol.R.layout.dashboard_tab_editor_content, LAYOUT_DASHBOARDTABEDITORCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(de.cyrazo.homecontrol.R.layout.device_details_content, LAYOUT_DEVICEDETAILSCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(de.cyrazo.homecontrol.R.layout.device_editor_content, LAYOUT_DEVICEEDITORCONTENT);
    // The rockerswitch resource maps to 15, the same number the View-array overload of
    // getDataBinder switches on directly.
    INTERNAL_LAYOUT_ID_LOOKUP.put(de.cyrazo.homecontrol.R.layout.device_editor_rockerswitch, LAYOUT_DEVICEEDITORROCKERSWITCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(de.cyrazo.homecontrol.R.layout.device_list_content, LAYOUT_DEVICELISTCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(de.cyrazo.homecontrol.R.layout.device_list_fab, LAYOUT_DEVICELISTFAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(de.cyrazo.homecontrol.R.layout.device_pairing_content, LAYOUT_DEVICEPAIRINGCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(de.cyrazo.homecontrol.R.layout.device_pairing_wizard_content, LAYOUT_DEVICEPAIRINGWIZARDCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(de.cyrazo.homecontrol.R.layout.device_removal_wizard_content, LAYOUT_DEVICEREMOVALWIZARDCONTENT);
    // The statistics chart resource maps to 21, the other internal number handled by the
    // View-array overload.
    INTERNAL_LAYOUT_ID_LOOKUP.put(de.cyrazo.homecontrol.R.layout.device_statistics_chart, LAYOUT_DEVICESTATISTICSCHART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(de.cyrazo.homecontrol.R.layout.device_statistics_content, LAYOUT_DEVICESTATISTICSCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(de.cyrazo.homecontrol.R.layout.device_widget_battery_level, LAYOUT_DEVICEWIDGETBATTERYLEVEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(de.cyrazo.homecontrol.R.layout.device_widget_binary_switch, LAYOUT_DEVICEWIDGETBINARYSWITCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(de.cyrazo.homecontrol.R.layout.device_widget_button, LAYOUT_DEVICEWIDGETBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(de.cyrazo.homecontrol.R.layout.device_widget_color_picker, LAYOUT_DEVICEWIDGETCOLORPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(de.cyrazo.homecontrol.R.layout.device_widget_dyn_sensor_data, LAYOUT_DEVICEWIDGETDYNSENSORDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(de.cyrazo.homecontrol.R.layout.device_widget_error_field, LAYOUT_DEVICEWIDGETERRORFIELD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(de.cyrazo.homecontrol.R.layout.device_widget_extra_sensor_data_1, LAYOUT_DEVICEWIDGETEXTRASENSORDATA1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(de.cyrazo.homecontrol.R.layout.device_widget_extra_sensor_data_2, LAYOUT_DEVICEWIDGETEXTRASENSORDATA2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(de.cyrazo.homecontrol.R.layout.device_widget_extra_sensor_data_3, LAYOUT_DEVICEWIDGETEXTRASENSORDATA3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(de.cyrazo.homecontrol.R.layout.device_widget_extra_sensor_data_4, LAYOUT_DEVICEWIDGETEXTRASENSORDATA4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(de.cyrazo.homecontrol.R.layout.device_widget_extra_sensor_data_5, LAYOUT_DEVICEWIDGETEXTRASENSORDATA5);
    INTERNAL_LAYOUT_ID_LOOKUP.put(de.cyrazo.homecontrol.R.layout.device_widget_extra_sensor_data_6, LAYOUT_DEVICEWIDGETEXTRASENSORDATA6);
    INTERNAL_LAYOUT_ID_LOOKUP.put(de.cyrazo.homecontrol.R.layout.device_widget_header, LAYOUT_DEVICEWIDGETHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(de.cyrazo.homecontrol.R.layout.device_widget_humidity_bar, LAYOUT_DEVICEWIDGETHUMIDITYBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(de.cyrazo.homecontrol.R.layout.device_widget_remote_buttons, LAYOUT_DEVICEWIDGETREMOTEBUTTONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(de.cyrazo.homecontrol.R.layout.device_widget_resetbutton, LAYOUT_DEVICEWIDGETRESETBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(de.cyrazo.homecontrol.R.layout.device_widget_seekbar_button_control, LAYOUT_DEVICEWIDGETSEEKBARBUTTONCONTROL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(de.cyrazo.homecontrol.R.layout.device_widget_seekbar_control, LAYOUT_DEVICEWIDGETSEEKBARCONTROL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(de.cyrazo.homecontrol.R.layout.device_widget_single_choice, LAYOUT_DEVICEWIDGETSINGLECHOICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(de.cyrazo.homecontrol.R.layout.event_log_content, LAYOUT_EVENTLOGCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(de.cyrazo.homecontrol.R.layout.faq_content, LAYOUT_FAQCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(de.cyrazo.homecontrol.R.layout.faq_list_content, LAYOUT_FAQLISTCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(de.cyrazo.homecontrol.R.layout.firmware_update_progress_content, LAYOUT_FIRMWAREUPDATEPROGRESSCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(de.cyrazo.homecontrol.R.layout.gateway_status_content, LAYOUT_GATEWAYSTATUSCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(de.cyrazo.homecontrol.R.layout.group_details_content, LAYOUT_GROUPDETAILSCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(de.cyrazo.homecontrol.R.layout.group_editor_content, LAYOUT_GROUPEDITORCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(de.cyrazo.homecontrol.R.layout.group_list_content, LAYOUT_GROUPLISTCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(de.cyrazo.homecontrol.R.layout.group_list_fab, LAYOUT_GROUPLISTFAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(de.cyrazo.homecontrol.R.layout.home_control_details_content, LAYOUT_HOMECONTROLDETAILSCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(de.cyrazo.homecontrol.R.layout.home_control_list_content, LAYOUT_HOMECONTROLLISTCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(de.cyrazo.homecontrol.R.layout.home_control_list_fab, LAYOUT_HOMECONTROLLISTFAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(de.cyrazo.homecontrol.R.layout.home_control_locations_content, LAYOUT_HOMECONTROLLOCATIONSCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(de.cyrazo.homecontrol.R.layout.home_control_sharer_item, LAYOUT_HOMECONTROLSHARERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(de.cyrazo.homecontrol.R.layout.home_control_sharing_editor_content, LAYOUT_HOMECONTROLSHARINGEDITORCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(de.cyrazo.homecontrol.R.layout.home_control_sharing_list_content, LAYOUT_HOMECONTROLSHARINGLISTCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(de.cyrazo.homecontrol.R.layout.home_control_sharing_list_fab, LAYOUT_HOMECONTROLSHARINGLISTFAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(de.cyrazo.homecontrol.R.layout.home_control_wizard_content, LAYOUT_HOMECONTROLWIZARDCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(de.cyrazo.homecontrol.R.layout.hs_widget_settings_content, LAYOUT_HSWIDGETSETTINGSCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(de.cyrazo.homecontrol.R.layout.legal_info_content, LAYOUT_LEGALINFOCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(de.cyrazo.homecontrol.R.layout.licenses_content, LAYOUT_LICENSESCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(de.cyrazo.homecontrol.R.layout.login_activity, LAYOUT_LOGINACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(de.cyrazo.homecontrol.R.layout.navigation_activity, LAYOUT_NAVIGATIONACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(de.cyrazo.homecontrol.R.layout.navigation_app_bar, LAYOUT_NAVIGATIONAPPBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(de.cyrazo.homecontrol.R.layout.navigation_nav_hc_item, LAYOUT_NAVIGATIONNAVHCITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(de.cyrazo.homecontrol.R.layout.navigation_nav_header, LAYOUT_NAVIGATIONNAVHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(de.cyrazo.homecontrol.R.layout.notification_details_content, LAYOUT_NOTIFICATIONDETAILSCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(de.cyrazo.homecontrol.R.layout.notification_editor_content, LAYOUT_NOTIFICATIONEDITORCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(de.cyrazo.homecontrol.R.layout.notification_list_content, LAYOUT_NOTIFICATIONLISTCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(de.cyrazo.homecontrol.R.layout.notification_list_fab, LAYOUT_NOTIFICATIONLISTFAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(de.cyrazo.homecontrol.R.layout.offline_content, LAYOUT_OFFLINECONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(de.cyrazo.homecontrol.R.layout.password_reset_activity, LAYOUT_PASSWORDRESETACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(de.cyrazo.homecontrol.R.layout.password_reset_content, LAYOUT_PASSWORDRESETCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(de.cyrazo.homecontrol.R.layout.phone_editor_content, LAYOUT_PHONEEDITORCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(de.cyrazo.homecontrol.R.layout.phone_list_content, LAYOUT_PHONELISTCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(de.cyrazo.homecontrol.R.layout.phone_list_fab, LAYOUT_PHONELISTFAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(de.cyrazo.homecontrol.R.layout.profile_content, LAYOUT_PROFILECONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(de.cyrazo.homecontrol.R.layout.profile_editor_content, LAYOUT_PROFILEEDITORCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(de.cyrazo.homecontrol.R.layout.registration_activity, LAYOUT_REGISTRATIONACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(de.cyrazo.homecontrol.R.layout.registration_benefits_activity, LAYOUT_REGISTRATIONBENEFITSACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(de.cyrazo.homecontrol.R.layout.registration_benefits_content, LAYOUT_REGISTRATIONBENEFITSCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(de.cyrazo.homecontrol.R.layout.registration_confirm, LAYOUT_REGISTRATIONCONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(de.cyrazo.homecontrol.R.layout.registration_content, LAYOUT_REGISTRATIONCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(de.cyrazo.homecontrol.R.layout.registration_personalinfo, LAYOUT_REGISTRATIONPERSONALINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(de.cyrazo.homecontrol.R.layout.registration_scan, LAYOUT_REGISTRATIONSCAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(de.cyrazo.homecontrol.R.layout.remote_support_content, LAYOUT_REMOTESUPPORTCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(de.cyrazo.homecontrol.R.layout.rule_details_content, LAYOUT_RULEDETAILSCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(de.cyrazo.homecontrol.R.layout.rule_editor_content, LAYOUT_RULEEDITORCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(de.cyrazo.homecontrol.R.layout.rule_editor_fab, LAYOUT_RULEEDITORFAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(de.cyrazo.homecontrol.R.layout.rule_editor_widget_picker_content, LAYOUT_RULEEDITORWIDGETPICKERCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(de.cyrazo.homecontrol.R.layout.rule_list_content, LAYOUT_RULELISTCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(de.cyrazo.homecontrol.R.layout.rule_list_fab, LAYOUT_RULELISTFAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(de.cyrazo.homecontrol.R.layout.rule_list_tabs, LAYOUT_RULELISTTABS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(de.cyrazo.homecontrol.R.layout.scene_data_editor_content, LAYOUT_SCENEDATAEDITORCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(de.cyrazo.homecontrol.R.layout.scene_details_content, LAYOUT_SCENEDETAILSCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(de.cyrazo.homecontrol.R.layout.scene_editor_content, LAYOUT_SCENEEDITORCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(de.cyrazo.homecontrol.R.layout.scene_editor_fab, LAYOUT_SCENEEDITORFAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(de.cyrazo.homecontrol.R.layout.scene_list_content, LAYOUT_SCENELISTCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(de.cyrazo.homecontrol.R.layout.scene_list_fab, LAYOUT_SCENELISTFAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(de.cyrazo.homecontrol.R.layout.schedule_data_editor_content, LAYOUT_SCHEDULEDATAEDITORCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(de.cyrazo.homecontrol.R.layout.schedule_data_editor_fab, LAYOUT_SCHEDULEDATAEDITORFAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(de.cyrazo.homecontrol.R.layout.schedule_data_time_editor_content, LAYOUT_SCHEDULEDATATIMEEDITORCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(de.cyrazo.homecontrol.R.layout.schedule_details_content, LAYOUT_SCHEDULEDETAILSCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(de.cyrazo.homecontrol.R.layout.schedule_editor_content, LAYOUT_SCHEDULEEDITORCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(de.cyrazo.homecontrol.R.layout.schedule_editor_fab, LAYOUT_SCHEDULEEDITORFAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(de.cyrazo.homecontrol.R.layout.schedule_list_content, LAYOUT_SCHEDULELISTCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(de.cyrazo.homecontrol.R.layout.schedule_list_fab, LAYOUT_SCHEDULELISTFAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(de.cyrazo.homecontrol.R.layout.settings_content, LAYOUT_SETTINGSCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(de.cyrazo.homecontrol.R.layout.settings_menu_footer, LAYOUT_SETTINGSMENUFOOTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(de.cyrazo.homecontrol.R.layout.sms_content, LAYOUT_SMSCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(de.cyrazo.homecontrol.R.layout.sms_gateway_content, LAYOUT_SMSGATEWAYCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(de.cyrazo.homecontrol.R.layout.sms_journal_content, LAYOUT_SMSJOURNALCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(de.cyrazo.homecontrol.R.layout.unbox_go_first_steps, LAYOUT_UNBOXGOFIRSTSTEPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(de.cyrazo.homecontrol.R.layout.unbox_step_five, LAYOUT_UNBOXSTEPFIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(de.cyrazo.homecontrol.R.layout.unbox_step_four, LAYOUT_UNBOXSTEPFOUR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(de.cyrazo.homecontrol.R.layout.unbox_step_one, LAYOUT_UNBOXSTEPONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(de.cyrazo.homecontrol.R.layout.unbox_step_three, LAYOUT_UNBOXSTEPTHREE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(de.cyrazo.homecontrol.R.layout.unbox_step_two, LAYOUT_UNBOXSTEPTWO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(de.cyrazo.homecontrol.R.layout.webview_fallback_content, LAYOUT_WEBVIEWFALLBACKCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(de.cyrazo.homecontrol.R.layout.widget_condition_binary_switch, LAYOUT_WIDGETCONDITIONBINARYSWITCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(de.cyrazo.homecontrol.R.layout.widget_condition_dyn_optional_single_choice, LAYOUT_WIDGETCONDITIONDYNOPTIONALSINGLECHOICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(de.cyrazo.homecontrol.R.layout.widget_condition_first_optional_single_choice, LAYOUT_WIDGETCONDITIONFIRSTOPTIONALSINGLECHOICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(de.cyrazo.homecontrol.R.layout.widget_condition_i2_choice, LAYOUT_WIDGETCONDITIONI2CHOICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(de.cyrazo.homecontrol.R.layout.widget_condition_i3_choice, LAYOUT_WIDGETCONDITIONI3CHOICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(de.cyrazo.homecontrol.R.layout.widget_condition_multi_level_sensor_1, LAYOUT_WIDGETCONDITIONMULTILEVELSENSOR1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(de.cyrazo.homecontrol.R.layout.widget_condition_multi_level_sensor_2, LAYOUT_WIDGETCONDITIONMULTILEVELSENSOR2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(de.cyrazo.homecontrol.R.layout.widget_condition_multi_level_sensor_3, LAYOUT_WIDGETCONDITIONMULTILEVELSENSOR3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(de.cyrazo.homecontrol.R.layout.widget_condition_multi_level_sensor_4, LAYOUT_WIDGETCONDITIONMULTILEVELSENSOR4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(de.cyrazo.homecontrol.R.layout.widget_condition_multi_level_sensor_5, LAYOUT_WIDGETCONDITIONMULTILEVELSENSOR5);
    INTERNAL_LAYOUT_ID_LOOKUP.put(de.cyrazo.homecontrol.R.layout.widget_condition_optional_single_choice, LAYOUT_WIDGETCONDITIONOPTIONALSINGLECHOICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(de.cyrazo.homecontrol.R.layout.widget_condition_overload_choice, LAYOUT_WIDGETCONDITIONOVERLOADCHOICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(de.cyrazo.homecontrol.R.layout.widget_condition_period_control, LAYOUT_WIDGETCONDITIONPERIODCONTROL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(de.cyrazo.homecontrol.R.layout.widget_controlless, LAYOUT_WIDGETCONTROLLESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(de.cyrazo.homecontrol.R.layout.widget_controlless_extra_margin, LAYOUT_WIDGETCONTROLLESSEXTRAMARGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(de.cyrazo.homecontrol.R.layout.widget_controlless_no_card, LAYOUT_WIDGETCONTROLLESSNOCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(de.cyrazo.homecontrol.R.layout.widget_generic, LAYOUT_WIDGETGENERIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(de.cyrazo.homecontrol.R.layout.widget_generic_controls, LAYOUT_WIDGETGENERICCONTROLS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(de.cyrazo.homecontrol.R.layout.widget_operation_delay_control, LAYOUT_WIDGETOPERATIONDELAYCONTROL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(de.cyrazo.homecontrol.R.layout.widget_operation_execute_control, LAYOUT_WIDGETOPERATIONEXECUTECONTROL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(de.cyrazo.homecontrol.R.layout.widget_rule_condition, LAYOUT_WIDGETRULECONDITION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(de.cyrazo.homecontrol.R.layout.widget_rule_operation, LAYOUT_WIDGETRULEOPERATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(de.cyrazo.homecontrol.R.layout.widget_scene_binary_switch, LAYOUT_WIDGETSCENEBINARYSWITCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(de.cyrazo.homecontrol.R.layout.widget_scene_button, LAYOUT_WIDGETSCENEBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(de.cyrazo.homecontrol.R.layout.widget_scene_color_picker, LAYOUT_WIDGETSCENECOLORPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(de.cyrazo.homecontrol.R.layout.widget_scene_data, LAYOUT_WIDGETSCENEDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(de.cyrazo.homecontrol.R.layout.widget_scene_remote_buttons, LAYOUT_WIDGETSCENEREMOTEBUTTONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(de.cyrazo.homecontrol.R.layout.widget_scene_seekbar_control, LAYOUT_WIDGETSCENESEEKBARCONTROL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(de.cyrazo.homecontrol.R.layout.widget_scene_single_choice, LAYOUT_WIDGETSCENESINGLECHOICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(de.cyrazo.homecontrol.R.layout.widget_weather, LAYOUT_WIDGETWEATHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(de.cyrazo.homecontrol.R.layout.widget_weather_forecast, LAYOUT_WIDGETWEATHERFORECAST);
    // The last entry, giving the table its 152nd key. Each internal number from 1 to 152 is
    // produced by exactly one put in this block, in ascending order.
    INTERNAL_LAYOUT_ID_LOOKUP.put(de.cyrazo.homecontrol.R.layout.zone_editor_content, LAYOUT_ZONEEDITORCONTENT);
  }

  /**
   * Builds the binding for internal numbers 1 to 50. Each case compares the view's tag with the
   * one string expected for that layout. On a match it returns a new binding tied to the given
   * component and view; otherwise it throws IllegalArgumentException naming the layout and the tag
   * actually found. A number with no case here falls out of the switch to the trailing return
   * null. getDataBinder only calls this method for numbers where (n - 1) / 50 is 0.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
      // Worked case: for a view inflated from address_editor_content, getDataBinder resolves
      // R.layout.address_editor_content to 1, computes (1 - 1) / 50 = 0 and lands here. A view
      // tagged layout/address_editor_content_0 yields a new AddressEditorContentBindingImpl. A
      // view carrying layout/address_list_content_0 fails the check, and the exception message
      // reports that tag.
      case  LAYOUT_ADDRESSEDITORCONTENT: {
        // Calling equals on the string literal rather than on tag means a tag of another type,
        // such as an Integer, simply compares false and reaches the throw. A null tag never gets
        // here, because getDataBinder rejects it first.
        if ("layout/address_editor_content_0".equals(tag)) {
          return new AddressEditorContentBindingImpl(component, view);
        }
        // Each case ends in a throw rather than a break, so a mismatched tag never falls through
        // to the next case or to the trailing return null. The message concatenation calls the
        // tag's toString.
        throw new IllegalArgumentException("The tag for address_editor_content is invalid. Received: " + tag);
      }
      case  LAYOUT_ADDRESSLISTCONTENT: {
        if ("layout/address_list_content_0".equals(tag)) {
          return new AddressListContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for address_list_content is invalid. Received: " + tag);
      }
      case  LAYOUT_ADDRESSLISTFAB: {
        if ("layout/address_list_fab_0".equals(tag)) {
          return new AddressListFabBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for address_list_fab is invalid. Received: " + tag);
      }
      case  LAYOUT_CALLMENUCONTENT: {
        if ("layout/call_menu_content_0".equals(tag)) {
          return new CallMenuContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for call_menu_content is invalid. Received: " + tag);
      }
      case  LAYOUT_COLORPRESETCONTENT: {
        if ("layout/color_preset_content_0".equals(tag)) {
          return new ColorPresetContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for color_preset_content is invalid. Received: " + tag);
      }
      case  LAYOUT_COLORPRESETEDITORCONTENT: {
        if ("layout/color_preset_editor_content_0".equals(tag)) {
          return new ColorPresetEditorContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for color_preset_editor_content is invalid. Received: " + tag);
      }
      case  LAYOUT_COLORSWITCHCONTENT: {
        if ("layout/color_switch_content_0".equals(tag)) {
          return new ColorSwitchContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for color_switch_content is invalid. Received: " + tag);
      }
      case  LAYOUT_DASHBOARDCONTENT: {
        if ("layout/dashboard_content_0".equals(tag)) {
          return new DashboardContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dashboard_content is invalid. Received: " + tag);
      }
      case  LAYOUT_DASHBOARDFAB: {
        if ("layout/dashboard_fab_0".equals(tag)) {
          return new DashboardFabBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dashboard_fab is invalid. Received: " + tag);
      }
      case  LAYOUT_DASHBOARDPAGERINDICATOR: {
        if ("layout/dashboard_pager_indicator_0".equals(tag)) {
          return new DashboardPagerIndicatorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dashboard_pager_indicator is invalid. Received: " + tag);
      }
      // Trace: dashboard_tab_content is 11, and (11 - 1) / 50 = 0. Only the exact string
      // layout/dashboard_tab_content_0 is accepted, so a view tagged for
      // dashboard_tab_editor_content at 12 is rejected here even though the names share a prefix.
      case  LAYOUT_DASHBOARDTABCONTENT: {
        if ("layout/dashboard_tab_content_0".equals(tag)) {
          return new DashboardTabContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dashboard_tab_content is invalid. Received: " + tag);
      }
      case  LAYOUT_DASHBOARDTABEDITORCONTENT: {
        if ("layout/dashboard_tab_editor_content_0".equals(tag)) {
          return new DashboardTabEditorContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dashboard_tab_editor_content is invalid. Received: " + tag);
      }
      case  LAYOUT_DEVICEDETAILSCONTENT: {
        if ("layout/device_details_content_0".equals(tag)) {
          return new DeviceDetailsContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for device_details_content is invalid. Received: " + tag);
      }
      case  LAYOUT_DEVICEEDITORCONTENT: {
        if ("layout/device_editor_content_0".equals(tag)) {
          return new DeviceEditorContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for device_editor_content is invalid. Received: " + tag);
      }
      case  LAYOUT_DEVICEEDITORROCKERSWITCH: {
        if ("layout/device_editor_rockerswitch_0".equals(tag)) {
          // The rockerswitch binding class is constructed from a View array, so the single view is
          // wrapped in a one-element array. The same constructor receives the caller's whole array
          // when the View-array overload of getDataBinder is used instead.
          return new DeviceEditorRockerswitchBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for device_editor_rockerswitch is invalid. Received: " + tag);
      }
      case  LAYOUT_DEVICELISTCONTENT: {
        if ("layout/device_list_content_0".equals(tag)) {
          return new DeviceListContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for device_list_content is invalid. Received: " + tag);
      }
      case  LAYOUT_DEVICELISTFAB: {
        if ("layout/device_list_fab_0".equals(tag)) {
          return new DeviceListFabBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for device_list_fab is invalid. Received: " + tag);
      }
      case  LAYOUT_DEVICEPAIRINGCONTENT: {
        if ("layout/device_pairing_content_0".equals(tag)) {
          return new DevicePairingContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for device_pairing_content is invalid. Received: " + tag);
      }
      case  LAYOUT_DEVICEPAIRINGWIZARDCONTENT: {
        if ("layout/device_pairing_wizard_content_0".equals(tag)) {
          return new DevicePairingWizardContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for device_pairing_wizard_content is invalid. Received: " + tag);
      }
      case  LAYOUT_DEVICEREMOVALWIZARDCONTENT: {
        if ("layout/device_removal_wizard_content_0".equals(tag)) {
          return new DeviceRemovalWizardContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for device_removal_wizard_content is invalid. Received: " + tag);
      }
      case  LAYOUT_DEVICESTATISTICSCHART: {
        if ("layout/device_statistics_chart_0".equals(tag)) {
          // As with case 15, the statistics chart binding takes a View array, so the one view
          // becomes an array of length 1 here.
          return new DeviceStatisticsChartBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for device_statistics_chart is invalid. Received: " + tag);
      }
      case  LAYOUT_DEVICESTATISTICSCONTENT: {
        if ("layout/device_statistics_content_0".equals(tag)) {
          return new DeviceStatisticsContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for device_statistics_content is invalid. Received: " + tag);
      }
      case  LAYOUT_DEVICEWIDGETBATTERYLEVEL: {
        if ("layout/device_widget_battery_level_0".equals(tag)) {
          return new DeviceWidgetBatteryLevelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for device_widget_battery_level is invalid. Received: " + tag);
      }
      case  LAYOUT_DEVICEWIDGETBINARYSWITCH: {
        if ("layout/device_widget_binary_switch_0".equals(tag)) {
          return new DeviceWidgetBinarySwitchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for device_widget_binary_switch is invalid. Received: " + tag);
      }
      case  LAYOUT_DEVICEWIDGETBUTTON: {
        if ("layout/device_widget_button_0".equals(tag)) {
          return new DeviceWidgetButtonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for device_widget_button is invalid. Received: " + tag);
      }
      case  LAYOUT_DEVICEWIDGETCOLORPICKER: {
        if ("layout/device_widget_color_picker_0".equals(tag)) {
          return new DeviceWidgetColorPickerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for device_widget_color_picker is invalid. Received: " + tag);
      }
      case  LAYOUT_DEVICEWIDGETDYNSENSORDATA: {
        if ("layout/device_widget_dyn_sensor_data_0".equals(tag)) {
          return new DeviceWidgetDynSensorDataBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for device_widget_dyn_sensor_data is invalid. Received: " + tag);
      }
      case  LAYOUT_DEVICEWIDGETERRORFIELD: {
        if ("layout/device_widget_error_field_0".equals(tag)) {
          return new DeviceWidgetErrorFieldBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for device_widget_error_field is invalid. Received: " + tag);
      }
      // Trace: number 29 reaches this case. Its expected tag appends _0 after the trailing _1 of
      // the layout name, giving layout/device_widget_extra_sensor_data_1_0, so a string without
      // that final _0 would not match.
      case  LAYOUT_DEVICEWIDGETEXTRASENSORDATA1: {
        if ("layout/device_widget_extra_sensor_data_1_0".equals(tag)) {
          return new DeviceWidgetExtraSensorData1BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for device_widget_extra_sensor_data_1 is invalid. Received: " + tag);
      }
      case  LAYOUT_DEVICEWIDGETEXTRASENSORDATA2: {
        if ("layout/device_widget_extra_sensor_data_2_0".equals(tag)) {
          return new DeviceWidgetExtraSensorData2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for device_widget_extra_sensor_data_2 is invalid. Received: " + tag);
      }
      case  LAYOUT_DEVICEWIDGETEXTRASENSORDATA3: {
        if ("layout/device_widget_extra_sensor_data_3_0".equals(tag)) {
          return new DeviceWidgetExtraSensorData3BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for device_widget_extra_sensor_data_3 is invalid. Received: " + tag);
      }
      case  LAYOUT_DEVICEWIDGETEXTRASENSORDATA4: {
        if ("layout/device_widget_extra_sensor_data_4_0".equals(tag)) {
          return new DeviceWidgetExtraSensorData4BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for device_widget_extra_sensor_data_4 is invalid. Received: " + tag);
      }
      case  LAYOUT_DEVICEWIDGETEXTRASENSORDATA5: {
        if ("layout/device_widget_extra_sensor_data_5_0".equals(tag)) {
          return new DeviceWidgetExtraSensorData5BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for device_widget_extra_sensor_data_5 is invalid. Received: " + tag);
      }
      case  LAYOUT_DEVICEWIDGETEXTRASENSORDATA6: {
        if ("layout/device_widget_extra_sensor_data_6_0".equals(tag)) {
          return new DeviceWidgetExtraSensorData6BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for device_widget_extra_sensor_data_6 is invalid. Received: " + tag);
      }
      case  LAYOUT_DEVICEWIDGETHEADER: {
        if ("layout/device_widget_header_0".equals(tag)) {
          return new DeviceWidgetHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for device_widget_header is invalid. Received: " + tag);
      }
      case  LAYOUT_DEVICEWIDGETHUMIDITYBAR: {
        if ("layout/device_widget_humidity_bar_0".equals(tag)) {
          return new DeviceWidgetHumidityBarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for device_widget_humidity_bar is invalid. Received: " + tag);
      }
      case  LAYOUT_DEVICEWIDGETREMOTEBUTTONS: {
        if ("layout/device_widget_remote_buttons_0".equals(tag)) {
          return new DeviceWidgetRemoteButtonsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for device_widget_remote_buttons is invalid. Received: " + tag);
      }
      case  LAYOUT_DEVICEWIDGETRESETBUTTON: {
        if ("layout/device_widget_resetbutton_0".equals(tag)) {
          return new DeviceWidgetResetbuttonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for device_widget_resetbutton is invalid. Received: " + tag);
      }
      case  LAYOUT_DEVICEWIDGETSEEKBARBUTTONCONTROL: {
        if ("layout/device_widget_seekbar_button_control_0".equals(tag)) {
          return new DeviceWidgetSeekbarButtonControlBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for device_widget_seekbar_button_control is invalid. Received: " + tag);
      }
      case  LAYOUT_DEVICEWIDGETSEEKBARCONTROL: {
        if ("layout/device_widget_seekbar_control_0".equals(tag)) {
          return new DeviceWidgetSeekbarControlBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for device_widget_seekbar_control is invalid. Received: " + tag);
      }
      case  LAYOUT_DEVICEWIDGETSINGLECHOICE: {
        if ("layout/device_widget_single_choice_0".equals(tag)) {
          return new DeviceWidgetSingleChoiceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for device_widget_single_choice is invalid. Received: " + tag);
      }
      case  LAYOUT_EVENTLOGCONTENT: {
        if ("layout/event_log_content_0".equals(tag)) {
          return new EventLogContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for event_log_content is invalid. Received: " + tag);
      }
      case  LAYOUT_FAQCONTENT: {
        if ("layout/faq_content_0".equals(tag)) {
          return new FaqContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for faq_content is invalid. Received: " + tag);
      }
      case  LAYOUT_FAQLISTCONTENT: {
        if ("layout/faq_list_content_0".equals(tag)) {
          return new FaqListContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for faq_list_content is invalid. Received: " + tag);
      }
      case  LAYOUT_FIRMWAREUPDATEPROGRESSCONTENT: {
        if ("layout/firmware_update_progress_content_0".equals(tag)) {
          return new FirmwareUpdateProgressContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for firmware_update_progress_content is invalid. Received: " + tag);
      }
      case  LAYOUT_GATEWAYSTATUSCONTENT: {
        if ("layout/gateway_status_content_0".equals(tag)) {
          return new GatewayStatusContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for gateway_status_content is invalid. Received: " + tag);
      }
      case  LAYOUT_GROUPDETAILSCONTENT: {
        if ("layout/group_details_content_0".equals(tag)) {
          return new GroupDetailsContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for group_details_content is invalid. Received: " + tag);
      }
      case  LAYOUT_GROUPEDITORCONTENT: {
        if ("layout/group_editor_content_0".equals(tag)) {
          return new GroupEditorContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for group_editor_content is invalid. Received: " + tag);
      }
      case  LAYOUT_GROUPLISTCONTENT: {
        if ("layout/group_list_content_0".equals(tag)) {
          return new GroupListContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for group_list_content is invalid. Received: " + tag);
      }
      // The final case of this helper, at 50. A new layout that sorts before group_list_fab
      // alphabetically would push it to 51, and its case would then have to move into
      // internalGetViewDataBinding1.
      case  LAYOUT_GROUPLISTFAB: {
        if ("layout/group_list_fab_0".equals(tag)) {
          return new GroupListFabBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for group_list_fab is invalid. Received: " + tag);
      }
    }
    // Only reached when internalId has no case above. getDataBinder's division never routes such a
    // number here for values 1 to 152. The caller passes the null straight back to the runtime.
    return null;
  }

  /**
   * Builds the binding for internal numbers 51 to 100, the second block of fifty. Each case uses
   * the same exact tag comparison and the same exception as internalGetViewDataBinding0. Because
   * the cases are split across four helpers, each helper's switch holds at most fifty cases, and
   * the split points must stay in step with getDataBinder's division.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
      // Trace: R.layout.home_control_details_content resolves to 51, and (51 - 1) / 50 = 1 selects
      // this helper. A tag of layout/home_control_details_content_0 returns a new
      // HomeControlDetailsContentBindingImpl.
      case  LAYOUT_HOMECONTROLDETAILSCONTENT: {
        if ("layout/home_control_details_content_0".equals(tag)) {
          return new HomeControlDetailsContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_control_details_content is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMECONTROLLISTCONTENT: {
        if ("layout/home_control_list_content_0".equals(tag)) {
          return new HomeControlListContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_control_list_content is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMECONTROLLISTFAB: {
        if ("layout/home_control_list_fab_0".equals(tag)) {
          return new HomeControlListFabBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_control_list_fab is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMECONTROLLOCATIONSCONTENT: {
        if ("layout/home_control_locations_content_0".equals(tag)) {
          return new HomeControlLocationsContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_control_locations_content is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMECONTROLSHARERITEM: {
        if ("layout/home_control_sharer_item_0".equals(tag)) {
          return new HomeControlSharerItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_control_sharer_item is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMECONTROLSHARINGEDITORCONTENT: {
        if ("layout/home_control_sharing_editor_content_0".equals(tag)) {
          return new HomeControlSharingEditorContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_control_sharing_editor_content is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMECONTROLSHARINGLISTCONTENT: {
        if ("layout/home_control_sharing_list_content_0".equals(tag)) {
          return new HomeControlSharingListContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_control_sharing_list_content is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMECONTROLSHARINGLISTFAB: {
        if ("layout/home_control_sharing_list_fab_0".equals(tag)) {
          return new HomeControlSharingListFabBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_control_sharing_list_fab is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMECONTROLWIZARDCONTENT: {
        if ("layout/home_control_wizard_content_0".equals(tag)) {
          return new HomeControlWizardContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_control_wizard_content is invalid. Received: " + tag);
      }
      case  LAYOUT_HSWIDGETSETTINGSCONTENT: {
        if ("layout/hs_widget_settings_content_0".equals(tag)) {
          return new HsWidgetSettingsContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for hs_widget_settings_content is invalid. Received: " + tag);
      }
      case  LAYOUT_LEGALINFOCONTENT: {
        if ("layout/legal_info_content_0".equals(tag)) {
          return new LegalInfoContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for legal_info_content is invalid. Received: " + tag);
      }
      case  LAYOUT_LICENSESCONTENT: {
        if ("layout/licenses_content_0".equals(tag)) {
          return new LicensesContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for licenses_content is invalid. Received: " + tag);
      }
      // Activity layouts such as login_activity go through the same tag check as the content
      // layouts. The mapper treats every layout in this block the same way, a single root view
      // checked against one string.
      case  LAYOUT_LOGINACTIVITY: {
        if ("layout/login_activity_0".equals(tag)) {
          return new LoginActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for login_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_NAVIGATIONACTIVITY: {
        if ("layout/navigation_activity_0".equals(tag)) {
          return new NavigationActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for navigation_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_NAVIGATIONAPPBAR: {
        if ("layout/navigation_app_bar_0".equals(tag)) {
          return new NavigationAppBarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for navigation_app_bar is invalid. Received: " + tag);
      }
      case  LAYOUT_NAVIGATIONNAVHCITEM: {
        if ("layout/navigation_nav_hc_item_0".equals(tag)) {
          return new NavigationNavHcItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for navigation_nav_hc_item is invalid. Received: " + tag);
      }
      case  LAYOUT_NAVIGATIONNAVHEADER: {
        if ("layout/navigation_nav_header_0".equals(tag)) {
          return new NavigationNavHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for navigation_nav_header is invalid. Received: " + tag);
      }
      case  LAYOUT_NOTIFICATIONDETAILSCONTENT: {
        if ("layout/notification_details_content_0".equals(tag)) {
          return new NotificationDetailsContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for notification_details_content is invalid. Received: " + tag);
      }
      case  LAYOUT_NOTIFICATIONEDITORCONTENT: {
        if ("layout/notification_editor_content_0".equals(tag)) {
          return new NotificationEditorContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for notification_editor_content is invalid. Received: " + tag);
      }
      case  LAYOUT_NOTIFICATIONLISTCONTENT: {
        if ("layout/notification_list_content_0".equals(tag)) {
          return new NotificationListContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for notification_list_content is invalid. Received: " + tag);
      }
      case  LAYOUT_NOTIFICATIONLISTFAB: {
        if ("layout/notification_list_fab_0".equals(tag)) {
          return new NotificationListFabBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for notification_list_fab is invalid. Received: " + tag);
      }
      case  LAYOUT_OFFLINECONTENT: {
        if ("layout/offline_content_0".equals(tag)) {
          return new OfflineContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for offline_content is invalid. Received: " + tag);
      }
      case  LAYOUT_PASSWORDRESETACTIVITY: {
        if ("layout/password_reset_activity_0".equals(tag)) {
          return new PasswordResetActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for password_reset_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_PASSWORDRESETCONTENT: {
        if ("layout/password_reset_content_0".equals(tag)) {
          return new PasswordResetContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for password_reset_content is invalid. Received: " + tag);
      }
      case  LAYOUT_PHONEEDITORCONTENT: {
        if ("layout/phone_editor_content_0".equals(tag)) {
          return new PhoneEditorContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for phone_editor_content is invalid. Received: " + tag);
      }
      case  LAYOUT_PHONELISTCONTENT: {
        if ("layout/phone_list_content_0".equals(tag)) {
          return new PhoneListContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for phone_list_content is invalid. Received: " + tag);
      }
      case  LAYOUT_PHONELISTFAB: {
        if ("layout/phone_list_fab_0".equals(tag)) {
          return new PhoneListFabBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for phone_list_fab is invalid. Received: " + tag);
      }
      case  LAYOUT_PROFILECONTENT: {
        if ("layout/profile_content_0".equals(tag)) {
          return new ProfileContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for profile_content is invalid. Received: " + tag);
      }
      case  LAYOUT_PROFILEEDITORCONTENT: {
        if ("layout/profile_editor_content_0".equals(tag)) {
          return new ProfileEditorContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for profile_editor_content is invalid. Received: " + tag);
      }
      case  LAYOUT_REGISTRATIONACTIVITY: {
        if ("layout/registration_activity_0".equals(tag)) {
          return new RegistrationActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for registration_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_REGISTRATIONBENEFITSACTIVITY: {
        if ("layout/registration_benefits_activity_0".equals(tag)) {
          return new RegistrationBenefitsActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for registration_benefits_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_REGISTRATIONBENEFITSCONTENT: {
        if ("layout/registration_benefits_content_0".equals(tag)) {
          return new RegistrationBenefitsContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for registration_benefits_content is invalid. Received: " + tag);
      }
      case  LAYOUT_REGISTRATIONCONFIRM: {
        if ("layout/registration_confirm_0".equals(tag)) {
          return new RegistrationConfirmBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for registration_confirm is invalid. Received: " + tag);
      }
      case  LAYOUT_REGISTRATIONCONTENT: {
        if ("layout/registration_content_0".equals(tag)) {
          return new RegistrationContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for registration_content is invalid. Received: " + tag);
      }
      case  LAYOUT_REGISTRATIONPERSONALINFO: {
        if ("layout/registration_personalinfo_0".equals(tag)) {
          return new RegistrationPersonalinfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for registration_personalinfo is invalid. Received: " + tag);
      }
      case  LAYOUT_REGISTRATIONSCAN: {
        if ("layout/registration_scan_0".equals(tag)) {
          return new RegistrationScanBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for registration_scan is invalid. Received: " + tag);
      }
      case  LAYOUT_REMOTESUPPORTCONTENT: {
        if ("layout/remote_support_content_0".equals(tag)) {
          return new RemoteSupportContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for remote_support_content is invalid. Received: " + tag);
      }
      case  LAYOUT_RULEDETAILSCONTENT: {
        if ("layout/rule_details_content_0".equals(tag)) {
          return new RuleDetailsContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rule_details_content is invalid. Received: " + tag);
      }
      case  LAYOUT_RULEEDITORCONTENT: {
        if ("layout/rule_editor_content_0".equals(tag)) {
          return new RuleEditorContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rule_editor_content is invalid. Received: " + tag);
      }
      case  LAYOUT_RULEEDITORFAB: {
        if ("layout/rule_editor_fab_0".equals(tag)) {
          return new RuleEditorFabBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rule_editor_fab is invalid. Received: " + tag);
      }
      case  LAYOUT_RULEEDITORWIDGETPICKERCONTENT: {
        if ("layout/rule_editor_widget_picker_content_0".equals(tag)) {
          return new RuleEditorWidgetPickerContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rule_editor_widget_picker_content is invalid. Received: " + tag);
      }
      case  LAYOUT_RULELISTCONTENT: {
        if ("layout/rule_list_content_0".equals(tag)) {
          return new RuleListContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rule_list_content is invalid. Received: " + tag);
      }
      case  LAYOUT_RULELISTFAB: {
        if ("layout/rule_list_fab_0".equals(tag)) {
          return new RuleListFabBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rule_list_fab is invalid. Received: " + tag);
      }
      case  LAYOUT_RULELISTTABS: {
        if ("layout/rule_list_tabs_0".equals(tag)) {
          return new RuleListTabsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rule_list_tabs is invalid. Received: " + tag);
      }
      case  LAYOUT_SCENEDATAEDITORCONTENT: {
        if ("layout/scene_data_editor_content_0".equals(tag)) {
          return new SceneDataEditorContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for scene_data_editor_content is invalid. Received: " + tag);
      }
      case  LAYOUT_SCENEDETAILSCONTENT: {
        if ("layout/scene_details_content_0".equals(tag)) {
          return new SceneDetailsContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for scene_details_content is invalid. Received: " + tag);
      }
      case  LAYOUT_SCENEEDITORCONTENT: {
        if ("layout/scene_editor_content_0".equals(tag)) {
          return new SceneEditorContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for scene_editor_content is invalid. Received: " + tag);
      }
      case  LAYOUT_SCENEEDITORFAB: {
        if ("layout/scene_editor_fab_0".equals(tag)) {
          return new SceneEditorFabBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for scene_editor_fab is invalid. Received: " + tag);
      }
      case  LAYOUT_SCENELISTCONTENT: {
        if ("layout/scene_list_content_0".equals(tag)) {
          return new SceneListContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for scene_list_content is invalid. Received: " + tag);
      }
      // Number 100 ends this helper, since (100 - 1) / 50 = 1. schedule_data_editor_content, next
      // in alphabetical order at 101, is handled by internalGetViewDataBinding2 instead.
      case  LAYOUT_SCENELISTFAB: {
        if ("layout/scene_list_fab_0".equals(tag)) {
          return new SceneListFabBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for scene_list_fab is invalid. Received: " + tag);
      }
    }
    // Falls back to null for a number outside 51 to 100, the same as the first helper.
    return null;
  }

  /**
   * Builds the binding for internal numbers 101 to 150, the third block, case by case with the
   * same exact tag comparison. Every binding in this block takes a single View; neither of the two
   * array-constructed layouts falls in this range.
   */
  private final ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
      // Trace: 101 gives (101 - 1) / 50 = 2, so schedule_data_editor_content is checked here
      // against layout/schedule_data_editor_content_0.
      case  LAYOUT_SCHEDULEDATAEDITORCONTENT: {
        if ("layout/schedule_data_editor_content_0".equals(tag)) {
          return new ScheduleDataEditorContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for schedule_data_editor_content is invalid. Received: " + tag);
      }
      case  LAYOUT_SCHEDULEDATAEDITORFAB: {
        if ("layout/schedule_data_editor_fab_0".equals(tag)) {
          return new ScheduleDataEditorFabBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for schedule_data_editor_fab is invalid. Received: " + tag);
      }
      case  LAYOUT_SCHEDULEDATATIMEEDITORCONTENT: {
        if ("layout/schedule_data_time_editor_content_0".equals(tag)) {
          return new ScheduleDataTimeEditorContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for schedule_data_time_editor_content is invalid. Received: " + tag);
      }
      case  LAYOUT_SCHEDULEDETAILSCONTENT: {
        if ("layout/schedule_details_content_0".equals(tag)) {
          return new ScheduleDetailsContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for schedule_details_content is invalid. Received: " + tag);
      }
      case  LAYOUT_SCHEDULEEDITORCONTENT: {
        if ("layout/schedule_editor_content_0".equals(tag)) {
          return new ScheduleEditorContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for schedule_editor_content is invalid. Received: " + tag);
      }
      case  LAYOUT_SCHEDULEEDITORFAB: {
        if ("layout/schedule_editor_fab_0".equals(tag)) {
          return new ScheduleEditorFabBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for schedule_editor_fab is invalid. Received: " + tag);
      }
      case  LAYOUT_SCHEDULELISTCONTENT: {
        if ("layout/schedule_list_content_0".equals(tag)) {
          return new ScheduleListContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for schedule_list_content is invalid. Received: " + tag);
      }
      case  LAYOUT_SCHEDULELISTFAB: {
        if ("layout/schedule_list_fab_0".equals(tag)) {
          return new ScheduleListFabBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for schedule_list_fab is invalid. Received: " + tag);
      }
      case  LAYOUT_SETTINGSCONTENT: {
        if ("layout/settings_content_0".equals(tag)) {
          return new SettingsContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for settings_content is invalid. Received: " + tag);
      }
      case  LAYOUT_SETTINGSMENUFOOTER: {
        if ("layout/settings_menu_footer_0".equals(tag)) {
          return new SettingsMenuFooterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for settings_menu_footer is invalid. Received: " + tag);
      }
      case  LAYOUT_SMSCONTENT: {
        if ("layout/sms_content_0".equals(tag)) {
          return new SmsContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sms_content is invalid. Received: " + tag);
      }
      case  LAYOUT_SMSGATEWAYCONTENT: {
        if ("layout/sms_gateway_content_0".equals(tag)) {
          return new SmsGatewayContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sms_gateway_content is invalid. Received: " + tag);
      }
      case  LAYOUT_SMSJOURNALCONTENT: {
        if ("layout/sms_journal_content_0".equals(tag)) {
          return new SmsJournalContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sms_journal_content is invalid. Received: " + tag);
      }
      case  LAYOUT_UNBOXGOFIRSTSTEPS: {
        if ("layout/unbox_go_first_steps_0".equals(tag)) {
          return new UnboxGoFirstStepsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for unbox_go_first_steps is invalid. Received: " + tag);
      }
      // Trace: unbox_step_five resolves to 115 and (115 - 1) / 50 = 2, so this helper checks its
      // tag, even though step one has the higher number 117.
      case  LAYOUT_UNBOXSTEPFIVE: {
        if ("layout/unbox_step_five_0".equals(tag)) {
          return new UnboxStepFiveBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for unbox_step_five is invalid. Received: " + tag);
      }
      case  LAYOUT_UNBOXSTEPFOUR: {
        if ("layout/unbox_step_four_0".equals(tag)) {
          return new UnboxStepFourBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for unbox_step_four is invalid. Received: " + tag);
      }
      case  LAYOUT_UNBOXSTEPONE: {
        if ("layout/unbox_step_one_0".equals(tag)) {
          return new UnboxStepOneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for unbox_step_one is invalid. Received: " + tag);
      }
      case  LAYOUT_UNBOXSTEPTHREE: {
        if ("layout/unbox_step_three_0".equals(tag)) {
          return new UnboxStepThreeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for unbox_step_three is invalid. Received: " + tag);
      }
      case  LAYOUT_UNBOXSTEPTWO: {
        if ("layout/unbox_step_two_0".equals(tag)) {
          return new UnboxStepTwoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for unbox_step_two is invalid. Received: " + tag);
      }
      case  LAYOUT_WEBVIEWFALLBACKCONTENT: {
        if ("layout/webview_fallback_content_0".equals(tag)) {
          return new WebviewFallbackContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for webview_fallback_content is invalid. Received: " + tag);
      }
      case  LAYOUT_WIDGETCONDITIONBINARYSWITCH: {
        if ("layout/widget_condition_binary_switch_0".equals(tag)) {
          return new WidgetConditionBinarySwitchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for widget_condition_binary_switch is invalid. Received: " + tag);
      }
      case  LAYOUT_WIDGETCONDITIONDYNOPTIONALSINGLECHOICE: {
        if ("layout/widget_condition_dyn_optional_single_choice_0".equals(tag)) {
          return new WidgetConditionDynOptionalSingleChoiceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for widget_condition_dyn_optional_single_choice is invalid. Received: " + tag);
      }
      case  LAYOUT_WIDGETCONDITIONFIRSTOPTIONALSINGLECHOICE: {
        if ("layout/widget_condition_first_optional_single_choice_0".equals(tag)) {
          return new WidgetConditionFirstOptionalSingleChoiceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for widget_condition_first_optional_single_choice is invalid. Received: " + tag);
      }
      // The i2 and i3 choice layouts are separate cases with separate tags. Because each
      // comparison is exact, a view tagged for one is not accepted under the other's layout id.
      case  LAYOUT_WIDGETCONDITIONI2CHOICE: {
        if ("layout/widget_condition_i2_choice_0".equals(tag)) {
          return new WidgetConditionI2ChoiceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for widget_condition_i2_choice is invalid. Received: " + tag);
      }
      case  LAYOUT_WIDGETCONDITIONI3CHOICE: {
        if ("layout/widget_condition_i3_choice_0".equals(tag)) {
          return new WidgetConditionI3ChoiceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for widget_condition_i3_choice is invalid. Received: " + tag);
      }
      case  LAYOUT_WIDGETCONDITIONMULTILEVELSENSOR1: {
        if ("layout/widget_condition_multi_level_sensor_1_0".equals(tag)) {
          return new WidgetConditionMultiLevelSensor1BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for widget_condition_multi_level_sensor_1 is invalid. Received: " + tag);
      }
      case  LAYOUT_WIDGETCONDITIONMULTILEVELSENSOR2: {
        if ("layout/widget_condition_multi_level_sensor_2_0".equals(tag)) {
          return new WidgetConditionMultiLevelSensor2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for widget_condition_multi_level_sensor_2 is invalid. Received: " + tag);
      }
      case  LAYOUT_WIDGETCONDITIONMULTILEVELSENSOR3: {
        if ("layout/widget_condition_multi_level_sensor_3_0".equals(tag)) {
          return new WidgetConditionMultiLevelSensor3BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for widget_condition_multi_level_sensor_3 is invalid. Received: " + tag);
      }
      case  LAYOUT_WIDGETCONDITIONMULTILEVELSENSOR4: {
        if ("layout/widget_condition_multi_level_sensor_4_0".equals(tag)) {
          return new WidgetConditionMultiLevelSensor4BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for widget_condition_multi_level_sensor_4 is invalid. Received: " + tag);
      }
      case  LAYOUT_WIDGETCONDITIONMULTILEVELSENSOR5: {
        if ("layout/widget_condition_multi_level_sensor_5_0".equals(tag)) {
          return new WidgetConditionMultiLevelSensor5BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for widget_condition_multi_level_sensor_5 is invalid. Received: " + tag);
      }
      case  LAYOUT_WIDGETCONDITIONOPTIONALSINGLECHOICE: {
        if ("layout/widget_condition_optional_single_choice_0".equals(tag)) {
          return new WidgetConditionOptionalSingleChoiceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for widget_condition_optional_single_choice is invalid. Received: " + tag);
      }
      case  LAYOUT_WIDGETCONDITIONOVERLOADCHOICE: {
        if ("layout/widget_condition_overload_choice_0".equals(tag)) {
          return new WidgetConditionOverloadChoiceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for widget_condition_overload_choice is invalid. Received: " + tag);
      }
      case  LAYOUT_WIDGETCONDITIONPERIODCONTROL: {
        if ("layout/widget_condition_period_control_0".equals(tag)) {
          return new WidgetConditionPeriodControlBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for widget_condition_period_control is invalid. Received: " + tag);
      }
      case  LAYOUT_WIDGETCONTROLLESS: {
        if ("layout/widget_controlless_0".equals(tag)) {
          return new WidgetControllessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for widget_controlless is invalid. Received: " + tag);
      }
      case  LAYOUT_WIDGETCONTROLLESSEXTRAMARGIN: {
        if ("layout/widget_controlless_extra_margin_0".equals(tag)) {
          return new WidgetControllessExtraMarginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for widget_controlless_extra_margin is invalid. Received: " + tag);
      }
      case  LAYOUT_WIDGETCONTROLLESSNOCARD: {
        if ("layout/widget_controlless_no_card_0".equals(tag)) {
          return new WidgetControllessNoCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for widget_controlless_no_card is invalid. Received: " + tag);
      }
      case  LAYOUT_WIDGETGENERIC: {
        if ("layout/widget_generic_0".equals(tag)) {
          return new WidgetGenericBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for widget_generic is invalid. Received: " + tag);
      }
      case  LAYOUT_WIDGETGENERICCONTROLS: {
        if ("layout/widget_generic_controls_0".equals(tag)) {
          return new WidgetGenericControlsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for widget_generic_controls is invalid. Received: " + tag);
      }
      case  LAYOUT_WIDGETOPERATIONDELAYCONTROL: {
        if ("layout/widget_operation_delay_control_0".equals(tag)) {
          return new WidgetOperationDelayControlBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for widget_operation_delay_control is invalid. Received: " + tag);
      }
      case  LAYOUT_WIDGETOPERATIONEXECUTECONTROL: {
        if ("layout/widget_operation_execute_control_0".equals(tag)) {
          return new WidgetOperationExecuteControlBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for widget_operation_execute_control is invalid. Received: " + tag);
      }
      case  LAYOUT_WIDGETRULECONDITION: {
        if ("layout/widget_rule_condition_0".equals(tag)) {
          return new WidgetRuleConditionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for widget_rule_condition is invalid. Received: " + tag);
      }
      case  LAYOUT_WIDGETRULEOPERATION: {
        if ("layout/widget_rule_operation_0".equals(tag)) {
          return new WidgetRuleOperationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for widget_rule_operation is invalid. Received: " + tag);
      }
      case  LAYOUT_WIDGETSCENEBINARYSWITCH: {
        if ("layout/widget_scene_binary_switch_0".equals(tag)) {
          return new WidgetSceneBinarySwitchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for widget_scene_binary_switch is invalid. Received: " + tag);
      }
      case  LAYOUT_WIDGETSCENEBUTTON: {
        if ("layout/widget_scene_button_0".equals(tag)) {
          return new WidgetSceneButtonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for widget_scene_button is invalid. Received: " + tag);
      }
      case  LAYOUT_WIDGETSCENECOLORPICKER: {
        if ("layout/widget_scene_color_picker_0".equals(tag)) {
          return new WidgetSceneColorPickerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for widget_scene_color_picker is invalid. Received: " + tag);
      }
      case  LAYOUT_WIDGETSCENEDATA: {
        if ("layout/widget_scene_data_0".equals(tag)) {
          return new WidgetSceneDataBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for widget_scene_data is invalid. Received: " + tag);
      }
      case  LAYOUT_WIDGETSCENEREMOTEBUTTONS: {
        if ("layout/widget_scene_remote_buttons_0".equals(tag)) {
          return new WidgetSceneRemoteButtonsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for widget_scene_remote_buttons is invalid. Received: " + tag);
      }
      case  LAYOUT_WIDGETSCENESEEKBARCONTROL: {
        if ("layout/widget_scene_seekbar_control_0".equals(tag)) {
          return new WidgetSceneSeekbarControlBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for widget_scene_seekbar_control is invalid. Received: " + tag);
      }
      case  LAYOUT_WIDGETSCENESINGLECHOICE: {
        if ("layout/widget_scene_single_choice_0".equals(tag)) {
          return new WidgetSceneSingleChoiceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for widget_scene_single_choice is invalid. Received: " + tag);
      }
      // Number 150 is the last case of this helper. widget_weather_forecast, at 151, is resolved
      // by internalGetViewDataBinding3 even though its name begins with this one.
      case  LAYOUT_WIDGETWEATHER: {
        if ("layout/widget_weather_0".equals(tag)) {
          return new WidgetWeatherBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for widget_weather is invalid. Received: " + tag);
      }
    }
    // Reached only for numbers outside 101 to 150, and returns null to getDataBinder.
    return null;
  }

  /**
   * Handles the fourth block, which holds only internal numbers 151 and 152: (151 - 1) / 50 = 3
   * and (152 - 1) / 50 = 3. It follows the same pattern as the other helpers. Up to 48 more
   * layouts, reaching 200, would add cases here before a fifth block index appears.
   */
  private final ViewDataBinding internalGetViewDataBinding3(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
      // Trace: R.layout.widget_weather_forecast maps to 151, and a matching tag returns a new
      // WidgetWeatherForecastBindingImpl.
      case  LAYOUT_WIDGETWEATHERFORECAST: {
        if ("layout/widget_weather_forecast_0".equals(tag)) {
          return new WidgetWeatherForecastBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for widget_weather_forecast is invalid. Received: " + tag);
      }
      // Trace: R.layout.zone_editor_content maps to 152, the highest number, and is handled here
      // as well.
      case  LAYOUT_ZONEEDITORCONTENT: {
        if ("layout/zone_editor_content_0".equals(tag)) {
          return new ZoneEditorContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for zone_editor_content is invalid. Received: " + tag);
      }
    }
    // Null for any number other than 151 or 152.
    return null;
  }

  /**
   * Entry point for layouts bound from one root view. It returns null when layoutId is not in this
   * mapper's table. Otherwise it requires a non-null tag on the view and hands the internal number
   * to the helper that owns it. The result is a new binding, or an exception when the tag is
   * missing or does not match the layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Resolves the R.layout id to its dense internal number. For a resource not put in the static
    // table, SparseIntArray returns 0. Example: R.layout.widget_weather gives 150, while any
    // layout id outside the table gives 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Guards everything below. For an unknown layout the view is never touched, so even a null
    // view returns null rather than throwing. Every internal number is positive, so 0 is the only
    // value this test has to reject.
    if(localizedLayoutId > 0) {
      // The tag is read once and passed down, so every comparison in the chosen helper sees the
      // same value. This is the view's plain tag, read without a key.
      final Object tag = view.getTag();
      // A null tag is rejected before dispatch with a RuntimeException. The helpers' equals checks
      // therefore never see null, and IllegalArgumentException is reserved for tags that are
      // present but wrong.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Picks the helper by block of fifty. Subtracting 1 maps internal numbers 1..50 to 0..49, so
      // integer division gives 0; 51..100 give 1, 101..150 give 2, and 151..152 give 3. Without
      // the subtraction, 50 would divide to 1 and reach internalGetViewDataBinding1, which has no
      // case for it and would return null. There is no default branch; a result above 3 cannot
      // occur while the highest number is 152.
      switch((localizedLayoutId - 1) / 50) {
        case 0: {
          // Block 0: numbers 1 to 50; for example group_list_fab at 50, since 49 / 50 = 0.
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case 1: {
          // Block 1: numbers 51 to 100; for example scene_list_fab at 100, since 99 / 50 = 1.
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
        case 2: {
          // Block 2: numbers 101 to 150; for example widget_weather at 150, since 149 / 50 = 2.
          return internalGetViewDataBinding2(component, view, localizedLayoutId, tag);
        }
        case 3: {
          // Block 3: numbers 151 and 152 only, since 150 / 50 and 151 / 50 both give 3.
          return internalGetViewDataBinding3(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Null here means the layout id is absent from the table. A recognised id leaves through one
    // of the four helper calls above, either with a binding or with a thrown exception.
    return null;
  }

  /**
   * Entry point for layouts bound from several root views. Only the rockerswitch and statistics
   * chart layouts, internal numbers 15 and 21, have cases here; any other layout, known or
   * unknown, returns null. Unlike the single-view overload, it switches on the internal number
   * directly and does not divide it into blocks.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, which guarantees views[0] below
    // exists. Example: new View[0] returns null even for R.layout.device_statistics_chart.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same resource-to-internal lookup as the single-view overload; 0 means the layout is not in
    // this mapper.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root view's tag is read and checked. The other elements of views go to the
      // binding constructor without any check.
      final Object tag = views[0].getTag();
      // A null tag on the first root view throws here, before the code checks whether the layout
      // is one of the two array cases. So a recognised single-view layout, such as number 1, with
      // a null first tag still throws rather than returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Switches on the raw internal number. A recognised layout other than 15 or 21, such as 1,
      // matches no case and drops to the final return null, even when its tag is valid.
      switch(localizedLayoutId) {
        case  LAYOUT_DEVICEEDITORROCKERSWITCH: {
          if ("layout/device_editor_rockerswitch_0".equals(tag)) {
            // The caller's array is passed as it is, so the binding receives every root view, not
            // just the one whose tag was checked.
            return new DeviceEditorRockerswitchBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for device_editor_rockerswitch is invalid. Received: " + tag);
        }
        case  LAYOUT_DEVICESTATISTICSCHART: {
          if ("layout/device_statistics_chart_0".equals(tag)) {
            // Same handling for number 21: a tag of layout/device_statistics_chart_0 on views[0]
            // yields a new DeviceStatisticsChartBindingImpl over the whole array.
            return new DeviceStatisticsChartBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for device_statistics_chart is invalid. Received: " + tag);
        }
      }
    }
    // Null for an unknown layout, and for any recognised layout that has no array case.
    return null;
  }

  /**
   * Reverse lookup from a view tag string to its R.layout id, answered from InnerLayoutIdLookup.
   * It returns 0 both for a null tag and for a string not in the table, so a caller cannot tell
   * those two cases apart. Example: layout/widget_weather_0 gives R.layout.widget_weather, while
   * widget_weather without the layout/ prefix gives 0, because matching is exact.
   */
  @Override
  public int getLayoutId(String tag) {
    // Checked before the map is touched. Besides returning 0, this skips InnerLayoutIdLookup
    // entirely, so a null tag never triggers that holder's static initialisation.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup.sKeys initialises that holder class and fills its
    // 152 entries; later calls only read the map.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The Integer is unboxed only after the null test; unboxing a missing entry directly would
    // throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the property name registered for an integer id in InnerBrLookup, or null when the id
   * is not there. Example: 1 gives data and 10 gives viewModel, while 11 or -1 gives null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for a missing key, and that null is returned as it is, with no
    // default string.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the mappers this one depends on: a single new instance of the library's base adapters
   * mapper, created on every call. Each call also returns a new mutable ArrayList, so a caller
   * that changes the list does not affect later calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Initial capacity 1 matches the single element added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Written with its full package name because its simple name, DataBinderMapperImpl, is the
    // same as this class's name, which would otherwise shadow it.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder for the integer-to-name table read by convertBrIdToString. As a private nested static
   * class, it is initialised only when sKeys is first accessed, and convertBrIdToString is the
   * only code shown that accesses it. An app that never calls that method never builds the table.
   */
  private static class InnerBrLookup {
    /**
     * Eleven entries with keys 0 to 10, matching the constructor's capacity. The keys are
     * contiguous, so each id from 0 through 10 has a name and no id outside that range has one.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(11);

    static {
      // Key 0 maps to _all, the only name with a leading underscore; the names for keys 1 to 10
      // follow in alphabetical order.
      sKeys.put(0, "_all");
      sKeys.put(1, "data");
      sKeys.put(2, "forecast");
      sKeys.put(3, "gatewayId");
      sKeys.put(4, "item");
      sKeys.put(5, "more");
      sKeys.put(6, "online");
      sKeys.put(7, "preventClick");
      sKeys.put(8, "removeBat");
      sKeys.put(9, "text");
      // Key 10 is the highest, so convertBrIdToString(10) returns viewModel and 11 returns null.
      sKeys.put(10, "viewModel");
    }
  }

  /**
   * Holder for the tag-to-layout map used by getLayoutId, loaded lazily on first access like
   * InnerBrLookup. Its keys are exactly the strings the switch cases above compare against. So a
   * tag that getDataBinder accepts resolves here to the layout id that produced it. Changing a tag
   * string in one place but not the other breaks that round trip.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Capacity 152 for 152 entries. HashMap rounds this up to a 256-slot table with a resize
     * threshold of 192 at the default 0.75 load factor, so filling it never triggers a rehash.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(152);

    static {
      // Each key is layout/, then the resource name, then _0; the value is the resource id, the
      // same number used as a key in INTERNAL_LAYOUT_ID_LOOKUP. Example: getLayoutId of
      // layout/address_editor_content_0 returns R.layout.address_editor_content, which
      // INTERNAL_LAYOUT_ID_LOOKUP turns into 1.
      sKeys.put("layout/address_editor_content_0", de.cyrazo.homecontrol.R.layout.address_editor_content);
      sKeys.put("layout/address_list_content_0", de.cyrazo.homecontrol.R.layout.address_list_content);
      sKeys.put("layout/address_list_fab_0", de.cyrazo.homecontrol.R.layout.address_list_fab);
      sKeys.put("layout/call_menu_content_0", de.cyrazo.homecontrol.R.layout.call_menu_content);
      sKeys.put("layout/color_preset_content_0", de.cyrazo.homecontrol.R.layout.color_preset_content);
      sKeys.put("layout/color_preset_editor_content_0", de.cyrazo.homecontrol.R.layout.color_preset_editor_content);
      sKeys.put("layout/color_switch_content_0", de.cyrazo.homecontrol.R.layout.color_switch_content);
      sKeys.put("layout/dashboard_content_0", de.cyrazo.homecontrol.R.layout.dashboard_content);
      sKeys.put("layout/dashboard_fab_0", de.cyrazo.homecontrol.R.layout.dashboard_fab);
      sKeys.put("layout/dashboard_pager_indicator_0", de.cyrazo.homecontrol.R.layout.dashboard_pager_indicator);
      sKeys.put("layout/dashboard_tab_content_0", de.cyrazo.homecontrol.R.layout.dashboard_tab_content);
      sKeys.put("layout/dashboard_tab_editor_content_0", de.cyrazo.homecontrol.R.layout.dashboard_tab_editor_content);
      sKeys.put("layout/device_details_content_0", de.cyrazo.homecontrol.R.layout.device_details_content);
      sKeys.put("layout/device_editor_content_0", de.cyrazo.homecontrol.R.layout.device_editor_content);
      // The rockerswitch tag resolves like any other; getLayoutId treats the two View-array
      // layouts no differently.
      sKeys.put("layout/device_editor_rockerswitch_0", de.cyrazo.homecontrol.R.layout.device_editor_rockerswitch);
      sKeys.put("layout/device_list_content_0", de.cyrazo.homecontrol.R.layout.device_list_content);
      sKeys.put("layout/device_list_fab_0", de.cyrazo.homecontrol.R.layout.device_list_fab);
      sKeys.put("layout/device_pairing_content_0", de.cyrazo.homecontrol.R.layout.device_pairing_content);
      sKeys.put("layout/device_pairing_wizard_content_0", de.cyrazo.homecontrol.R.layout.device_pairing_wizard_content);
      sKeys.put("layout/device_removal_wizard_content_0", de.cyrazo.homecontrol.R.layout.device_removal_wizard_content);
      sKeys.put("layout/device_statistics_chart_0", de.cyrazo.homecontrol.R.layout.device_statistics_chart);
      sKeys.put("layout/device_statistics_content_0", de.cyrazo.homecontrol.R.layout.device_statistics_content);
      sKeys.put("layout/device_widget_battery_level_0", de.cyrazo.homecontrol.R.layout.device_widget_battery_level);
      sKeys.put("layout/device_widget_binary_switch_0", de.cyrazo.homecontrol.R.layout.device_widget_binary_switch);
      sKeys.put("layout/device_widget_button_0", de.cyrazo.homecontrol.R.layout.device_widget_button);
      sKeys.put("layout/device_widget_color_picker_0", de.cyrazo.homecontrol.R.layout.device_widget_color_picker);
      sKeys.put("layout/device_widget_dyn_sensor_data_0", de.cyrazo.homecontrol.R.layout.device_widget_dyn_sensor_data);
      sKeys.put("layout/device_widget_error_field_0", de.cyrazo.homecontrol.R.layout.device_widget_error_field);
      sKeys.put("layout/device_widget_extra_sensor_data_1_0", de.cyrazo.homecontrol.R.layout.device_widget_extra_sensor_data_1);
      sKeys.put("layout/device_widget_extra_sensor_data_2_0", de.cyrazo.homecontrol.R.layout.device_widget_extra_sensor_data_2);
      sKeys.put("layout/device_widget_extra_sensor_data_3_0", de.cyrazo.homecontrol.R.layout.device_widget_extra_sensor_data_3);
      sKeys.put("layout/device_widget_extra_sensor_data_4_0", de.cyrazo.homecontrol.R.layout.device_widget_extra_sensor_data_4);
      sKeys.put("layout/device_widget_extra_sensor_data_5_0", de.cyrazo.homecontrol.R.layout.device_widget_extra_sensor_data_5);
      sKeys.put("layout/device_widget_extra_sensor_data_6_0", de.cyrazo.homecontrol.R.layout.device_widget_extra_sensor_data_6);
      sKeys.put("layout/device_widget_header_0", de.cyrazo.homecontrol.R.layout.device_widget_header);
      sKeys.put("layout/device_widget_humidity_bar_0", de.cyrazo.homecontrol.R.layout.device_widget_humidity_bar);
      sKeys.put("layout/device_widget_remote_buttons_0", de.cyrazo.homecontrol.R.layout.device_widget_remote_buttons);
      sKeys.put("layout/device_widget_resetbutton_0", de.cyrazo.homecontrol.R.layout.device_widget_resetbutton);
      sKeys.put("layout/device_widget_seekbar_button_control_0", de.cyrazo.homecontrol.R.layout.device_widget_seekbar_button_control);
      sKeys.put("layout/device_widget_seekbar_control_0", de.cyrazo.homecontrol.R.layout.device_widget_seekbar_control);
      sKeys.put("layout/device_widget_single_choice_0", de.cyrazo.homecontrol.R.layout.device_widget_single_choice);
      sKeys.put("layout/event_log_content_0", de.cyrazo.homecontrol.R.layout.event_log_content);
      sKeys.put("layout/faq_content_0", de.cyrazo.homecontrol.R.layout.faq_content);
      sKeys.put("layout/faq_list_content_0", de.cyrazo.homecontrol.R.layout.faq_list_content);
      sKeys.put("layout/firmware_update_progress_content_0", de.cyrazo.homecontrol.R.layout.firmware_update_progress_content);
      sKeys.put("layout/gateway_status_content_0", de.cyrazo.homecontrol.R.layout.gateway_status_content);
      sKeys.put("layout/group_details_content_0", de.cyrazo.homecontrol.R.layout.group_details_content);
      sKeys.put("layout/group_editor_content_0", de.cyrazo.homecontrol.R.layout.group_editor_content);
      sKeys.put("layout/group_list_content_0", de.cyrazo.homecontrol.R.layout.group_list_content);
      sKeys.put("layout/group_list_fab_0", de.cyrazo.homecontrol.R.layout.group_list_fab);
      sKeys.put("layout/home_control_details_content_0", de.cyrazo.homecontrol.R.layout.home_control_details_content);
      sKeys.put("layout/home_control_list_content_0", de.cyrazo.homecontrol.R.layout.home_control_list_content);
      sKeys.put("layout/home_control_list_fab_0", de.cyrazo.homecontrol.R.layout.home_control_list_fab);
      sKeys.put("layout/home_control_locations_content_0", de.cyrazo.homecontrol.R.layout.home_control_locations_content);
      sKeys.put("layout/home_control_sharer_item_0", de.cyrazo.homecontrol.R.layout.home_control_sharer_item);
      sKeys.put("layout/home_control_sharing_editor_content_0", de.cyrazo.homecontrol.R.layout.home_control_sharing_editor_content);
      sKeys.put("layout/home_control_sharing_list_content_0", de.cyrazo.homecontrol.R.layout.home_control_sharing_list_content);
      sKeys.put("layout/home_control_sharing_list_fab_0", de.cyrazo.homecontrol.R.layout.home_control_sharing_list_fab);
      sKeys.put("layout/home_control_wizard_content_0", de.cyrazo.homecontrol.R.layout.home_control_wizard_content);
      sKeys.put("layout/hs_widget_settings_content_0", de.cyrazo.homecontrol.R.layout.hs_widget_settings_content);
      sKeys.put("layout/legal_info_content_0", de.cyrazo.homecontrol.R.layout.legal_info_content);
      sKeys.put("layout/licenses_content_0", de.cyrazo.homecontrol.R.layout.licenses_content);
      sKeys.put("layout/login_activity_0", de.cyrazo.homecontrol.R.layout.login_activity);
      sKeys.put("layout/navigation_activity_0", de.cyrazo.homecontrol.R.layout.navigation_activity);
      sKeys.put("layout/navigation_app_bar_0", de.cyrazo.homecontrol.R.layout.navigation_app_bar);
      sKeys.put("layout/navigation_nav_hc_item_0", de.cyrazo.homecontrol.R.layout.navigation_nav_hc_item);
      sKeys.put("layout/navigation_nav_header_0", de.cyrazo.homecontrol.R.layout.navigation_nav_header);
      sKeys.put("layout/notification_details_content_0", de.cyrazo.homecontrol.R.layout.notification_details_content);
      sKeys.put("layout/notification_editor_content_0", de.cyrazo.homecontrol.R.layout.notification_editor_content);
      sKeys.put("layout/notification_list_content_0", de.cyrazo.homecontrol.R.layout.notification_list_content);
      sKeys.put("layout/notification_list_fab_0", de.cyrazo.homecontrol.R.layout.notification_list_fab);
      sKeys.put("layout/offline_content_0", de.cyrazo.homecontrol.R.layout.offline_content);
      sKeys.put("layout/password_reset_activity_0", de.cyrazo.homecontrol.R.layout.password_reset_activity);
      sKeys.put("layout/password_reset_content_0", de.cyrazo.homecontrol.R.layout.password_reset_content);
      sKeys.put("layout/phone_editor_content_0", de.cyrazo.homecontrol.R.layout.phone_editor_content);
      sKeys.put("layout/phone_list_content_0", de.cyrazo.homecontrol.R.layout.phone_list_content);
      sKeys.put("layout/phone_list_fab_0", de.cyrazo.homecontrol.R.layout.phone_list_fab);
      sKeys.put("layout/profile_content_0", de.cyrazo.homecontrol.R.layout.profile_content);
      sKeys.put("layout/profile_editor_content_0", de.cyrazo.homecontrol.R.layout.profile_editor_content);
      sKeys.put("layout/registration_activity_0", de.cyrazo.homecontrol.R.layout.registration_activity);
      sKeys.put("layout/registration_benefits_activity_0", de.cyrazo.homecontrol.R.layout.registration_benefits_activity);
      sKeys.put("layout/registration_benefits_content_0", de.cyrazo.homecontrol.R.layout.registration_benefits_content);
      sKeys.put("layout/registration_confirm_0", de.cyrazo.homecontrol.R.layout.registration_confirm);
      sKeys.put("layout/registration_content_0", de.cyrazo.homecontrol.R.layout.registration_content);
      sKeys.put("layout/registration_personalinfo_0", de.cyrazo.homecontrol.R.layout.registration_personalinfo);
      sKeys.put("layout/registration_scan_0", de.cyrazo.homecontrol.R.layout.registration_scan);
      sKeys.put("layout/remote_support_content_0", de.cyrazo.homecontrol.R.layout.remote_support_content);
      sKeys.put("layout/rule_details_content_0", de.cyrazo.homecontrol.R.layout.rule_details_content);
      sKeys.put("layout/rule_editor_content_0", de.cyrazo.homecontrol.R.layout.rule_editor_content);
      sKeys.put("layout/rule_editor_fab_0", de.cyrazo.homecontrol.R.layout.rule_editor_fab);
      sKeys.put("layout/rule_editor_widget_picker_content_0", de.cyrazo.homecontrol.R.layout.rule_editor_widget_picker_content);
      sKeys.put("layout/rule_list_content_0", de.cyrazo.homecontrol.R.layout.rule_list_content);
      sKeys.put("layout/rule_list_fab_0", de.cyrazo.homecontrol.R.layout.rule_list_fab);
      sKeys.put("layout/rule_list_tabs_0", de.cyrazo.homecontrol.R.layout.rule_list_tabs);
      sKeys.put("layout/scene_data_editor_content_0", de.cyrazo.homecontrol.R.layout.scene_data_editor_content);
      sKeys.put("layout/scene_details_content_0", de.cyrazo.homecontrol.R.layout.scene_details_content);
      sKeys.put("layout/scene_editor_content_0", de.cyrazo.homecontrol.R.layout.scene_editor_content);
      sKeys.put("layout/scene_editor_fab_0", de.cyrazo.homecontrol.R.layout.scene_editor_fab);
      sKeys.put("layout/scene_list_content_0", de.cyrazo.homecontrol.R.layout.scene_list_content);
      sKeys.put("layout/scene_list_fab_0", de.cyrazo.homecontrol.R.layout.scene_list_fab);
      sKeys.put("layout/schedule_data_editor_content_0", de.cyrazo.homecontrol.R.layout.schedule_data_editor_content);
      sKeys.put("layout/schedule_data_editor_fab_0", de.cyrazo.homecontrol.R.layout.schedule_data_editor_fab);
      sKeys.put("layout/schedule_data_time_editor_content_0", de.cyrazo.homecontrol.R.layout.schedule_data_time_editor_content);
      sKeys.put("layout/schedule_details_content_0", de.cyrazo.homecontrol.R.layout.schedule_details_content);
      sKeys.put("layout/schedule_editor_content_0", de.cyrazo.homecontrol.R.layout.schedule_editor_content);
      sKeys.put("layout/schedule_editor_fab_0", de.cyrazo.homecontrol.R.layout.schedule_editor_fab);
      sKeys.put("layout/schedule_list_content_0", de.cyrazo.homecontrol.R.layout.schedule_list_content);
      sKeys.put("layout/schedule_list_fab_0", de.cyrazo.homecontrol.R.layout.schedule_list_fab);
      sKeys.put("layout/settings_content_0", de.cyrazo.homecontrol.R.layout.settings_content);
      sKeys.put("layout/settings_menu_footer_0", de.cyrazo.homecontrol.R.layout.settings_menu_footer);
      sKeys.put("layout/sms_content_0", de.cyrazo.homecontrol.R.layout.sms_content);
      sKeys.put("layout/sms_gateway_content_0", de.cyrazo.homecontrol.R.layout.sms_gateway_content);
      sKeys.put("layout/sms_journal_content_0", de.cyrazo.homecontrol.R.layout.sms_journal_content);
      sKeys.put("layout/unbox_go_first_steps_0", de.cyrazo.homecontrol.R.layout.unbox_go_first_steps);
      sKeys.put("layout/unbox_step_five_0", de.cyrazo.homecontrol.R.layout.unbox_step_five);
      sKeys.put("layout/unbox_step_four_0", de.cyrazo.homecontrol.R.layout.unbox_step_four);
      sKeys.put("layout/unbox_step_one_0", de.cyrazo.homecontrol.R.layout.unbox_step_one);
      sKeys.put("layout/unbox_step_three_0", de.cyrazo.homecontrol.R.layout.unbox_step_three);
      sKeys.put("layout/unbox_step_two_0", de.cyrazo.homecontrol.R.layout.unbox_step_two);
      sKeys.put("layout/webview_fallback_content_0", de.cyrazo.homecontrol.R.layout.webview_fallback_content);
      sKeys.put("layout/widget_condition_binary_switch_0", de.cyrazo.homecontrol.R.layout.widget_condition_binary_switch);
      sKeys.put("layout/widget_condition_dyn_optional_single_choice_0", de.cyrazo.homecontrol.R.layout.widget_condition_dyn_optional_single_choice);
      sKeys.put("layout/widget_condition_first_optional_single_choice_0", de.cyrazo.homecontrol.R.layout.widget_condition_first_optional_single_choice);
      sKeys.put("layout/widget_condition_i2_choice_0", de.cyrazo.homecontrol.R.layout.widget_condition_i2_choice);
      sKeys.put("layout/widget_condition_i3_choice_0", de.cyrazo.homecontrol.R.layout.widget_condition_i3_choice);
      sKeys.put("layout/widget_condition_multi_level_sensor_1_0", de.cyrazo.homecontrol.R.layout.widget_condition_multi_level_sensor_1);
      sKeys.put("layout/widget_condition_multi_level_sensor_2_0", de.cyrazo.homecontrol.R.layout.widget_condition_multi_level_sensor_2);
      sKeys.put("layout/widget_condition_multi_level_sensor_3_0", de.cyrazo.homecontrol.R.layout.widget_condition_multi_level_sensor_3);
      sKeys.put("layout/widget_condition_multi_level_sensor_4_0", de.cyrazo.homecontrol.R.layout.widget_condition_multi_level_sensor_4);
      sKeys.put("layout/widget_condition_multi_level_sensor_5_0", de.cyrazo.homecontrol.R.layout.widget_condition_multi_level_sensor_5);
      sKeys.put("layout/widget_condition_optional_single_choice_0", de.cyrazo.homecontrol.R.layout.widget_condition_optional_single_choice);
      sKeys.put("layout/widget_condition_overload_choice_0", de.cyrazo.homecontrol.R.layout.widget_condition_overload_choice);
      sKeys.put("layout/widget_condition_period_control_0", de.cyrazo.homecontrol.R.layout.widget_condition_period_control);
      sKeys.put("layout/widget_controlless_0", de.cyrazo.homecontrol.R.layout.widget_controlless);
      sKeys.put("layout/widget_controlless_extra_margin_0", de.cyrazo.homecontrol.R.layout.widget_controlless_extra_margin);
      sKeys.put("layout/widget_controlless_no_card_0", de.cyrazo.homecontrol.R.layout.widget_controlless_no_card);
      sKeys.put("layout/widget_generic_0", de.cyrazo.homecontrol.R.layout.widget_generic);
      sKeys.put("layout/widget_generic_controls_0", de.cyrazo.homecontrol.R.layout.widget_generic_controls);
      sKeys.put("layout/widget_operation_delay_control_0", de.cyrazo.homecontrol.R.layout.widget_operation_delay_control);
      sKeys.put("layout/widget_operation_execute_control_0", de.cyrazo.homecontrol.R.layout.widget_operation_execute_control);
      sKeys.put("layout/widget_rule_condition_0", de.cyrazo.homecontrol.R.layout.widget_rule_condition);
      sKeys.put("layout/widget_rule_operation_0", de.cyrazo.homecontrol.R.layout.widget_rule_operation);
      sKeys.put("layout/widget_scene_binary_switch_0", de.cyrazo.homecontrol.R.layout.widget_scene_binary_switch);
      sKeys.put("layout/widget_scene_button_0", de.cyrazo.homecontrol.R.layout.widget_scene_button);
      sKeys.put("layout/widget_scene_color_picker_0", de.cyrazo.homecontrol.R.layout.widget_scene_color_picker);
      sKeys.put("layout/widget_scene_data_0", de.cyrazo.homecontrol.R.layout.widget_scene_data);
      sKeys.put("layout/widget_scene_remote_buttons_0", de.cyrazo.homecontrol.R.layout.widget_scene_remote_buttons);
      sKeys.put("layout/widget_scene_seekbar_control_0", de.cyrazo.homecontrol.R.layout.widget_scene_seekbar_control);
      sKeys.put("layout/widget_scene_single_choice_0", de.cyrazo.homecontrol.R.layout.widget_scene_single_choice);
      sKeys.put("layout/widget_weather_0", de.cyrazo.homecontrol.R.layout.widget_weather);
      sKeys.put("layout/widget_weather_forecast_0", de.cyrazo.homecontrol.R.layout.widget_weather_forecast);
      // The 152nd key, ending the table in the same alphabetical order as the internal constants.
      // For a new layout to work through both getLayoutId and getDataBinder, it needs an entry
      // here as well as a constant, a put in INTERNAL_LAYOUT_ID_LOOKUP and a switch case.
      sKeys.put("layout/zone_editor_content_0", de.cyrazo.homecontrol.R.layout.zone_editor_content);
    }
  }
}
