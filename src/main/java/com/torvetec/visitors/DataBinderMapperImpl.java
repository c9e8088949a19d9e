/*
 * Maps Android layout resource ids to the data binding classes for those layouts, so that a
 * binding can be built for an inflated view. Each layout resource id is first turned into a
 * compact internal number from 1 to 67 by a static table. That number chooses one of two switch
 * methods, which check the root view's tag and construct the matching binding. Reverse tables turn
 * a layout tag string back into a layout id and a variable number into its property name. A
 * further method hands back the binding mappers of three library modules.
 */
package com.torvetec.visitors;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvetec.visitors.databinding.ActivityCallBackArticleBindingImpl;
import com.torvetec.visitors.databinding.ActivityCallBackNewBindingImpl;
import com.torvetec.visitors.databinding.ActivityCallBackRentBindingImpl;
import com.torvetec.visitors.databinding.ActivityCallBackSellBindingImpl;
import com.torvetec.visitors.databinding.ActivityCallBackTrustBindingImpl;
import com.torvetec.visitors.databinding.ActivityChatuiBindingImpl;
import com.torvetec.visitors.databinding.ActivityHouseBindingImpl;
import com.torvetec.visitors.databinding.ActivityHousePosterBindingImpl;
import com.torvetec.visitors.databinding.ActivityLoactionCircumBindingImpl;
import com.torvetec.visitors.databinding.ActivityLocationBindingImpl;
import com.torvetec.visitors.databinding.ActivityMainBindingImpl;
import com.torvetec.visitors.databinding.ActivityMyTrustBindingImpl;
import com.torvetec.visitors.databinding.ActivityPayResultBindingImpl;
import com.torvetec.visitors.databinding.ActivityRentDetailBindingImpl;
import com.torvetec.visitors.databinding.ActivitySellDetailBindingImpl;
import com.torvetec.visitors.databinding.ActivityShareWordsBindingImpl;
import com.torvetec.visitors.databinding.ActivityTemplateBindingImpl;
import com.torvetec.visitors.databinding.ActivityTrustBuyDetailBindingImpl;
import com.torvetec.visitors.databinding.ActivityTrustLeaseDetailBindingImpl;
import com.torvetec.visitors.databinding.ActivityTrustRentDetailBindingImpl;
import com.torvetec.visitors.databinding.ActivityTrustSellDetailBindingImpl;
import com.torvetec.visitors.databinding.ActivityVisitorLogBindingImpl;
import com.torvetec.visitors.databinding.ActivityWebviewBindingImpl;
import com.torvetec.visitors.databinding.ActivityWelcomeBindingImpl;
import com.torvetec.visitors.databinding.FragmentAddStyleBindingImpl;
import com.torvetec.visitors.databinding.FragmentArticleBindingImpl;
import com.torvetec.visitors.databinding.FragmentArticleDetailBindingImpl;
import com.torvetec.visitors.databinding.FragmentBuyVipBindingImpl;
import com.torvetec.visitors.databinding.FragmentColleagueBindingImpl;
import com.torvetec.visitors.databinding.FragmentCompanyArticleBindingImpl;
import com.torvetec.visitors.databinding.FragmentDelUserBindingImpl;
import com.torvetec.visitors.databinding.FragmentEditBasicBindingImpl;
import com.torvetec.visitors.databinding.FragmentEditCardBindingImpl;
import com.torvetec.visitors.databinding.FragmentEditColleagueBindingImpl;
import com.torvetec.visitors.databinding.FragmentEditProfileBindingImpl;
import com.torvetec.visitors.databinding.FragmentEditStyleBindingImpl;
import com.torvetec.visitors.databinding.FragmentForgetPasswordBindingImpl;
import com.torvetec.visitors.databinding.FragmentGuestEditVisitorsBindingImpl;
import com.torvetec.visitors.databinding.FragmentGuestListBindingImpl;
import com.torvetec.visitors.databinding.FragmentHousePosterFiveBindingImpl;
import com.torvetec.visitors.databinding.FragmentHousePosterFourBindingImpl;
import com.torvetec.visitors.databinding.FragmentHousePosterOneBindingImpl;
import com.torvetec.visitors.databinding.FragmentHousePosterThreeBindingImpl;
import com.torvetec.visitors.databinding.FragmentHousePosterTwoBindingImpl;
import com.torvetec.visitors.databinding.FragmentLoginBindingImpl;
import com.torvetec.visitors.databinding.FragmentMessageBindingImpl;
import com.torvetec.visitors.databinding.FragmentMineBindingImpl;
import com.torvetec.visitors.databinding.FragmentMisscallBindingImpl;
import com.torvetec.visitors.databinding.FragmentNewHouseBindingImpl;
import com.torvetec.visitors.databinding.FragmentNewHouseDetailBindingImpl;
import com.torvetec.visitors.databinding.FragmentPlatformArticleBindingImpl;
import com.torvetec.visitors.databinding.FragmentPosterBindingImpl;
import com.torvetec.visitors.databinding.FragmentPosterPagerBindingImpl;
import com.torvetec.visitors.databinding.FragmentRentBindingImpl;
import com.torvetec.visitors.databinding.FragmentReportBindingImpl;
import com.torvetec.visitors.databinding.FragmentSearchEstateBindingImpl;
import com.torvetec.visitors.databinding.FragmentSellBindingImpl;
import com.torvetec.visitors.databinding.FragmentSettingBindingImpl;
import com.torvetec.visitors.databinding.FragmentTemplateDiy2BindingImpl;
import com.torvetec.visitors.databinding.FragmentTemplateDiyBindingImpl;
import com.torvetec.visitors.databinding.FragmentTemplateFiveBindingImpl;
import com.torvetec.visitors.databinding.FragmentTemplateFourBindingImpl;
import com.torvetec.visitors.databinding.FragmentTemplateOneBindingImpl;
import com.torvetec.visitors.databinding.FragmentTemplateThreeBindingImpl;
import com.torvetec.visitors.databinding.FragmentTemplateTwoBindingImpl;
import com.torvetec.visitors.databinding.FragmentTrustSellBindingImpl;
import com.torvetec.visitors.databinding.ItemPicUploadBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Both getDataBinder overloads start from an R.layout id: it is translated through
 * INTERNAL_LAYOUT_ID_LOOKUP, and for a known layout the root view must carry a tag string. The
 * nested lookup classes serve getLayoutId and convertBrIdToString. No instance state exists, since
 * every table is static and filled once when its class is initialized, so any number of instances
 * behave the same.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal numbers start at 1, not 0, because SparseIntArray.get returns 0 for a missing key. A
   * result of 0 therefore always means "layout not handled here", and getDataBinder tests for a
   * value above 0.
   */
  private static final int LAYOUT_ACTIVITYCALLBACKARTICLE = 1;

  private static final int LAYOUT_ACTIVITYCALLBACKNEW = 2;

  private static final int LAYOUT_ACTIVITYCALLBACKRENT = 3;

  private static final int LAYOUT_ACTIVITYCALLBACKSELL = 4;

  private static final int LAYOUT_ACTIVITYCALLBACKTRUST = 5;

  private static final int LAYOUT_ACTIVITYCHATUI = 6;

  private static final int LAYOUT_ACTIVITYHOUSE = 7;

  private static final int LAYOUT_ACTIVITYHOUSEPOSTER = 8;

  private static final int LAYOUT_ACTIVITYLOACTIONCIRCUM = 9;

  private static final int LAYOUT_ACTIVITYLOCATION = 10;

  private static final int LAYOUT_ACTIVITYMAIN = 11;

  private static final int LAYOUT_ACTIVITYMYTRUST = 12;

  private static final int LAYOUT_ACTIVITYPAYRESULT = 13;

  private static final int LAYOUT_ACTIVITYRENTDETAIL = 14;

  private static final int LAYOUT_ACTIVITYSELLDETAIL = 15;

  private static final int LAYOUT_ACTIVITYSHAREWORDS = 16;

  private static final int LAYOUT_ACTIVITYTEMPLATE = 17;

  private static final int LAYOUT_ACTIVITYTRUSTBUYDETAIL = 18;

  private static final int LAYOUT_ACTIVITYTRUSTLEASEDETAIL = 19;

  private static final int LAYOUT_ACTIVITYTRUSTRENTDETAIL = 20;

  private static final int LAYOUT_ACTIVITYTRUSTSELLDETAIL = 21;

  private static final int LAYOUT_ACTIVITYVISITORLOG = 22;

  private static final int LAYOUT_ACTIVITYWEBVIEW = 23;

  private static final int LAYOUT_ACTIVITYWELCOME = 24;

  /**
   * Fragment layouts continue the same numbering after the 24 activity layouts, so 25 is the first
   * of them. The numbers must stay unique and gap-free within 1..67, because the bucket arithmetic
   * in getDataBinder depends on them.
   */
  private static final int LAYOUT_FRAGMENTADDSTYLE = 25;

  private static final int LAYOUT_FRAGMENTARTICLE = 26;

  private static final int LAYOUT_FRAGMENTARTICLEDETAIL = 27;

  private static final int LAYOUT_FRAGMENTBUYVIP = 28;

  private static final int LAYOUT_FRAGMENTCOLLEAGUE = 29;

  private static final int LAYOUT_FRAGMENTCOMPANYARTICLE = 30;

  private static final int LAYOUT_FRAGMENTDELUSER = 31;

  private static final int LAYOUT_FRAGMENTEDITBASIC = 32;

  private static final int LAYOUT_FRAGMENTEDITCARD = 33;

  private static final int LAYOUT_FRAGMENTEDITCOLLEAGUE = 34;

  private static final int LAYOUT_FRAGMENTEDITPROFILE = 35;

  private static final int LAYOUT_FRAGMENTEDITSTYLE = 36;

  private static final int LAYOUT_FRAGMENTFORGETPASSWORD = 37;

  private static final int LAYOUT_FRAGMENTGUESTEDITVISITORS = 38;

  private static final int LAYOUT_FRAGMENTGUESTLIST = 39;

  private static final int LAYOUT_FRAGMENTHOUSEPOSTERFIVE = 40;

  private static final int LAYOUT_FRAGMENTHOUSEPOSTERFOUR = 41;

  private static final int LAYOUT_FRAGMENTHOUSEPOSTERONE = 42;

  private static final int LAYOUT_FRAGMENTHOUSEPOSTERTHREE = 43;

  private static final int LAYOUT_FRAGMENTHOUSEPOSTERTWO = 44;

  private static final int LAYOUT_FRAGMENTLOGIN = 45;

  private static final int LAYOUT_FRAGMENTMESSAGE = 46;

  private static final int LAYOUT_FRAGMENTMINE = 47;

  private static final int LAYOUT_FRAGMENTMISSCALL = 48;

  private static final int LAYOUT_FRAGMENTNEWHOUSE = 49;

  /**
   * 50 is the highest number internalGetViewDataBinding0 handles. With the formula (id - 1) / 50,
   * id 50 gives 49 / 50 = 0, so it stays in the first bucket, while 51 gives 1.
   */
  private static final int LAYOUT_FRAGMENTNEWHOUSEDETAIL = 50;

  /**
   * 51 opens the second bucket, which internalGetViewDataBinding1 serves. A new layout numbered
   * past 100 would yield bucket 2, which no switch case in getDataBinder covers, so it would get a
   * null binding.
   */
  private static final int LAYOUT_FRAGMENTPLATFORMARTICLE = 51;

  private static final int LAYOUT_FRAGMENTPOSTER = 52;

  private static final int LAYOUT_FRAGMENTPOSTERPAGER = 53;

  private static final int LAYOUT_FRAGMENTRENT = 54;

  private static final int LAYOUT_FRAGMENTREPORT = 55;

  private static final int LAYOUT_FRAGMENTSEARCHESTATE = 56;

  private static final int LAYOUT_FRAGMENTSELL = 57;

  private static final int LAYOUT_FRAGMENTSETTING = 58;

  private static final int LAYOUT_FRAGMENTTEMPLATEDIY = 59;

  private static final int LAYOUT_FRAGMENTTEMPLATEDIY2 = 60;

  private static final int LAYOUT_FRAGMENTTEMPLATEFIVE = 61;

  private static final int LAYOUT_FRAGMENTTEMPLATEFOUR = 62;

  private static final int LAYOUT_FRAGMENTTEMPLATEONE = 63;

  private static final int LAYOUT_FRAGMENTTEMPLATETHREE = 64;

  private static final int LAYOUT_FRAGMENTTEMPLATETWO = 65;

  private static final int LAYOUT_FRAGMENTTRUSTSELL = 66;

  /**
   * 67 is the last internal number and matches the initial capacity 67 given to both
   * INTERNAL_LAYOUT_ID_LOOKUP and InnerLayoutIdLookup.sKeys. Adding a layout means adding a
   * constant, a table entry, a switch case and a tag entry together.
   */
  private static final int LAYOUT_ITEMPICUPLOAD = 67;

  /**
   * Keys are R.layout resource ids and values are the compact internal numbers declared above. The
   * table is filled in the static block that follows, before any getDataBinder call can reach it.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(67);

  static {
    // Each put pairs one layout resource with its internal number. If two puts used the same
    // resource id, the later value would silently overwrite the earlier one, and one binding class
    // could then never be chosen.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_call_back_article, LAYOUT_ACTIVITYCALLBACKARTICLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_call_back_new, LAYOUT_ACTIVITYCALLBACKNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_call_back_rent, LAYOUT_ACTIVITYCALLBACKRENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_call_back_sell, LAYOUT_ACTIVITYCALLBACKSELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_call_back_trust, LAYOUT_ACTIVITYCALLBACKTRUST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_chatui, LAYOUT_ACTIVITYCHATUI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_house, LAYOUT_ACTIVITYHOUSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_house_poster, LAYOUT_ACTIVITYHOUSEPOSTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_loaction_circum, LAYOUT_ACTIVITYLOACTIONCIRCUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_location, LAYOUT_ACTIVITYLOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_trust, LAYOUT_ACTIVITYMYTRUST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pay_result, LAYOUT_ACTIVITYPAYRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_rent_detail, LAYOUT_ACTIVITYRENTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sell_detail, LAYOUT_ACTIVITYSELLDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_share_words, LAYOUT_ACTIVITYSHAREWORDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_template, LAYOUT_ACTIVITYTEMPLATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_trust_buy_detail, LAYOUT_ACTIVITYTRUSTBUYDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_trust_lease_detail, LAYOUT_ACTIVITYTRUSTLEASEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_trust_rent_detail, LAYOUT_ACTIVITYTRUSTRENTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_trust_sell_detail, LAYOUT_ACTIVITYTRUSTSELLDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_visitor_log, LAYOUT_ACTIVITYVISITORLOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_webview, LAYOUT_ACTIVITYWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_welcome, LAYOUT_ACTIVITYWELCOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_style, LAYOUT_FRAGMENTADDSTYLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_article, LAYOUT_FRAGMENTARTICLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_article_detail, LAYOUT_FRAGMENTARTICLEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_buy_vip, LAYOUT_FRAGMENTBUYVIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_colleague, LAYOUT_FRAGMENTCOLLEAGUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_company_article, LAYOUT_FRAGMENTCOMPANYARTICLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_del_user, LAYOUT_FRAGMENTDELUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_edit_basic, LAYOUT_FRAGMENTEDITBASIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_edit_card, LAYOUT_FRAGMENTEDITCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_edit_colleague, LAYOUT_FRAGMENTEDITCOLLEAGUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_edit_profile, LAYOUT_FRAGMENTEDITPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_edit_style, LAYOUT_FRAGMENTEDITSTYLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_forget_password, LAYOUT_FRAGMENTFORGETPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_guest_edit_visitors, LAYOUT_FRAGMENTGUESTEDITVISITORS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_guest_list, LAYOUT_FRAGMENTGUESTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_house_poster_five, LAYOUT_FRAGMENTHOUSEPOSTERFIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_house_poster_four, LAYOUT_FRAGMENTHOUSEPOSTERFOUR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_house_poster_one, LAYOUT_FRAGMENTHOUSEPOSTERONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_house_poster_three, LAYOUT_FRAGMENTHOUSEPOSTERTHREE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_house_poster_two, LAYOUT_FRAGMENTHOUSEPOSTERTWO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login, LAYOUT_FRAGMENTLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_message, LAYOUT_FRAGMENTMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_misscall, LAYOUT_FRAGMENTMISSCALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_new_house, LAYOUT_FRAGMENTNEWHOUSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_new_house_detail, LAYOUT_FRAGMENTNEWHOUSEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_platform_article, LAYOUT_FRAGMENTPLATFORMARTICLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_poster, LAYOUT_FRAGMENTPOSTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_poster_pager, LAYOUT_FRAGMENTPOSTERPAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_rent, LAYOUT_FRAGMENTRENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_report, LAYOUT_FRAGMENTREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_estate, LAYOUT_FRAGMENTSEARCHESTATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sell, LAYOUT_FRAGMENTSELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_setting, LAYOUT_FRAGMENTSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_template_diy, LAYOUT_FRAGMENTTEMPLATEDIY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_template_diy2, LAYOUT_FRAGMENTTEMPLATEDIY2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_template_five, LAYOUT_FRAGMENTTEMPLATEFIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_template_four, LAYOUT_FRAGMENTTEMPLATEFOUR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_template_one, LAYOUT_FRAGMENTTEMPLATEONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_template_three, LAYOUT_FRAGMENTTEMPLATETHREE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_template_two, LAYOUT_FRAGMENTTEMPLATETWO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_trust_sell, LAYOUT_FRAGMENTTRUSTSELL);
    // Last entry, giving item_pic_upload internal number 67; after this block the table holds one
    // entry for each of the 67 constants.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pic_upload, LAYOUT_ITEMPICUPLOAD);
  }

  /**
   * Builds bindings for internal numbers 1 through 50, and every number in that range has a case
   * here. Each case accepts the view only when its tag equals the expected "layout/<name>_0"
   * string, then constructs the binding with the given component and root view. On any other tag
   * it throws.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // Numbers outside 1..50 match no case and drop to the null return at the end; getDataBinder
    // only sends numbers from this range here.
    switch(internalId) {
      case  LAYOUT_ACTIVITYCALLBACKARTICLE: {
        // The literal is placed first so that equals works with any tag object. A non-String tag,
        // or a string for another layout, simply fails the test instead of throwing a
        // ClassCastException. The same form repeats in every case of both switch methods.
        if ("layout/activity_call_back_article_0".equals(tag)) {
          return new ActivityCallBackArticleBindingImpl(component, view);
        }
        // A tag mismatch means the view was not inflated from the layout the caller named. The
        // message carries the received tag so the actual layout can be identified.
        throw new IllegalArgumentException("The tag for activity_call_back_article is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCALLBACKNEW: {
        if ("layout/activity_call_back_new_0".equals(tag)) {
          return new ActivityCallBackNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_call_back_new is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCALLBACKRENT: {
        if ("layout/activity_call_back_rent_0".equals(tag)) {
          return new ActivityCallBackRentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_call_back_rent is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCALLBACKSELL: {
        if ("layout/activity_call_back_sell_0".equals(tag)) {
          return new ActivityCallBackSellBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_call_back_sell is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCALLBACKTRUST: {
        if ("layout/activity_call_back_trust_0".equals(tag)) {
          return new ActivityCallBackTrustBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_call_back_trust is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHATUI: {
        if ("layout/activity_chatui_0".equals(tag)) {
          return new ActivityChatuiBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_chatui is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYHOUSE: {
        if ("layout/activity_house_0".equals(tag)) {
          return new ActivityHouseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_house is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYHOUSEPOSTER: {
        if ("layout/activity_house_poster_0".equals(tag)) {
          return new ActivityHousePosterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_house_poster is invalid. Received: " + tag);
      }
      // The resource and class names keep their spelling as it stands. The tag string here must
      // match the resource name character for character, or this case always throws.
      case  LAYOUT_ACTIVITYLOACTIONCIRCUM: {
        if ("layout/activity_loaction_circum_0".equals(tag)) {
          return new ActivityLoactionCircumBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_loaction_circum is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOCATION: {
        if ("layout/activity_location_0".equals(tag)) {
          return new ActivityLocationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_location is invalid. Received: " + tag);
      }
      // Same pattern as the other cases: the tag "layout/activity_main_0" selects
      // ActivityMainBindingImpl for internal number 11.
      case  LAYOUT_ACTIVITYMAIN: {
        if ("layout/activity_main_0".equals(tag)) {
          return new ActivityMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMYTRUST: {
        if ("layout/activity_my_trust_0".equals(tag)) {
          return new ActivityMyTrustBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_trust is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPAYRESULT: {
        if ("layout/activity_pay_result_0".equals(tag)) {
          return new ActivityPayResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_pay_result is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRENTDETAIL: {
        if ("layout/activity_rent_detail_0".equals(tag)) {
          return new ActivityRentDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_rent_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSELLDETAIL: {
        if ("layout/activity_sell_detail_0".equals(tag)) {
          return new ActivitySellDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_sell_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSHAREWORDS: {
        if ("layout/activity_share_words_0".equals(tag)) {
          return new ActivityShareWordsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_share_words is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTEMPLATE: {
        if ("layout/activity_template_0".equals(tag)) {
          return new ActivityTemplateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_template is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTRUSTBUYDETAIL: {
        if ("layout/activity_trust_buy_detail_0".equals(tag)) {
          return new ActivityTrustBuyDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_trust_buy_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTRUSTLEASEDETAIL: {
        if ("layout/activity_trust_lease_detail_0".equals(tag)) {
          return new ActivityTrustLeaseDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_trust_lease_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTRUSTRENTDETAIL: {
        if ("layout/activity_trust_rent_detail_0".equals(tag)) {
          return new ActivityTrustRentDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_trust_rent_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTRUSTSELLDETAIL: {
        if ("layout/activity_trust_sell_detail_0".equals(tag)) {
          return new ActivityTrustSellDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_trust_sell_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVISITORLOG: {
        if ("layout/activity_visitor_log_0".equals(tag)) {
          return new ActivityVisitorLogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_visitor_log is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWEBVIEW: {
        if ("layout/activity_webview_0".equals(tag)) {
          return new ActivityWebviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_webview is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWELCOME: {
        if ("layout/activity_welcome_0".equals(tag)) {
          return new ActivityWelcomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_welcome is invalid. Received: " + tag);
      }
      // The first fragment case, number 25. Cases run in the same order as the constants, though a
      // switch does not depend on that order.
      case  LAYOUT_FRAGMENTADDSTYLE: {
        if ("layout/fragment_add_style_0".equals(tag)) {
          return new FragmentAddStyleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_add_style is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTARTICLE: {
        if ("layout/fragment_article_0".equals(tag)) {
          return new FragmentArticleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_article is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTARTICLEDETAIL: {
        if ("layout/fragment_article_detail_0".equals(tag)) {
          return new FragmentArticleDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_article_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBUYVIP: {
        if ("layout/fragment_buy_vip_0".equals(tag)) {
          return new FragmentBuyVipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_buy_vip is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCOLLEAGUE: {
        if ("layout/fragment_colleague_0".equals(tag)) {
          return new FragmentColleagueBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_colleague is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCOMPANYARTICLE: {
        if ("layout/fragment_company_article_0".equals(tag)) {
          return new FragmentCompanyArticleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_company_article is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDELUSER: {
        if ("layout/fragment_del_user_0".equals(tag)) {
          return new FragmentDelUserBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_del_user is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTEDITBASIC: {
        if ("layout/fragment_edit_basic_0".equals(tag)) {
          return new FragmentEditBasicBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_edit_basic is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTEDITCARD: {
        if ("layout/fragment_edit_card_0".equals(tag)) {
          return new FragmentEditCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_edit_card is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTEDITCOLLEAGUE: {
        if ("layout/fragment_edit_colleague_0".equals(tag)) {
          return new FragmentEditColleagueBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_edit_colleague is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTEDITPROFILE: {
        if ("layout/fragment_edit_profile_0".equals(tag)) {
          return new FragmentEditProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_edit_profile is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTEDITSTYLE: {
        if ("layout/fragment_edit_style_0".equals(tag)) {
          return new FragmentEditStyleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_edit_style is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFORGETPASSWORD: {
        if ("layout/fragment_forget_password_0".equals(tag)) {
          return new FragmentForgetPasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_forget_password is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTGUESTEDITVISITORS: {
        if ("layout/fragment_guest_edit_visitors_0".equals(tag)) {
          return new FragmentGuestEditVisitorsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_guest_edit_visitors is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTGUESTLIST: {
        if ("layout/fragment_guest_list_0".equals(tag)) {
          return new FragmentGuestListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_guest_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOUSEPOSTERFIVE: {
        if ("layout/fragment_house_poster_five_0".equals(tag)) {
          return new FragmentHousePosterFiveBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_house_poster_five is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOUSEPOSTERFOUR: {
        if ("layout/fragment_house_poster_four_0".equals(tag)) {
          return new FragmentHousePosterFourBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_house_poster_four is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOUSEPOSTERONE: {
        if ("layout/fragment_house_poster_one_0".equals(tag)) {
          return new FragmentHousePosterOneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_house_poster_one is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOUSEPOSTERTHREE: {
        if ("layout/fragment_house_poster_three_0".equals(tag)) {
          return new FragmentHousePosterThreeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_house_poster_three is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOUSEPOSTERTWO: {
        if ("layout/fragment_house_poster_two_0".equals(tag)) {
          return new FragmentHousePosterTwoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_house_poster_two is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLOGIN: {
        if ("layout/fragment_login_0".equals(tag)) {
          return new FragmentLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMESSAGE: {
        if ("layout/fragment_message_0".equals(tag)) {
          return new FragmentMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_message is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMINE: {
        if ("layout/fragment_mine_0".equals(tag)) {
          return new FragmentMineBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMISSCALL: {
        if ("layout/fragment_misscall_0".equals(tag)) {
          return new FragmentMisscallBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_misscall is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNEWHOUSE: {
        if ("layout/fragment_new_house_0".equals(tag)) {
          return new FragmentNewHouseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_new_house is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNEWHOUSEDETAIL: {
        if ("layout/fragment_new_house_detail_0".equals(tag)) {
          return new FragmentNewHouseDetailBindingImpl(component, view);
        }
        // Last case of the first bucket, number 50; the next number, 51, is handled by the second
        // method.
        throw new IllegalArgumentException("The tag for fragment_new_house_detail is invalid. Received: " + tag);
      }
    }
    // Reached only for an internal number with no case, which getDataBinder never passes, so
    // callers see null only if the method is called directly with such a number.
    return null;
  }

  /**
   * Builds bindings for internal numbers 51 through 67 with the same tag check and exception as
   * internalGetViewDataBinding0. getDataBinder selects it when (number - 1) / 50 equals 1; for
   * example, 67 gives 66 / 50 = 1.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
      // First case of this bucket, number 51: (51 - 1) / 50 = 1 sends fragment_platform_article
      // here rather than to the first method.
      case  LAYOUT_FRAGMENTPLATFORMARTICLE: {
        if ("layout/fragment_platform_article_0".equals(tag)) {
          return new FragmentPlatformArticleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_platform_article is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPOSTER: {
        if ("layout/fragment_poster_0".equals(tag)) {
          return new FragmentPosterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_poster is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPOSTERPAGER: {
        if ("layout/fragment_poster_pager_0".equals(tag)) {
          return new FragmentPosterPagerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_poster_pager is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRENT: {
        if ("layout/fragment_rent_0".equals(tag)) {
          return new FragmentRentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_rent is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTREPORT: {
        if ("layout/fragment_report_0".equals(tag)) {
          return new FragmentReportBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_report is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSEARCHESTATE: {
        if ("layout/fragment_search_estate_0".equals(tag)) {
          return new FragmentSearchEstateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search_estate is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSELL: {
        if ("layout/fragment_sell_0".equals(tag)) {
          return new FragmentSellBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sell is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSETTING: {
        if ("layout/fragment_setting_0".equals(tag)) {
          return new FragmentSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_setting is invalid. Received: " + tag);
      }
      // Numbers 59 and 60 name layouts whose resource names differ only by a trailing "2". The two
      // tag strings must stay distinct, since each case checks its own.
      case  LAYOUT_FRAGMENTTEMPLATEDIY: {
        if ("layout/fragment_template_diy_0".equals(tag)) {
          return new FragmentTemplateDiyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_template_diy is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTEMPLATEDIY2: {
        if ("layout/fragment_template_diy2_0".equals(tag)) {
          return new FragmentTemplateDiy2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_template_diy2 is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTEMPLATEFIVE: {
        if ("layout/fragment_template_five_0".equals(tag)) {
          return new FragmentTemplateFiveBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_template_five is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTEMPLATEFOUR: {
        if ("layout/fragment_template_four_0".equals(tag)) {
          return new FragmentTemplateFourBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_template_four is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTEMPLATEONE: {
        if ("layout/fragment_template_one_0".equals(tag)) {
          return new FragmentTemplateOneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_template_one is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTEMPLATETHREE: {
        if ("layout/fragment_template_three_0".equals(tag)) {
          return new FragmentTemplateThreeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_template_three is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTEMPLATETWO: {
        if ("layout/fragment_template_two_0".equals(tag)) {
          return new FragmentTemplateTwoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_template_two is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTRUSTSELL: {
        if ("layout/fragment_trust_sell_0".equals(tag)) {
          return new FragmentTrustSellBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_trust_sell is invalid. Received: " + tag);
      }
      // Last case overall, number 67. No internal number beyond it exists, so this switch covers
      // its whole bucket.
      case  LAYOUT_ITEMPICUPLOAD: {
        if ("layout/item_pic_upload_0".equals(tag)) {
          return new ItemPicUploadBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_pic_upload is invalid. Received: " + tag);
      }
    }
    // Same fallback as the first method: a number outside 51..67 gives null rather than an
    // exception.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For an id that was never put into the table this yields 0, which the next test treats as
    // "not ours".
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known, so views of other layouts are never
      // required to have one.
      final Object tag = view.getTag();
      // A known layout whose root view lacks a tag cannot be checked against the expected string,
      // so this fails at once with a RuntimeException rather than returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Splits the numbers 1..67 into buckets of 50 so that no single switch method grows too
      // large: 1..50 give 0 and 51..67 give 1. Subtracting 1 first keeps 50 in bucket 0, since 50
      // / 50 would be 1.
      switch((localizedLayoutId - 1) / 50) {
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Null both for a layout missing from the table and for a bucket value without a case, so
    // callers must handle a null binding.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, which also keeps views[0] below from
    // throwing an index or null error.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Taken from the first root view; the others are not inspected here.
      final Object tag = views[0].getTag();
      // As in the single-view overload, a known layout with an untagged first view throws instead
      // of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch((localizedLayoutId - 1) / 50) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Checked before the lookup so that null returns 0 at once.
    if (tag == null) {
      return 0;
    }
    // The map holds boxed Integers, and get gives null for an unknown tag, so the null test on the
    // next line must come before unboxing to avoid a NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Built fresh on every call, so callers may keep or change the list without affecting later
    // calls.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new me.goldze.mvvmhabit.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the variable-number-to-name table. As a nested static class, its static block runs only
   * the first time sKeys is read, which happens in convertBrIdToString, so the table is not built
   * until a name is first asked for.
   */
  private static class InnerBrLookup {
    /**
     * Keys are small int variable numbers, which is why a SparseArray is used instead of a HashMap
     * with boxed keys.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(9);

    static {
      // Number 0 maps to "_all", while numbers 1 to 7 name the individual bindable properties; all
      // eight keys are distinct.
      sKeys.put(0, "_all");
      sKeys.put(1, "houseEntity");
      sKeys.put(2, "articleEntity");
      // "viewModel" at number 3; convertBrIdToString(3) returns exactly this string.
      sKeys.put(3, "viewModel");
      sKeys.put(4, "guestEntity");
      sKeys.put(5, "community");
      sKeys.put(6, "entrustEntity");
      sKeys.put(7, "cardEntity");
    }
  }

  /**
   * Holds the tag-string-to-layout-id table used by getLayoutId. Its keys are the same
   * "layout/<name>_0" strings the switch cases compare against, so a tag accepted by a case can
   * also be turned back into its layout id here. Like InnerBrLookup, it is filled only on first
   * access to sKeys.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Initial capacity 67 matches the 67 layouts. HashMap may still resize as entries go in, which
     * affects only memory, not lookups.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(67);

    static {
      // Each entry maps a tag string to the same R.layout id used as a key in
      // INTERNAL_LAYOUT_ID_LOOKUP. If a tag string here differed from the one in its switch case,
      // getLayoutId would return 0 for a view that getDataBinder accepts.
      sKeys.put("layout/activity_call_back_article_0", com.torvetec.visitors.R.layout.activity_call_back_article);
      sKeys.put("layout/activity_call_back_new_0", com.torvetec.visitors.R.layout.activity_call_back_new);
      sKeys.put("layout/activity_call_back_rent_0", com.torvetec.visitors.R.layout.activity_call_back_rent);
      sKeys.put("layout/activity_call_back_sell_0", com.torvetec.visitors.R.layout.activity_call_back_sell);
      sKeys.put("layout/activity_call_back_trust_0", com.torvetec.visitors.R.layout.activity_call_back_trust);
      sKeys.put("layout/activity_chatui_0", com.torvetec.visitors.R.layout.activity_chatui);
      sKeys.put("layout/activity_house_0", com.torvetec.visitors.R.layout.activity_house);
      sKeys.put("layout/activity_house_poster_0", com.torvetec.visitors.R.layout.activity_house_poster);
      sKeys.put("layout/activity_loaction_circum_0", com.torvetec.visitors.R.layout.activity_loaction_circum);
      sKeys.put("layout/activity_location_0", com.torvetec.visitors.R.layout.activity_location);
      sKeys.put("layout/activity_main_0", com.torvetec.visitors.R.layout.activity_main);
      sKeys.put("layout/activity_my_trust_0", com.torvetec.visitors.R.layout.activity_my_trust);
      sKeys.put("layout/activity_pay_result_0", com.torvetec.visitors.R.layout.activity_pay_result);
      sKeys.put("layout/activity_rent_detail_0", com.torvetec.visitors.R.layout.activity_rent_detail);
      sKeys.put("layout/activity_sell_detail_0", com.torvetec.visitors.R.layout.activity_sell_detail);
      sKeys.put("layout/activity_share_words_0", com.torvetec.visitors.R.layout.activity_share_words);
      sKeys.put("layout/activity_template_0", com.torvetec.visitors.R.layout.activity_template);
      sKeys.put("layout/activity_trust_buy_detail_0", com.torvetec.visitors.R.layout.activity_trust_buy_detail);
      sKeys.put("layout/activity_trust_lease_detail_0", com.torvetec.visitors.R.layout.activity_trust_lease_detail);
      sKeys.put("layout/activity_trust_rent_detail_0", com.torvetec.visitors.R.layout.activity_trust_rent_detail);
      sKeys.put("layout/activity_trust_sell_detail_0", com.torvetec.visitors.R.layout.activity_trust_sell_detail);
      sKeys.put("layout/activity_visitor_log_0", com.torvetec.visitors.R.layout.activity_visitor_log);
      sKeys.put("layout/activity_webview_0", com.torvetec.visitors.R.layout.activity_webview);
      sKeys.put("layout/activity_welcome_0", com.torvetec.visitors.R.layout.activity_welcome);
      sKeys.put("layout/fragment_add_style_0", com.torvetec.visitors.R.layout.fragment_add_style);
      sKeys.put("layout/fragment_article_0", com.torvetec.visitors.R.layout.fragment_article);
      sKeys.put("layout/fragment_article_detail_0", com.torvetec.visitors.R.layout.fragment_article_detail);
      sKeys.put("layout/fragment_buy_vip_0", com.torvetec.visitors.R.layout.fragment_buy_vip);
      sKeys.put("layout/fragment_colleague_0", com.torvetec.visitors.R.layout.fragment_colleague);
      sKeys.put("layout/fragment_company_article_0", com.torvetec.visitors.R.layout.fragment_company_article);
      sKeys.put("layout/fragment_del_user_0", com.torvetec.visitors.R.layout.fragment_del_user);
      sKeys.put("layout/fragment_edit_basic_0", com.torvetec.visitors.R.layout.fragment_edit_basic);
      sKeys.put("layout/fragment_edit_card_0", com.torvetec.visitors.R.layout.fragment_edit_card);
      sKeys.put("layout/fragment_edit_colleague_0", com.torvetec.visitors.R.layout.fragment_edit_colleague);
      sKeys.put("layout/fragment_edit_profile_0", com.torvetec.visitors.R.layout.fragment_edit_profile);
      sKeys.put("layout/fragment_edit_style_0", com.torvetec.visitors.R.layout.fragment_edit_style);
      sKeys.put("layout/fragment_forget_password_0", com.torvetec.visitors.R.layout.fragment_forget_password);
      sKeys.put("layout/fragment_guest_edit_visitors_0", com.torvetec.visitors.R.layout.fragment_guest_edit_visitors);
      sKeys.put("layout/fragment_guest_list_0", com.torvetec.visitors.R.layout.fragment_guest_list);
      sKeys.put("layout/fragment_house_poster_five_0", com.torvetec.visitors.R.layout.fragment_house_poster_five);
      sKeys.put("layout/fragment_house_poster_four_0", com.torvetec.visitors.R.layout.fragment_house_poster_four);
      sKeys.put("layout/fragment_house_poster_one_0", com.torvetec.visitors.R.layout.fragment_house_poster_one);
      sKeys.put("layout/fragment_house_poster_three_0", com.torvetec.visitors.R.layout.fragment_house_poster_three);
      sKeys.put("layout/fragment_house_poster_two_0", com.torvetec.visitors.R.layout.fragment_house_poster_two);
      sKeys.put("layout/fragment_login_0", com.torvetec.visitors.R.layout.fragment_login);
      sKeys.put("layout/fragment_message_0", com.torvetec.visitors.R.layout.fragment_message);
      sKeys.put("layout/fragment_mine_0", com.torvetec.visitors.R.layout.fragment_mine);
      sKeys.put("layout/fragment_misscall_0", com.torvetec.visitors.R.layout.fragment_misscall);
      sKeys.put("layout/fragment_new_house_0", com.torvetec.visitors.R.layout.fragment_new_house);
      sKeys.put("layout/fragment_new_house_detail_0", com.torvetec.visitors.R.layout.fragment_new_house_detail);
      sKeys.put("layout/fragment_platform_article_0", com.torvetec.visitors.R.layout.fragment_platform_article);
      sKeys.put("layout/fragment_poster_0", com.torvetec.visitors.R.layout.fragment_poster);
      sKeys.put("layout/fragment_poster_pager_0", com.torvetec.visitors.R.layout.fragment_poster_pager);
      sKeys.put("layout/fragment_rent_0", com.torvetec.visitors.R.layout.fragment_rent);
      sKeys.put("layout/fragment_report_0", com.torvetec.visitors.R.layout.fragment_report);
      sKeys.put("layout/fragment_search_estate_0", com.torvetec.visitors.R.layout.fragment_search_estate);
      sKeys.put("layout/fragment_sell_0", com.torvetec.visitors.R.layout.fragment_sell);
      sKeys.put("layout/fragment_setting_0", com.torvetec.visitors.R.layout.fragment_setting);
      sKeys.put("layout/fragment_template_diy_0", com.torvetec.visitors.R.layout.fragment_template_diy);
      sKeys.put("layout/fragment_template_diy2_0", com.torvetec.visitors.R.layout.fragment_template_diy2);
      sKeys.put("layout/fragment_template_five_0", com.torvetec.visitors.R.layout.fragment_template_five);
      sKeys.put("layout/fragment_template_four_0", com.torvetec.visitors.R.layout.fragment_template_four);
      sKeys.put("layout/fragment_template_one_0", com.torvetec.visitors.R.layout.fragment_template_one);
      sKeys.put("layout/fragment_template_three_0", com.torvetec.visitors.R.layout.fragment_template_three);
      sKeys.put("layout/fragment_template_two_0", com.torvetec.visitors.R.layout.fragment_template_two);
      sKeys.put("layout/fragment_trust_sell_0", com.torvetec.visitors.R.layout.fragment_trust_sell);
      // Final entry for item_pic_upload, completing the mapping for all 67 layouts that the switch
      // cases handle.
      sKeys.put("layout/item_pic_upload_0", com.torvetec.visitors.R.layout.item_pic_upload);
    }
  }
}
