/*
 * Connects the settings screen layout to a SettingsFragment. bind looks up each view by id in the
 * source and stores eight of them in the fragment's fields. It also attaches sixteen click
 * listeners that call the fragment's handler methods. unbind clears the eight fields again. Every
 * lookup is required, so bind must run on a layout that contains every listed id. Three of the
 * stored views also get a listener, and thirteen other views get only a listener.
 */
package com.tordania.stream.kmp.app.ui.settings;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tordania.stream.kmp.app.R;

/**
 * T is the fragment type being bound. source is the root view that the fragment passes to
 * ButterKnife.bind.
 */
public class SettingsFragment$$ViewBinder<T extends com.tordania.stream.kmp.app.ui.settings.SettingsFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * The one local view is reused for each lookup in turn. Each listener captures the final target,
   * so a click always calls the fragment instance given here.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from source. The text names the field and
    // method that needed the view, for that error message.
    view = finder.findRequiredView(source, R.id.profile_view, "field 'profileView' and method 'onProfileClick'");
    // castView converts the view to the declared field type, here SettingProfileView, so a view of
    // the wrong type fails during binding rather than at first use.
    target.profileView = finder.castView(view, R.id.profile_view, "field 'profileView'");
    // DebouncingOnClickListener drops rapid repeated clicks before doClick runs. The clicked view
    // p0 is ignored because the handlers take no parameters.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onProfileClick();
      }
    });
    // Same pattern as above: a stored field plus a listener that calls logOut.
    view = finder.findRequiredView(source, R.id.logout_button, "field 'logoutButton' and method 'logOut'");
    target.logoutButton = finder.castView(view, R.id.logout_button, "field 'logoutButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.logOut();
      }
    });
    // The fields from here through userContainer get no listener. The fragment only reads them or
    // changes their visibility and text.
    view = finder.findRequiredView(source, R.id.feedback_button, "field 'feedbackButton'");
    target.feedbackButton = finder.castView(view, R.id.feedback_button, "field 'feedbackButton'");
    view = finder.findRequiredView(source, R.id.contact_button, "field 'contactButton'");
    target.contactButton = finder.castView(view, R.id.contact_button, "field 'contactButton'");
    view = finder.findRequiredView(source, R.id.app_version_text, "field 'appVersion'");
    target.appVersion = finder.castView(view, R.id.app_version_text, "field 'appVersion'");
    view = finder.findRequiredView(source, R.id.guest_info_container, "field 'guestContainer'");
    target.guestContainer = finder.castView(view, R.id.guest_info_container, "field 'guestContainer'");
    view = finder.findRequiredView(source, R.id.user_info_container, "field 'userContainer'");
    target.userContainer = finder.castView(view, R.id.user_info_container, "field 'userContainer'");
    // vipMenu is the third, and last, view that gets both a field and a listener.
    view = finder.findRequiredView(source, R.id.vip_menu, "field 'vipMenu' and method 'vipClick'");
    target.vipMenu = finder.castView(view, R.id.vip_menu, "field 'vipMenu'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.vipClick();
      }
    });
    // From here on the views have no field in the fragment, only a click listener, so unbind has
    // nothing to clear for them.
    view = finder.findRequiredView(source, R.id.sign_in_button, "method 'signIn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.signIn();
      }
    });
    view = finder.findRequiredView(source, R.id.event_button, "method 'onEventClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onEventClick();
      }
    });
    view = finder.findRequiredView(source, R.id.video_on_demmand_button, "method 'onMyVideoClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onMyVideoClick();
      }
    });
    view = finder.findRequiredView(source, R.id.balance_details, "method 'onOrdersClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onOrdersClick();
      }
    });
    view = finder.findRequiredView(source, R.id.online_payement, "method 'onOnlinePayment'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onOnlinePayment();
      }
    });
    // The id setting is routed to onCartClick.
    view = finder.findRequiredView(source, R.id.setting, "method 'onCartClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onCartClick();
      }
    });
    view = finder.findRequiredView(source, R.id.shop_button, "method 'onShopClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onShopClick();
      }
    });
    // The id news_button is routed to onStreamClick.
    view = finder.findRequiredView(source, R.id.news_button, "method 'onStreamClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onStreamClick();
      }
    });
    view = finder.findRequiredView(source, R.id.news_mp_button, "method 'onNewsMPClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onNewsMPClick();
      }
    });
    view = finder.findRequiredView(source, R.id.vCard_button, "method 'onVcard'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onVcard();
      }
    });
    view = finder.findRequiredView(source, R.id.hot_news_button, "method 'onHotNewsClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onHotNewsClick();
      }
    });
    view = finder.findRequiredView(source, R.id.beli_bayar_button, "method 'beliBayar'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.beliBayar();
      }
    });
    view = finder.findRequiredView(source, R.id.location_button, "method 'onLocationClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onLocationClick();
      }
    });
  }

  /**
   * Only the eight fields are set to null. The listeners stay on their views and keep a reference
   * to target for as long as those views live.
   */
  @Override public void unbind(T target) {
    target.profileView = null;
    target.logoutButton = null;
    target.feedbackButton = null;
    target.contactButton = null;
    target.appVersion = null;
    target.guestContainer = null;
    target.userContainer = null;
    target.vipMenu = null;
  }
}
