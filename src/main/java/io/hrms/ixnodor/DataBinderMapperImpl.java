/*
 * Turns an inflated data-binding layout into its binding object for this module. A static table
 * maps R.layout resource ids to internal ids 1 to 199 and 201 to 206. getDataBinder looks the id
 * up, requires the root view to carry a tag, and hands the internal id to one of five
 * createBindingGroup methods chosen by (id - 1) / 50. Each group method checks that the root's tag
 * equals "layout/<name>_0" for that layout, then constructs the binding, and throws if the tag
 * differs. getLayoutId maps a tag back to a resource id, convertBrIdToString names BR constants,
 * and collectDependencies adds the base adapters mapper.
 */
package io.hrms.ixnodor;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import app.binding.ActivityArchivedNoticeListBinding;
import app.binding.ActivityCititesBinding;
import app.binding.ActivityItSubmissionBinding;
import app.binding.ActivityLoanTransactionTimelineBinding;
import app.binding.ActivityLoanViewLogsBinding;
import app.binding.ActivityPayrollDashboardBinding;
import app.binding.ActivityFenvaRixBinding;
import app.binding.ActivityShiftDetailsBinding;
import app.binding.AmountBinding;
import app.binding.AvatarBinding3;
import app.binding.AvatarCardBinding;
import app.binding.AvatarRowBinding2;
import app.binding.CardItemBinding2;
import app.binding.CardItemBinding4;
import app.binding.CardTextBinding2;
import app.binding.CardTextBinding3;
import app.binding.CheckBoxBinding2;
import app.binding.CheckableItemBinding2;
import app.binding.CheckableListBinding;
import app.binding.DeductionItemBinding;
import app.binding.DetailBinding3;
import app.binding.DetailBinding6;
import app.binding.DetailCardBinding;
import app.binding.DialogButtonsBinding;
import app.binding.EditFieldBinding;
import app.binding.EmployeeReviewsDashboardBinding;
import app.binding.EmployeeSelfReviewBinding;
import app.binding.EmptyStateBinding;
import app.binding.FbpComponentsBinding2;
import app.binding.FbpDetailsBinding;
import app.binding.FilterAndSortBinding;
import app.binding.Form12BBinding;
import app.binding.FormBinding2;
import app.binding.FragmentExtraPaymentBinding;
import app.binding.FragmentLoanBinding;
import app.binding.FragmentBrireRiaBinding;
import app.binding.FragmentBrireRiaFloorBinding;
import app.binding.FragmentMySolteNexBsBinding;
import app.binding.FragmentSalaryAdvanceBinding;
import app.binding.HeaderBinding;
import app.binding.HraDetailItemBinding;
import app.binding.HraDetailListBinding2;
import app.binding.HraDetailsBinding2;
import app.binding.IconTextBinding3;
import app.binding.ImageCardBinding;
import app.binding.ImageRowBinding2;
import app.binding.ImageRowBinding4;
import app.binding.ImageTextBinding2;
import app.binding.ImageTextBinding5;
import app.binding.SummaryRowBinding;
import app.binding.InfoRowBinding;
import app.binding.InputBinding;
import app.binding.ITDeclarationBinding2;
import app.binding.ITDeclarationBinding3;
import app.binding.ITSubmissionRequestBindingImpl;
import app.binding.ItemActionBinding;
import app.binding.ItemDetailBinding;
import app.binding.ItemImageTextBinding;
import app.binding.ItemImageTextLinearBinding;
import app.binding.ItemImageTwoTextBinding;
import app.binding.ItemListBinding;
import app.binding.ItemRelativeImagesBinding;
import app.binding.ItemSelectableBinding;
import app.binding.JupiterFaqBinding2;
import app.binding.LayoutEmptyStateBinding;
import app.binding.LottieCardBinding;
import app.binding.ListItemBinding;
import app.binding.ListItemBinding3;
import app.binding.ListWithButtonBinding;
import app.binding.LsvActivitiesListBinding;
import app.binding.LsvAllVoteBinding;
import app.binding.LsvApprovalWokflowBinding;
import app.binding.LsvAssetsBinding;
import app.binding.LsvAttachment1Binding;
import app.binding.LsvAttachmentBinding;
import app.binding.LsvAttendanceRequestBinding;
import app.binding.LsvAttendancelogItemBinding;
import app.binding.LsvChecklistDalnevanEmployeeBinding;
import app.binding.LsvCitiesBinding;
import app.binding.LsvClaimExpenseFieldBinding;
import app.binding.LsvColleaguesLeaveBinding;
import app.binding.LsvContactBinding;
import app.binding.LsvDateBinding;
import app.binding.LsvDependentsBinding;
import app.binding.LsvDirectoryItemBinding;
import app.binding.LsvEmpExpenseRequestBinding;
import app.binding.LsvEmpRequestBinding;
import app.binding.LsvEmpUnderReviewListBinding;
import app.binding.LsvEmployeeBirthdayBinding;
import app.binding.LsvEmployeeStatBinding;
import app.binding.LsvEmploymentBinding;
import app.binding.LsvEmploymentEditBinding;
import app.binding.LsvExpenseBookBinding;
import app.binding.LsvLanteRixConfirmationBinding;
import app.binding.LsvExtraPaymentComponentDetailsBinding;
import app.binding.LsvFbpAttachmentBinding;
import app.binding.LsvFbpComponentsBinding;
import app.binding.LsvFbpLogsBinding;
import app.binding.LsvFeatureBinding;
import app.binding.LsvFeatureListBinding;
import app.binding.LsvFlexibleBenefitBinding;
import app.binding.LsvHraDetailsBinding;
import app.binding.LsvIdentityAttachmentBinding;
import app.binding.LsvIdentityBinding;
import app.binding.LsvImageviewBinding;
import app.binding.LsvIncomeTaxGroupNameBinding;
import app.binding.LsvIncomeTaxHeadNameBinding;
import app.binding.LsvInterestEditBinding;
import app.binding.LsvJupiterAssetsBinding;
import app.binding.LsvJupiterFaqBinding;
import app.binding.LsvLeaveBalanceBinding;
import app.binding.LsvLeaveRequestBinding;
import app.binding.LsvMasterTaxGroupNameBinding;
import app.binding.LsvMaterTaxGroupBinding;
import app.binding.LsvMediaDocumentsBinding;
import app.binding.LsvMedicalBinding;
import app.binding.LsvBrireRiaFloorBinding;
import app.binding.LsvMySolteNexBinding;
import app.binding.LsvMySolteNexMoreBinding;
import app.binding.LsvNewEmploymentEditBinding;
import app.binding.LsvNoticeBoardArchivedBinding;
import app.binding.LsvNoticeBoardBinding;
import app.binding.LsvNoticeBoardLoadOldBinding;
import app.binding.LsvNotificationBinding;
import app.binding.LsvOptionalHolidaysRequestBinding;
import app.binding.LsvPayrollCycleBinding;
import app.binding.LsvPayrollDashboardBinding;
import app.binding.LsvPayrollEmpRequestBinding;
import app.binding.LsvPayslipPaymentDetailsBinding;
import app.binding.LsvPendingChecklistBinding;
import app.binding.LsvPerformCycleBinding;
import app.binding.LsvDorraNixRequestedListBinding;
import app.binding.LsvQuestionsListBinding;
import app.binding.LsvRatingScaleDataBinding;
import app.binding.LsvRecipientSelectedItemBinding;
import app.binding.LsvRegularizeItemBinding;
import app.binding.LsvReportingOfficeBinding;
import app.binding.LsvRequestCenterBinding;
import app.binding.LsvFenvaRixBinding;
import app.binding.LsvSalaryAdvanceLogsBinding;
import app.binding.LsvSalaryAdvanceTransTimelineBinding;
import app.binding.LsvSelfReviewBinding;
import app.binding.LsvShiftDetailsBinding;
import app.binding.LsvSpinnerItemBinding;
import app.binding.LsvSpinnerWithHeaderBinding;
import app.binding.LsvStatusBinding;
import app.binding.LsvSubFbpLogsBinding;
import app.binding.LsvSubcategoryItemBinding;
import app.binding.LsvTaxGroupHeadReceiptBinding;
import app.binding.LsvTextualResAndCommentBinding;
import app.binding.LsvTodaysAttendanceLogBinding;
import app.binding.LsvUpcomingEventDashboardBinding;
import app.binding.LsvUpcomingEventsBinding2;
import app.binding.LsvUpcomingHolidayBinding;
import app.binding.LsvUpcomingLeavesDashboardBinding;
import app.binding.LsvViewAttachmentsBinding;
import app.binding.MaterialCardBinding;
import app.binding.MeterBinding;
import app.binding.NoticeBoardItemBinding;
import app.binding.PanelBinding;
import app.binding.PersonCardBinding;
import app.binding.PriceSummaryBinding;
import app.binding.PriceTextBinding;
import app.binding.ProfileCardBinding2;
import app.binding.ProfileCardBinding4;
import app.binding.ProfileBinding3;
import app.binding.ProfileDetailsBinding;
import app.binding.ProfileHeaderBinding2;
import app.binding.PromoteAccountBinding;
import app.binding.RecyclerBinding;
import app.binding.RecyclerRowBinding;
import app.binding.RelativeRowBinding;
import app.binding.RepaymentDetailBinding;
import app.binding.ResponseDetailsBinding2;
import app.binding.ResultListBinding2;
import app.binding.ReviewDetailActivityBinding;
import app.binding.SettingsBinding;
import app.binding.SlidingPanelBinding2;
import app.binding.SlidingPanelBinding4;
import app.binding.SlidingPanelBinding6;
import app.binding.StatsPanelBinding;
import app.binding.StatusRowBinding;
import app.binding.SummaryCardBinding;
import app.binding.TaxDeclarationBinding;
import app.binding.TaxRegimeBinding;
import app.binding.TextListBinding;
import app.binding.ThumbnailCardBinding;
import app.binding.TwoLabelBinding2;
import app.binding.TwoTextBinding;
import app.binding.VersionInfoBinding;
import app.binding.VisibilityBinding;

/**
 * The binding runtime asks this mapper for a binding by layout resource id and root view. The
 * class keeps no per-instance state, so every answer comes from the static layoutIds table and the
 * switch statements below. A layout absent from the table yields null from getDataBinder and 0
 * from getLayoutId, so a caller that consults several mappers can try another one, such as the
 * mapper returned by collectDependencies. Adding a layout takes three matching edits: a constant,
 * a put in the static block, and a case in the group method that (id - 1) / 50 selects.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal ids start at 1 because SparseIntArray.get returns 0 for a missing key, and
   * getDataBinder and getLayoutId both read 0 as a layout this mapper does not know. A layout
   * given id 0 would be unreachable. The ids also serve as switch labels, and two constants with
   * one value would land in the same group method, where duplicate case labels do not compile.
   */
  private static final int LAYOUT_ACTIVITYARCHIVEDNOTICELIST = 1;
  private static final int LAYOUT_ACTIVITYASSETSREQUEST2 = 2;
  private static final int LAYOUT_ACTIVITYASSETSREQUESTLIST = 3;
  private static final int LAYOUT_ACTIVITYBANKDETAILSEDIT = 4;
  private static final int LAYOUT_ACTIVITYCHOOSETAXREGIME = 5;
  private static final int LAYOUT_ACTIVITYCITITES = 6;
  private static final int LAYOUT_ACTIVITYEMPLOYEEREVIEWSDASHBOARD = 7;
  private static final int LAYOUT_ACTIVITYEMPLOYEESELFREVIEWLIST = 8;
  private static final int LAYOUT_ACTIVITYEXTRADEDUCTIONVIEWLOGS = 9;
  private static final int LAYOUT_ACTIVITYFBPDETAILS = 10;
  private static final int LAYOUT_ACTIVITYFBPCOMPONENTS = 11;
  private static final int LAYOUT_ACTIVITYFILTERANDSORT = 12;
  private static final int LAYOUT_ACTIVITYFORM12B = 13;
  private static final int LAYOUT_ACTIVITYHRADETAILLIST = 14;
  private static final int LAYOUT_ACTIVITYHRADETAILS = 15;
  private static final int LAYOUT_ACTIVITYITDECLARATION = 16;
  private static final int LAYOUT_ACTIVITYITDECLARATIONFORM = 17;
  private static final int LAYOUT_ACTIVITYITDECLARATIONREQUEST = 18;
  private static final int LAYOUT_ACTIVITYITSUBMISSION = 19;
  private static final int LAYOUT_ACTIVITYITSUBMISSIONREQUEST = 20;
  private static final int LAYOUT_ACTIVITYJUPITERFAQACTIVITY = 21;
  private static final int LAYOUT_ACTIVITYJUPITERPROMOTEACC = 22;
  private static final int LAYOUT_ACTIVITYLOANTRANSACTIONTIMELINE = 23;
  private static final int LAYOUT_ACTIVITYLOANVIEWLOGS = 24;
  private static final int LAYOUT_ACTIVITYPAYROLLDASHBOARD = 25;
  private static final int LAYOUT_ACTIVITYREQUESTRECIPIENT = 26;
  private static final int LAYOUT_ACTIVITYRESPONSEDETAILS = 27;
  private static final int LAYOUT_ACTIVITYRESULTLIST = 28;
  private static final int LAYOUT_ACTIVITYREVIEWDETAIL = 29;
  private static final int LAYOUT_ACTIVITYSALARYADVANCETRANSTIMELINE = 30;
  private static final int LAYOUT_ACTIVITYSALARYADVANCEVIEWLOGS = 31;
  private static final int LAYOUT_ACTIVITYSELECTDAY = 32;
  private static final int LAYOUT_ACTIVITYSHIFTDETAILS = 33;
  private static final int LAYOUT_ACTIVITYTAXSHEET = 34;
  private static final int LAYOUT_ACTIVITYUPCOMINGCELEBRATIONS = 35;
  private static final int LAYOUT_ACTIVITYVIEWNOTICEBOARD = 36;
  private static final int LAYOUT_CREATEFOLDERDILOGUE = 37;
  private static final int LAYOUT_FRAGMENTASSETS = 38;
  private static final int LAYOUT_FRAGMENTEMPCARDINFOBS = 39;
  private static final int LAYOUT_FRAGMENTEXTRADEDUCTION = 40;
  private static final int LAYOUT_FRAGMENTEXTRAPAYMENT = 41;
  private static final int LAYOUT_FRAGMENTFEATURELIST = 42;
  private static final int LAYOUT_FRAGMENTFLEXIBLEBENEFIT = 43;
  private static final int LAYOUT_FRAGMENTINCOMETAXSLAB = 44;
  private static final int LAYOUT_FRAGMENTLOAN = 45;
  private static final int LAYOUT_FRAGMENTMARKATTENDANCEBS = 46;
  private static final int LAYOUT_FRAGMENTMYDESK = 47;
  private static final int LAYOUT_FRAGMENTMYDESKFLOOR = 48;
  private static final int LAYOUT_FRAGMENTMYFLOORDESKBS = 49;
  /**
   * Id 50 is the last one routed to createBindingGroup0, since (50 - 1) / 50 is 0 under Java's
   * truncating integer division.
   */
  private static final int LAYOUT_FRAGMENTPAYPACKAGE = 50;
  /**
   * Id 51 starts group 1, because (51 - 1) / 50 is 1, so fragment_pay_slip is built in
   * createBindingGroup1 and not in group 0. Moving a constant across a group boundary means moving
   * its case to the matching group method as well. Otherwise getDataBinder returns null for it.
   */
  private static final int LAYOUT_FRAGMENTPAYSLIP = 51;
  private static final int LAYOUT_FRAGMENTPAYROLLCYCLEDIALOG = 52;
  private static final int LAYOUT_FRAGMENTPREFERENCESDETAILS = 53;
  private static final int LAYOUT_FRAGMENTSALARYADVANCE = 54;
  private static final int LAYOUT_LAYOUTEMPTYSTATE = 55;
  private static final int LAYOUT_LAYOUTREQUESTAPPROVEREJECT = 56;
  private static final int LAYOUT_LSVACTIVITIESLIST = 57;
  private static final int LAYOUT_LSVADDRESS = 58;
  private static final int LAYOUT_LSVALLVOTE = 59;
  private static final int LAYOUT_LSVAPPROVALWOKFLOW = 60;
  private static final int LAYOUT_LSVAPPROVER = 61;
  private static final int LAYOUT_LSVASSETS = 62;
  private static final int LAYOUT_LSVASSETSMAIN = 63;
  private static final int LAYOUT_LSVATTACHMENT = 64;
  private static final int LAYOUT_LSVATTACHMENT1 = 65;
  private static final int LAYOUT_LSVATTENDANCEREQUEST = 66;
  private static final int LAYOUT_LSVATTENDANCELOGITEM = 67;
  private static final int LAYOUT_LSVAUTOREQUESTLIST = 68;
  private static final int LAYOUT_LSVBANK = 69;
  private static final int LAYOUT_LSVBOOKSEDIT = 70;
  private static final int LAYOUT_LSVCHANGEOPTIONALHOLIDAYITEM = 71;
  private static final int LAYOUT_LSVCHECKLISTCODEPENDANTEMPLOYEE = 72;
  private static final int LAYOUT_LSVCITIES = 73;
  private static final int LAYOUT_LSVCLAIMEXPENSEFIELD = 74;
  private static final int LAYOUT_LSVCLAIMREQUEST = 75;
  private static final int LAYOUT_LSVCOLLEAGUESLEAVE = 76;
  private static final int LAYOUT_LSVCONTACT = 77;
  private static final int LAYOUT_LSVDATE = 78;
  private static final int LAYOUT_LSVDEDUCTIONCHART = 79;
  private static final int LAYOUT_LSVDEPENDENTS = 80;
  private static final int LAYOUT_LSVDIRECTORYITEM = 81;
  private static final int LAYOUT_LSVDRIVEVERSION = 82;
  private static final int LAYOUT_LSVEDUCATION = 83;
  private static final int LAYOUT_LSVEDUCATIONEDIT = 84;
  private static final int LAYOUT_LSVEMP = 85;
  private static final int LAYOUT_LSVEMPASSETSREQUEST = 86;
  private static final int LAYOUT_LSVEMPEXPENSEREQUEST = 87;
  private static final int LAYOUT_LSVEMPREQUEST = 88;
  private static final int LAYOUT_LSVEMPUNDERREVIEWLIST = 89;
  private static final int LAYOUT_LSVEMPLOYEEBIRTHDAY = 90;
  private static final int LAYOUT_LSVEMPLOYEEDRIVE = 91;
  private static final int LAYOUT_LSVEMPLOYEELIST = 92;
  private static final int LAYOUT_LSVEMPLOYEESTAT = 93;
  private static final int LAYOUT_LSVEMPLOYMENT = 94;
  private static final int LAYOUT_LSVEMPLOYMENTEDIT = 95;
  private static final int LAYOUT_LSVEXPENSEBOOK = 96;
  private static final int LAYOUT_LSVEXPENSECLAIMCONFIRMATION = 97;
  private static final int LAYOUT_LSVEXPENSECLAIMREQUEST = 98;
  private static final int LAYOUT_LSVEXPENSEPASSBOOK = 99;
  /**
   * Id 100 closes group 1, because (100 - 1) / 50 is 1. Its case is the last one in
   * createBindingGroup1.
   */
  private static final int LAYOUT_LSVEXPENSEREJECTREQUEST = 100;
  /**
   * Id 101 opens group 2, because (101 - 1) / 50 is exactly 2.
   */
  private static final int LAYOUT_LSVEXPENSEREQUEST = 101;
  private static final int LAYOUT_LSVEXTRADEDUCTIONTRANSTIMELINE = 102;
  private static final int LAYOUT_LSVEXTRADEDUCTIONVIEWLOGS = 103;
  private static final int LAYOUT_LSVEXTRAPAYMENTCOMPONENTDETAILS = 104;
  private static final int LAYOUT_LSVFBPATTACHMENT = 105;
  private static final int LAYOUT_LSVFBPCOMPONENTS = 106;
  private static final int LAYOUT_LSVFBPLOGS = 107;
  private static final int LAYOUT_LSVFBPREQUESTCOMPONENTDETAILS = 108;
  private static final int LAYOUT_LSVFEATURE = 109;
  private static final int LAYOUT_LSVFEATURELIST = 110;
  private static final int LAYOUT_LSVFLEXIBLEBENEFIT = 111;
  private static final int LAYOUT_LSVHOLIDAYLISTITEM = 112;
  private static final int LAYOUT_LSVHRADETAILS = 113;
  private static final int LAYOUT_LSVIDENTITY = 114;
  private static final int LAYOUT_LSVIDENTITYATTACHMENT = 115;
  private static final int LAYOUT_LSVIMAGEVIEW = 116;
  private static final int LAYOUT_LSVINCOMEDEDUCTIONCOMPONENT = 117;
  private static final int LAYOUT_LSVINCOMETAXGROUPNAME = 118;
  private static final int LAYOUT_LSVINCOMETAXHEADNAME = 119;
  private static final int LAYOUT_LSVINCOMETAXHEADNAMESUB = 120;
  private static final int LAYOUT_LSVINCOMETAXSLAB = 121;
  private static final int LAYOUT_LSVINCOMETAXSLABCOMPONENT = 122;
  private static final int LAYOUT_LSVINTEREST = 123;
  private static final int LAYOUT_LSVINTERESTEDIT = 124;
  private static final int LAYOUT_LSVITDECLSUBVIEWLOGS = 125;
  private static final int LAYOUT_LSVJUPITERASSETS = 126;
  private static final int LAYOUT_LSVJUPITERFAQ = 127;
  private static final int LAYOUT_LSVLANGUAGEEDIT = 128;
  private static final int LAYOUT_LSVLEAVEBALANCE = 129;
  private static final int LAYOUT_LSVLEAVEREQUEST = 130;
  private static final int LAYOUT_LSVLOANTIMELINETRANSACTION = 131;
  private static final int LAYOUT_LSVLOANVIEWLOGS = 132;
  private static final int LAYOUT_LSVMASTERTAXGROUPNAME = 133;
  private static final int LAYOUT_LSVMATERTAXGROUP = 134;
  private static final int LAYOUT_LSVMEDIADOCUMENTS = 135;
  private static final int LAYOUT_LSVMEDICAL = 136;
  private static final int LAYOUT_LSVMOVIEEDIT = 137;
  private static final int LAYOUT_LSVMULTIPLESUBSCRIPTION = 138;
  private static final int LAYOUT_LSVMYCHECKLIST = 139;
  private static final int LAYOUT_LSVMYDESKFLOOR = 140;
  private static final int LAYOUT_LSVMYFLOORDESK = 141;
  private static final int LAYOUT_LSVMYFLOORDESKMORE = 142;
  private static final int LAYOUT_LSVNEWEMPLOYEELOGIN = 143;
  private static final int LAYOUT_LSVNEWEMPLOYMENTEDIT = 144;
  private static final int LAYOUT_LSVNOTICEBOARD = 145;
  private static final int LAYOUT_LSVNOTICEBOARDARCHIVED = 146;
  private static final int LAYOUT_LSVNOTICEBOARDLOADOLD = 147;
  private static final int LAYOUT_LSVNOTIFICATION = 148;
  private static final int LAYOUT_LSVOPTIONALHOLIDAYSREQUEST = 149;
  /**
   * Id 150 is the highest id that group 2 accepts: (150 - 1) / 50 is 2, while 151 would give 3.
   */
  private static final int LAYOUT_LSVOTHERDOCUMENT = 150;
  /**
   * Group 3 begins here and spans ids 151 to 200. The layouts given ids 192 to 199 further down
   * also land in it.
   */
  private static final int LAYOUT_LSVPAYPACKAGE = 151;
  private static final int LAYOUT_LSVPAYSLIP = 152;
  private static final int LAYOUT_LSVPAYROLLCYCLE = 153;
  private static final int LAYOUT_LSVPAYROLLDASHBOARD = 154;
  private static final int LAYOUT_LSVPAYROLLEMPREQUEST = 155;
  private static final int LAYOUT_LSVPAYSLIPPAYMENTDETAILS = 156;
  private static final int LAYOUT_LSVPENDINGCHECKLIST = 157;
  private static final int LAYOUT_LSVPERFORMCYCLE = 158;
  private static final int LAYOUT_LSVPREFERENCES = 159;
  private static final int LAYOUT_LSVPUNCHLOGREQUESTEDLIST = 160;
  private static final int LAYOUT_LSVQUESTIONSLIST = 161;
  private static final int LAYOUT_LSVRATINGSCALEDATA = 162;
  private static final int LAYOUT_LSVRECIPIENTITEM = 163;
  private static final int LAYOUT_LSVRECIPIENTSELECTEDITEM = 164;
  private static final int LAYOUT_LSVREGULARIZEITEM = 165;
  private static final int LAYOUT_LSVREPORTINGOFFICE = 166;
  private static final int LAYOUT_LSVREQUESTCENTER = 167;
  private static final int LAYOUT_LSVREQUESTRECIPIENT = 168;
  private static final int LAYOUT_LSVSALARYADVANCELOGS = 169;
  private static final int LAYOUT_LSVSALARYADVANCETRANSTIMELINE = 170;
  private static final int LAYOUT_LSVSELFREVIEW = 171;
  private static final int LAYOUT_LSVSHIFTDETAILS = 172;
  private static final int LAYOUT_LSVSHOWSELECTEDDOCUMENT = 173;
  private static final int LAYOUT_LSVSKILLSEDIT = 174;
  private static final int LAYOUT_LSVSPINNERHEADERITEM = 175;
  private static final int LAYOUT_LSVSPINNERITEM = 176;
  private static final int LAYOUT_LSVSPINNERWITHHEADER = 177;
  private static final int LAYOUT_LSVSTATUS = 178;
  private static final int LAYOUT_LSVSUBFBPLOGS = 179;
  private static final int LAYOUT_LSVSUBCATEGORYITEM = 180;
  private static final int LAYOUT_LSVTAXGROUPHEAD = 181;
  private static final int LAYOUT_LSVTAXGROUPHEADRECEIPT = 182;
  private static final int LAYOUT_LSVTEXTUALRESANDCOMMENT = 183;
  private static final int LAYOUT_LSVTODAYSATTENDANCELOG = 184;
  private static final int LAYOUT_LSVUPCOMINGEVENTDASHBOARD = 185;
  private static final int LAYOUT_LSVUPCOMINGEVENTS = 186;
  private static final int LAYOUT_LSVUPCOMINGHOLIDAY = 187;
  private static final int LAYOUT_LSVUPCOMINGLEAVESDASHBOARD = 188;
  private static final int LAYOUT_LSVUPLOADEDFILES = 189;
  private static final int LAYOUT_LSVVIEWATTACHMENTS = 190;
  /**
   * This is the highest id and the table's entry count, 191, which is also the SparseIntArray
   * capacity. A new id up to 200 still falls in group 3. Ids 201 to 250 fall in group 4.
   */
  private static final int LAYOUT_LSVVIEWCUSTOMDATA = 191;
  /**
   * From here the ids continue past the lsv layouts. Id 192 gives (192 - 1) / 50 = 3, so
   * detail_item5 and the seven layouts after it are built in createBindingGroup3, together with
   * ids 151 to 191.
   */
  private static final int LAYOUT_DETAILITEM5 = 192;
  private static final int LAYOUT_ICONPAIRLABEL = 193;
  private static final int LAYOUT_SINGLETEXT = 194;
  private static final int LAYOUT_PROFILECARD7 = 195;
  private static final int LAYOUT_RECYCLERTEXT = 196;
  private static final int LAYOUT_IMAGETRIPLE = 197;
  private static final int LAYOUT_IMAGELINEARITEM = 198;
  /**
   * Id 199 is the last id in group 3. No constant takes 200, so the id sequence has a gap there,
   * and group 3 ends with this layout.
   */
  private static final int LAYOUT_TITLEDLABEL = 199;
  /**
   * Id 201 gives (201 - 1) / 50 = 4, which routes panel_row and the five layouts after it to
   * createBindingGroup4.
   */
  private static final int LAYOUT_PANELROW = 201;
  private static final int LAYOUT_SIXLABEL = 202;
  private static final int LAYOUT_DUALIMAGERIGHTLEFTBODY = 203;
  private static final int LAYOUT_TEXTSTRING = 204;
  private static final int LAYOUT_RELATIVETEXTVIEW = 205;
  /**
   * Id 206 is the highest internal id. Group 4 takes ids up to 250. An id of 251 would give (251 -
   * 1) / 50 = 5, a value that the switch in getDataBinder has no case for.
   */
  private static final int LAYOUT_ACTIONSHEET = 206;

  // Maps layout resource ids to the internal ids above.
  private static final SparseIntArray layoutIds = new SparseIntArray(191);

  static {
    // Runs once when the class is initialized, before any lookup, and fills layoutIds with 205
    // pairs: ids 1 to 199 and 201 to 206. SparseIntArray grows past its initial capacity when
    // needed, so the number passed to its constructor does not cap the table. Keys are R.layout
    // resource ids, and if two puts used the same key, the later value would replace the earlier
    // one. Nothing in this class writes layoutIds after this block, so all later calls only read
    // it.
    layoutIds.put(R.layout.activity_archived_notice_list, LAYOUT_ACTIVITYARCHIVEDNOTICELIST);
    layoutIds.put(R.layout.activity_assets_request2, LAYOUT_ACTIVITYASSETSREQUEST2);
    layoutIds.put(R.layout.activity_assets_request_list, LAYOUT_ACTIVITYASSETSREQUESTLIST);
    layoutIds.put(R.layout.activity_bank_details_edit, LAYOUT_ACTIVITYBANKDETAILSEDIT);
    layoutIds.put(R.layout.activity_choose_tax_regime, LAYOUT_ACTIVITYCHOOSETAXREGIME);
    layoutIds.put(R.layout.activity_citites, LAYOUT_ACTIVITYCITITES);
    layoutIds.put(R.layout.activity_employee_reviews_dashboard, LAYOUT_ACTIVITYEMPLOYEEREVIEWSDASHBOARD);
    layoutIds.put(R.layout.activity_employee_self_review_list, LAYOUT_ACTIVITYEMPLOYEESELFREVIEWLIST);
    layoutIds.put(R.layout.activity_extra_deduction_view_logs, LAYOUT_ACTIVITYEXTRADEDUCTIONVIEWLOGS);
    layoutIds.put(R.layout.activity_f_b_p_details, LAYOUT_ACTIVITYFBPDETAILS);
    layoutIds.put(R.layout.activity_fbp_components, LAYOUT_ACTIVITYFBPCOMPONENTS);
    layoutIds.put(R.layout.activity_filter_and_sort, LAYOUT_ACTIVITYFILTERANDSORT);
    layoutIds.put(R.layout.activity_form12_b, LAYOUT_ACTIVITYFORM12B);
    layoutIds.put(R.layout.activity_hradetail_list, LAYOUT_ACTIVITYHRADETAILLIST);
    layoutIds.put(R.layout.activity_hradetails, LAYOUT_ACTIVITYHRADETAILS);
    layoutIds.put(R.layout.activity_i_t_declaration, LAYOUT_ACTIVITYITDECLARATION);
    layoutIds.put(R.layout.activity_i_t_declaration_form, LAYOUT_ACTIVITYITDECLARATIONFORM);
    layoutIds.put(R.layout.activity_i_t_declaration_request, LAYOUT_ACTIVITYITDECLARATIONREQUEST);
    layoutIds.put(R.layout.activity_i_t_submission, LAYOUT_ACTIVITYITSUBMISSION);
    layoutIds.put(R.layout.activity_i_t_submission_request, LAYOUT_ACTIVITYITSUBMISSIONREQUEST);
    layoutIds.put(R.layout.activity_jupiter_faqactivity, LAYOUT_ACTIVITYJUPITERFAQACTIVITY);
    layoutIds.put(R.layout.activity_jupiter_promote_acc, LAYOUT_ACTIVITYJUPITERPROMOTEACC);
    layoutIds.put(R.layout.activity_loan_transaction_timeline, LAYOUT_ACTIVITYLOANTRANSACTIONTIMELINE);
    layoutIds.put(R.layout.activity_loan_view_logs, LAYOUT_ACTIVITYLOANVIEWLOGS);
    layoutIds.put(R.layout.activity_payroll_dashboard, LAYOUT_ACTIVITYPAYROLLDASHBOARD);
    layoutIds.put(R.layout.activity_request_recipient, LAYOUT_ACTIVITYREQUESTRECIPIENT);
    layoutIds.put(R.layout.activity_response_details, LAYOUT_ACTIVITYRESPONSEDETAILS);
    layoutIds.put(R.layout.activity_result_list, LAYOUT_ACTIVITYRESULTLIST);
    layoutIds.put(R.layout.activity_review_detail, LAYOUT_ACTIVITYREVIEWDETAIL);
    layoutIds.put(R.layout.activity_salary_advance_trans_timeline, LAYOUT_ACTIVITYSALARYADVANCETRANSTIMELINE);
    layoutIds.put(R.layout.activity_salary_advance_view_logs, LAYOUT_ACTIVITYSALARYADVANCEVIEWLOGS);
    layoutIds.put(R.layout.activity_select_day, LAYOUT_ACTIVITYSELECTDAY);
    layoutIds.put(R.layout.activity_shift_details, LAYOUT_ACTIVITYSHIFTDETAILS);
    layoutIds.put(R.layout.activity_tax_sheet, LAYOUT_ACTIVITYTAXSHEET);
    layoutIds.put(R.layout.activity_upcoming_celebrations, LAYOUT_ACTIVITYUPCOMINGCELEBRATIONS);
    layoutIds.put(R.layout.activity_view_notice_board, LAYOUT_ACTIVITYVIEWNOTICEBOARD);
    layoutIds.put(R.layout.create_folder_dilogue, LAYOUT_CREATEFOLDERDILOGUE);
    layoutIds.put(R.layout.fragment_assets, LAYOUT_FRAGMENTASSETS);
    layoutIds.put(R.layout.fragment_emp_card_info_b_s, LAYOUT_FRAGMENTEMPCARDINFOBS);
    layoutIds.put(R.layout.fragment_extra_deduction, LAYOUT_FRAGMENTEXTRADEDUCTION);
    layoutIds.put(R.layout.fragment_extra_payment, LAYOUT_FRAGMENTEXTRAPAYMENT);
    layoutIds.put(R.layout.fragment_feature_list, LAYOUT_FRAGMENTFEATURELIST);
    layoutIds.put(R.layout.fragment_flexible_benefit, LAYOUT_FRAGMENTFLEXIBLEBENEFIT);
    layoutIds.put(R.layout.fragment_income_tax_slab, LAYOUT_FRAGMENTINCOMETAXSLAB);
    layoutIds.put(R.layout.fragment_loan, LAYOUT_FRAGMENTLOAN);
    layoutIds.put(R.layout.fragment_mark_attendance_b_s, LAYOUT_FRAGMENTMARKATTENDANCEBS);
    layoutIds.put(R.layout.fragment_my_desk, LAYOUT_FRAGMENTMYDESK);
    layoutIds.put(R.layout.fragment_my_desk_floor, LAYOUT_FRAGMENTMYDESKFLOOR);
    layoutIds.put(R.layout.fragment_my_floor_desk_b_s, LAYOUT_FRAGMENTMYFLOORDESKBS);
    layoutIds.put(R.layout.fragment_pay_package, LAYOUT_FRAGMENTPAYPACKAGE);
    layoutIds.put(R.layout.fragment_pay_slip, LAYOUT_FRAGMENTPAYSLIP);
    layoutIds.put(R.layout.fragment_payroll_cycle_dialog, LAYOUT_FRAGMENTPAYROLLCYCLEDIALOG);
    layoutIds.put(R.layout.fragment_preferences_details, LAYOUT_FRAGMENTPREFERENCESDETAILS);
    layoutIds.put(R.layout.fragment_salary_advance, LAYOUT_FRAGMENTSALARYADVANCE);
    layoutIds.put(R.layout.layout_empty_state, LAYOUT_LAYOUTEMPTYSTATE);
    layoutIds.put(R.layout.layout_request_approve_reject, LAYOUT_LAYOUTREQUESTAPPROVEREJECT);
    layoutIds.put(R.layout.lsv_activities_list, LAYOUT_LSVACTIVITIESLIST);
    layoutIds.put(R.layout.lsv_address, LAYOUT_LSVADDRESS);
    layoutIds.put(R.layout.lsv_all_vote, LAYOUT_LSVALLVOTE);
    layoutIds.put(R.layout.lsv_approval_wokflow, LAYOUT_LSVAPPROVALWOKFLOW);
    layoutIds.put(R.layout.lsv_approver, LAYOUT_LSVAPPROVER);
    layoutIds.put(R.layout.lsv_assets, LAYOUT_LSVASSETS);
    layoutIds.put(R.layout.lsv_assets_main, LAYOUT_LSVASSETSMAIN);
    layoutIds.put(R.layout.lsv_attachment, LAYOUT_LSVATTACHMENT);
    layoutIds.put(R.layout.lsv_attachment_1, LAYOUT_LSVATTACHMENT1);
    layoutIds.put(R.layout.lsv_attendance_request, LAYOUT_LSVATTENDANCEREQUEST);
    layoutIds.put(R.layout.lsv_attendancelog_item, LAYOUT_LSVATTENDANCELOGITEM);
    layoutIds.put(R.layout.lsv_auto_request_list, LAYOUT_LSVAUTOREQUESTLIST);
    layoutIds.put(R.layout.lsv_bank, LAYOUT_LSVBANK);
    layoutIds.put(R.layout.lsv_books_edit, LAYOUT_LSVBOOKSEDIT);
    layoutIds.put(R.layout.lsv_change_optionalholiday_item, LAYOUT_LSVCHANGEOPTIONALHOLIDAYITEM);
    // The constant's name does not follow this layout's file name. What counts is the pairing:
    // lsv_checklist_dalnevan_employee gets id 72, and the case for id 72 checks a tag built from
    // the file name.
    layoutIds.put(R.layout.lsv_checklist_dalnevan_employee, LAYOUT_LSVCHECKLISTCODEPENDANTEMPLOYEE);
    layoutIds.put(R.layout.lsv_cities, LAYOUT_LSVCITIES);
    layoutIds.put(R.layout.lsv_claim_expense_field, LAYOUT_LSVCLAIMEXPENSEFIELD);
    layoutIds.put(R.layout.lsv_claim_request, LAYOUT_LSVCLAIMREQUEST);
    layoutIds.put(R.layout.lsv_colleagues_leave, LAYOUT_LSVCOLLEAGUESLEAVE);
    layoutIds.put(R.layout.lsv_contact, LAYOUT_LSVCONTACT);
    layoutIds.put(R.layout.lsv_date, LAYOUT_LSVDATE);
    layoutIds.put(R.layout.lsv_deduction_chart, LAYOUT_LSVDEDUCTIONCHART);
    layoutIds.put(R.layout.lsv_dependents, LAYOUT_LSVDEPENDENTS);
    layoutIds.put(R.layout.lsv_directory_item, LAYOUT_LSVDIRECTORYITEM);
    layoutIds.put(R.layout.lsv_drive_version, LAYOUT_LSVDRIVEVERSION);
    layoutIds.put(R.layout.lsv_education, LAYOUT_LSVEDUCATION);
    layoutIds.put(R.layout.lsv_education_edit, LAYOUT_LSVEDUCATIONEDIT);
    layoutIds.put(R.layout.lsv_emp, LAYOUT_LSVEMP);
    layoutIds.put(R.layout.lsv_emp_assets_request, LAYOUT_LSVEMPASSETSREQUEST);
    layoutIds.put(R.layout.lsv_emp_expense_request, LAYOUT_LSVEMPEXPENSEREQUEST);
    layoutIds.put(R.layout.lsv_emp_request, LAYOUT_LSVEMPREQUEST);
    layoutIds.put(R.layout.lsv_emp_under_review_list, LAYOUT_LSVEMPUNDERREVIEWLIST);
    layoutIds.put(R.layout.lsv_employee_birthday, LAYOUT_LSVEMPLOYEEBIRTHDAY);
    layoutIds.put(R.layout.lsv_employee_drive, LAYOUT_LSVEMPLOYEEDRIVE);
    layoutIds.put(R.layout.lsv_employee_list, LAYOUT_LSVEMPLOYEELIST);
    layoutIds.put(R.layout.lsv_employee_stat, LAYOUT_LSVEMPLOYEESTAT);
    layoutIds.put(R.layout.lsv_employment, LAYOUT_LSVEMPLOYMENT);
    layoutIds.put(R.layout.lsv_employment_edit, LAYOUT_LSVEMPLOYMENTEDIT);
    layoutIds.put(R.layout.lsv_expense_book, LAYOUT_LSVEXPENSEBOOK);
    layoutIds.put(R.layout.lsv_expense_claim_confirmation, LAYOUT_LSVEXPENSECLAIMCONFIRMATION);
    layoutIds.put(R.layout.lsv_expense_claim_request, LAYOUT_LSVEXPENSECLAIMREQUEST);
    layoutIds.put(R.layout.lsv_expense_passbook, LAYOUT_LSVEXPENSEPASSBOOK);
    layoutIds.put(R.layout.lsv_expense_reject_request, LAYOUT_LSVEXPENSEREJECTREQUEST);
    layoutIds.put(R.layout.lsv_expense_request, LAYOUT_LSVEXPENSEREQUEST);
    layoutIds.put(R.layout.lsv_extra_deduction_trans_timeline, LAYOUT_LSVEXTRADEDUCTIONTRANSTIMELINE);
    layoutIds.put(R.layout.lsv_extra_deduction_view_logs, LAYOUT_LSVEXTRADEDUCTIONVIEWLOGS);
    layoutIds.put(R.layout.lsv_extra_payment_component_details, LAYOUT_LSVEXTRAPAYMENTCOMPONENTDETAILS);
    layoutIds.put(R.layout.lsv_fbp_attachment, LAYOUT_LSVFBPATTACHMENT);
    layoutIds.put(R.layout.lsv_fbp_components, LAYOUT_LSVFBPCOMPONENTS);
    layoutIds.put(R.layout.lsv_fbp_logs, LAYOUT_LSVFBPLOGS);
    layoutIds.put(R.layout.lsv_fbp_request_component_details, LAYOUT_LSVFBPREQUESTCOMPONENTDETAILS);
    layoutIds.put(R.layout.lsv_feature, LAYOUT_LSVFEATURE);
    layoutIds.put(R.layout.lsv_feature_list, LAYOUT_LSVFEATURELIST);
    layoutIds.put(R.layout.lsv_flexible_benefit, LAYOUT_LSVFLEXIBLEBENEFIT);
    layoutIds.put(R.layout.lsv_holidaylist_item, LAYOUT_LSVHOLIDAYLISTITEM);
    layoutIds.put(R.layout.lsv_hra_details, LAYOUT_LSVHRADETAILS);
    layoutIds.put(R.layout.lsv_identity, LAYOUT_LSVIDENTITY);
    layoutIds.put(R.layout.lsv_identity_attachment, LAYOUT_LSVIDENTITYATTACHMENT);
    layoutIds.put(R.layout.lsv_imageview, LAYOUT_LSVIMAGEVIEW);
    layoutIds.put(R.layout.lsv_income_deduction_component, LAYOUT_LSVINCOMEDEDUCTIONCOMPONENT);
    layoutIds.put(R.layout.lsv_income_tax_group_name, LAYOUT_LSVINCOMETAXGROUPNAME);
    layoutIds.put(R.layout.lsv_income_tax_head_name, LAYOUT_LSVINCOMETAXHEADNAME);
    layoutIds.put(R.layout.lsv_income_tax_head_name_sub, LAYOUT_LSVINCOMETAXHEADNAMESUB);
    layoutIds.put(R.layout.lsv_incometax_slab, LAYOUT_LSVINCOMETAXSLAB);
    layoutIds.put(R.layout.lsv_incometax_slab_component, LAYOUT_LSVINCOMETAXSLABCOMPONENT);
    layoutIds.put(R.layout.lsv_interest, LAYOUT_LSVINTEREST);
    layoutIds.put(R.layout.lsv_interest_edit, LAYOUT_LSVINTERESTEDIT);
    layoutIds.put(R.layout.lsv_it_decl_sub_view_logs, LAYOUT_LSVITDECLSUBVIEWLOGS);
    layoutIds.put(R.layout.lsv_jupiter_assets, LAYOUT_LSVJUPITERASSETS);
    layoutIds.put(R.layout.lsv_jupiter_faq, LAYOUT_LSVJUPITERFAQ);
    layoutIds.put(R.layout.lsv_language_edit, LAYOUT_LSVLANGUAGEEDIT);
    layoutIds.put(R.layout.lsv_leave_balance, LAYOUT_LSVLEAVEBALANCE);
    layoutIds.put(R.layout.lsv_leave_request, LAYOUT_LSVLEAVEREQUEST);
    layoutIds.put(R.layout.lsv_loan_timeline_transaction, LAYOUT_LSVLOANTIMELINETRANSACTION);
    layoutIds.put(R.layout.lsv_loan_view_logs, LAYOUT_LSVLOANVIEWLOGS);
    layoutIds.put(R.layout.lsv_master_tax_group_name, LAYOUT_LSVMASTERTAXGROUPNAME);
    layoutIds.put(R.layout.lsv_mater_tax_group, LAYOUT_LSVMATERTAXGROUP);
    layoutIds.put(R.layout.lsv_media_documents, LAYOUT_LSVMEDIADOCUMENTS);
    layoutIds.put(R.layout.lsv_medical, LAYOUT_LSVMEDICAL);
    layoutIds.put(R.layout.lsv_movie_edit, LAYOUT_LSVMOVIEEDIT);
    layoutIds.put(R.layout.lsv_multiple_subscription, LAYOUT_LSVMULTIPLESUBSCRIPTION);
    layoutIds.put(R.layout.lsv_my_check_list, LAYOUT_LSVMYCHECKLIST);
    layoutIds.put(R.layout.lsv_my_desk_floor, LAYOUT_LSVMYDESKFLOOR);
    layoutIds.put(R.layout.lsv_my_floor_desk, LAYOUT_LSVMYFLOORDESK);
    layoutIds.put(R.layout.lsv_my_floor_desk_more, LAYOUT_LSVMYFLOORDESKMORE);
    layoutIds.put(R.layout.lsv_new_employee_login, LAYOUT_LSVNEWEMPLOYEELOGIN);
    layoutIds.put(R.layout.lsv_new_employment_edit, LAYOUT_LSVNEWEMPLOYMENTEDIT);
    layoutIds.put(R.layout.lsv_notice_board, LAYOUT_LSVNOTICEBOARD);
    layoutIds.put(R.layout.lsv_notice_board_archived, LAYOUT_LSVNOTICEBOARDARCHIVED);
    layoutIds.put(R.layout.lsv_notice_board_load_old, LAYOUT_LSVNOTICEBOARDLOADOLD);
    layoutIds.put(R.layout.lsv_notification, LAYOUT_LSVNOTIFICATION);
    layoutIds.put(R.layout.lsv_optional_holidays_request, LAYOUT_LSVOPTIONALHOLIDAYSREQUEST);
    layoutIds.put(R.layout.lsv_other_document, LAYOUT_LSVOTHERDOCUMENT);
    layoutIds.put(R.layout.lsv_pay_package, LAYOUT_LSVPAYPACKAGE);
    layoutIds.put(R.layout.lsv_pay_slip, LAYOUT_LSVPAYSLIP);
    layoutIds.put(R.layout.lsv_payroll_cycle, LAYOUT_LSVPAYROLLCYCLE);
    layoutIds.put(R.layout.lsv_payroll_dashboard, LAYOUT_LSVPAYROLLDASHBOARD);
    layoutIds.put(R.layout.lsv_payroll_emp_request, LAYOUT_LSVPAYROLLEMPREQUEST);
    layoutIds.put(R.layout.lsv_payslip_payment_details, LAYOUT_LSVPAYSLIPPAYMENTDETAILS);
    layoutIds.put(R.layout.lsv_pending_checklist, LAYOUT_LSVPENDINGCHECKLIST);
    layoutIds.put(R.layout.lsv_perform_cycle, LAYOUT_LSVPERFORMCYCLE);
    layoutIds.put(R.layout.lsv_preferences, LAYOUT_LSVPREFERENCES);
    layoutIds.put(R.layout.lsv_punch_log_requested_list, LAYOUT_LSVPUNCHLOGREQUESTEDLIST);
    layoutIds.put(R.layout.lsv_questions_list, LAYOUT_LSVQUESTIONSLIST);
    layoutIds.put(R.layout.lsv_rating_scale_data, LAYOUT_LSVRATINGSCALEDATA);
    layoutIds.put(R.layout.lsv_recipient_item, LAYOUT_LSVRECIPIENTITEM);
    layoutIds.put(R.layout.lsv_recipient_selected_item, LAYOUT_LSVRECIPIENTSELECTEDITEM);
    layoutIds.put(R.layout.lsv_regularize_item, LAYOUT_LSVREGULARIZEITEM);
    layoutIds.put(R.layout.lsv_reporting_office, LAYOUT_LSVREPORTINGOFFICE);
    layoutIds.put(R.layout.lsv_request_center, LAYOUT_LSVREQUESTCENTER);
    layoutIds.put(R.layout.lsv_request_recipient, LAYOUT_LSVREQUESTRECIPIENT);
    layoutIds.put(R.layout.lsv_salary_advance_logs, LAYOUT_LSVSALARYADVANCELOGS);
    layoutIds.put(R.layout.lsv_salary_advance_trans_timeline, LAYOUT_LSVSALARYADVANCETRANSTIMELINE);
    layoutIds.put(R.layout.lsv_self_review, LAYOUT_LSVSELFREVIEW);
    layoutIds.put(R.layout.lsv_shift_details, LAYOUT_LSVSHIFTDETAILS);
    layoutIds.put(R.layout.lsv_show_selected_document, LAYOUT_LSVSHOWSELECTEDDOCUMENT);
    layoutIds.put(R.layout.lsv_skills_edit, LAYOUT_LSVSKILLSEDIT);
    layoutIds.put(R.layout.lsv_spinner_header_item, LAYOUT_LSVSPINNERHEADERITEM);
    layoutIds.put(R.layout.lsv_spinner_item, LAYOUT_LSVSPINNERITEM);
    layoutIds.put(R.layout.lsv_spinner_with_header, LAYOUT_LSVSPINNERWITHHEADER);
    layoutIds.put(R.layout.lsv_status, LAYOUT_LSVSTATUS);
    layoutIds.put(R.layout.lsv_sub_fbp_logs, LAYOUT_LSVSUBFBPLOGS);
    layoutIds.put(R.layout.lsv_subcategory_item, LAYOUT_LSVSUBCATEGORYITEM);
    layoutIds.put(R.layout.lsv_tax_group_head, LAYOUT_LSVTAXGROUPHEAD);
    layoutIds.put(R.layout.lsv_tax_group_head_receipt, LAYOUT_LSVTAXGROUPHEADRECEIPT);
    layoutIds.put(R.layout.lsv_textual_res_and_comment, LAYOUT_LSVTEXTUALRESANDCOMMENT);
    layoutIds.put(R.layout.lsv_todays_attendance_log, LAYOUT_LSVTODAYSATTENDANCELOG);
    layoutIds.put(R.layout.lsv_upcoming_event_dashboard, LAYOUT_LSVUPCOMINGEVENTDASHBOARD);
    layoutIds.put(R.layout.lsv_upcoming_events, LAYOUT_LSVUPCOMINGEVENTS);
    layoutIds.put(R.layout.lsv_upcoming_holiday, LAYOUT_LSVUPCOMINGHOLIDAY);
    layoutIds.put(R.layout.lsv_upcoming_leaves_dashboard, LAYOUT_LSVUPCOMINGLEAVESDASHBOARD);
    layoutIds.put(R.layout.lsv_uploaded_files, LAYOUT_LSVUPLOADEDFILES);
    layoutIds.put(R.layout.lsv_view_attachments, LAYOUT_LSVVIEWATTACHMENTS);
    layoutIds.put(R.layout.lsv_view_custom_data, LAYOUT_LSVVIEWCUSTOMDATA);
    // These eight layouts are keyed by their own resource ids, just like the lsv ones. Only their
    // internal ids, 192 to 199, decide that createBindingGroup3 builds them.
    layoutIds.put(R.layout.detail_item5, LAYOUT_DETAILITEM5);
    layoutIds.put(R.layout.icon_pair_label, LAYOUT_ICONPAIRLABEL);
    layoutIds.put(R.layout.single_text, LAYOUT_SINGLETEXT);
    layoutIds.put(R.layout.profile_card_7, LAYOUT_PROFILECARD7);
    layoutIds.put(R.layout.recycler_text, LAYOUT_RECYCLERTEXT);
    layoutIds.put(R.layout.image_triple, LAYOUT_IMAGETRIPLE);
    layoutIds.put(R.layout.image_linear_item, LAYOUT_IMAGELINEARITEM);
    layoutIds.put(R.layout.titled_label, LAYOUT_TITLEDLABEL);
    // panel_row and the puts after it map to ids 201 to 206, so getDataBinder sends them to
    // createBindingGroup4. No entry in the table maps to 200.
    layoutIds.put(R.layout.panel_row, LAYOUT_PANELROW);
    layoutIds.put(R.layout.six_label, LAYOUT_SIXLABEL);
    layoutIds.put(R.layout.dual_image_right_left_body, LAYOUT_DUALIMAGERIGHTLEFTBODY);
    layoutIds.put(R.layout.text_string, LAYOUT_TEXTSTRING);
    layoutIds.put(R.layout.relative_textview, LAYOUT_RELATIVETEXTVIEW);
    layoutIds.put(R.layout.action_sheet, LAYOUT_ACTIONSHEET);
  }

  /**
   * Builds the binding for internal ids 1 to 50, and is reached from getDataBinder only when (id -
   * 1) / 50 is 0. The id picks the case and the root view's tag confirms it. A match constructs
   * the binding on the given view, a mismatch throws IllegalArgumentException, and an id with no
   * case returns null. Every case here ends in a return or a throw, so none falls through into the
   * next.
   */
  private final ViewDataBinding createBindingGroup0(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // The labels are internal ids taken from layoutIds. getDataBinder converts the resource id to
    // one of these before calling, so this method never sees an R.layout value.
    switch(internalId) {
      case  LAYOUT_ACTIVITYARCHIVEDNOTICELIST: {
        // The root's tag is compared with "layout/<name>_0" for this one layout. Calling equals on
        // the literal keeps a null tag from raising NullPointerException here, although
        // getDataBinder has already rejected a null tag. Any other tag value fails this test,
        // including one naming the same layout under another folder or index, even though the
        // resource id led to this case.
        if ("layout/activity_archived_notice_list_0".equals(tag)) {
          return new ActivityArchivedNoticeListBinding(component, view);
        }
        // Reached when the id says activity_archived_notice_list but the root's tag names
        // something else. The message carries the received tag, which shows what the view was
        // actually tagged with. The same pattern closes every case in the group methods.
        throw new IllegalArgumentException("The tag for activity_archived_notice_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYASSETSREQUEST2: {
        if ("layout/activity_assets_request2_0".equals(tag)) {
          // The binding class for a layout is whatever its case constructs, and here
          // activity_assets_request2 gets FormBinding2. Many cases below likewise pair a layout
          // with a class whose name does not follow the layout's, so look the layout up in these
          // switches rather than inferring its class from a name.
          return new FormBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_assets_request2 is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYASSETSREQUESTLIST: {
        if ("layout/activity_assets_request_list_0".equals(tag)) {
          return new RecyclerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_assets_request_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBANKDETAILSEDIT: {
        if ("layout/activity_bank_details_edit_0".equals(tag)) {
          return new SettingsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_bank_details_edit is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHOOSETAXREGIME: {
        if ("layout/activity_choose_tax_regime_0".equals(tag)) {
          return new TaxRegimeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_choose_tax_regime is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCITITES: {
        if ("layout/activity_citites_0".equals(tag)) {
          return new ActivityCititesBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_citites is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEMPLOYEEREVIEWSDASHBOARD: {
        if ("layout/activity_employee_reviews_dashboard_0".equals(tag)) {
          return new EmployeeReviewsDashboardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_employee_reviews_dashboard is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEMPLOYEESELFREVIEWLIST: {
        if ("layout/activity_employee_self_review_list_0".equals(tag)) {
          return new EmployeeSelfReviewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_employee_self_review_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEXTRADEDUCTIONVIEWLOGS: {
        if ("layout/activity_extra_deduction_view_logs_0".equals(tag)) {
          // HraDetailItemBinding is constructed only in this case, for
          // activity_extra_deduction_view_logs. A change to that class therefore reaches this one
          // activity layout and no lsv layout.
          return new HraDetailItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_extra_deduction_view_logs is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFBPDETAILS: {
        if ("layout/activity_f_b_p_details_0".equals(tag)) {
          return new FbpDetailsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_f_b_p_details is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFBPCOMPONENTS: {
        if ("layout/activity_fbp_components_0".equals(tag)) {
          return new FbpComponentsBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_fbp_components is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFILTERANDSORT: {
        if ("layout/activity_filter_and_sort_0".equals(tag)) {
          return new FilterAndSortBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_filter_and_sort is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFORM12B: {
        if ("layout/activity_form12_b_0".equals(tag)) {
          return new Form12BBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_form12_b is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYHRADETAILLIST: {
        if ("layout/activity_hradetail_list_0".equals(tag)) {
          return new HraDetailListBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_hradetail_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYHRADETAILS: {
        if ("layout/activity_hradetails_0".equals(tag)) {
          return new HraDetailsBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_hradetails is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYITDECLARATION: {
        if ("layout/activity_i_t_declaration_0".equals(tag)) {
          return new ITDeclarationBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_i_t_declaration is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYITDECLARATIONFORM: {
        if ("layout/activity_i_t_declaration_form_0".equals(tag)) {
          return new TaxDeclarationBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_i_t_declaration_form is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYITDECLARATIONREQUEST: {
        if ("layout/activity_i_t_declaration_request_0".equals(tag)) {
          return new ITDeclarationBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_i_t_declaration_request is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYITSUBMISSION: {
        if ("layout/activity_i_t_submission_0".equals(tag)) {
          return new ActivityItSubmissionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_i_t_submission is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYITSUBMISSIONREQUEST: {
        if ("layout/activity_i_t_submission_request_0".equals(tag)) {
          // This case constructs ITSubmissionRequestBindingImpl directly; it is the one imported
          // class here whose name ends in Impl. The other Impl classes, in groups 3 and 4, are
          // written with their full app.binding name instead of an import.
          return new ITSubmissionRequestBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_i_t_submission_request is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYJUPITERFAQACTIVITY: {
        if ("layout/activity_jupiter_faqactivity_0".equals(tag)) {
          return new JupiterFaqBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_jupiter_faqactivity is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYJUPITERPROMOTEACC: {
        if ("layout/activity_jupiter_promote_acc_0".equals(tag)) {
          return new PromoteAccountBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_jupiter_promote_acc is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOANTRANSACTIONTIMELINE: {
        if ("layout/activity_loan_transaction_timeline_0".equals(tag)) {
          return new ActivityLoanTransactionTimelineBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_loan_transaction_timeline is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOANVIEWLOGS: {
        if ("layout/activity_loan_view_logs_0".equals(tag)) {
          return new ActivityLoanViewLogsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_loan_view_logs is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPAYROLLDASHBOARD: {
        if ("layout/activity_payroll_dashboard_0".equals(tag)) {
          return new ActivityPayrollDashboardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_payroll_dashboard is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREQUESTRECIPIENT: {
        if ("layout/activity_request_recipient_0".equals(tag)) {
          // activity_request_recipient is bound to ActivityFenvaRixBinding, while the
          // lsv_request_recipient layout, id 168 in group 3, is bound to LsvFenvaRixBinding. The
          // two layouts do not share a class.
          return new ActivityFenvaRixBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_request_recipient is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRESPONSEDETAILS: {
        if ("layout/activity_response_details_0".equals(tag)) {
          return new ResponseDetailsBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_response_details is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRESULTLIST: {
        if ("layout/activity_result_list_0".equals(tag)) {
          return new ResultListBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_result_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREVIEWDETAIL: {
        if ("layout/activity_review_detail_0".equals(tag)) {
          return new ReviewDetailActivityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_review_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSALARYADVANCETRANSTIMELINE: {
        if ("layout/activity_salary_advance_trans_timeline_0".equals(tag)) {
          // activity_salary_advance_trans_timeline is bound to MeterBinding, while
          // lsv_salary_advance_trans_timeline in group 3 has its own
          // LsvSalaryAdvanceTransTimelineBinding. Editing one class does not touch the other
          // layout.
          return new MeterBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_salary_advance_trans_timeline is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSALARYADVANCEVIEWLOGS: {
        if ("layout/activity_salary_advance_view_logs_0".equals(tag)) {
          return new DetailBinding6(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_salary_advance_view_logs is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSELECTDAY: {
        if ("layout/activity_select_day_0".equals(tag)) {
          return new LottieCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_select_day is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSHIFTDETAILS: {
        if ("layout/activity_shift_details_0".equals(tag)) {
          return new ActivityShiftDetailsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_shift_details is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTAXSHEET: {
        if ("layout/activity_tax_sheet_0".equals(tag)) {
          return new StatsPanelBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_tax_sheet is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYUPCOMINGCELEBRATIONS: {
        if ("layout/activity_upcoming_celebrations_0".equals(tag)) {
          return new ItemListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_upcoming_celebrations is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVIEWNOTICEBOARD: {
        if ("layout/activity_view_notice_board_0".equals(tag)) {
          return new NoticeBoardItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_view_notice_board is invalid. Received: " + tag);
      }
      case  LAYOUT_CREATEFOLDERDILOGUE: {
        if ("layout/create_folder_dilogue_0".equals(tag)) {
          return new InputBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for create_folder_dilogue is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTASSETS: {
        if ("layout/fragment_assets_0".equals(tag)) {
          return new VisibilityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_assets is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTEMPCARDINFOBS: {
        if ("layout/fragment_emp_card_info_b_s_0".equals(tag)) {
          return new DetailBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_emp_card_info_b_s is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTEXTRADEDUCTION: {
        if ("layout/fragment_extra_deduction_0".equals(tag)) {
          // fragment_extra_deduction, fragment_income_tax_slab and fragment_pay_package, with
          // internal ids 40, 44 and 50, get SlidingPanelBinding4, SlidingPanelBinding6 and
          // SlidingPanelBinding2 respectively. Each class belongs to one layout only.
          return new SlidingPanelBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_extra_deduction is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTEXTRAPAYMENT: {
        if ("layout/fragment_extra_payment_0".equals(tag)) {
          return new FragmentExtraPaymentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_extra_payment is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFEATURELIST: {
        if ("layout/fragment_feature_list_0".equals(tag)) {
          return new VersionInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_feature_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFLEXIBLEBENEFIT: {
        if ("layout/fragment_flexible_benefit_0".equals(tag)) {
          return new ListWithButtonBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_flexible_benefit is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTINCOMETAXSLAB: {
        if ("layout/fragment_income_tax_slab_0".equals(tag)) {
          return new SlidingPanelBinding6(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_income_tax_slab is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLOAN: {
        if ("layout/fragment_loan_0".equals(tag)) {
          return new FragmentLoanBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_loan is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMARKATTENDANCEBS: {
        if ("layout/fragment_mark_attendance_b_s_0".equals(tag)) {
          return new DialogButtonsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_mark_attendance_b_s is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMYDESK: {
        if ("layout/fragment_my_desk_0".equals(tag)) {
          return new FragmentBrireRiaBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_desk is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMYDESKFLOOR: {
        if ("layout/fragment_my_desk_floor_0".equals(tag)) {
          return new FragmentBrireRiaFloorBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_desk_floor is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMYFLOORDESKBS: {
        if ("layout/fragment_my_floor_desk_b_s_0".equals(tag)) {
          return new FragmentMySolteNexBsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_floor_desk_b_s is invalid. Received: " + tag);
      }
      // Id 50 is the last case this method handles. fragment_pay_slip, id 51, is built in
      // createBindingGroup1.
      case  LAYOUT_FRAGMENTPAYPACKAGE: {
        if ("layout/fragment_pay_package_0".equals(tag)) {
          return new SlidingPanelBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pay_package is invalid. Received: " + tag);
      }
    }
    // Reached when internalId has no case between 1 and 50. getDataBinder passes this null on to
    // its own caller, so the view gets no binding instead of an exception.
    return null;
  }

  /**
   * Builds bindings for internal ids 51 to 100, the same way as createBindingGroup0. The id picks
   * the case, the root tag must equal the layout's "layout/<name>_0" string, a mismatch throws
   * IllegalArgumentException, and an id without a case returns null. getDataBinder calls it when
   * (id - 1) / 50 is 1. For example, lsv_cities has id 73, and 72 / 50 is 1.
   */
  private final ViewDataBinding createBindingGroup1(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      // Id 51 is the first case here. Any id from 51 to 100 that lacks a case in this switch ends
      // at the null return below.
      case  LAYOUT_FRAGMENTPAYSLIP: {
        if ("layout/fragment_pay_slip_0".equals(tag)) {
          return new PanelBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pay_slip is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPAYROLLCYCLEDIALOG: {
        if ("layout/fragment_payroll_cycle_dialog_0".equals(tag)) {
          return new RecyclerRowBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_payroll_cycle_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPREFERENCESDETAILS: {
        if ("layout/fragment_preferences_details_0".equals(tag)) {
          return new EmptyStateBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_preferences_details is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSALARYADVANCE: {
        if ("layout/fragment_salary_advance_0".equals(tag)) {
          return new FragmentSalaryAdvanceBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_salary_advance is invalid. Received: " + tag);
      }
      // Two classes with similar names serve two layouts: fragment_preferences_details above gets
      // EmptyStateBinding, and layout_empty_state gets LayoutEmptyStateBinding.
      case  LAYOUT_LAYOUTEMPTYSTATE: {
        if ("layout/layout_empty_state_0".equals(tag)) {
          return new LayoutEmptyStateBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_empty_state is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTREQUESTAPPROVEREJECT: {
        if ("layout/layout_request_approve_reject_0".equals(tag)) {
          return new ImageRowBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_request_approve_reject is invalid. Received: " + tag);
      }
      case  LAYOUT_LSVACTIVITIESLIST: {
        if ("layout/lsv_activities_list_0".equals(tag)) {
          return new LsvActivitiesListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for lsv_activities_list is invalid. Received: " + tag);
      }
      case  LAYOUT_LSVADDRESS: {
        if ("layout/lsv_address_0".equals(tag)) {
          return new HeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for lsv_address is invalid. Received: " + tag);
      }
      case  LAYOUT_LSVALLVOTE: {
        if ("layout/lsv_all_vote_0".equals(tag)) {
          return new LsvAllVoteBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for lsv_all_vote is invalid. Received: " + tag);
      }
      case  LAYOUT_LSVAPPROVALWOKFLOW: {
        if ("layout/lsv_approval_wokflow_0".equals(tag)) {
          return new LsvApprovalWokflowBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for lsv_approval_wokflow is invalid. Received: " + tag);
      }
      case  LAYOUT_LSVAPPROVER: {
        if ("layout/lsv_approver_0".equals(tag)) {
          return new AvatarBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for lsv_approver is invalid. Received: " + tag);
      }
      case  LAYOUT_LSVASSETS: {
        if ("layout/lsv_assets_0".equals(tag)) {
          return new LsvAssetsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for lsv_assets is invalid. Received: " + tag);
      }
      case  LAYOUT_LSVASSETSMAIN: {
        if ("layout/lsv_assets_main_0".equals(tag)) {
          return new InfoRowBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for lsv_assets_main is invalid. Received: " + tag);
      }
      case  LAYOUT_LSVATTACHMENT: {
        if ("layout/lsv_attachment_0".equals(tag)) {
          return new LsvAttachmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for lsv_attachment is invalid. Received: " + tag);
      }
      case  LAYOUT_LSVATTACHMENT1: {
        // The expected tag is "layout/lsv_attachment_1_0". The _1 is part of the layout name and
        // only the final _0 is the suffix, so getLayoutId turns this tag back into
        // lsv_attachment_1.
        if ("layout/lsv_attachment_1_0".equals(tag)) {
          return new LsvAttachment1Binding(component, view);
        }
        throw new IllegalArgumentException("The tag for lsv_attachment_1 is invalid. Received: " + tag);
      }
      case  LAYOUT_LSVATTENDANCEREQUEST: {
        if ("layout/lsv_attendance_request_0".equals(tag)) {
          return new LsvAttendanceRequestBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for lsv_attendance_request is invalid. Received: " + tag);
      }
      case  LAYOUT_LSVATTENDANCELOGITEM: {
        if ("layout/lsv_attendancelog_item_0".equals(tag)) {
          return new LsvAttendancelogItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for lsv_attendancelog_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LSVAUTOREQUESTLIST: {
        if ("layout/lsv_auto_request_list_0".equals(tag)) {
          return new ProfileCardBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for lsv_auto_request_list is invalid. Received: " + tag);
      }
      case  LAYOUT_LSVBANK: {
        if ("layout/lsv_bank_0".equals(tag)) {
          return new ImageCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for lsv_bank is invalid. Received: " + tag);
      }
      case  LAYOUT_LSVBOOKSEDIT: {
        if ("layout/lsv_books_edit_0".equals(tag)) {
          return new ImageTextBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for lsv_books_edit is invalid. Received: " + tag);
      }
      case  LAYOUT_LSVCHANGEOPTIONALHOLIDAYITEM: {
        if ("layout/lsv_change_optionalholiday_item_0".equals(tag)) {
          return new CardItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for lsv_change_optionalholiday_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LSVCHECKLISTCODEPENDANTEMPLOYEE: {
        if ("layout/lsv_checklist_dalnevan_employee_0".equals(tag)) {
          // The label LAYOUT_LSVCHECKLISTCODEPENDANTEMPLOYEE is the id 72 that the static block
          // gives to lsv_checklist_dalnevan_employee, so this tag check follows that layout's name
          // and not the constant's.
          return new LsvChecklistDalnevanEmployeeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for lsv_checklist_dalnevan_employee is invalid. Received: " + tag);
      }
      case  LAYOUT_LSVCITIES: {
        if ("layout/lsv_cities_0".equals(tag)) {
          // A worked path: getDataBinder(component, root, R.layout.lsv_cities) reads 73 from
          // layoutIds and computes (73 - 1) / 50 = 1, then calls this method. With the tag
          // "layout/lsv_cities_0" it returns a new LsvCitiesBinding over that root.
          return new LsvCitiesBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for lsv_cities is invalid. Received: " + tag);
      }
      case  LAYOUT_LSVCLAIMEXPENSEFIELD: {
        if ("layout/lsv_claim_expense_field_0".equals(tag)) {
          return new LsvClaimExpenseFieldBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for lsv_claim_expense_field is invalid. Received: " + tag);
      }
      case  LAYOUT_LSVCLAIMREQUEST: {
        if ("layout/lsv_claim_request_0".equals(tag)) {
          return new CardItemBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for lsv_claim_request is invalid. Received: " + tag);
      }
      case  LAYOUT_LSVCOLLEAGUESLEAVE: {
        if ("layout/lsv_colleagues_leave_0".equals(tag)) {
          return new LsvColleaguesLeaveBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for lsv_colleagues_leave is invalid. Received: " + tag);
      }
      case  LAYOUT_LSVCONTACT: {
        if ("layout/lsv_contact_0".equals(tag)) {
          return new LsvContactBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for lsv_contact is invalid. Received: " + tag);
      }
      case  LAYOUT_LSVDATE: {
        if ("layout/lsv_date_0".equals(tag)) {
          return new LsvDateBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for lsv_date is invalid. Received: " + tag);
      }
      case  LAYOUT_LSVDEDUCTIONCHART: {
        if ("layout/lsv_deduction_chart_0".equals(tag)) {
          return new PriceTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for lsv_deduction_chart is invalid. Received: " + tag);
      }
      case  LAYOUT_LSVDEPENDENTS: {
        if ("layout/lsv_dependents_0".equals(tag)) {
          return new LsvDependentsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for lsv_dependents is invalid. Received: " + tag);
      }
      case  LAYOUT_LSVDIRECTORYITEM: {
        if ("layout/lsv_directory_item_0".equals(tag)) {
          return new LsvDirectoryItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for lsv_directory_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LSVDRIVEVERSION: {
        if ("layout/lsv_drive_version_0".equals(tag)) {
          return new ListItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for lsv_drive_version is invalid. Received: " + tag);
      }
      case  LAYOUT_LSVEDUCATION: {
        if ("layout/lsv_education_0".equals(tag)) {
          return new ThumbnailCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for lsv_education is invalid. Received: " + tag);
      }
      case  LAYOUT_LSVEDUCATIONEDIT: {
        if ("layout/lsv_education_edit_0".equals(tag)) {
          return new MaterialCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for lsv_education_edit is invalid. Received: " + tag);
      }
      case  LAYOUT_LSVEMP: {
        if ("layout/lsv_emp_0".equals(tag)) {
          return new ItemActionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for lsv_emp is invalid. Received: " + tag);
      }
      case  LAYOUT_LSVEMPASSETSREQUEST: {
        if ("layout/lsv_emp_assets_request_0".equals(tag)) {
          return new PersonCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for lsv_emp_assets_request is invalid. Received: " + tag);
      }
      case  LAYOUT_LSVEMPEXPENSEREQUEST: {
        if ("layout/lsv_emp_expense_request_0".equals(tag)) {
          return new LsvEmpExpenseRequestBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for lsv_emp_expense_request is invalid. Received: " + tag);
      }
      case  LAYOUT_LSVEMPREQUEST: {
        if ("layout/lsv_emp_request_0".equals(tag)) {
          return new LsvEmpRequestBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for lsv_emp_request is invalid. Received: " + tag);
      }
      case  LAYOUT_LSVEMPUNDERREVIEWLIST: {
        if ("layout/lsv_emp_under_review_list_0".equals(tag)) {
          return new LsvEmpUnderReviewListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for lsv_emp_under_review_list is invalid. Received: " + tag);
      }
      case  LAYOUT_LSVEMPLOYEEBIRTHDAY: {
        if ("layout/lsv_employee_birthday_0".equals(tag)) {
          return new LsvEmployeeBirthdayBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for lsv_employee_birthday is invalid. Received: " + tag);
      }
      case  LAYOUT_LSVEMPLOYEEDRIVE: {
        if ("layout/lsv_employee_drive_0".equals(tag)) {
          return new ImageRowBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for lsv_employee_drive is invalid. Received: " + tag);
      }
      case  LAYOUT_LSVEMPLOYEELIST: {
        if ("layout/lsv_employee_list_0".equals(tag)) {
          return new ProfileHeaderBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for lsv_employee_list is invalid. Received: " + tag);
      }
      case  LAYOUT_LSVEMPLOYEESTAT: {
        if ("layout/lsv_employee_stat_0".equals(tag)) {
          return new LsvEmployeeStatBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for lsv_employee_stat is invalid. Received: " + tag);
      }
      case  LAYOUT_LSVEMPLOYMENT: {
        if ("layout/lsv_employment_0".equals(tag)) {
          return new LsvEmploymentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for lsv_employment is invalid. Received: " + tag);
      }
      case  LAYOUT_LSVEMPLOYMENTEDIT: {
        if ("layout/lsv_employment_edit_0".equals(tag)) {
          return new LsvEmploymentEditBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for lsv_employment_edit is invalid. Received: " + tag);
      }
      case  LAYOUT_LSVEXPENSEBOOK: {
        if ("layout/lsv_expense_book_0".equals(tag)) {
          return new LsvExpenseBookBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for lsv_expense_book is invalid. Received: " + tag);
      }
      case  LAYOUT_LSVEXPENSECLAIMCONFIRMATION: {
        if ("layout/lsv_expense_claim_confirmation_0".equals(tag)) {
          return new LsvLanteRixConfirmationBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for lsv_expense_claim_confirmation is invalid. Received: " + tag);
      }
      case  LAYOUT_LSVEXPENSECLAIMREQUEST: {
        if ("layout/lsv_expense_claim_request_0".equals(tag)) {
          return new CheckableListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for lsv_expense_claim_request is invalid. Received: " + tag);
      }
      case  LAYOUT_LSVEXPENSEPASSBOOK: {
        if ("layout/lsv_expense_passbook_0".equals(tag)) {
          return new DetailCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for lsv_expense_passbook is invalid. Received: " + tag);
      }
      // Id 100 is the last case in group 1. lsv_expense_request, at id 101, is handled by
      // createBindingGroup2.
      case  LAYOUT_LSVEXPENSEREJECTREQUEST: {
        if ("layout/lsv_expense_reject_request_0".equals(tag)) {
          return new StatusRowBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for lsv_expense_reject_request is invalid. Received: " + tag);
      }
    }
    // Returned for an id from 51 to 100 with no case above. getDataBinder hands this null straight
    // back.
    return null;
  }

  /**
   * Builds bindings for internal ids 101 to 150, chosen by getDataBinder when (id - 1) / 50 is 2.
   * Each case compares the root tag with the layout's "layout/<name>_0" string. It constructs the
   * binding on a match and throws IllegalArgumentException otherwise. An unlisted id returns null.
   */
  private final ViewDataBinding createBindingGroup2(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      // For id 101, (101 - 1) / 50 is exactly 2, so this is the smallest id routed here.
      case  LAYOUT_LSVEXPENSEREQUEST: {
        if ("layout/lsv_expense_request_0".equals(tag)) {
          return new AvatarCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for lsv_expense_request is invalid. Received: " + tag);
      }
      case  LAYOUT_LSVEXTRADEDUCTIONTRANSTIMELINE: {
        if ("layout/lsv_extra_deduction_trans_timeline_0".equals(tag)) {
          return new ItemDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for lsv_extra_deduction_trans_timeline is invalid. Received: " + tag);
      }
      case  LAYOUT_LSVEXTRADEDUCTIONVIEWLOGS: {
        if ("layout/lsv_extra_deduction_view_logs_0".equals(tag)) {
          return new DeductionItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for lsv_extra_deduction_view_logs is invalid. Received: " + tag);
      }
      case  LAYOUT_LSVEXTRAPAYMENTCOMPONENTDETAILS: {
        if ("layout/lsv_extra_payment_component_details_0".equals(tag)) {
          return new LsvExtraPaymentComponentDetailsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for lsv_extra_payment_component_details is invalid. Received: " + tag);
      }
      case  LAYOUT_LSVFBPATTACHMENT: {
        if ("layout/lsv_fbp_attachment_0".equals(tag)) {
          return new LsvFbpAttachmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for lsv_fbp_attachment is invalid. Received: " + tag);
      }
      case  LAYOUT_LSVFBPCOMPONENTS: {
        if ("layout/lsv_fbp_components_0".equals(tag)) {
          return new LsvFbpComponentsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for lsv_fbp_components is invalid. Received: " + tag);
      }
      case  LAYOUT_LSVFBPLOGS: {
        if ("layout/lsv_fbp_logs_0".equals(tag)) {
          return new LsvFbpLogsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for lsv_fbp_logs is invalid. Received: " + tag);
      }
      case  LAYOUT_LSVFBPREQUESTCOMPONENTDETAILS: {
        if ("layout/lsv_fbp_request_component_details_0".equals(tag)) {
          return new CheckableItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for lsv_fbp_request_component_details is invalid. Received: " + tag);
      }
      case  LAYOUT_LSVFEATURE: {
        if ("layout/lsv_feature_0".equals(tag)) {
          return new LsvFeatureBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for lsv_feature is invalid. Received: " + tag);
      }
      case  LAYOUT_LSVFEATURELIST: {
        if ("layout/lsv_feature_list_0".equals(tag)) {
          return new LsvFeatureListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for lsv_feature_list is invalid. Received: " + tag);
      }
      case  LAYOUT_LSVFLEXIBLEBENEFIT: {
        if ("layout/lsv_flexible_benefit_0".equals(tag)) {
          return new LsvFlexibleBenefitBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for lsv_flexible_benefit is invalid. Received: " + tag);
      }
      case  LAYOUT_LSVHOLIDAYLISTITEM: {
        if ("layout/lsv_holidaylist_item_0".equals(tag)) {
          return new ImageTextBinding5(component, view);
        }
        throw new IllegalArgumentException("The tag for lsv_holidaylist_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LSVHRADETAILS: {
        if ("layout/lsv_hra_details_0".equals(tag)) {
          return new LsvHraDetailsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for lsv_hra_details is invalid. Received: " + tag);
      }
      case  LAYOUT_LSVIDENTITY: {
        if ("layout/lsv_identity_0".equals(tag)) {
          return new LsvIdentityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for lsv_identity is invalid. Received: " + tag);
      }
      case  LAYOUT_LSVIDENTITYATTACHMENT: {
        if ("layout/lsv_identity_attachment_0".equals(tag)) {
          return new LsvIdentityAttachmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for lsv_identity_attachment is invalid. Received: " + tag);
      }
      case  LAYOUT_LSVIMAGEVIEW: {
        if ("layout/lsv_imageview_0".equals(tag)) {
          return new LsvImageviewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for lsv_imageview is invalid. Received: " + tag);
      }
      case  LAYOUT_LSVINCOMEDEDUCTIONCOMPONENT: {
        if ("layout/lsv_income_deduction_component_0".equals(tag)) {
          return new SummaryRowBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for lsv_income_deduction_component is invalid. Received: " + tag);
      }
      case  LAYOUT_LSVINCOMETAXGROUPNAME: {
        if ("layout/lsv_income_tax_group_name_0".equals(tag)) {
          // LsvIncomeTaxGroupNameBinding is also constructed for titled_label, id 199 in group 3,
          // so a change to this class reaches both layouts.
          return new LsvIncomeTaxGroupNameBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for lsv_income_tax_group_name is invalid. Received: " + tag);
      }
      case  LAYOUT_LSVINCOMETAXHEADNAME: {
        if ("layout/lsv_income_tax_head_name_0".equals(tag)) {
          return new LsvIncomeTaxHeadNameBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for lsv_income_tax_head_name is invalid. Received: " + tag);
      }
      case  LAYOUT_LSVINCOMETAXHEADNAMESUB: {
        if ("layout/lsv_income_tax_head_name_sub_0".equals(tag)) {
          return new ItemSelectableBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for lsv_income_tax_head_name_sub is invalid. Received: " + tag);
      }
      case  LAYOUT_LSVINCOMETAXSLAB: {
        if ("layout/lsv_incometax_slab_0".equals(tag)) {
          return new CardTextBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for lsv_incometax_slab is invalid. Received: " + tag);
      }
      case  LAYOUT_LSVINCOMETAXSLABCOMPONENT: {
        if ("layout/lsv_incometax_slab_component_0".equals(tag)) {
          return new AmountBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for lsv_incometax_slab_component is invalid. Received: " + tag);
      }
      case  LAYOUT_LSVINTEREST: {
        if ("layout/lsv_interest_0".equals(tag)) {
          return new AvatarRowBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for lsv_interest is invalid. Received: " + tag);
      }
      case  LAYOUT_LSVINTERESTEDIT: {
        if ("layout/lsv_interest_edit_0".equals(tag)) {
          return new LsvInterestEditBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for lsv_interest_edit is invalid. Received: " + tag);
      }
      case  LAYOUT_LSVITDECLSUBVIEWLOGS: {
        if ("layout/lsv_it_decl_sub_view_logs_0".equals(tag)) {
          return new TextListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for lsv_it_decl_sub_view_logs is invalid. Received: " + tag);
      }
      case  LAYOUT_LSVJUPITERASSETS: {
        if ("layout/lsv_jupiter_assets_0".equals(tag)) {
          return new LsvJupiterAssetsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for lsv_jupiter_assets is invalid. Received: " + tag);
      }
      case  LAYOUT_LSVJUPITERFAQ: {
        if ("layout/lsv_jupiter_faq_0".equals(tag)) {
          return new LsvJupiterFaqBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for lsv_jupiter_faq is invalid. Received: " + tag);
      }
      case  LAYOUT_LSVLANGUAGEEDIT: {
        if ("layout/lsv_language_edit_0".equals(tag)) {
          return new RelativeRowBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for lsv_language_edit is invalid. Received: " + tag);
      }
      case  LAYOUT_LSVLEAVEBALANCE: {
        if ("layout/lsv_leave_balance_0".equals(tag)) {
          return new LsvLeaveBalanceBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for lsv_leave_balance is invalid. Received: " + tag);
      }
      case  LAYOUT_LSVLEAVEREQUEST: {
        if ("layout/lsv_leave_request_0".equals(tag)) {
          return new LsvLeaveRequestBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for lsv_leave_request is invalid. Received: " + tag);
      }
      case  LAYOUT_LSVLOANTIMELINETRANSACTION: {
        if ("layout/lsv_loan_timeline_transaction_0".equals(tag)) {
          return new PriceSummaryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for lsv_loan_timeline_transaction is invalid. Received: " + tag);
      }
      case  LAYOUT_LSVLOANVIEWLOGS: {
        if ("layout/lsv_loan_view_logs_0".equals(tag)) {
          return new RepaymentDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for lsv_loan_view_logs is invalid. Received: " + tag);
      }
      case  LAYOUT_LSVMASTERTAXGROUPNAME: {
        if ("layout/lsv_master_tax_group_name_0".equals(tag)) {
          return new LsvMasterTaxGroupNameBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for lsv_master_tax_group_name is invalid. Received: " + tag);
      }
      case  LAYOUT_LSVMATERTAXGROUP: {
        if ("layout/lsv_mater_tax_group_0".equals(tag)) {
          return new LsvMaterTaxGroupBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for lsv_mater_tax_group is invalid. Received: " + tag);
      }
      case  LAYOUT_LSVMEDIADOCUMENTS: {
        if ("layout/lsv_media_documents_0".equals(tag)) {
          // LsvMediaDocumentsBinding is built here for lsv_media_documents, id 135, and again in
          // group 3 for image_linear_item, id 198. Edits to that class affect both layouts.
          return new LsvMediaDocumentsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for lsv_media_documents is invalid. Received: " + tag);
      }
      case  LAYOUT_LSVMEDICAL: {
        if ("layout/lsv_medical_0".equals(tag)) {
          return new LsvMedicalBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for lsv_medical is invalid. Received: " + tag);
      }
      case  LAYOUT_LSVMOVIEEDIT: {
        if ("layout/lsv_movie_edit_0".equals(tag)) {
          return new ItemImageTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for lsv_movie_edit is invalid. Received: " + tag);
      }
      case  LAYOUT_LSVMULTIPLESUBSCRIPTION: {
        if ("layout/lsv_multiple_subscription_0".equals(tag)) {
          return new IconTextBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for lsv_multiple_subscription is invalid. Received: " + tag);
      }
      case  LAYOUT_LSVMYCHECKLIST: {
        if ("layout/lsv_my_check_list_0".equals(tag)) {
          return new ProfileDetailsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for lsv_my_check_list is invalid. Received: " + tag);
      }
      case  LAYOUT_LSVMYDESKFLOOR: {
        if ("layout/lsv_my_desk_floor_0".equals(tag)) {
          // lsv_my_desk_floor gets LsvBrireRiaFloorBinding, while lsv_my_floor_desk and
          // lsv_my_floor_desk_more below get LsvMySolteNexBinding and LsvMySolteNexMoreBinding.
          // These class names do not follow the layout names, so match layouts by their tag
          // strings.
          return new LsvBrireRiaFloorBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for lsv_my_desk_floor is invalid. Received: " + tag);
      }
      case  LAYOUT_LSVMYFLOORDESK: {
        if ("layout/lsv_my_floor_desk_0".equals(tag)) {
          return new LsvMySolteNexBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for lsv_my_floor_desk is invalid. Received: " + tag);
      }
      case  LAYOUT_LSVMYFLOORDESKMORE: {
        if ("layout/lsv_my_floor_desk_more_0".equals(tag)) {
          return new LsvMySolteNexMoreBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for lsv_my_floor_desk_more is invalid. Received: " + tag);
      }
      case  LAYOUT_LSVNEWEMPLOYEELOGIN: {
        if ("layout/lsv_new_employee_login_0".equals(tag)) {
          return new CardTextBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for lsv_new_employee_login is invalid. Received: " + tag);
      }
      case  LAYOUT_LSVNEWEMPLOYMENTEDIT: {
        if ("layout/lsv_new_employment_edit_0".equals(tag)) {
          return new LsvNewEmploymentEditBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for lsv_new_employment_edit is invalid. Received: " + tag);
      }
      case  LAYOUT_LSVNOTICEBOARD: {
        if ("layout/lsv_notice_board_0".equals(tag)) {
          return new LsvNoticeBoardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for lsv_notice_board is invalid. Received: " + tag);
      }
      case  LAYOUT_LSVNOTICEBOARDARCHIVED: {
        if ("layout/lsv_notice_board_archived_0".equals(tag)) {
          return new LsvNoticeBoardArchivedBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for lsv_notice_board_archived is invalid. Received: " + tag);
      }
      case  LAYOUT_LSVNOTICEBOARDLOADOLD: {
        if ("layout/lsv_notice_board_load_old_0".equals(tag)) {
          return new LsvNoticeBoardLoadOldBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for lsv_notice_board_load_old is invalid. Received: " + tag);
      }
      case  LAYOUT_LSVNOTIFICATION: {
        if ("layout/lsv_notification_0".equals(tag)) {
          return new LsvNotificationBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for lsv_notification is invalid. Received: " + tag);
      }
      case  LAYOUT_LSVOPTIONALHOLIDAYSREQUEST: {
        if ("layout/lsv_optional_holidays_request_0".equals(tag)) {
          return new LsvOptionalHolidaysRequestBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for lsv_optional_holidays_request is invalid. Received: " + tag);
      }
      // Id 150 is the last case in group 2. Ids from 151 upward are in createBindingGroup3.
      case  LAYOUT_LSVOTHERDOCUMENT: {
        if ("layout/lsv_other_document_0".equals(tag)) {
          return new ItemRelativeImagesBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for lsv_other_document is invalid. Received: " + tag);
      }
    }
    // Returned for an id from 101 to 150 with no case. getDataBinder returns this null unchanged.
    return null;
  }

  /**
   * Builds bindings for internal ids 151 to 199, the ids for which (id - 1) / 50 is 3; no layout
   * has id 200. Like the other group methods, it constructs the case's binding when the root tag
   * equals "layout/<name>_0", throws IllegalArgumentException when it does not, and returns null
   * for an id with no case. Six of the last eight cases build classes written with their full
   * app.binding name, because those classes are not imported.
   */
  private final ViewDataBinding createBindingGroup3(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      // For id 151, (151 - 1) / 50 = 3, so this is the first id routed here.
      case  LAYOUT_LSVPAYPACKAGE: {
        if ("layout/lsv_pay_package_0".equals(tag)) {
          return new ProfileCardBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for lsv_pay_package is invalid. Received: " + tag);
      }
      case  LAYOUT_LSVPAYSLIP: {
        if ("layout/lsv_pay_slip_0".equals(tag)) {
          return new SummaryCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for lsv_pay_slip is invalid. Received: " + tag);
      }
      case  LAYOUT_LSVPAYROLLCYCLE: {
        if ("layout/lsv_payroll_cycle_0".equals(tag)) {
          return new LsvPayrollCycleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for lsv_payroll_cycle is invalid. Received: " + tag);
      }
      case  LAYOUT_LSVPAYROLLDASHBOARD: {
        if ("layout/lsv_payroll_dashboard_0".equals(tag)) {
          return new LsvPayrollDashboardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for lsv_payroll_dashboard is invalid. Received: " + tag);
      }
      case  LAYOUT_LSVPAYROLLEMPREQUEST: {
        if ("layout/lsv_payroll_emp_request_0".equals(tag)) {
          return new LsvPayrollEmpRequestBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for lsv_payroll_emp_request is invalid. Received: " + tag);
      }
      case  LAYOUT_LSVPAYSLIPPAYMENTDETAILS: {
        if ("layout/lsv_payslip_payment_details_0".equals(tag)) {
          return new LsvPayslipPaymentDetailsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for lsv_payslip_payment_details is invalid. Received: " + tag);
      }
      case  LAYOUT_LSVPENDINGCHECKLIST: {
        if ("layout/lsv_pending_checklist_0".equals(tag)) {
          return new LsvPendingChecklistBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for lsv_pending_checklist is invalid. Received: " + tag);
      }
      case  LAYOUT_LSVPERFORMCYCLE: {
        if ("layout/lsv_perform_cycle_0".equals(tag)) {
          return new LsvPerformCycleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for lsv_perform_cycle is invalid. Received: " + tag);
      }
      case  LAYOUT_LSVPREFERENCES: {
        if ("layout/lsv_preferences_0".equals(tag)) {
          return new ProfileBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for lsv_preferences is invalid. Received: " + tag);
      }
      case  LAYOUT_LSVPUNCHLOGREQUESTEDLIST: {
        if ("layout/lsv_punch_log_requested_list_0".equals(tag)) {
          return new LsvDorraNixRequestedListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for lsv_punch_log_requested_list is invalid. Received: " + tag);
      }
      case  LAYOUT_LSVQUESTIONSLIST: {
        if ("layout/lsv_questions_list_0".equals(tag)) {
          return new LsvQuestionsListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for lsv_questions_list is invalid. Received: " + tag);
      }
      case  LAYOUT_LSVRATINGSCALEDATA: {
        if ("layout/lsv_rating_scale_data_0".equals(tag)) {
          return new LsvRatingScaleDataBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for lsv_rating_scale_data is invalid. Received: " + tag);
      }
      case  LAYOUT_LSVRECIPIENTITEM: {
        if ("layout/lsv_recipient_item_0".equals(tag)) {
          return new CheckBoxBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for lsv_recipient_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LSVRECIPIENTSELECTEDITEM: {
        if ("layout/lsv_recipient_selected_item_0".equals(tag)) {
          return new LsvRecipientSelectedItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for lsv_recipient_selected_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LSVREGULARIZEITEM: {
        if ("layout/lsv_regularize_item_0".equals(tag)) {
          return new LsvRegularizeItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for lsv_regularize_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LSVREPORTINGOFFICE: {
        if ("layout/lsv_reporting_office_0".equals(tag)) {
          return new LsvReportingOfficeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for lsv_reporting_office is invalid. Received: " + tag);
      }
      case  LAYOUT_LSVREQUESTCENTER: {
        if ("layout/lsv_request_center_0".equals(tag)) {
          return new LsvRequestCenterBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for lsv_request_center is invalid. Received: " + tag);
      }
      case  LAYOUT_LSVREQUESTRECIPIENT: {
        if ("layout/lsv_request_recipient_0".equals(tag)) {
          // lsv_request_recipient is bound through LsvFenvaRixBinding, while
          // activity_request_recipient in group 0 uses ActivityFenvaRixBinding.
          return new LsvFenvaRixBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for lsv_request_recipient is invalid. Received: " + tag);
      }
      case  LAYOUT_LSVSALARYADVANCELOGS: {
        if ("layout/lsv_salary_advance_logs_0".equals(tag)) {
          return new LsvSalaryAdvanceLogsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for lsv_salary_advance_logs is invalid. Received: " + tag);
      }
      case  LAYOUT_LSVSALARYADVANCETRANSTIMELINE: {
        if ("layout/lsv_salary_advance_trans_timeline_0".equals(tag)) {
          return new LsvSalaryAdvanceTransTimelineBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for lsv_salary_advance_trans_timeline is invalid. Received: " + tag);
      }
      case  LAYOUT_LSVSELFREVIEW: {
        if ("layout/lsv_self_review_0".equals(tag)) {
          return new LsvSelfReviewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for lsv_self_review is invalid. Received: " + tag);
      }
      case  LAYOUT_LSVSHIFTDETAILS: {
        if ("layout/lsv_shift_details_0".equals(tag)) {
          return new LsvShiftDetailsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for lsv_shift_details is invalid. Received: " + tag);
      }
      case  LAYOUT_LSVSHOWSELECTEDDOCUMENT: {
        if ("layout/lsv_show_selected_document_0".equals(tag)) {
          return new ItemImageTwoTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for lsv_show_selected_document is invalid. Received: " + tag);
      }
      case  LAYOUT_LSVSKILLSEDIT: {
        if ("layout/lsv_skills_edit_0".equals(tag)) {
          return new ListItemBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for lsv_skills_edit is invalid. Received: " + tag);
      }
      case  LAYOUT_LSVSPINNERHEADERITEM: {
        if ("layout/lsv_spinner_header_item_0".equals(tag)) {
          return new TwoLabelBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for lsv_spinner_header_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LSVSPINNERITEM: {
        if ("layout/lsv_spinner_item_0".equals(tag)) {
          return new LsvSpinnerItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for lsv_spinner_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LSVSPINNERWITHHEADER: {
        if ("layout/lsv_spinner_with_header_0".equals(tag)) {
          return new LsvSpinnerWithHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for lsv_spinner_with_header is invalid. Received: " + tag);
      }
      case  LAYOUT_LSVSTATUS: {
        if ("layout/lsv_status_0".equals(tag)) {
          return new LsvStatusBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for lsv_status is invalid. Received: " + tag);
      }
      case  LAYOUT_LSVSUBFBPLOGS: {
        if ("layout/lsv_sub_fbp_logs_0".equals(tag)) {
          return new LsvSubFbpLogsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for lsv_sub_fbp_logs is invalid. Received: " + tag);
      }
      case  LAYOUT_LSVSUBCATEGORYITEM: {
        if ("layout/lsv_subcategory_item_0".equals(tag)) {
          return new LsvSubcategoryItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for lsv_subcategory_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LSVTAXGROUPHEAD: {
        if ("layout/lsv_tax_group_head_0".equals(tag)) {
          return new EditFieldBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for lsv_tax_group_head is invalid. Received: " + tag);
      }
      case  LAYOUT_LSVTAXGROUPHEADRECEIPT: {
        if ("layout/lsv_tax_group_head_receipt_0".equals(tag)) {
          return new LsvTaxGroupHeadReceiptBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for lsv_tax_group_head_receipt is invalid. Received: " + tag);
      }
      case  LAYOUT_LSVTEXTUALRESANDCOMMENT: {
        if ("layout/lsv_textual_res_and_comment_0".equals(tag)) {
          return new LsvTextualResAndCommentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for lsv_textual_res_and_comment is invalid. Received: " + tag);
      }
      case  LAYOUT_LSVTODAYSATTENDANCELOG: {
        if ("layout/lsv_todays_attendance_log_0".equals(tag)) {
          return new LsvTodaysAttendanceLogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for lsv_todays_attendance_log is invalid. Received: " + tag);
      }
      case  LAYOUT_LSVUPCOMINGEVENTDASHBOARD: {
        if ("layout/lsv_upcoming_event_dashboard_0".equals(tag)) {
          return new LsvUpcomingEventDashboardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for lsv_upcoming_event_dashboard is invalid. Received: " + tag);
      }
      case  LAYOUT_LSVUPCOMINGEVENTS: {
        if ("layout/lsv_upcoming_events_0".equals(tag)) {
          return new LsvUpcomingEventsBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for lsv_upcoming_events is invalid. Received: " + tag);
      }
      case  LAYOUT_LSVUPCOMINGHOLIDAY: {
        if ("layout/lsv_upcoming_holiday_0".equals(tag)) {
          return new LsvUpcomingHolidayBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for lsv_upcoming_holiday is invalid. Received: " + tag);
      }
      case  LAYOUT_LSVUPCOMINGLEAVESDASHBOARD: {
        if ("layout/lsv_upcoming_leaves_dashboard_0".equals(tag)) {
          return new LsvUpcomingLeavesDashboardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for lsv_upcoming_leaves_dashboard is invalid. Received: " + tag);
      }
      case  LAYOUT_LSVUPLOADEDFILES: {
        if ("layout/lsv_uploaded_files_0".equals(tag)) {
          return new ItemImageTextLinearBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for lsv_uploaded_files is invalid. Received: " + tag);
      }
      case  LAYOUT_LSVVIEWATTACHMENTS: {
        if ("layout/lsv_view_attachments_0".equals(tag)) {
          return new LsvViewAttachmentsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for lsv_view_attachments is invalid. Received: " + tag);
      }
      // Id 191 is the last of the lsv layouts. The layouts after it, ids 192 to 199, are still in
      // this method because (199 - 1) / 50 is 3.
      case  LAYOUT_LSVVIEWCUSTOMDATA: {
        if ("layout/lsv_view_custom_data_0".equals(tag)) {
          return new TwoTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for lsv_view_custom_data is invalid. Received: " + tag);
      }
      // The class is named with its full package because app.binding.DetailBinding5Impl is not
      // among the imports. The same holds for the next five cases and for every case in group 4.
      case  LAYOUT_DETAILITEM5: {
        if ("layout/detail_item5_0".equals(tag)) {
          return new app.binding.DetailBinding5Impl(component, view);
        }
        throw new IllegalArgumentException("The tag for detail_item5 is invalid. Received: " + tag);
      }
      case  LAYOUT_ICONPAIRLABEL: {
        if ("layout/icon_pair_label_0".equals(tag)) {
          return new app.binding.IconPairLabelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for icon_pair_label is invalid. Received: " + tag);
      }
      case  LAYOUT_SINGLETEXT: {
        if ("layout/single_text_0".equals(tag)) {
          return new app.binding.SingleTextBinding2Impl(component, view);
        }
        throw new IllegalArgumentException("The tag for single_text is invalid. Received: " + tag);
      }
      // Case order inside a switch does not matter. recycler_text, id 196, is listed before
      // profile_card_7, id 195, and Java dispatches on the label value alone.
      case  LAYOUT_RECYCLERTEXT: {
        if ("layout/recycler_text_0".equals(tag)) {
          return new app.binding.RecyclerTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recycler_text is invalid. Received: " + tag);
      }
      case  LAYOUT_PROFILECARD7: {
        if ("layout/profile_card_7_0".equals(tag)) {
          return new app.binding.ProfileCardBinding7Impl(component, view);
        }
        throw new IllegalArgumentException("The tag for profile_card_7 is invalid. Received: " + tag);
      }
      case  LAYOUT_IMAGETRIPLE: {
        if ("layout/image_triple_0".equals(tag)) {
          return new app.binding.ImageTripleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for image_triple is invalid. Received: " + tag);
      }
      case  LAYOUT_IMAGELINEARITEM: {
        if ("layout/image_linear_item_0".equals(tag)) {
          // image_linear_item reuses LsvMediaDocumentsBinding, the class that group 2 builds for
          // lsv_media_documents. The tag check still tells the two layouts apart, because this
          // case accepts only "layout/image_linear_item_0".
          return new LsvMediaDocumentsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for image_linear_item is invalid. Received: " + tag);
      }
      case  LAYOUT_TITLEDLABEL: {
        // The same views as lsv_income_tax_group_name: a label under a LinearLayout.
        if ("layout/titled_label_0".equals(tag)) {
          // Reached only for the titled_label tag. lsv_income_tax_group_name, id 118, builds the
          // same class from its own case in createBindingGroup2.
          return new LsvIncomeTaxGroupNameBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for titled_label is invalid. Received: " + tag);
      }
    }
    // Returned for an id from 151 to 200 without a case. That includes 200 itself, since no
    // constant has that value.
    return null;
  }

  /**
   * Builds bindings for internal ids 201 to 250, chosen by (id - 1) / 50 == 4.
   */
  private final ViewDataBinding createBindingGroup4(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // Six cases cover ids 201 to 206. Ids 207 to 250 would also reach this switch, but they find
    // no case and fall to the null return.
    switch(internalId) {
      // This is id 201, the first value of group 4.
      case  LAYOUT_PANELROW: {
        // As in every case of the group methods, the layout is accepted only when the root's tag
        // equals "layout/panel_row_0". A mismatch throws on the next statement with the received
        // tag.
        if ("layout/panel_row_0".equals(tag)) {
          return new app.binding.PanelRowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for panel_row is invalid. Received: " + tag);
      }
      case  LAYOUT_SIXLABEL: {
        if ("layout/six_label_0".equals(tag)) {
          return new app.binding.SixLabelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for six_label is invalid. Received: " + tag);
      }
      case  LAYOUT_DUALIMAGERIGHTLEFTBODY: {
        if ("layout/dual_image_right_left_body_0".equals(tag)) {
          return new app.binding.DualImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dual_image_right_left_body is invalid. Received: " + tag);
      }
      case  LAYOUT_TEXTSTRING: {
        if ("layout/text_string_0".equals(tag)) {
          return new app.binding.TextStringBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for text_string is invalid. Received: " + tag);
      }
      case  LAYOUT_RELATIVETEXTVIEW: {
        if ("layout/relative_textview_0".equals(tag)) {
          return new app.binding.RelativeTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for relative_textview is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIONSHEET: {
        if ("layout/action_sheet_0".equals(tag)) {
          // action_sheet, id 206, is the highest id in the table: (206 - 1) / 50 = 4.
          return new app.binding.ActionSheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for action_sheet is invalid. Received: " + tag);
      }
    }
    // Reached only for an id with no case in 201 to 250.
    return null;
  }

  /**
   * Lists the mappers this one depends on, so a caller that merges mappers can consult them for
   * layouts not in layoutIds. Each call builds a new list holding one new instance of the androidx
   * base adapters mapper.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Sized 1 for the single entry added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The library mapper is written with its full package because its simple name,
    // DataBinderMapperImpl, is the same as this class's name.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Entry point for a single-root layout. It converts layoutId to an internal id, requires a tag
   * on the root, and delegates to the group method for that id. It returns null for a layout not
   * in layoutIds and throws RuntimeException for an untagged root of a known layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 when the key is absent, which is why internal ids start at 1.
    // For example, R.layout.panel_row yields 201, while a layout that was never put in the table
    // yields 0.
    int localizedLayoutId = layoutIds.get(layoutId);
    // The tag is read only after this check, so a view of a layout this mapper does not know
    // returns null even when it has no tag.
    if(localizedLayoutId > 0) {
      // getTag returns the view's plain tag object. The group methods compare it with a String
      // through equals, so a tag that is not a String fails every match and leads to an
      // IllegalArgumentException.
      final Object tag = view.getTag();
      // A known layout's root must carry a tag, because the group methods need one to confirm the
      // case. A missing tag therefore stops here with an exception instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Bindings are created in groups of 50 internal ids.
      switch ((localizedLayoutId - 1) / 50) {
        // Ids 1 to 50 give 0, since 0 / 50 through 49 / 50 all truncate to 0.
        case 0: {
          return createBindingGroup0(component, view, localizedLayoutId, tag);
        }
        // Ids 51 to 100 give 1. For example, id 73 gives 72 / 50 = 1.
        case 1: {
          return createBindingGroup1(component, view, localizedLayoutId, tag);
        }
        // Ids 101 to 150 give 2. For example, id 135 gives 134 / 50 = 2.
        case 2: {
          return createBindingGroup2(component, view, localizedLayoutId, tag);
        }
        // Ids 151 to 200 give 3, and 201 to 250 give 4. An id past 250 would need a case 5.
        case 3: {
          // Id 199 gives 198 / 50 = 3; it is the last filled id of this group.
          return createBindingGroup3(component, view, localizedLayoutId, tag);
        }
        case 4: {
          // Id 206 gives 205 / 50 = 4; it is the highest id in the table.
          return createBindingGroup4(component, view, localizedLayoutId, tag);
        }
      }
    }
    // This is reached for a layout id not in the table. It is also reached for a group index with
    // no case, meaning an internal id above 250.
    return null;
  }

  /**
   * Entry point for a binding that spans several root views. It returns null when the array is
   * null or empty. For a known layout it checks that the first root carries a tag and throws
   * RuntimeException if it does not. It constructs no binding: every path that does not throw
   * returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked first, so that views[0] below is never read from a null or empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    // Only the tag of views[0] is checked, and only for a layout in layoutIds. A layout outside
    // the table skips the check and returns null.
    if(layoutIds.get(layoutId) > 0) {
      if(views[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Reached both for unknown layouts and for known layouts whose first root is tagged. No group
    // method is called from this overload.
    return null;
  }

  /**
   * Maps a root tag such as "layout/lsv_cities_0" back to its layout resource id. The name is read
   * from R.layout and only a layout in layoutIds counts, so the answer is 0 for any other tag.
   */
  @Override
  public int getLayoutId(String tag) {
    // A valid tag starts with the 7 characters "layout/" and ends with "_0". Because '/' cannot be
    // the '_' of the suffix, the two cannot overlap. Any tag that passes is therefore at least 9
    // characters long, and the substring below never has its end before its start. Null and every
    // other shape return 0.
    if (tag == null || !tag.startsWith("layout/") || !tag.endsWith("_0")) {
      return 0;
    }
    try {
      // Cuts the 7-character prefix and the 2-character suffix to get the layout name, then reads
      // the static int field of that name from R.layout by reflection. For example,
      // "layout/lsv_cities_0" has length 19, so substring(7, 17) gives "lsv_cities", and that
      // field holds R.layout.lsv_cities.
      int layoutId = R.layout.class.getField(tag.substring(7, tag.length() - 2)).getInt(null);
      // A name that exists in R.layout but has no entry in layoutIds gives 0. This mapper
      // therefore claims only the layouts that getDataBinder would route to a group method.
      return layoutIds.get(layoutId) > 0 ? layoutId : 0;
    } catch (ReflectiveOperationException e) {
      // NoSuchFieldException, raised for a name with no R.layout field, and IllegalAccessException
      // both extend ReflectiveOperationException, and both turn into 0 here.
      return 0;
    }
  }

  /**
   * Names a BR id from the constants in BR, or null for an id this module does not define.
   */
  @Override
  public String convertBrIdToString(int id) {
    // Scans the public fields of BR, inherited ones included, for an int whose value equals id,
    // and returns that field's name. Class.getFields returns fields in no particular order, so if
    // two int constants shared a value, the name returned would not be fixed. The scan walks the
    // field list on each call and caches nothing.
    for (java.lang.reflect.Field field : BR.class.getFields()) {
      try {
        // The type test skips public fields not declared int. getInt(null) reads a static field's
        // value without needing an instance.
        if (field.getType() == int.class && field.getInt(null) == id) {
          return field.getName();
        }
      } catch (IllegalAccessException e) {
        // An access failure ends the scan at once with null, without trying the remaining fields.
        return null;
      }
    }
    // No int field matched, so the id has no name in this module's BR.
    return null;
  }
}
